/*
 * A button with an empty label that draws itself from the configured skin texture, sampling the
 * region at the top of the texture just right of the side panel's art.
 */
package net.talralin.cyberware.client.ui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.talralin.cyberware.client.CyberwareConfig;

public class CyberwareToggleButton extends Button {

    /**
     * Starting u at the panel's width places the button art directly after the panel art in the
     * same texture, so both depend on that shared layout.
     */
    private static final int TEX_U = CyberwareInventoryScreen.TEX_W;
    private static final int TEX_V = 0;


    public CyberwareToggleButton(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height, Component.empty(), onPress, DEFAULT_NARRATION);
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {

        // The sampled region is the button's own width and height, drawn unscaled, so a larger
        // button reads a larger area of the texture.
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                CyberwareConfig.uiSkin.getTexture(),
                this.getX(), this.getY(),
                TEX_U, TEX_V,
                this.width, this.height,
                256, 256
        );
    }
}
