// Stand-in for Fabric API's DataGeneratorEntrypoint, written from this mod's callers.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}
