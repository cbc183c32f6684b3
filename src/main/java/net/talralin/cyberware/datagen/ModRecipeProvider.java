/*
 * Generates the mod's shaped crafting recipes during data generation. createRecipeProvider returns
 * an anonymous RecipeProvider whose buildRecipes defines each recipe, and every builder chain ends
 * with save(output) to write it. The recipes form a chain: copper and iron make the copper coil,
 * coils and diamonds make the advanced coil, and each cyberware item needs one of the two coils.
 * Every recipe unlocks on the same criterion, having a copper ingot.
 */
package net.talralin.cyberware.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.Items;
import net.talralin.cyberware.items.ModItems;

public class ModRecipeProvider extends FabricRecipeProvider {
    /**
     * Constructs a new instance of {@code ModRecipeProvider} with the given
     * output and registries.
     *
     * @param output          the {@link FabricPackOutput} to use for data generation
     * @param registriesFuture the {@link CompletableFuture} of {@link HolderLookup.Provider} instances
     *                        used for retrieving registry instances
     */
    public ModRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * The Fabric provider calls this once the registry lookup is ready. The exporter it receives
     * is what the subclass reaches as output, and each save call writes to it.
     */
    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter) {
        return new RecipeProvider(registryLookup, exporter) {
            @Override
            public void buildRecipes() {
                registries.lookupOrThrow(Registries.ITEM);

                // Three copper-iron-copper rows use 6 copper ingots and 3 iron ingots for one
                // coil, since no count is given. The builder needs at least one unlockedBy
                // criterion before save. The recipe id defaults to the result item's id, so saving
                // a second recipe for the same item this way would clash.
                this.shaped(RecipeCategory.MISC, ModItems.COPPER_DUAL_COIL)
                        .define('X', Items.COPPER_INGOT)
                        .define('Y', Items.IRON_INGOT)
                        .pattern("XYX")
                        .pattern("XYX")
                        .pattern("XYX")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Diamonds go above and below, a copper coil on each side and an iron ingot in the
                // middle, for 2 diamonds, 2 coils and 1 iron ingot in total. Spaces in a pattern
                // are empty grid slots.
                this.shaped(RecipeCategory.MISC, ModItems.ADVANCED_DUAL_COIL)
                        .define('X', Items.IRON_INGOT)
                        .define('Z', Items.DIAMOND)
                        .define('Y', ModItems.COPPER_DUAL_COIL)
                        .pattern(" Z ")
                        .pattern("YXY")
                        .pattern(" Z ")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // The three operating system recipes share one plus shape: netherite scrap above
                // and below an advanced coil, with two side items. They differ only in Z, which is
                // iron ingot here, feather for AGILE_OS and obsidian for TANK_OS.
                this.shaped(RecipeCategory.MISC, ModItems.BERSERK_OS)
                        .define('X', Items.NETHERITE_SCRAP)
                        .define('Z', Items.IRON_INGOT)
                        .define('Y', ModItems.ADVANCED_DUAL_COIL)
                        .pattern(" X ")
                        .pattern("ZYZ")
                        .pattern(" X ")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                this.shaped(RecipeCategory.MISC, ModItems.AGILE_OS)
                        .define('X', Items.NETHERITE_SCRAP)
                        .define('Z', Items.FEATHER)
                        .define('Y', ModItems.ADVANCED_DUAL_COIL)
                        .pattern(" X ")
                        .pattern("ZYZ")
                        .pattern(" X ")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                this.shaped(RecipeCategory.MISC, ModItems.TANK_OS)
                        .define('X', Items.NETHERITE_SCRAP)
                        .define('Z', Items.OBSIDIAN)
                        .define('Y', ModItems.ADVANCED_DUAL_COIL)
                        .pattern(" X ")
                        .pattern("ZYZ")
                        .pattern(" X ")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Redstone fills all four corners, netherite scrap goes above and below, and an
                // advanced coil sits on each side. The centre item is an ender pearl here and a
                // spider eye in the next recipe.
                this.shaped(RecipeCategory.MISC, ModItems.SEVEN_MINUTES)
                        .define('P', Items.NETHERITE_SCRAP)
                        .define('Y', Items.ENDER_PEARL)
                        .define('Z', ModItems.ADVANCED_DUAL_COIL)
                        .define('X', Items.REDSTONE)
                        .pattern("XPX")
                        .pattern("ZYZ")
                        .pattern("XPX")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                this.shaped(RecipeCategory.MISC, ModItems.ALL_SEEING_EYE)
                        .define('P', Items.NETHERITE_SCRAP)
                        .define('Y', Items.SPIDER_EYE)
                        .define('Z', ModItems.ADVANCED_DUAL_COIL)
                        .define('X', Items.REDSTONE)
                        .pattern("XPX")
                        .pattern("ZYZ")
                        .pattern("XPX")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Uses the same plus shape as the operating system recipes, but with iron and
                // copper ingots, so it needs no netherite and only one advanced coil.
                this.shaped(RecipeCategory.MISC, ModItems.HGH)
                        .define('P', Items.IRON_INGOT)
                        .define('Y', Items.COPPER_INGOT)
                        .define('Z', ModItems.ADVANCED_DUAL_COIL)
                        .pattern(" P ")
                        .pattern("YZY")
                        .pattern(" P ")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // From here on P means redstone and X the top and bottom item, the reverse of the
                // two recipes with redstone corners above, so letters must be read per recipe.
                // This one uses 4 redstone, 2 copper ingots, 2 copper coils and an iron pickaxe in
                // the centre.
                this.shaped(RecipeCategory.MISC, ModItems.BUILDERS_ARM)
                        .define('P', Items.REDSTONE)
                        .define('Y', Items.IRON_PICKAXE)
                        .define('Z', ModItems.COPPER_DUAL_COIL)
                        .define('X', Items.COPPER_INGOT)
                        .pattern("PXP")
                        .pattern("ZYZ")
                        .pattern("PXP")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Same layout as the previous recipe, with an iron sword in the centre.
                this.shaped(RecipeCategory.MISC, ModItems.SLAMMER)
                        .define('P', Items.REDSTONE)
                        .define('Y', Items.IRON_SWORD)
                        .define('Z', ModItems.COPPER_DUAL_COIL)
                        .define('X', Items.COPPER_INGOT)
                        .pattern("PXP")
                        .pattern("ZYZ")
                        .pattern("PXP")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Diamonds take the X slots here instead of copper ingots, around a shield in the
                // centre.
                this.shaped(RecipeCategory.MISC, ModItems.RECHARGER)
                        .define('P', Items.REDSTONE)
                        .define('Y', Items.SHIELD)
                        .define('Z', ModItems.COPPER_DUAL_COIL)
                        .define('X', Items.DIAMOND)
                        .pattern("PXP")
                        .pattern("ZYZ")
                        .pattern("PXP")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Copper ingots top and bottom, with a feather in the centre.
                this.shaped(RecipeCategory.MISC, ModItems.ANTI_GRAV_CRUTCHES)
                        .define('P', Items.REDSTONE)
                        .define('Y', Items.FEATHER)
                        .define('Z', ModItems.COPPER_DUAL_COIL)
                        .define('X', Items.COPPER_INGOT)
                        .pattern("PXP")
                        .pattern("ZYZ")
                        .pattern("PXP")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Iron ingots top and bottom, with a heart of the sea in the centre.
                this.shaped(RecipeCategory.MISC, ModItems.WHIRLER)
                        .define('P', Items.REDSTONE)
                        .define('Y', Items.HEART_OF_THE_SEA)
                        .define('Z', ModItems.COPPER_DUAL_COIL)
                        .define('X', Items.IRON_INGOT)
                        .pattern("PXP")
                        .pattern("ZYZ")
                        .pattern("PXP")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);

                // Gold ingots top and bottom, with diamond boots in the centre.
                this.shaped(RecipeCategory.MISC, ModItems.NEVER_LOOKING_BACK)
                        .define('P', Items.REDSTONE)
                        .define('Y', Items.DIAMOND_BOOTS)
                        .define('Z', ModItems.COPPER_DUAL_COIL)
                        .define('X', Items.GOLD_INGOT)
                        .pattern("PXP")
                        .pattern("ZYZ")
                        .pattern("PXP")
                        .unlockedBy("has_copper_ingot", has(Items.COPPER_INGOT))
                        .save(output);
            }
        };
    }


    /**
     * The name identifies this provider in data generation output.
     */
    @Override
    public String getName() {
        return "Cyberware Recipes";
    }
}
