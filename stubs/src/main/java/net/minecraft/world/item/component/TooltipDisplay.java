// Stand-in for Minecraft's TooltipDisplay, written from this mod's callers.
package net.minecraft.world.item.component;

public final class TooltipDisplay {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
