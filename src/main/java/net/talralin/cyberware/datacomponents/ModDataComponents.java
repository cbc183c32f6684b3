/*
 * Registers the mod's data component types in the game's component registry under the "cyberware"
 * namespace. Each type is persistent with a codec, so its value is saved with the item stack.
 * Registration runs when the class is first initialized, which calling init() triggers.
 */
package net.talralin.cyberware.datacomponents;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class ModDataComponents {
    /**
     * Carries a CyberwareComponent, encoded with its record CODEC.
     */
    public static final DataComponentType<CyberwareComponent> CYBERWARE_COMPONENT = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("cyberware","cyberware_component"),
            DataComponentType.<CyberwareComponent>builder().persistent(CyberwareComponent.CODEC).build()
    );
    /**
     * Stores an Identifier, encoded by Identifier.CODEC as a namespaced string.
     */
    public static final DataComponentType<Identifier> ARM_TEXTURE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("cyberware","arm_texture"),
            DataComponentType.<Identifier>builder().persistent(Identifier.CODEC).build()
    );
    /**
     * This and the next two integer components use plain Codec.INT with no range check here, so
     * any int decodes.
     */
    public static final DataComponentType<Integer> SEVEN_MINUTES_CHARGE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("cyberware","seven_minutes_charge"),
            DataComponentType.<Integer>builder().persistent(Codec.INT).build()
    );
    public static final DataComponentType<Integer> CYBERWARE_COOLDOWN = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("cyberware","cyberware_cooldown"),
            DataComponentType.<Integer>builder().persistent(Codec.INT).build()
    );
    public static final DataComponentType<Integer> RECHARGER_HP = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath("cyberware","recharger_hp"),
            DataComponentType.<Integer>builder().persistent(Codec.INT).build()
    );

    /**
     * The body is empty. Calling it only forces the class to load so that the static register
     * calls above run, and it must happen before any of these types is used or looked up by id.
     */
    public static void init() {};
}
