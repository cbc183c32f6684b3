// Stand-in for Minecraft's RecipeCategory, written from this mod's callers.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC
}
