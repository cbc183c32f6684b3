// Stand-in for Minecraft's ToggleKeyMapping, written from this mod's callers: while toggling is
// on, a press flips the key between down and up; setting it up releases it.
package net.minecraft.client;

import java.util.function.BooleanSupplier;

public class ToggleKeyMapping extends KeyMapping {
    private final BooleanSupplier needsToggle;

    public ToggleKeyMapping(String name, int key, Category category, BooleanSupplier needsToggle, boolean shouldRestore) {
        super(name, key, category);
        this.needsToggle = needsToggle;
    }

    @Override
    public void setDown(boolean down) {
        super.setDown(down && needsToggle.getAsBoolean() ? !isDown() : down);
    }
}
