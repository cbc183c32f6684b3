// Replacement for Cardinal Components API's EntityComponentInitializer, written from this mod's
// callers.
package org.ladysnake.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
