// Stand-in for Minecraft's ShapedRecipeBuilder, written from this mod's callers: it checks the
// recipe and writes it as a crafting_shaped recipe named after its result.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final Map<Character, Item> key = new LinkedHashMap<>();
    private final List<String> rows = new ArrayList<>();
    private final Map<String, JsonObject> criteria = new LinkedHashMap<>();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.asItem();
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        if (key.put(symbol, item.asItem()) != null) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined");
        return this;
    }

    /**
     * Rows of any width are accepted here, unlike Minecraft, which throws when a row's width
     * differs from the first row's.
     */
    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, JsonObject criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /**
     * Fails on a pattern symbol that is not defined, a defined symbol the pattern does not use, or a
     * recipe with no unlock criterion.
     */
    public void save(RecipeOutput output) {
        Identifier id = BuiltInRegistries.ITEM.getKey(result);
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        String symbols = String.join("", rows).replace(" ", "");
        for (char symbol : symbols.toCharArray()) {
            if (!key.containsKey(symbol)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
        }
        for (char symbol : key.keySet()) {
            if (symbols.indexOf(symbol) < 0) throw new IllegalStateException("Symbol '" + symbol + "' is defined but not used in recipe " + id);
        }
        // The criteria only gate saving: no unlock advancement is written with the recipe, unlike
        // Minecraft, which saves one alongside it.
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.addProperty("category", category.name().toLowerCase());
        JsonObject keyJson = new JsonObject();
        key.forEach((symbol, item) -> keyJson.addProperty(symbol.toString(), BuiltInRegistries.ITEM.getKey(item).toString()));
        recipe.add("key", keyJson);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        recipe.add("pattern", pattern);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("count", 1);
        resultJson.addProperty("id", id.toString());
        recipe.add("result", resultJson);
        output.accept(id, recipe);
    }
}
