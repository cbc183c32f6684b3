// The stand-in loader's start, part of the stand-in for Fabric Loader: it calls the entrypoints of
// the fabric.mod.json files on the class path. Run as a program it is data generation: java
// standin.Loader <output folder>.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;

import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Loader {
    private static final Logger LOGGER = LoggerFactory.getLogger("standin");
    /** The resources the mod named that are not on the class path, as "kind namespace:path". */
    public static final Set<String> MISSING = new TreeSet<>();
    private static Path gameDir = Path.of(".");
    private static boolean loaded;

    public static void main(String[] args) throws IOException {
        load(Path.of("."), false);
        generateData(Path.of(args[0]));
    }

    public static Path gameDir() {
        return gameDir;
    }

    /**
     * Makes dir the game folder. The first call loads the mods, once for the JVM: the Cardinal
     * Components initializers, then "main", then "client" when there is a client.
     */
    public static synchronized void load(Path dir, boolean client) {
        gameDir = dir;
        if (loaded) return;
        loaded = true;
        EntityComponentFactoryRegistry registry = new EntityComponentFactoryRegistry();
        for (JsonObject mod : Agent.mods()) entrypoints(mod, "cardinal-components", EntityComponentInitializer.class).forEach(initializer -> initializer.registerEntityComponentFactories(registry));
        for (JsonObject mod : Agent.mods()) entrypoints(mod, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (client) {
            for (JsonObject mod : Agent.mods()) entrypoints(mod, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
    }

    /** Runs each mod's "fabric-datagen" entrypoints, writing the mod's pack into the output folder. */
    public static void generateData(Path output) throws IOException {
        for (JsonObject mod : Agent.mods()) {
            FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(output, mod.get("id").getAsString()));
            entrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
            generator.run();
        }
    }

    /** Logs, once, a resource the mod names that is not on the class path; the host's own are not looked up. */
    public static void findResource(String namespace, String path, String kind) {
        String name = kind + " " + namespace + ":" + path;
        if (!namespace.equals("minecraft") && ClassLoader.getSystemResource("assets/" + namespace + "/" + path) == null && MISSING.add(name)) {
            LOGGER.warn("Missing {}", name);
        }
    }

    private static <T> List<T> entrypoints(JsonObject mod, String name, Class<T> type) {
        List<T> found = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(name)) return found;
        for (JsonElement entry : entrypoints.getAsJsonArray(name)) {
            try {
                found.add(type.cast(Class.forName(entry.getAsString()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the entrypoint " + entry, e);
            }
        }
        return found;
    }
}
