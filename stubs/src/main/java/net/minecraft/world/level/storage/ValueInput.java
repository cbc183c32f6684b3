// Stand-in for Minecraft's ValueInput, written from this mod's callers: saved data read from a
// JSON object.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

public interface ValueInput {
    int getIntOr(String key, int fallback);

    boolean getBooleanOr(String key, boolean fallback);

    Optional<ValueInput> child(String key);

    /** The value the codec reads from this object, or empty when the data does not fit it. */
    <T> Optional<T> read(MapCodec<T> codec);

    static ValueInput of(JsonObject json) {
        return new ValueInput() {
            public int getIntOr(String key, int fallback) {
                return json.has(key) ? json.get(key).getAsInt() : fallback;
            }

            public boolean getBooleanOr(String key, boolean fallback) {
                return json.has(key) ? json.get(key).getAsBoolean() : fallback;
            }

            public Optional<ValueInput> child(String key) {
                return json.has(key) ? Optional.of(of(json.getAsJsonObject(key))) : Optional.empty();
            }

            public <T> Optional<T> read(MapCodec<T> codec) {
                try {
                    return Optional.of(codec.decode(json));
                } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
                    return Optional.empty();
                }
            }
        };
    }
}
