// Stand-in for Minecraft's RecipeProvider, written from this mod's callers.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.output = output;
    }

    public abstract void buildRecipes();

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    /** The criterion met once the item is in the inventory. */
    protected JsonObject has(ItemLike item) {
        // Gives the criterion as plain JSON here, unlike Minecraft, where has returns a Criterion
        // built from the inventory-changed trigger.
        JsonObject criterion = new JsonObject();
        criterion.addProperty("trigger", "minecraft:inventory_changed");
        criterion.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return criterion;
    }
}
