/*
 * Registers the mod's items, data components, sounds and particles at startup, then installs the
 * server-side hooks that keep each player's cyberware state in step. A serverboundPlay payload
 * carries a wielding flag from the client, which is applied to the sender's CyberwareInventory on
 * the server thread. When a server player entity loads, and again after respawn, the attribute
 * modifiers of every cyberware slot are reapplied. This is needed because CyberwareInventory adds
 * them as transient modifiers, which the game does not save with the player. A tooltip provider
 * for the cyberware data component and a block-break hook are registered last.
 */
package net.talralin.cyberware;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.item.v1.ItemComponentTooltipProviderRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.items.ModItems;
import net.talralin.cyberware.netwokring.SetWieldingPayload;
import net.talralin.cyberware.particles.ModParticles;
import net.talralin.cyberware.util.BuildersArmUsage;
import net.talralin.cyberware.util.ModSounds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cyberware implements ModInitializer {
	public static final String MOD_ID = "cyberware";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
    public void onInitialize() {
        // The payload type, tooltip provider and slot checks below all use these registries, so
        // they are filled before any hook is installed.
        ModItems.init();
        ModDataComponents.init();
        ModSounds.init();
        ModParticles.init();

        // Registering the codec for the serverbound play direction lets the server decode
        // SetWieldingPayload, and the receiver below depends on it.
        PayloadTypeRegistry.serverboundPlay().register(SetWieldingPayload.TYPE, SetWieldingPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(
                SetWieldingPayload.TYPE,
                (payload, context) -> {
                    // Runs the change on the server's executor, so the component is changed from
                    // the server thread and not from the networking callback.
                    context.server().execute(() -> {
                        var player = context.player();
                        var cyberware = ModComponents.CYBERWARE_INVENTORY.get(player);
                        // setWielding turns a request to wield into false when the ARM slot is
                        // empty, so a client cannot start wielding without an arm item.
                        cyberware.setWielding(payload.wielding());
                    });
                }
        );

        // readData restores the slot stacks but not their modifiers, so they are rebuilt here
        // whenever a player entity enters a world.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof ServerPlayer player) {
                var inv = ModComponents.CYBERWARE_INVENTORY.get(player);

                for (var slot : CyberwareSlot.values()) {
                    // Empty slots pass ItemStack.EMPTY, which applyAttributeModifiers ignores.
                    inv.applyAttributeModifiers(inv.get(slot));
                }

            }
        });

        // The respawned player is a new entity with fresh attributes; the inventory is copied by
        // RespawnCopyStrategy.ALWAYS_COPY, but its modifiers must be added again.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            CyberwareInventory inv = ModComponents.CYBERWARE_INVENTORY.get(newPlayer);

            for (CyberwareSlot slot : CyberwareSlot.values()) {
                inv.applyAttributeModifiers(inv.get(slot));
            }
        });

        ItemComponentTooltipProviderRegistry.addFirst(ModDataComponents.CYBERWARE_COMPONENT);
        PlayerBlockBreakEvents.BEFORE.register(new BuildersArmUsage());
    }

    /**
     * Builds an identifier in this mod's namespace; for example id("arm") gives cyberware:arm.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
