// Stand-in for Minecraft's Component, written from this mod's callers. Nothing is translated: a
// translatable component reads as its key, arguments and style.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();

    MutableComponent copy();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, List.of(args), null);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, List.of(), null);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
