/*
 * Runs the cyberware inventory's per-tick item logic for players by hooking the end of every
 * living entity's base tick and ignoring entities that are not players.
 */
package net.talralin.cyberware.mixin.cyberwareEvents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.talralin.cyberware.ccacomponents.ModComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityTickMixin {

    @Inject(method = "baseTick", at = @At("TAIL"))
    private void cyberware$ticker(CallbackInfo ci) {

        // only run when player instances call this method
        if ((Object) this instanceof Player player) {
            // Injected at TAIL, so the item tick sees the state vanilla's base tick left for this
            // player.
            ModComponents.CYBERWARE_INVENTORY.get(player).tickItem();
        }
    }
}
