/*
 * Generates the mod's English language file during data generation; no language code is passed, so
 * the Fabric default is used. It maps each mod item to its display name and adds raw keys for slot
 * labels, the creative tab, the config screen, item tooltips and the key binding. The output is a
 * resource file that the game loads, and the code here does not run in play.
 */
package net.talralin.cyberware.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.core.HolderLookup;
import net.talralin.cyberware.items.ModItems;

public class ModLanguageProvider extends FabricLanguageProvider {
    /**
     * Passes the output and the pending registry lookup straight to the Fabric provider, which
     * calls generateTranslations once the lookup is ready.
     */
    public ModLanguageProvider(FabricPackOutput packOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(packOutput, registryLookup);
    }

    /**
     * The item overloads derive each key from the item's registry id, so display names need not
     * follow field names; for example, SEVEN_MINUTES shows as "Weaver" and NEVER_LOOKING_BACK as
     * "Velocity MK 1".
     */
    @Override
    public void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder translationBuilder) {
        //Cyberwares
        translationBuilder.add(ModItems.AGILE_OS, "AgilityOS");
        translationBuilder.add(ModItems.BERSERK_OS, "Moon Corp: Berserk");
        translationBuilder.add(ModItems.TANK_OS, "Barrel Systems");

        // These three are the arm items that ModModelProvider gives the shared hand model.
        translationBuilder.add(ModItems.BUILDERS_ARM, "Builder's League United Arm");
        translationBuilder.add(ModItems.RECHARGER, "Short Circuit");
        translationBuilder.add(ModItems.SLAMMER, "Slammer");

        translationBuilder.add(ModItems.ALL_SEEING_EYE, "All Seeing Eye");
        translationBuilder.add(ModItems.SEVEN_MINUTES, "Weaver");

        translationBuilder.add(ModItems.HGH, "Moon Corp: Human Enhancement");
        translationBuilder.add(ModItems.WHIRLER, "Whirler");
        translationBuilder.add(ModItems.ANTI_GRAV_CRUTCHES, "Anti-Grav Crutches");
        translationBuilder.add(ModItems.NEVER_LOOKING_BACK, "Velocity MK 1");

        // The two coils are crafting parts used by the recipe provider to build the other items.
        translationBuilder.add(ModItems.COPPER_DUAL_COIL, "Copper Coil");
        translationBuilder.add(ModItems.ADVANCED_DUAL_COIL, "Advanced Copper Coil");


        //Slot translations
        translationBuilder.add("cyberware.slot.os", "Slot: Operating System");
        // These four keys must equal "cyberware.slot." plus each slot's serialized name, as built
        // in CyberwareComponent.addToTooltip. A slot whose name has no entry here shows the raw
        // key instead.
        translationBuilder.add("cyberware.slot.face", "Slot: Head");
        translationBuilder.add("cyberware.slot.arm", "Slot: Arms");
        translationBuilder.add("cyberware.slot.legs", "Slot: Legs");

        //Item Group translation
        translationBuilder.add("creativeTab.cyberware", "Cyberwares");

        //Config translations
        translationBuilder.add("cyberware.midnightconfig.title", "Cyberware");
        translationBuilder.add("cyberware.midnightconfig.uiSkin", "UI Theme:");

        //Items Tooltip:

        translationBuilder.add("item.cyberware.seven_minutes.tooltip.pos", "You have 3 charges, when hit by a projectile consume one and dodge it, has 30 seconds of cooldown");
        translationBuilder.add("item.cyberware.seven_minutes.tooltip.neg", "You take Damage in Water");

        translationBuilder.add("item.cyberware.recharger.tooltip.pos", "When using it, it acts as shield. Release the damage dealt to you after getting enough hits");
        translationBuilder.add("item.cyberware.recharger.tooltip.neg", "+25% Damage Taken");

        translationBuilder.add("item.cyberware.builders_arm.tooltip.pos", "Mines in a 3x3 grid");
        translationBuilder.add("item.cyberware.builders_arm.tooltip.neg", "You deal 50% less damage");

        translationBuilder.add("item.cyberware.slammer.tooltip.pos", "Use it till you hear a sound to do a super punch, 25% more attack damage");
        translationBuilder.add("item.cyberware.slammer.tooltip.neg", "25% less attack speed");

        translationBuilder.add("item.cyberware.allseeingeye.tooltip.pos", "You can see Entities Health and Armor Bars");

        translationBuilder.add("item.cyberware.never_looking_back.tooltip.pos", "Use your sprint key to dash");

        translationBuilder.add("item.cyberware.anti_grav_crutches.tooltip.pos", "Press space in midair to do another jump");

        // The %s is a format argument filled in where this key is used.
        translationBuilder.add("item.cyberware.hand_cyberware.tooltip", "Use %s to hold the item");

        //Keys
        translationBuilder.add("key.cyberware.wield_arm_key", "Hold CyberArm");

    }
}
