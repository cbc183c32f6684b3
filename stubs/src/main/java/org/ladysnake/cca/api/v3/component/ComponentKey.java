// Replacement for Cardinal Components API's ComponentKey, written from this mod's callers: each
// entity gets its own component, made by the factory attached for its class when first asked for.
// Syncing and copying go through the component's writeData and readData, as JSON.
package org.ladysnake.cca.api.v3.component;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;
import org.ladysnake.cca.api.v8.component.CardinalComponent;

public final class ComponentKey<C> {
    private record Attachment(Class<?> target, Function<Object, ?> factory, RespawnCopyStrategy strategy) {
    }

    private final Identifier id;
    private final List<Attachment> attachments = new ArrayList<>();
    private final Map<Object, C> components = new WeakHashMap<>();

    ComponentKey(Identifier id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public <E> void attach(Class<E> target, Function<? super E, ? extends C> factory, RespawnCopyStrategy strategy) {
        attachments.add(new Attachment(target, entity -> factory.apply((E) entity), strategy));
    }

    private Attachment attachmentFor(Object provider) {
        return attachments.stream().filter(attachment -> attachment.target().isInstance(provider)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    public C get(Object provider) {
        Attachment attachment = attachmentFor(provider);
        if (attachment == null) throw new IllegalArgumentException("No component " + id + " on " + provider);
        // Made lazily on the first get and held weakly per provider; Cardinal Components creates
        // them when the entity is built.
        return components.computeIfAbsent(provider, key -> (C) attachment.factory().apply(key));
    }

    /** From a server entity, the component is copied to the same entity on the client. */
    public void sync(Object provider) {
        // Copies straight into the client level's entity with the same id, with no packet and no
        // check of which players the component syncs with.
        if (!(provider instanceof Entity entity) || entity.level().isClientSide() || Minecraft.getInstance() == null || attachmentFor(provider) == null) return;
        Entity twin = Minecraft.getInstance().level.getEntity(entity.getId());
        if (twin != null && get(provider) instanceof AutoSyncedComponent) copy(provider, twin);
    }

    private void copy(Object from, Object to) {
        JsonObject data = new JsonObject();
        writeTo(from, data);
        readFrom(to, data);
    }

    void writeTo(Object provider, JsonObject data) {
        if (attachmentFor(provider) == null) return;
        JsonObject child = new JsonObject();
        ((CardinalComponent) get(provider)).writeData(ValueOutput.of(child));
        data.add(id.toString(), child);
    }

    void readFrom(Object provider, JsonObject data) {
        if (attachmentFor(provider) != null && data.has(id.toString())) ((CardinalComponent) get(provider)).readData(ValueInput.of(data.getAsJsonObject(id.toString())));
    }

    void copyForRespawn(Object from, Object to) {
        Attachment attachment = attachmentFor(from);
        if (attachment != null && attachment.strategy() == RespawnCopyStrategy.ALWAYS_COPY) copy(from, to);
    }
}
