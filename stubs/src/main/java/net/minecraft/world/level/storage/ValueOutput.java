// Stand-in for Minecraft's ValueOutput, written from this mod's callers: saved data written into a
// JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

public interface ValueOutput {
    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    ValueOutput child(String key);

    <T> void store(MapCodec<T> codec, T value);

    /**
     * Writes JSON properties where Minecraft's value output writes NBT tags.
     */
    static ValueOutput of(JsonObject json) {
        return new ValueOutput() {
            public void putInt(String key, int value) {
                json.addProperty(key, value);
            }

            public void putBoolean(String key, boolean value) {
                json.addProperty(key, value);
            }

            public ValueOutput child(String key) {
                JsonObject child = new JsonObject();
                json.add(key, child);
                return of(child);
            }

            public <T> void store(MapCodec<T> codec, T value) {
                codec.encode(value, json);
            }
        };
    }
}
