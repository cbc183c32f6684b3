/*
 * Starts a session and checks what loading the mod registered. It covers the item ids in
 * registration order, the creative tab's name and contents, the data component types, one sound,
 * one particle type, and the wield key.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.talralin.cyberware.client.HandKeybind;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Session;

class LoadTest {
    @TempDir
    Path dir;

    private static <T> List<String> cyberwareIds(Registry<T> registry) {
        // The walk follows the registry's iteration order and keeps only ids in the cyberware
        // namespace, so vanilla entries never appear.
        return StreamSupport.stream(registry.spliterator(), false).map(registry::getKey)
                .filter(id -> id.namespace().equals("cyberware")).map(Identifier::path).toList();
    }

    @Test
    void loadingTheModRegistersItsItemsComponentsSoundParticleAndKey() {
        Session session = Session.start(dir);

        // Order matters: registering items in another order fails this list comparison.
        List<String> items = List.of("berserk_os", "agile_os", "tank_os", "builders_arm", "slammer", "recharger", "seven_minutes",
                "all_seeing_eye", "hgh", "anti_grav_crutches", "whirler", "never_looking_back", "copper_dual_coil", "advanced_dual_coil");
        assertEquals(items, cyberwareIds(BuiltInRegistries.ITEM));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Cyberware.id("cyberware"));
        assertEquals("creativeTab.cyberware", tab.getDisplayName().getString());
        // The tab must show exactly the registered items, in the same order, one stack each.
        assertEquals(items, tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).path()).toList());

        // Component types are compared in registration order too, so a new type must be appended
        // here.
        assertEquals(List.of("cyberware_component", "arm_texture", "seven_minutes_charge", "cyberware_cooldown", "recharger_hp"),
                cyberwareIds(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(Cyberware.id("short")));
        assertNotNull(BuiltInRegistries.PARTICLE_TYPE.getValue(Cyberware.id("electric_particle")));
        KeyMapping wield = HandKeybind.WIELD_ARM_KEY;
        assertEquals("key.cyberware.wield_arm_key", wield.getName());
        // The wield key must be among the client's key mappings, not merely constructed.
        assertTrue(session.client.options.keyMappings.contains(wield));
    }
}
