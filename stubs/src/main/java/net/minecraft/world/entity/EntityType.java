// Stand-in for Minecraft's EntityType, written from this mod's callers: a name and a size.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public record EntityType<T extends Entity>(String name, float width, float height) {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F);
    /**
     * Typed as Mob here, while Minecraft types it to its Zombie class.
     */
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", 0.6F, 1.95F);
    public static final EntityType<Arrow> ARROW = new EntityType<>("arrow", 0.5F, 0.5F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", 0.25F, 0.25F);

    public Component getDescription() {
        return Component.translatable("entity.minecraft." + name);
    }
}
