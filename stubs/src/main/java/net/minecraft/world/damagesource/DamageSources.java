// Stand-in for Minecraft's DamageSources, written from this mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Makes a new source per call from a type name, while Minecraft caches the entity-free ones.
 */
public class DamageSources {
    public DamageSource drown() {
        return new DamageSource("drown", null, null);
    }

    public DamageSource lightningBolt() {
        return new DamageSource("lightning_bolt", null, null);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player_attack", player, player);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob_attack", mob, mob);
    }

    public DamageSource arrow(Entity arrow, Entity owner) {
        return new DamageSource("arrow", arrow, owner);
    }
}
