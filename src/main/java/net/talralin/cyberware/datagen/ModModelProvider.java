/*
 * Generates item model files during data generation. Most items get the game's flat item model,
 * while the three arm items use HAND_MODEL, a template whose parent is the mod's own
 * "item/hand_model" model. Each generateFlatItem call puts the item's texture into layer0 of the
 * chosen template.
 */
package net.talralin.cyberware.datagen;

import java.util.Optional;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.resources.Identifier;
import net.talralin.cyberware.items.ModItems;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricPackOutput output) {
        super(output);
    }


    /**
     * Builds a template with no parent model and no suffix that requires only the given texture
     * slots.
     */
    private static ModelTemplate create(TextureSlot... textureSlots) {
        return new ModelTemplate(Optional.empty(), Optional.empty(), textureSlots);
    }

    /**
     * The parent is "cyberware:item/<id>", so that model file must exist in the mod's resources.
     * No suffix is stored in the template.
     */
    private static ModelTemplate createItem(String id, TextureSlot... textureSlots) {
        return new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath("cyberware", "item/" + id)), Optional.empty(), textureSlots);
    }

    /**
     * Same as the overload above, except that the suffix is stored in the template and added to
     * model ids built from it.
     */
    private static ModelTemplate createItem(String id, String suffix, TextureSlot... textureSlots) {
        return new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath("cyberware", "item/" + id)), Optional.of(suffix), textureSlots);
    }

    /**
     * Requires only layer0, so each item using this template supplies one texture and takes
     * everything else from the parent model.
     */
    public static final ModelTemplate HAND_MODEL = createItem("hand_model", TextureSlot.LAYER0);


    /**
     * No block states or block models are written.
     */
    @Override
    public void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator) {

    }

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerator) {
        itemModelGenerator.generateFlatItem(ModItems.BERSERK_OS, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.AGILE_OS, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.TANK_OS, ModelTemplates.FLAT_ITEM);

        itemModelGenerator.generateFlatItem(ModItems.ANTI_GRAV_CRUTCHES, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.SEVEN_MINUTES, ModelTemplates.FLAT_ITEM);

        itemModelGenerator.generateFlatItem(ModItems.ALL_SEEING_EYE, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.WHIRLER, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.NEVER_LOOKING_BACK, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.HGH, ModelTemplates.FLAT_ITEM);

        // These three arm items share HAND_MODEL; every other item here uses FLAT_ITEM.
        itemModelGenerator.generateFlatItem(ModItems.RECHARGER, HAND_MODEL);
        itemModelGenerator.generateFlatItem(ModItems.SLAMMER, HAND_MODEL);
        itemModelGenerator.generateFlatItem(ModItems.BUILDERS_ARM, HAND_MODEL);

        itemModelGenerator.generateFlatItem(ModItems.COPPER_DUAL_COIL, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.ADVANCED_DUAL_COIL, ModelTemplates.FLAT_ITEM);
    }
}
