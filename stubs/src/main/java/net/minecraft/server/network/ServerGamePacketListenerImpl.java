// Stand-in for Minecraft's ServerGamePacketListenerImpl, written from this mod's callers: the
// server's end of a player's connection in the integrated session, which hands it packets in memory.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void handleSetCarriedItem(ServerboundSetCarriedItemPacket packet) {
        player.getInventory().setSelectedSlot(packet.getSlot());
    }

    public void handleContainerClick(int slotId, int button, ClickType clickType) {
        player.containerMenu.clicked(slotId, button, clickType, player);
    }
}
