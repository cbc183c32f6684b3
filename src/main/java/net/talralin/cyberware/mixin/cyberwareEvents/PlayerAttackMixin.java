/*
 * Wraps a player's melee attack in two hooks. Before vanilla's attack logic runs, the target's
 * health is recorded in the player's CHP component. Afterwards, the damage that component reports
 * for the same target is passed to the cyberware inventory's post-hit handler. The post-hook reads
 * through the same component the pre-hook wrote to, so the two must stay paired on one target.
 */
package net.talralin.cyberware.mixin.cyberwareEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.talralin.cyberware.ccacomponents.CHPComponent;
import net.talralin.cyberware.ccacomponents.ModComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerAttackMixin {

    @Inject(
            method = "attack",
            at = @At("HEAD")
    )
    private void cyberware$preHit(Entity target, CallbackInfo ci){
        Player player = (Player) (Object) this;

        // Non-living targets are skipped, because only a LivingEntity has health to capture.
        if (target instanceof LivingEntity living){
            ModComponents.CHP.get(player).capturePreHitHealth(living);
        }
    }

    @Inject(
            method = "attack",
            at = @At("TAIL")
    )
    private void cyberware$postHit(Entity target, CallbackInfo ci){
        Player player = (Player) (Object) this;

        if (target instanceof LivingEntity living){
            CHPComponent chp = ModComponents.CHP.get(player);
            float damage = chp.getDealtDamage(living);

            ModComponents.CYBERWARE_INVENTORY.get(player).onPostHit(living, damage);
        }
    }
}
