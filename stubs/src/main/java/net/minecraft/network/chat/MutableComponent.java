// Stand-in for Minecraft's MutableComponent, written from this mod's callers.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

/** text is a literal text or a translation key. */
public record MutableComponent(String text, List<Object> args, ChatFormatting style) implements Component {
    public MutableComponent withStyle(ChatFormatting style) {
        return new MutableComponent(text, args, style);
    }

    @Override
    public MutableComponent copy() {
        return new MutableComponent(text, args, style);
    }

    @Override
    public String getString() {
        return text;
    }
}
