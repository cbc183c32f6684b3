// Stand-in for Minecraft's LocalPlayer, written from this mod's callers: the client's twin of a
// ServerPlayer, with the same id.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientInput input = new ClientInput();
    /** The integrated server's end of this player's connection. */
    public final ServerGamePacketListenerImpl connection;

    public LocalPlayer(ClientLevel level, String name, ServerGamePacketListenerImpl connection) {
        super(level, name);
        this.connection = connection;
        setId(connection.player.getId());
    }
}
