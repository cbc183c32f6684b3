// Stand-in for Minecraft's DataComponents, written from this mod's callers.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;

/**
 * Unbreakable has no codec here; Minecraft's saves it.
 */
public class DataComponents {
    public static final DataComponentType<Unit> UNBREAKABLE = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.withDefaultNamespace("unbreakable"), DataComponentType.<Unit>builder().build());
}
