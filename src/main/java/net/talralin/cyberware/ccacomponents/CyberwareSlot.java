/*
 * Lists the four cyberware body slots, gives each a lowercase serialized name used as its save key
 * and codec value, and decides whether an item stack is built for a slot.
 */
package net.talralin.cyberware.ccacomponents;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.datacomponents.CyberwareComponent;
import net.talralin.cyberware.datacomponents.ModDataComponents;

public enum CyberwareSlot implements StringRepresentable {
    OS,
    FACE,
    ARM,
    LEGS;

    @Override
    public String getSerializedName() {
        // For example, ARM becomes "arm". CyberwareInventory uses this as the child key when
        // saving.
        return this.name().toLowerCase();
    }

    public static final Codec<CyberwareSlot> CODEC = StringRepresentable.fromEnum(CyberwareSlot::values);

    public boolean accepts(ItemStack stack) {
        CyberwareComponent comp = stack.get(ModDataComponents.CYBERWARE_COMPONENT);
        // An item with no cyberware data component fits no slot. Otherwise it fits only the single
        // slot its component names.
        return comp != null && comp.slot() == this;
    }
}
