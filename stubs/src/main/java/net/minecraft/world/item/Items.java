// Stand-in for Minecraft's Items, written from this mod's callers.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Every item is a plain Item with only its id set; in Minecraft SHIELD is a ShieldItem and the
 * tools and boots carry durability.
 */
public class Items {
    public static final Item AIR = register("air");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item NETHERITE_SCRAP = register("netherite_scrap");
    public static final Item FEATHER = register("feather");
    public static final Item OBSIDIAN = register("obsidian");
    public static final Item ENDER_PEARL = register("ender_pearl");
    public static final Item REDSTONE = register("redstone");
    public static final Item SPIDER_EYE = register("spider_eye");
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea");
    public static final Item IRON_PICKAXE = register("iron_pickaxe");
    public static final Item IRON_SWORD = register("iron_sword");
    public static final Item SHIELD = register("shield");
    public static final Item DIAMOND_BOOTS = register("diamond_boots");

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
