package net.talralin.cyberware.mixin.cyberwareEvents;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.talralin.cyberware.ccacomponents.ModComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerHurtMixin {

    /**
     * Every hit reaches the equipped cyberware before vanilla applies it. When an item answers
     * true, as the Weaver does when it dodges a projectile, the hit is cancelled and deals no damage.
     */
    @Inject(
            method = "hurtServer",
            at = @At("HEAD"),
            cancellable = true
    )
    private void cyberware$onHit(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;

        if (ModComponents.CYBERWARE_INVENTORY.get(player).onHit(source, amount)) {
            cir.setReturnValue(false);
        }
    }
}
