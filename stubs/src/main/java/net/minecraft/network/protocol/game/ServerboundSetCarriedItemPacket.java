// Stand-in for Minecraft's ServerboundSetCarriedItemPacket, written from this mod's callers.
package net.minecraft.network.protocol.game;

public class ServerboundSetCarriedItemPacket {
    private final int slot;

    public ServerboundSetCarriedItemPacket(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
