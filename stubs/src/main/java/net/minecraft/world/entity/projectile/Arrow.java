// Stand-in for Minecraft's Arrow, written from this mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends Projectile {
    public Arrow(Level level, double x, double y, double z) {
        super(EntityType.ARROW, level);
        setPos(x, y, z);
    }
}
