// Stand-in for Fabric API's HudElementRegistry, written from this mod's callers: the HUD elements
// in drawing order. The vanilla ones are placeholders that draw nothing.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Map.Entry<Identifier, HudElement>> ELEMENTS = new ArrayList<>(List.of(
            Map.entry(VanillaHudElements.HOTBAR, (graphics, delta) -> {}),
            Map.entry(VanillaHudElements.CHAT, (graphics, delta) -> {})));

    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        int index = ELEMENTS.stream().map(Map.Entry::getKey).toList().indexOf(beforeThis);
        if (index < 0) throw new IllegalArgumentException("No HUD element " + beforeThis);
        ELEMENTS.add(index, Map.entry(id, element));
    }

    /** One HUD pass: every element, in order. */
    public static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        ELEMENTS.forEach(element -> element.getValue().render(graphics, delta));
    }

    public interface HudElement {
        void render(GuiGraphicsExtractor graphics, DeltaTracker delta);
    }
}
