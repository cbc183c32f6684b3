/*
 * Declares three component keys and attaches the components to entities. The cyberware inventory
 * and arm components are attached to every player and copied to the new entity on respawn. The CHP
 * component is attached to every living entity with the default copy behaviour. The keys are
 * static, so other code reaches each component through its key's get method.
 */
package net.talralin.cyberware.ccacomponents;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class ModComponents implements EntityComponentInitializer {

    /**
     * The type passed here must match the class created by the factory registered below.
     */
    public static final ComponentKey<CyberwareInventory> CYBERWARE_INVENTORY =
            ComponentRegistry.getOrCreate(
                    Identifier.fromNamespaceAndPath("cyberware", "cyberware_inventory"),
                    CyberwareInventory.class
            );

    public static final ComponentKey<CHPComponent> CHP =
            ComponentRegistry.getOrCreate(
                    Identifier.fromNamespaceAndPath("cyberware", "chp"),
                    CHPComponent.class
            );

    public static final ComponentKey<ArmComponent> ARM_COMPONENT =
            ComponentRegistry.getOrCreate(
                    Identifier.fromNamespaceAndPath("cyberware", "arm_component"),
                    ArmComponent.class
            );

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // ALWAYS_COPY carries the installed cyberware and flags over to the respawned player. The
        // modifiers still have to be reapplied, which Cyberware does on AFTER_RESPAWN.
        registry.registerForPlayers(
                CYBERWARE_INVENTORY,
                CyberwareInventory::new,
                RespawnCopyStrategy.ALWAYS_COPY
        );

        registry.registerForPlayers(
                ARM_COMPONENT,
                ArmComponent::new,
                RespawnCopyStrategy.ALWAYS_COPY
        );

        // Registered for LivingEntity, so mobs also get one. No copy strategy is given here,
        // unlike the two player components above.
        registry.registerFor(
                LivingEntity.class,
                CHP,
                CHPComponent::new
        );
    }
}
