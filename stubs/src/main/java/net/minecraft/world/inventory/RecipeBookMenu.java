// Stand-in for Minecraft's RecipeBookMenu, written from this mod's callers.
package net.minecraft.world.inventory;

public abstract class RecipeBookMenu extends AbstractContainerMenu {
}
