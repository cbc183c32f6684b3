/*
 * Builds the cyberware items as static constants and registers each one under the cyberware
 * namespace in the item registry while the class initializes. All but the two coil items carry a
 * CYBERWARE_COMPONENT with a slot, a list of attribute modifiers and a flag. Some also get
 * unbreakable, tool or charge components. Each register call also hooks its item into the creative
 * tab keyed by CYBERWARE_KEY, and init registers that tab. Calling init forces class
 * initialization first, so every item registration runs before the tab registration in its body.
 */
package net.talralin.cyberware.items;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.datacomponents.CyberwareComponent;
import net.talralin.cyberware.datacomponents.ModDataComponents;

public class ModItems {
    /**
     * Declared before every register call because static fields initialize in textual order and
     * register reads this key. Placed after them, it would still be null when the first item
     * attaches its tab listener.
     */
    public static final ResourceKey<CreativeModeTab> CYBERWARE_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), Identifier.fromNamespaceAndPath("cyberware", "cyberware"));
    /**
     * The icon supplier reads BERSERK_OS when it is invoked, not at this line, which is why it can
     * name a field declared further down.
     */
    public static final CreativeModeTab CYBERWARE_TAB = FabricCreativeModeTab.builder().icon(() -> new ItemStack(ModItems.BERSERK_OS)).title(Component.translatable("creativeTab.cyberware")).build();
    /**
     * ADD_MULTIPLIED_TOTAL with 0.1 scales the final value by 1.1, so 10 attack damage becomes 11.
     * The ADD_VALUE of -4.0 takes 4 points off max health, so 20 becomes 16. stacksTo(1) keeps one
     * implant per stack.
     */
    public static final Item BERSERK_OS = register("berserk_os", Item::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.OS,
            List.of(
                    new CyberwareComponent.AttributeEntry(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "berserk_damage"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)),
                    new CyberwareComponent.AttributeEntry(Attributes.MAX_HEALTH, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "berserk_health"), -4.0, AttributeModifier.Operation.ADD_VALUE))),
            false
    )));
    /**
     * Three movement attributes each rise by 25% of their final value, so a speed of 0.1 becomes
     * 0.125. In exchange, max health drops by a flat 2 points.
     */
    public static final Item AGILE_OS = register("agile_os", Item::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.OS,
            List.of(
                    new CyberwareComponent.AttributeEntry(Attributes.MOVEMENT_SPEED, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "sandevistan_land_speed"), 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)),
                    new CyberwareComponent.AttributeEntry(Attributes.SNEAKING_SPEED, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "sandevistan_sneaking_speed"), 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)),
                    new CyberwareComponent.AttributeEntry(Attributes.WATER_MOVEMENT_EFFICIENCY, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "sandevistan_sneaking_speed"), 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)),
                    new CyberwareComponent.AttributeEntry(Attributes.MAX_HEALTH, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "sandevistan_health"), -2.0, AttributeModifier.Operation.ADD_VALUE))),
            false
    )));
    /**
     * Adds a flat 4 to max health, so 20 becomes 24, and cuts final movement speed by 20%, so 0.1
     * becomes 0.08.
     */
    public static final Item TANK_OS = register("tank_os", Item::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.OS,
            List.of(
                    new CyberwareComponent.AttributeEntry(Attributes.MAX_HEALTH, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "sandevistan_2_health"), 4.0, AttributeModifier.Operation.ADD_VALUE)),
                    new CyberwareComponent.AttributeEntry(Attributes.MOVEMENT_SPEED, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "sandevistan_2_land_speed"), -0.2, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL))),
            false
    )));
    /**
     * The -0.5 multiplied-total modifier halves final attack damage, while block and entity reach
     * each grow by a flat 3. UNBREAKABLE keeps the stack from losing durability. pickaxe attaches
     * diamond mining rules plus its own attack damage and speed values of 1.0 and -2.8.
     */
    public static final Item BUILDERS_ARM = register("builders_arm", BuildersArm::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.ARM,
            List.of(
                    new CyberwareComponent.AttributeEntry(Attributes.BLOCK_INTERACTION_RANGE, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "builders_arm_reach"), 3.0, AttributeModifier.Operation.ADD_VALUE)),
                    new CyberwareComponent.AttributeEntry(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "builders_arm_reach_entity"), 3.0, AttributeModifier.Operation.ADD_VALUE)),
                    new CyberwareComponent.AttributeEntry(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "builders_damage"), -0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL))),
            true
    )).component(DataComponents.UNBREAKABLE, Unit.INSTANCE).pickaxe(ToolMaterial.DIAMOND, 1.0F, -2.8F));
    /**
     * Gives 10% more final attack damage but 25% less attack speed, on top of the diamond sword
     * stats that sword adds with 5.0 damage and -3.0 speed.
     */
    public static final Item SLAMMER = register("slammer", Slammer::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.ARM,
            List.of(
                    new CyberwareComponent.AttributeEntry(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "slammer_damage"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)),
                    new CyberwareComponent.AttributeEntry(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "slammer_attack_speed"), -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL))),
            true
    )).component(DataComponents.UNBREAKABLE, Unit.INSTANCE).sword(ToolMaterial.DIAMOND, 5.0F, -3.0F));
    /**
     * No attribute modifiers are attached. RECHARGER_HP starts at 0 and is the counter Recharger
     * reads for its bar and for its discharge at 20.
     */
    public static final Item RECHARGER = register("recharger", Recharger::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.ARM,
            List.of(),
            true
    )).component(ModDataComponents.RECHARGER_HP, 0).component(DataComponents.UNBREAKABLE, Unit.INSTANCE).sword(ToolMaterial.DIAMOND, 3.0F, -2.4F));
    /**
     * Every new stack starts with SEVEN_MINUTES_CHARGE at 3, and no attribute entries are
     * attached.
     */
    public static final Item SEVEN_MINUTES = register("seven_minutes", EndermanCyberware::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.FACE,
            List.of(),
            true
    )).component(ModDataComponents.SEVEN_MINUTES_CHARGE, 3));
    public static final Item ALL_SEEING_EYE = register("all_seeing_eye", AllSeeingEye::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.FACE,
            List.of(),
            true
    )));
    /**
     * The multiplied-total modifiers make the wearer 25% larger and jump 10% stronger, and also
     * 10% slower.
     */
    public static final Item HGH = register("hgh", Item::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.FACE,
            List.of(
                    new CyberwareComponent.AttributeEntry(Attributes.SCALE, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "igf_scale"), 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)),
                    new CyberwareComponent.AttributeEntry(Attributes.JUMP_STRENGTH, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "igf_jump"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)),
                    new CyberwareComponent.AttributeEntry(Attributes.MOVEMENT_SPEED, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "igf_speed"), -0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL))),
            false
    )));
    /**
     * A multiplied-total modifier of -1.0 scales the fall damage multiplier by 0, which cancels
     * fall damage whatever its base value.
     */
    public static final Item ANTI_GRAV_CRUTCHES = register("anti_grav_crutches", DoubleJumpCyberware::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.LEGS,
            List.of(new CyberwareComponent.AttributeEntry(Attributes.FALL_DAMAGE_MULTIPLIER, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "anti_grav_crutches_no_fall_damage"), -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL))),
            true
    )));
    /**
     * Water movement efficiency gets a flat +1.0, while land speed drops by 10% of its final
     * value.
     */
    public static final Item WHIRLER = register("whirler", Whirler::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.LEGS,
            List.of(
                    new CyberwareComponent.AttributeEntry(Attributes.WATER_MOVEMENT_EFFICIENCY, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "whirler_ocean_speed"), 1.0, AttributeModifier.Operation.ADD_VALUE)),
                    new CyberwareComponent.AttributeEntry(Attributes.MOVEMENT_SPEED, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "whirler_land_speed"), -0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL))),
            false
    )));
    public static final Item NEVER_LOOKING_BACK = register("never_looking_back", DashCyberware::new, new Item.Properties().stacksTo(1).component(ModDataComponents.CYBERWARE_COMPONENT, new CyberwareComponent(CyberwareSlot.LEGS,
            List.of(new CyberwareComponent.AttributeEntry(Attributes.MOVEMENT_SPEED, new AttributeModifier(Identifier.fromNamespaceAndPath("cyberware", "never_looking_back_land_speed"), 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL))),
            true
    )));
    /**
     * The coils are plain items with default properties and no cyberware component, but register
     * still adds them to the creative tab.
     */
    public static final Item COPPER_DUAL_COIL = register("copper_dual_coil", Item::new, new Item.Properties());
    public static final Item ADVANCED_DUAL_COIL = register("advanced_dual_coil", Item::new, new Item.Properties());


    /**
     * Creates one item and registers it, with name as the path of a cyberware-namespaced id.
     * Registries accept entries only before they freeze, so calls belong in static initializers
     * like those above.
     */
    public static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory, Item.Properties settings) {
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("cyberware", name));
        // setId attaches the key before the factory runs, so the constructor (Item::new or a
        // subclass) receives properties that already carry the item's id.
        T item = itemFactory.apply(settings.setId(itemKey));

        // Each item adds its own listener to the tab's output event, and that listener appends the
        // item when the tab's contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CYBERWARE_KEY).register(creativeTab -> creativeTab.accept(item));

        // The registry entry uses the same key that was set on the properties, so the item's id
        // and its registry name agree.
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return item;
    }

    /**
     * Referencing ModItems runs its static initializer first, so the items are registered and
     * their tab listeners attached before the tab itself registers under CYBERWARE_KEY.
     */
    public static void init() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, CYBERWARE_KEY, CYBERWARE_TAB);
    }
}
