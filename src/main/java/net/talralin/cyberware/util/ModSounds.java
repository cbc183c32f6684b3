/*
 * Registers the mod's sound events under the cyberware namespace during static initialization;
 * calling the empty init method only forces this class to load and register them.
 */
package net.talralin.cyberware.util;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {

    public static void init() {

    }

    public static final SoundEvent SHORT = registerSound("short");

    private static SoundEvent registerSound(String id) {
        Identifier identifier = Identifier.fromNamespaceAndPath("cyberware", id);
        // Variable-range events scale their hearing distance with playback volume.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
    }
}
