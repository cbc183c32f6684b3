// Stand-in for Minecraft's DataComponentGetter, written from this mod's callers.
package net.minecraft.core.component;

public interface DataComponentGetter {
    <T> T get(DataComponentType<? extends T> type);
}
