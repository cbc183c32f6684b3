/*
 * Data-generation entrypoint that creates one pack and adds the model, recipe and language
 * providers to it; they run only when data generation is invoked.
 */
package net.talralin.cyberware;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.talralin.cyberware.datagen.ModLanguageProvider;
import net.talralin.cyberware.datagen.ModModelProvider;
import net.talralin.cyberware.datagen.ModRecipeProvider;

public class CyberwareDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModRecipeProvider::new);
		pack.addProvider(ModLanguageProvider::new);
	}
}
