/*
 * Runs data generation into a temporary folder and requires each written file to equal the
 * classpath resource at the same relative path. It also checks that the recipe builder refuses a
 * pattern with an undefined symbol.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.Items;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Loader;
import standin.Session;

class DataGenerationTest {
    @TempDir
    Path dir;

    @Test
    void dataGenerationWritesWhatShipsInSrcMainGenerated() throws Exception {
        Session.start(dir);
        Path output = dir.resolve("generated");

        Loader.generateData(output);

        List<Path> files;
        try (Stream<Path> walk = Files.walk(output)) {
            files = walk.filter(Files::isRegularFile).toList();
        }
        // The count, 14 * 3 + 1 = 43, must change whenever a generated file is added or removed.
        assertEquals(14 * 3 + 1, files.size());
        for (Path file : files) {
            // Backslashes are turned into slashes so Windows paths match classpath resource names.
            String path = output.relativize(file).toString().replace('\\', '/');
            // A generated file with no shipped counterpart yields a null stream, and the test
            // fails on it.
            try (InputStream shipped = ClassLoader.getSystemResourceAsStream(path)) {
                assertEquals(Files.readString(file), new String(shipped.readAllBytes()), path);
            }
        }
        assertEquals("Weaver", JsonParser.parseString(Files.readString(output.resolve("assets/cyberware/lang/en_us.json"))).getAsJsonObject()
                .get("item.cyberware.seven_minutes").getAsString());
    }

    @Test
    void aRecipeWhosePatternUsesAnUndefinedSymbolIsRefused() {
        Session.start(dir);
        // The recipe sink discards its output; only the builder's validation is exercised.
        RecipeProvider provider = new RecipeProvider(BuiltInRegistries.LOOKUP, (id, recipe) -> { }) {
            @Override
            public void buildRecipes() {
                // The pattern uses Z, but only X is defined, so saving throws.
                shaped(RecipeCategory.MISC, ModItems.HGH).define('X', Items.DIAMOND).pattern("XZX").unlockedBy("has_diamond", has(Items.DIAMOND)).save(output);
            }
        };

        assertThrows(IllegalStateException.class, provider::buildRecipes);
    }
}
