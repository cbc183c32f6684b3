/*
 * Base for cyberware items, whose hooks for after a hit, for an incoming hit and for a tick do
 * nothing here, so subclasses override only the ones they use.
 */
package net.talralin.cyberware.items;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractCyberwareItem extends Item {
    public AbstractCyberwareItem(Properties properties) {
        super(properties);
    }

    public void postHit(Player player, LivingEntity target, ItemStack itemStack, float damage){

    }
    /**
     * By default the hit is reported as not handled.
     */
    public boolean onHit(Player player, DamageSource source, float damage, ItemStack itemStack){
        return false;
    }
    public void tick(Player player, ItemStack itemStack){

    }
}
