// Replacement for Cardinal Components API's ComponentRegistry, written from this mod's callers: a
// component id must be declared under "cardinal-components" in a fabric.mod.json.
package org.ladysnake.cca.api.v3.component;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

import standin.Agent;

public final class ComponentRegistry {
    private static final Map<Identifier, ComponentKey<?>> KEYS = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <C> ComponentKey<C> getOrCreate(Identifier id, Class<C> componentClass) {
        boolean declared = Agent.mods().stream().anyMatch(mod -> mod.has("custom") && mod.getAsJsonObject("custom").has("cardinal-components")
                && mod.getAsJsonObject("custom").getAsJsonArray("cardinal-components").asList().stream().anyMatch(entry -> entry.getAsString().equals(id.toString())));
        if (!declared) throw new IllegalStateException("Component " + id + " is not declared in a fabric.mod.json");
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, key -> new ComponentKey<>(id));
    }

    /** Writes each of the entity's components under its id, as saved data. */
    public static void writeAll(Object provider, JsonObject data) {
        KEYS.forEach((id, key) -> key.writeTo(provider, data));
    }

    public static void readAll(Object provider, JsonObject data) {
        KEYS.forEach((id, key) -> key.readFrom(provider, data));
    }

    /** Copies each of the server entity's synced components to its client twin, as on joining. */
    public static void syncAll(Object provider) {
        KEYS.values().forEach(key -> key.sync(provider));
    }

    /** On respawn: the components registered with ALWAYS_COPY go from the old entity to the new. */
    public static void copyForRespawn(Object from, Object to) {
        KEYS.values().forEach(key -> key.copyForRespawn(from, to));
    }
}
