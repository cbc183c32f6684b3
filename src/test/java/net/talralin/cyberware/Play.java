package net.talralin.cyberware;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.datacomponents.ModDataComponents;

import standin.Session;

/**
 * What the tests do as a player: a session with one player, items clicked into their slots.
 */
final class Play {
    /** The menu index of the first cyberware slot, after the 37 vanilla slots. */
    static final int FIRST_CYBERWARE_SLOT = 37;

    final Session session;
    final ServerPlayer server;

    Play(Path dir) {
        session = Session.start(dir);
        server = session.join("Player");
    }

    Player client() {
        return session.client.player;
    }

    static int menuSlot(CyberwareSlot slot) {
        return FIRST_CYBERWARE_SLOT + slot.ordinal();
    }

    /** Carries the stack onto its cyberware slot and clicks, on the client and on the server. */
    void install(ItemStack stack) {
        for (Player player : List.of(client(), server)) {
            player.containerMenu.setCarried(stack.copy());
            player.containerMenu.clicked(menuSlot(stack.get(ModDataComponents.CYBERWARE_COMPONENT).slot()), 0, ClickType.PICKUP, player);
        }
    }

    /** Presses the wield key and ticks until the server has answered. */
    void wield() {
        session.tick();
        KeyMapping.click(48);
        session.tick();
        session.tick();
    }

    /** Starts using the item in the main hand, on the client and on the server. */
    void use() {
        for (Player player : List.of(client(), server)) player.getMainHandItem().use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    /** A mob with 20 health at (x, 0, z), hitting for attackDamage. */
    Mob mob(double x, double z, double attackDamage) {
        Mob mob = new Mob(EntityType.ZOMBIE, session.level());
        mob.setPos(x, 0, z);
        mob.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(attackDamage);
        session.level().addFreshEntity(mob);
        return mob;
    }

    /** A left click on the middle of the slot, through the open screen. */
    static void click(AbstractContainerScreen<?> screen, Slot slot) {
        screen.mouseClicked(screen.leftPos + slot.x + 8, screen.topPos + slot.y + 8, 0);
    }
}
