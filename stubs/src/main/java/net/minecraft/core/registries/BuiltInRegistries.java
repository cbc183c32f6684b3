// Stand-in for Minecraft's BuiltInRegistries, written from this mod's callers.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/**
 * Each registry starts empty and holds only what later register calls add, unlike Minecraft's,
 * whose bootstrap fills them with every vanilla entry and then freezes them.
 */
public class BuiltInRegistries {
    private static final List<Registry<?>> ALL = new ArrayList<>();
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create("data_component_type");
    public static final Registry<SoundEvent> SOUND_EVENT = create("sound_event");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create("particle_type");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create("creative_mode_tab");
    public static final Registry<Attribute> ATTRIBUTE = create("attribute");

    /** The lookup that data generation hands to its providers. */
    @SuppressWarnings("unchecked")
    public static final HolderLookup.Provider LOOKUP = new HolderLookup.Provider() {
        public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            return (Registry<T>) ALL.stream().filter(registry -> registry.key().equals(key)).findFirst().orElseThrow();
        }
    };

    private static <T> Registry<T> create(String name) {
        return create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)));
    }

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        ALL.add(registry);
        return registry;
    }
}
