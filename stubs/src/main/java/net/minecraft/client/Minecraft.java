// Stand-in for Minecraft's Minecraft (the client), written from this mod's callers: its level,
// player, options, screen and what the player aims at. A tick fires the start event, handles the
// drop and swap-offhand keys, ticks the level, sends a changed hotbar slot, then fires the end event.
package net.minecraft.client;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static Minecraft instance;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public final Options options = new Options();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final ClientLevel level = new ClientLevel();
    public LocalPlayer player;
    public Screen screen;
    public HitResult hitResult;
    private int sentSlot;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(WIDTH, HEIGHT);
    }

    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (player != null) {
            // A press acts on the selected hotbar slot here and, as the game sends it, on the server.
            List<Player> sides = List.of(player, player.connection.player);
            while (options.keyDrop.consumeClick()) {
                for (Player side : sides) side.drop(side.getInventory().removeItem(side.getInventory().getSelectedSlot(), 1), false);
            }
            while (options.keySwapOffhand.consumeClick()) {
                for (Player side : sides) {
                    Inventory inventory = side.getInventory();
                    ItemStack offhand = inventory.getItem(Inventory.SLOT_OFFHAND);
                    inventory.setItem(Inventory.SLOT_OFFHAND, inventory.getItem(inventory.getSelectedSlot()));
                    inventory.setItem(inventory.getSelectedSlot(), offhand);
                }
            }
        }
        level.tick();
        if (player != null && player.getInventory().getSelectedSlot() != sentSlot) {
            sentSlot = player.getInventory().getSelectedSlot();
            player.connection.handleSetCarriedItem(new ServerboundSetCarriedItemPacket(sentSlot));
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
