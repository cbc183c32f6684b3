/*
 * Describes a cyberware item as a data component: the body slot it fits, a list of attribute
 * modifiers, and a flag that decides whether this component writes tooltip lines itself. CODEC
 * reads and writes the component from item data. When the game builds an item's tooltip it calls
 * addToTooltip, which turns the slot and each modifier into translated, coloured lines.
 */
package net.talralin.cyberware.datacomponents;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipProvider;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;

public record CyberwareComponent(
        CyberwareSlot slot,
        List<AttributeEntry> attributes,
        boolean hasOwnTooltip
) implements TooltipProvider {
    public record AttributeEntry(Holder<Attribute> attribute, AttributeModifier modifier) {
        /**
         * Each entry is encoded as an object with a required "attribute" field and a required
         * "modifier" field, both decoded with the game's own codecs.
         */
        public static final Codec<AttributeEntry> CODEC = RecordCodecBuilder.create(i -> i.group(
                Attribute.CODEC.fieldOf("attribute").forGetter(AttributeEntry::attribute),
                        AttributeModifier.CODEC.fieldOf("modifier").forGetter(AttributeEntry::modifier)
                ).apply(i, AttributeEntry::new));
    }

    /**
     * Only "slot" is required. A missing "attributes" decodes to an empty list, and a missing
     * "has_tooltip" decodes to true, which makes addToTooltip add nothing. Data files must use the
     * key "has_tooltip", not the record name hasOwnTooltip.
     */
    public static final Codec<CyberwareComponent> CODEC = RecordCodecBuilder.create(i -> i.group(
            CyberwareSlot.CODEC.fieldOf("slot").forGetter(CyberwareComponent::slot),
            AttributeEntry.CODEC.listOf().optionalFieldOf("attributes", List.of()).forGetter(CyberwareComponent::attributes),
            Codec.BOOL.optionalFieldOf("has_tooltip", true).forGetter(CyberwareComponent::hasOwnTooltip)
    ).apply(i, CyberwareComponent::new));

    /**
     * Chooses the colour of a modifier line. Exactly -1.0 counts as positive, so it is coloured
     * blue; any other value counts only when above zero, so 0.0 and -0.5 are coloured red.
     */
    private static boolean isPositive(double value) {
        if (value == -1.0)
            return true;

        return value > 0.0;
    }

    @Override
    public void addToTooltip(Item.TooltipContext tooltipContext, Consumer<Component> consumer, TooltipFlag tooltipFlag, DataComponentGetter dataComponentGetter) {
        // When the flag is true, even the slot line is skipped and the consumer receives nothing.
        if (hasOwnTooltip)
            return;

        // The key is "cyberware.slot." plus the slot's serialized name, for example
        // "cyberware.slot.os", so it must match an entry written by the language provider.
        consumer.accept(Component.translatable("cyberware.slot." + slot.getSerializedName()).withStyle(ChatFormatting.GRAY));

        for (var entry : attributes) {
            var modifier = entry.modifier();
            var value = modifier.amount();

            Component line = switch (modifier.operation()) {
                // Flat additions show the absolute amount under the plus or take key, so 2.0 gives
                // the plus text with "2" and -2.0 gives the take text with "2". A zero amount
                // falls into the take branch.
                case ADD_VALUE -> Component.translatable(
                            value > 0.0
                                    ? "attribute.modifier.plus.0"
                                    : "attribute.modifier.take.0",
                            ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(Math.abs(value)),
                            Component.translatable(entry.attribute().value().getDescriptionId())
                    );
                // Both multiplied operations are shown as percentages, so 0.25 becomes "25" under
                // the ".2" keys. The sign is again chosen by value > 0.0.
                case AttributeModifier.Operation.ADD_MULTIPLIED_BASE, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL -> Component.translatable(
                            value > 0.0
                                    ? "attribute.modifier.plus.2"
                                    : "attribute.modifier.take.2",
                            ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(Math.abs(value) * 100.0),
                            Component.translatable(entry.attribute().value().getDescriptionId())
                    );
            };

            // copy() yields a mutable component that can take a style. The colour comes from
            // isPositive, not from the sign test that picked the text, so the two can differ at
            // -1.0.
            consumer.accept(line.copy().withStyle(isPositive(value) ? ChatFormatting.BLUE : ChatFormatting.RED));
        }
    }
}
