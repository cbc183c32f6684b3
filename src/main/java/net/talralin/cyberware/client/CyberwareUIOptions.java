/*
 * Enumerates the selectable UI skins and maps each one to its texture identifiers; DEFAULT uses
 * the unsuffixed file names, and every other constant appends its own lowercase name.
 */
package net.talralin.cyberware.client;

import java.util.Locale;

import net.minecraft.resources.Identifier;

public enum CyberwareUIOptions {
    DEFAULT,
    BLUE,
    NEON_BLUE,
    PINK,
    PURPLE,
    VANILLA;

    public Identifier getTexture() {
        if (this == DEFAULT) {
            return Identifier.fromNamespaceAndPath("cyberware", "textures/gui/cyberware_inv_side_ui.png");
        } else {
            // Locale.ROOT keeps the lowercasing independent of the user's locale; for example,
            // NEON_BLUE yields cyberware_inv_side_ui_neon_blue.png.
            return Identifier.fromNamespaceAndPath("cyberware", "textures/gui/cyberware_inv_side_ui_" + this.name().toLowerCase(Locale.ROOT) + ".png");
        }
    }

    public Identifier getTextureArmSelected() {
        if (this == DEFAULT) {
            return Identifier.fromNamespaceAndPath("cyberware", "textures/gui/cyberware_arm_ui.png");
        } else {
            return Identifier.fromNamespaceAndPath("cyberware", "textures/gui/cyberware_arm_ui_" + this.name().toLowerCase(Locale.ROOT) + ".png");
        }
    }
}
