// Stand-in for Minecraft's DataProvider, written from this mod's callers.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;

    String getName();
}
