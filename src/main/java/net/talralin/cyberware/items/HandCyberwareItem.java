/*
 * Adds one tooltip line to every wielded arm item, after the parent's lines. Subclasses such as
 * BuildersArm call super first, so the key line comes before their own slot and effect lines.
 */
package net.talralin.cyberware.items;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.talralin.cyberware.client.HandKeybind;

/**
 * Arm cyberware that is held through wielding. Its tooltip names the key that wields it.
 */
public abstract class HandCyberwareItem extends AbstractCyberwareItem {
    public HandCyberwareItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, tooltipContext, tooltipDisplay, consumer, tooltipFlag);
        // The key's display text is read each time the tooltip is built, so a rebinding shows at
        // once.
        consumer.accept(Component.translatable("item.cyberware.hand_cyberware.tooltip", HandKeybind.WIELD_ARM_KEY.getTranslatedKeyMessage()));
    }
}
