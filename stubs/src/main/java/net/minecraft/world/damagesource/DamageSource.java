// Stand-in for Minecraft's DamageSource, written from this mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DamageSource(String type, Entity directEntity, Entity causingEntity) {
    public Entity getDirectEntity() {
        return directEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }

    /** Where the damage comes from: the direct entity's position, or null. */
    public Vec3 getSourcePosition() {
        return directEntity == null ? null : directEntity.position();
    }
}
