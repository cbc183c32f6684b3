// The start of the stand-in game: it loads the mod, starts the integrated session in the current
// folder, joins one player, runs a few ticks and prints what loaded.
package standin;

import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;

public final class Example {
    public static void main(String[] args) {
        Session session = Session.start(Path.of("."));
        Agent.mods().forEach(mod -> System.out.println("Loaded mod " + mod.get("id").getAsString()));
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("Creative tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems());
        }
        ServerPlayer player = session.join("Player");
        for (int tick = 0; tick < 20; tick++) session.tick();
        System.out.println(player.getName().getString() + " joined; health " + player.getHealth() + " of " + player.getMaxHealth()
                + " after " + session.level().getGameTime() + " ticks");
        session.leave("Player");
    }
}
