// The integrated session of the stand-in game: one server level and one client in this JVM.
// Players join, leave and respawn here; the HUD and level render passes are drawn here.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public final class Session {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft();
    private final Path dir;

    private Session(Path dir) {
        this.dir = dir;
    }

    /** A new session with dir as its game folder; the first loads the mods. */
    public static Session start(Path dir) {
        Loader.load(dir, true);
        return new Session(dir);
    }

    public ServerLevel level() {
        return server.overworld();
    }

    public ServerPlayer player(String name) {
        return level().entities().stream().filter(entity -> entity instanceof ServerPlayer player && player.getName().getString().equals(name))
                .map(ServerPlayer.class::cast).findFirst().orElseThrow();
    }

    private Path saveFile(String name) {
        return dir.resolve("world").resolve("playerdata").resolve(name + ".json");
    }

    /**
     * The player joins as a ServerPlayer and its LocalPlayer twin. Its saved data is read back, and
     * synced to the client, before the entity load events fire.
     */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level(), name);
        try {
            if (Files.exists(saveFile(name))) ComponentRegistry.readAll(player, JsonParser.parseString(Files.readString(saveFile(name))).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        enter(player, new LocalPlayer(client.level, name, player.connection));
        return player;
    }

    private void enter(ServerPlayer player, LocalPlayer localPlayer) {
        level().addFreshEntity(player);
        client.level.addFreshEntity(localPlayer);
        client.player = localPlayer;
        ComponentRegistry.syncAll(player);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(player, level());
        ClientEntityEvents.ENTITY_LOAD.invoker().onLoad(localPlayer, client.level);
    }

    /** The player's data, its components included, is written to its file in the world folder. */
    public void leave(String name) {
        ServerPlayer player = player(name);
        JsonObject data = new JsonObject();
        ComponentRegistry.writeAll(player, data);
        try {
            Files.createDirectories(saveFile(name).getParent());
            Files.writeString(saveFile(name), data.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        player.discard();
        client.player.discard();
        client.player = null;
    }

    /** New player objects on both sides, with the components that are copied on respawn. */
    public ServerPlayer respawn(String name) {
        ServerPlayer old = player(name);
        LocalPlayer oldLocal = client.player;
        boolean alive = old.isAlive();
        old.discard();
        oldLocal.discard();
        ServerPlayer player = new ServerPlayer(level(), name);
        player.setId(old.getId());
        LocalPlayer localPlayer = new LocalPlayer(client.level, name, player.connection);
        ComponentRegistry.copyForRespawn(old, player);
        ComponentRegistry.copyForRespawn(oldLocal, localPlayer);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        enter(player, localPlayer);
        return player;
    }

    /** A server tick, then a client tick. */
    public void tick() {
        server.tick();
        client.tick();
    }

    /** One HUD pass on a recording GuiGraphicsExtractor. */
    public GuiGraphicsExtractor hud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Minecraft.WIDTH, Minecraft.HEIGHT);
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        return graphics;
    }

    /** One level render pass seen from the player's eyes; it returns the buffers drawn into. */
    public MultiBufferSource.BufferSource renderLevel() {
        client.gameRenderer.getMainCamera().setPosition(client.player.getEyePosition());
        LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.invoker().afterTranslucentFeatures(new LevelRenderEvents.LevelRenderContext(client.gameRenderer));
        return client.renderBuffers().bufferSource();
    }
}
