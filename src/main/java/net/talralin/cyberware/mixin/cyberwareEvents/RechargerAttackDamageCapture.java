/*
 * Cuts the damage a player takes while using a Recharger item, if the attack comes from in front.
 * The hook wraps the armour-absorption call inside actuallyHurt and lets vanilla compute the
 * armour-reduced amount first. If the damage source lies ahead of the player's view direction, the
 * server plays block sounds and particles. The raw incoming damage is then banked on the item
 * stack, and only a quarter of the armour-reduced value is returned.
 */
package net.talralin.cyberware.mixin.cyberwareEvents;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.items.Recharger;
import net.talralin.cyberware.particles.ElectricParticleOption;
import net.talralin.cyberware.util.ModSounds;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Player.class)
public abstract class RechargerAttackDamageCapture extends LivingEntity {

    protected RechargerAttackDamageCapture(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @WrapOperation(
            method = "actuallyHurt",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;getDamageAfterArmorAbsorb(Lnet/minecraft/world/damagesource/DamageSource;F)F"
            )
    )
    private float cyberware$rechargerBlock(Player instance, DamageSource source, float amount, Operation<Float> original){
        // The original call runs first, so armour always applies and the Recharger cut multiplies
        // the post-armour figure.
        float base = original.call(instance, source, amount);
        if (instance.isUsingItem() && instance.getUseItem().getItem() instanceof Recharger) {
            Vec3 damagePos = source.getSourcePosition();
            ItemStack stack = instance.getUseItem();
            // With no source position no direction can be judged, so the full armour-reduced
            // damage goes through.
            if (damagePos != null){
                Vec3 look = getViewVector(1);

                Vec3 attackDir = damagePos.subtract(position()).normalize();
                // Zeroing y judges the attack by horizontal bearing only. The vector is not
                // renormalised, which scales the dot product but never flips its sign.
                attackDir = new Vec3(attackDir.x, 0 , attackDir.z);
                // A positive dot product means the attack lies within 90 degrees of the look
                // direction. For example, with look (0,0,1), an attack direction of (0.6,0,0.8)
                // gives 0.8 and is blocked, while (0,0,-1) gives -1 and is not.
                if (attackDir.dot(look)>0){
                    // Play block sound
                    if (level() instanceof ServerLevel serverLevel) {
                        // The pitch is 2 plus a random value in [0, 0.4), so it falls between 2.0
                        // and 2.4.
                        serverLevel.playSound(null, blockPosition(), SoundEvents.ZOMBIE_ATTACK_IRON_DOOR, SoundSource.PLAYERS, 1, 2 + (serverLevel.getRandom().nextFloat() * 0.4f));
                        serverLevel.sendParticles(new ElectricParticleOption(instance.getX(), instance.getY()+0.5, instance.getZ()),instance.getX(), instance.getY()+1, instance.getZ(), 1, 0, 0,0, 0);
                        serverLevel.playSound(null, instance.getOnPos(), ModSounds.SHORT, SoundSource.PLAYERS, 1, (0.8f+ (instance.getRandom().nextFloat() * 0.2f)));

                    }
                    int storedHp = stack.getOrDefault(ModDataComponents.RECHARGER_HP, 0);
                    // The charge uses the raw amount before armour, truncated to int and capped at
                    // 20. For example, 15 stored plus 7.9 damage gives 15 + 7 = 22, which is
                    // capped to 20.
                    stack.set(ModDataComponents.RECHARGER_HP, Math.min(storedHp + (int) amount, 20));

                    // For example, 8 damage after armour becomes 2.
                    return base*0.25f;
                }
            }
        }

        return base;
    }
}
