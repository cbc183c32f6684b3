/*
 * Drives the arm-wielding toggle on the client: pressing a toggle key flips the wielding flag in
 * the player's ArmComponent and sends the new value to the server with SetWieldingPayload. An
 * end-of-tick handler records the selected hotbar slot in the same component and forces wielding
 * off whenever that slot changes. A start-of-tick handler discards offhand-swap and drop clicks
 * while wielding. Loading the local player entity resets wielding. init must be called once so
 * that all three handlers are registered.
 */
package net.talralin.cyberware.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ToggleKeyMapping;
import net.minecraft.resources.Identifier;
import net.talralin.cyberware.ccacomponents.ArmComponent;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.netwokring.SetWieldingPayload;

public class HandKeybind {
    static KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("cyberware", "hand_key"));
    /**
     * Registered as a toggle mapping in the cyberware category; only its queued clicks are read,
     * in the end-tick handler.
     */
    public static KeyMapping WIELD_ARM_KEY = KeyMappingHelper.registerKeyMapping(new ToggleKeyMapping(
            "key.cyberware.wield_arm_key", 48, CATEGORY, () -> true, false
    ));


    public static void init() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.player == null) return;
            ArmComponent component = ModComponents.ARM_COMPONENT.get(client.player);

            if (component.getWasWielding()) {
                // Draining the queued clicks at the start of the tick leaves none for the game's
                // own keybind handling in that tick, so while wielding, swap-to-offhand and drop
                // do nothing.
                while (client.options.keySwapOffhand.consumeClick()) {}
                while (client.options.keyDrop.consumeClick()) {}
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;
            int currentSlot = client.player.getInventory().getSelectedSlot();
            ArmComponent component = ModComponents.ARM_COMPONENT.get(client.player);
            //initialize the last selected slot
            if (component.getLastSelectedSlot() == -1) {
                component.setLastSelectedSlot(currentSlot);
                // Returning here skips the wield-key check for this tick; a press made in that
                // tick stays queued and is read on the next one.
                return;
            }

            //check if the selected slot has changed
            if (currentSlot != component.getLastSelectedSlot()) {
                //if they were wielding, turn wielding off
                if (component.getWasWielding()) {
                    component.setWasWielding(false);
                    // The server is told only when the flag actually goes from true to false, not
                    // on every slot change.
                    ClientPlayNetworking.send(new SetWieldingPayload(false));
                }
                component.setLastSelectedSlot(currentSlot);
            }

            //check if the wield key is pressed
            if (WIELD_ARM_KEY.consumeClick()) {
                // The flag is flipped locally first and then sent, so the payload always carries
                // the client's new value.
                component.setWasWielding(!component.getWasWielding());
                ClientPlayNetworking.send(new SetWieldingPayload(component.getWasWielding()));
            }
        });

        //when the local player is loaded (e.g. after respawning), set wielding to false
        ClientEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // The isAlive check skips a dead player entity; setDown(false) clears the toggle key's
            // state so that it is not left latched on after a respawn.
            if (entity == Minecraft.getInstance().player && entity.isAlive()) {
                ArmComponent component = ModComponents.ARM_COMPONENT.get(entity);
                component.setWasWielding(false);
                WIELD_ARM_KEY.setDown(false);
                ClientPlayNetworking.send(new SetWieldingPayload(false));
            }
        });
    }
}
