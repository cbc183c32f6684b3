// Stand-in for Fabric Loader's Environment, written from this mod's callers.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
