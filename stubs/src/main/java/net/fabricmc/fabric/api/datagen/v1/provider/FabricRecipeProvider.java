// Stand-in for Fabric API's FabricRecipeProvider, written from this mod's callers: each recipe goes
// to data/<namespace>/recipe/<name>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.Identifier;

public abstract class FabricRecipeProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    protected FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter);

    @Override
    public void run() throws IOException {
        Map<Identifier, JsonObject> recipes = new TreeMap<>(Comparator.comparing(Identifier::toString));
        // The output takes only an id and the recipe JSON, so no recipe advancement is written,
        // unlike the game's recipe output.
        createRecipeProvider(registriesFuture.join(), (id, recipe) -> {
            if (recipes.put(id, recipe) != null) throw new IllegalStateException("Duplicate recipe " + id);
        }).buildRecipes();
        for (Map.Entry<Identifier, JsonObject> recipe : recipes.entrySet()) {
            output.write("data/" + recipe.getKey().namespace() + "/recipe/" + recipe.getKey().path() + ".json", recipe.getValue());
        }
    }
}
