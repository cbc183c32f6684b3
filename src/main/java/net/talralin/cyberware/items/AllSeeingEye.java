/*
 * Builds the All-Seeing Eye tooltip. The parent's lines come first, then the stack's cyberware
 * slot in gray, then one blue translated line.
 */
package net.talralin.cyberware.items;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.talralin.cyberware.datacomponents.ModDataComponents;

/**
 * Has no behaviour of its own: AllSeeingEyeUI draws the health overlay while it is installed.
 */
public class AllSeeingEye extends AbstractCyberwareItem {
    public AllSeeingEye(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, tooltipContext, tooltipDisplay, consumer, tooltipFlag);
        // The stack must carry a cyberware component. Its slot's serialized name completes the key
        // cyberware.slot.<name>, so a new slot needs a matching translation.
        consumer.accept(Component.translatable("cyberware.slot." + itemStack.get(ModDataComponents.CYBERWARE_COMPONENT).slot().getSerializedName()).withStyle(ChatFormatting.GRAY));
        consumer.accept(Component.translatable("item.cyberware.allseeingeye.tooltip.pos").withStyle(ChatFormatting.BLUE));
    }
}
