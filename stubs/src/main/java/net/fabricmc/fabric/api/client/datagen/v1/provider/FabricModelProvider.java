// Stand-in for Fabric API's FabricModelProvider, written from this mod's callers.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.DataProvider;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricPackOutput output;

    protected FabricModelProvider(FabricPackOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerator);

    @Override
    public void run() throws IOException {
        Map<String, JsonElement> files = new TreeMap<>();
        // Only the item generators get a sink into files here, so this pass writes item model
        // files alone, unlike Fabric API, which also collects the block state and model files from
        // this call.
        generateBlockStateModels(new BlockModelGenerators());
        generateItemModels(new ItemModelGenerators((path, json) -> {
            if (files.put(path, json) != null) throw new IllegalStateException("Duplicate model file " + path);
        }));
        for (Map.Entry<String, JsonElement> file : files.entrySet()) output.write(file.getKey(), file.getValue());
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }
}
