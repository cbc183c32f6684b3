// Replacement for MidnightLib's MidnightConfig, written from this mod's callers: the @Entry
// fields of a config class are read from config/<id>.json in the game folder, which is written
// with their defaults when absent.
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import standin.Loader;

/**
 * Unlike MidnightLib, this stub builds no config screen, and its Entry takes no options such as
 * min or max.
 */
public abstract class MidnightConfig {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {
    }

    public static void init(String modid, Class<?> config) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Path file = Loader.gameDir().resolve("config").resolve(modid + ".json");
        List<Field> entries = Arrays.stream(config.getFields()).filter(field -> field.isAnnotationPresent(Entry.class)).toList();
        try {
            if (Files.exists(file)) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                for (Field field : entries) {
                    if (json.has(field.getName())) field.set(null, gson.fromJson(json.get(field.getName()), field.getType()));
                }
            } else {
                JsonObject json = new JsonObject();
                for (Field field : entries) json.add(field.getName(), gson.toJsonTree(field.get(null)));
                Files.createDirectories(file.getParent());
                Files.writeString(file, gson.toJson(json));
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot read the config " + file, e);
        }
    }
}
