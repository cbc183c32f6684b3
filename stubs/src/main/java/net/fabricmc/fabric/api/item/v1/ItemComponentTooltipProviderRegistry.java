// Stand-in for Fabric API's ItemComponentTooltipProviderRegistry, written from this mod's callers.
package net.fabricmc.fabric.api.item.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.component.TooltipProvider;

public final class ItemComponentTooltipProviderRegistry {
    private static final List<DataComponentType<?>> FIRST = new ArrayList<>();

    /** The types whose tooltip lines come before those of other components, in this order. */
    public static void addFirst(DataComponentType<? extends TooltipProvider> type) {
        FIRST.add(type);
    }

    public static List<DataComponentType<?>> first() {
        return FIRST;
    }
}
