// Replacement for Cardinal Components API's EntityComponentFactoryRegistry, written from this
// mod's callers.
package org.ladysnake.cca.api.v3.entity;

import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.ladysnake.cca.api.v3.component.ComponentKey;

/**
 * A class taking Functions, while the library's registry is an interface taking ComponentFactory.
 */
public final class EntityComponentFactoryRegistry {
    public <C> void registerForPlayers(ComponentKey<C> key, Function<Player, ? extends C> factory, RespawnCopyStrategy strategy) {
        key.attach(Player.class, factory, strategy);
    }

    public <E extends Entity, C> void registerFor(Class<E> target, ComponentKey<C> key, Function<E, ? extends C> factory) {
        key.attach(target, factory, RespawnCopyStrategy.NEVER_COPY);
    }
}
