// Stand-in for Minecraft's ModelTemplate, written from this mod's callers: a model with this
// parent whose texture slots all take the item's own texture.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Optional;
import java.util.function.BiConsumer;

import net.minecraft.resources.Identifier;

public class ModelTemplate {
    private final Optional<Identifier> model;
    private final Optional<String> suffix;
    private final TextureSlot[] slots;

    public ModelTemplate(Optional<Identifier> model, Optional<String> suffix, TextureSlot... slots) {
        this.model = model;
        this.suffix = suffix;
        this.slots = slots;
    }

    /** Writes the model of the item with this id and returns the model's id. */
    public Identifier create(Identifier itemId, BiConsumer<String, JsonElement> output) {
        Identifier location = Identifier.fromNamespaceAndPath(itemId.namespace(), "item/" + itemId.path() + suffix.orElse(""));
        JsonObject json = new JsonObject();
        model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        JsonObject textures = new JsonObject();
        for (TextureSlot slot : slots) textures.addProperty(slot.id(), Identifier.fromNamespaceAndPath(itemId.namespace(), "item/" + itemId.path()).toString());
        json.add("textures", textures);
        output.accept("assets/" + location.namespace() + "/models/" + location.path() + ".json", json);
        return location;
    }
}
