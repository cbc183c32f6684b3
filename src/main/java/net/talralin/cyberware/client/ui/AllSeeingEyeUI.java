/*
 * Draws a HUD panel before the chat element that shows the name, armor and health of the living
 * entity under the crosshair. It appears only in first person with the GUI shown, and only when
 * some cyberware slot holds the ALL_SEEING_EYE item. render measures the name, heart rows and
 * armor row to size the panel, has drawPanel build its nine-slice background from
 * health_lookup.png, and then draws vanilla heart and armor sprites over it. Each icon stands for
 * two points.
 */
package net.talralin.cyberware.client.ui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.items.ModItems;

public class AllSeeingEyeUI {
    private static final Identifier BACKGROUND_TEXTURE =
            Identifier.fromNamespaceAndPath("cyberware", "textures/gui/health_lookup.png");

    private static final Identifier HEART_FULL = Identifier.withDefaultNamespace("hud/heart/full");
    private static final Identifier HEART_HALF = Identifier.withDefaultNamespace("hud/heart/half");
    private static final Identifier HEART_EMPTY = Identifier.withDefaultNamespace("hud/heart/container");

    private static final Identifier ARMOR_FULL = Identifier.withDefaultNamespace("hud/armor_full");
    private static final Identifier ARMOR_HALF = Identifier.withDefaultNamespace("hud/armor_half");
    private static final Identifier ARMOR_EMPTY = Identifier.withDefaultNamespace("hud/armor_empty");

    /**
     * Corner and edge thickness in pixels for the panel; HEART_SIZE serves as both the icon size
     * and the spacing between icons.
     */
    private static final int CAP_SIZE = 2;
    private static final int HEART_SIZE = 9;
    private static final int HEARTS_PER_ROW = 10;

    public static void init() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath("cyberware", "all_seeing_eye_ui"),
                AllSeeingEyeUI::render
        );
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.options.hideGui || mc.player == null) return;
        if (!mc.options.getCameraType().isFirstPerson()) return;

        CyberwareInventory inv = ModComponents.CYBERWARE_INVENTORY.get(mc.player);
        boolean hasEye = false;
        // Scans every cyberware slot; one slot holding the eye is enough.
        for (CyberwareSlot slot : CyberwareSlot.values()) {
            if (inv.get(slot).getItem() == ModItems.ALL_SEEING_EYE) {
                hasEye = true;
                break;
            }
        }
        if (!hasEye) return;

        HitResult hit = mc.hitResult;
        // Only entity hits count; block hits and misses leave the panel hidden.
        if (!(hit instanceof EntityHitResult entityHit)) return;
        if (!(entityHit.getEntity() instanceof LivingEntity target)) return;

        float health = target.getHealth();
        float maxHealth = target.getMaxHealth();
        // One heart per two points of max health, rounded up and capped at 400 hearts. For
        // example, max health 25 gives 13 hearts, so heartsPerRow is 10, heartRows is 2 and
        // heartsWidth is 90.
        int heartsToShow = Math.min((int)Math.ceil(maxHealth / 2.0f), 400);
        int heartsPerRow = Math.min(heartsToShow, HEARTS_PER_ROW);
        int heartRows = (int)Math.ceil((double)heartsToShow / HEARTS_PER_ROW);
        int heartsWidth = heartsPerRow * HEART_SIZE;

        int nameWidth = mc.font.width(target.getDisplayName());
        int armor = target.getArmorValue();
        // Armor icons are capped at one row of ten, so armor above 20 still shows ten full icons.
        // When any armor exists, the row always takes the full ten-icon width.
        int armorIconsTotal = armor > 0 ? Math.min((int) Math.ceil(armor / 2.0f), HEARTS_PER_ROW) : 0;
        int armorWidth = armor > 0 ? HEARTS_PER_ROW * HEART_SIZE : 0;
        int armorRows = armor > 0 ? 1 : 0;

        int contentW = Math.max(nameWidth, Math.max(heartsWidth, armorWidth));
        // Adds 12 pixels of padding around the widest content. The height is 16 for the name line,
        // 9 per armor row and per heart row, plus 4; for example, 13 hearts with armor give 16 + 9
        // + 18 + 4 = 47.
        int panelW = contentW + 8 + 4;
        int panelH = 16 + (armorRows * HEART_SIZE) + (heartRows * HEART_SIZE) + 4;

        // The panel is centered horizontally and sits a fixed 4 pixels from the top of the screen.
        int panelX = (graphics.guiWidth() - panelW) / 2;
        int panelY = 4;

        drawPanel(graphics, panelX, panelY, panelW, panelH);

        // name
        int nameX = panelX + (panelW / 2);
        graphics.centeredText(mc.font, target.getDisplayName(), nameX, panelY + 4, 0xFF06EAE5);

        // armor bar
        if (armor > 0) {
            // Centers the fixed ten-icon armor row on the panel's midpoint. Empty containers are
            // drawn for all ten slots first, and full or half icons are drawn over them.
            int armorStartX = panelX + (panelW / 2) - (HEARTS_PER_ROW * HEART_SIZE / 2);
            int armorY = panelY + 16;

            for (int i = 0; i < HEARTS_PER_ROW; i++) {
                int hx = armorStartX + (i * HEART_SIZE);
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARMOR_EMPTY, hx, armorY, HEART_SIZE, HEART_SIZE);
            }

            for (int i = 0; i < armorIconsTotal; i++) {
                int hx = armorStartX + (i * HEART_SIZE);
                // Points left for icon i; for example, armor 7 gives four icons (full, full, full,
                // half).
                int armorForThisIcon = armor - (i * 2);
                if (armorForThisIcon >= 2) {
                    graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARMOR_FULL, hx, armorY, HEART_SIZE, HEART_SIZE);
                } else if (armorForThisIcon == 1) {
                    graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ARMOR_HALF, hx, armorY, HEART_SIZE, HEART_SIZE);
                }
            }
        }

        // health bar
        int halfHearts = (int)Math.ceil(health);
        // Health is rounded up to whole points, so 6.2 health counts as 7 and shows three full
        // hearts and one half heart. Every row starts at this x, which centers the first row's
        // width.
        int heartStartX = panelX + (panelW / 2) - (heartsPerRow * HEART_SIZE / 2);

        for (int i = 0; i < heartsToShow; i++) {
            int row = i / HEARTS_PER_ROW;
            int col = i % HEARTS_PER_ROW;
            int hx = heartStartX + (col * HEART_SIZE);
            // Heart rows start below the armor row when there is one, and each later row moves
            // down by one icon height.
            int hy = panelY + 16 + (armorRows * HEART_SIZE) + (row * HEART_SIZE);

            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HEART_EMPTY, hx, hy, HEART_SIZE, HEART_SIZE);

            int halfHeartIndex = i * 2;
            // Heart i covers points 2i and 2i+1. It is full if both fall within halfHearts, half
            // if only the first does, and otherwise just the empty container.
            if (halfHeartIndex + 2 <= halfHearts) {
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HEART_FULL, hx, hy, HEART_SIZE, HEART_SIZE);
            } else if (halfHeartIndex < halfHearts) {
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, HEART_HALF, hx, hy, HEART_SIZE, HEART_SIZE);
            }
        }
    }

    /**
     * Corners are copied as 2x2 pieces from u 0 or 136 and v 0 or 28, and the top and bottom edges
     * copy innerW pixels from rows 0 and 28. The sides and the fill stretch a single texture row
     * at v 15 down to innerH.
     */
    private static void drawPanel(GuiGraphicsExtractor graphics, int x, int y, int panelW, int panelH) {
        int innerW = panelW - (CAP_SIZE * 2);
        int innerH = panelH - (CAP_SIZE * 2);

        // corners
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x, y, 0, 0, CAP_SIZE, CAP_SIZE, 256, 256);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x + panelW - CAP_SIZE, y, 136, 0, CAP_SIZE, CAP_SIZE, 256, 256);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x, y + panelH - CAP_SIZE, 0, 28, CAP_SIZE, CAP_SIZE, 256, 256);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x + panelW - CAP_SIZE, y + panelH - CAP_SIZE, 136, 28, CAP_SIZE, CAP_SIZE, 256, 256);

        // top and bottom
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x + CAP_SIZE, y, CAP_SIZE, 0, innerW, CAP_SIZE, 256, 256);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x + CAP_SIZE, y + panelH - CAP_SIZE, CAP_SIZE, 28, innerW, CAP_SIZE, 256, 256);

        // left and right
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x, y + CAP_SIZE, 0, 15, CAP_SIZE, innerH, CAP_SIZE, 1, 256, 256);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x + panelW - CAP_SIZE, y + CAP_SIZE, 136, 15, CAP_SIZE, innerH, CAP_SIZE, 1, 256, 256);

        // fill
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND_TEXTURE,
                x + CAP_SIZE, y + CAP_SIZE, CAP_SIZE, 15, innerW, innerH, innerW, 1, 256, 256);
    }
}
