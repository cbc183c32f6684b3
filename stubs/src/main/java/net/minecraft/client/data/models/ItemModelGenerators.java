// Stand-in for Minecraft's ItemModelGenerators, written from this mod's callers.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    private final BiConsumer<String, JsonElement> output;

    /** output takes each file's path in the pack and its content. */
    public ItemModelGenerators(BiConsumer<String, JsonElement> output) {
        this.output = output;
    }

    /** The item's model from the template, and the item definition that points at it. */
    public void generateFlatItem(Item item, ModelTemplate template) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        JsonObject model = new JsonObject();
        model.addProperty("type", "minecraft:model");
        model.addProperty("model", template.create(id, output).toString());
        JsonObject definition = new JsonObject();
        definition.add("model", model);
        output.accept("assets/" + id.namespace() + "/items/" + id.path() + ".json", definition);
    }
}
