/*
 * Checks the exact tooltip lines of two cyberware items, in order and with their colours. tooltip
 * starts a new session for each call so a client player exists, and reads the lines with an empty
 * context and the normal flag.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Session;

class TooltipTest {
    @TempDir
    Path dir;

    private List<Component> tooltip(Item item) {
        Session session = Session.start(dir);
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, session.client.player, TooltipFlag.NORMAL);
    }

    @Test
    void berserkShowsItsSlotAndModifiersFromItsComponent() {
        assertEquals(List.of(
                Component.translatable("item.cyberware.berserk_os"),
                Component.translatable("cyberware.slot.os").withStyle(ChatFormatting.GRAY),
                Component.translatable("attribute.modifier.plus.2", "10", Component.translatable("attribute.name.attack_damage")).withStyle(ChatFormatting.BLUE),
                Component.translatable("attribute.modifier.take.0", "4", Component.translatable("attribute.name.max_health")).withStyle(ChatFormatting.RED)
        ), tooltip(ModItems.BERSERK_OS));
    }

    @Test
    void theSlammerShowsTheWieldKeyAndItsOwnLines() {
        assertEquals(List.of(
                Component.translatable("item.cyberware.slammer"),
                Component.translatable("item.cyberware.hand_cyberware.tooltip", Component.translatable("key.keyboard.0")),
                Component.translatable("cyberware.slot.arm").withStyle(ChatFormatting.GRAY),
                Component.translatable("item.cyberware.slammer.tooltip.pos").withStyle(ChatFormatting.BLUE),
                Component.translatable("item.cyberware.slammer.tooltip.neg").withStyle(ChatFormatting.RED)
        ), tooltip(ModItems.SLAMMER));
    }
}
