/*
 * Holds a player's cyberware, one ItemStack per CyberwareSlot, and exposes it as a vanilla
 * Container indexed by slot ordinal, so menu slots can read and write it. Putting a stack into a
 * slot applies the attribute modifiers from its cyberware component to the player, and taking it
 * out removes them. Hit, post-hit and tick callbacks are forwarded to each equipped
 * AbstractCyberwareItem in slot order. The UI and wielding flags are saved alongside the slots.
 * Most changes call setChanged, which syncs the whole component to clients.
 */
package net.talralin.cyberware.ccacomponents;

import java.util.EnumMap;

import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.talralin.cyberware.datacomponents.CyberwareComponent;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.items.AbstractCyberwareItem;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v8.component.CardinalComponent;

public class CyberwareInventory implements Container, CardinalComponent, AutoSyncedComponent {
    private final Player player;
    /**
     * The constructor puts EMPTY into every slot, and readData refills every slot, so get never
     * returns null for a CyberwareSlot.
     */
    private final EnumMap<CyberwareSlot, ItemStack> slots = new EnumMap<>(CyberwareSlot.class);
    /**
     * Defaults to true. toggleUI syncs the change, but setUIOn does not.
     */
    private boolean isUIOn = true;
    /**
     * Becomes true only through setWielding while ARM holds an item. It is cleared when the arm
     * stack is fully removed or replaced by a different item.
     */
    private boolean wielding = false;

    public CyberwareInventory(Player player) {
        this.player = player;
        for (CyberwareSlot slot : CyberwareSlot.values()) {
            slots.put(slot, ItemStack.EMPTY);
        }
    }

    public ItemStack get(CyberwareSlot slot) {
        return slots.get(slot);
    }

    /**
     * Strips the stack's modifiers from the player without changing what any slot holds.
     */
    public void onItemRemoved(ItemStack stack) {
        removeAttributeModifiers(stack);
    }

    /**
     * Works through each attribute entry in the stack's cyberware component, and skips attributes
     * the player has no instance of.
     */
    public void applyAttributeModifiers(ItemStack stack) {
        if (stack.isEmpty()) return;

        CyberwareComponent cw = stack.get(ModDataComponents.CYBERWARE_COMPONENT);
        if (cw == null) return;

        AttributeMap map = player.getAttributes();

        for (CyberwareComponent.AttributeEntry entry : cw.attributes()) {
            AttributeInstance inst = map.getInstance(entry.attribute());
            if (inst == null) continue;

            // Removing by id first means a repeated apply, such as on load and then on respawn,
            // replaces the modifier instead of adding a duplicate id, which the attribute instance
            // would reject.
            inst.removeModifier(entry.modifier().id());
            inst.addTransientModifier(entry.modifier());
        }
    }

    /**
     * Removal goes by modifier id only, so any modifier on the player with the same id is removed,
     * whichever stack added it.
     */
    private void removeAttributeModifiers(ItemStack stack) {
        if (stack.isEmpty()) return;

        CyberwareComponent cw = stack.get(ModDataComponents.CYBERWARE_COMPONENT);
        if (cw == null) return;

        AttributeMap map = player.getAttributes();

        for (CyberwareComponent.AttributeEntry entry : cw.attributes()) {
            AttributeInstance inst = map.getInstance(entry.attribute());
            if (inst == null) continue;

            inst.removeModifier(entry.modifier().id());
        }
    }

    public boolean isWielding() {
        return wielding;
    }

    /**
     * Example: the stored flag is false, true is requested and ARM is empty, so the request
     * becomes false, nothing changes and no sync is sent. A sync is sent only when the stored
     * value actually flips.
     */
    public void setWielding(boolean wielding) {
        if (wielding) {
            ItemStack arm = get(CyberwareSlot.ARM);
            if (arm.isEmpty()) {
                wielding = false;
            }
        }
        if (this.wielding != wielding) {
            this.wielding = wielding;
            setChanged();
        }
    }

    public boolean isUIOn() {
        return isUIOn;
    }

    public void toggleUI() {
        isUIOn = !isUIOn;
        setChanged();
    }

    public void setUIOn(boolean state) {
        // Unlike toggleUI, this does not sync, so clients see the new value only on the next sync.
        this.isUIOn = state;
    }

    /**
     * Calls postHit on each equipped cyberware item in enum order: OS, FACE, ARM, LEGS.
     */
    public void onPostHit(LivingEntity struckEntity, float damage) {
        for (CyberwareSlot slot : CyberwareSlot.values()) {
            ItemStack stack = slots.get(slot);
            if (stack.getItem() instanceof AbstractCyberwareItem cyberware) {
                cyberware.postHit(player, struckEntity, stack, damage);
            }
        }
    }

    /**
     * The first item that returns true ends the loop, so items in later slots never see that hit.
     */
    public boolean onHit(DamageSource source, float amount) {
        for (CyberwareSlot slot : CyberwareSlot.values()) {
            ItemStack stack = slots.get(slot);
            if (stack.getItem() instanceof AbstractCyberwareItem cyberware) {
                if (cyberware.onHit(player, source, amount, stack)) return true;
            }
        }
        return false;
    }

    public void tickItem() {
        for (CyberwareSlot slot : CyberwareSlot.values()) {
            ItemStack stack = slots.get(slot);
            if (stack.getItem() instanceof AbstractCyberwareItem cyberware) {
                cyberware.tick(player,stack);
            }
        }
    }

    public boolean hasItemOfType(Class<?> type) {
        return slots.values().stream().anyMatch(stack -> type.isInstance(stack.getItem()));
    }

    @Override
    public int getContainerSize() {
        // The size is the number of CyberwareSlot constants, four. Index i means values()[i], so
        // reordering the enum changes the container layout. An index outside 0–3 throws
        // ArrayIndexOutOfBoundsException.
        return CyberwareSlot.values().length;
    }

    @Override
    public boolean isEmpty() {
        return slots.values().stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int index) {
        CyberwareSlot slot = CyberwareSlot.values()[index];
        return slots.getOrDefault(slot, ItemStack.EMPTY);
    }

    @Override
    public ItemStack removeItem(int index, int count) {
        CyberwareSlot slot = CyberwareSlot.values()[index];
        ItemStack stack = slots.getOrDefault(slot, ItemStack.EMPTY);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        // Modifiers are removed only when the whole stack leaves the slot. A partial split leaves
        // the item and its modifiers in place. An arm item leaving its slot stops wielding.
        if (stack.getCount() <= count) {
            slots.put(slot, ItemStack.EMPTY);
            if (slot == CyberwareSlot.ARM) wielding = false;
            removeAttributeModifiers(stack);
            setChanged();
            return stack;
        } else {
            ItemStack result = stack.split(count);
            setChanged();
            return result;
        }
    }

    @Override
    public ItemStack removeItemNoUpdate(int index) {
        CyberwareSlot slot = CyberwareSlot.values()[index];
        // Returns the previous stack, with EMPTY in place of a null map value. It does not sync.
        ItemStack stack = slots.put(slot, ItemStack.EMPTY);
        return stack == null ? ItemStack.EMPTY : stack;
    }

    @Override
    public void setItem(int index, ItemStack stack) {
        CyberwareSlot slot = CyberwareSlot.values()[index];
        ItemStack old = slots.getOrDefault(slot, ItemStack.EMPTY);
        // Wielding survives only if the new ARM stack is the same item as the old one. Putting a
        // different item or EMPTY there stops wielding.
        if (slot == CyberwareSlot.ARM && wielding) {
            if (!ItemStack.isSameItem(old, stack)) {
                wielding = false;
            }
        }
        // The old stack's modifiers are removed before the new ones are applied, so when both
        // stacks use the same modifier ids the player ends up with only the new values.
        removeAttributeModifiers(old);
        slots.put(slot, stack);
        applyAttributeModifiers(stack);
        setChanged();
    }

    @Override
    public void setChanged() {
        ModComponents.CYBERWARE_INVENTORY.sync(player);
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public void clearContent() {
        for (CyberwareSlot slot : CyberwareSlot.values()) {
            ItemStack old = slots.put(slot, ItemStack.EMPTY);
            // Each previous stack's modifiers are stripped, and a single sync follows once every
            // slot is empty.
            if (old != null) removeAttributeModifiers(old);
        }
        setChanged();
    }

    @Override
    public void readData(ValueInput readView) {
        // Missing keys keep the current values. This method restores stacks but does not apply
        // their modifiers, which Cyberware does on entity load.
        this.isUIOn = readView.getBooleanOr("isUIOn", this.isUIOn);
        this.wielding = readView.getBooleanOr("wielding", this.wielding);

        for (CyberwareSlot slot : CyberwareSlot.values()) {
            // writeData leaves empty slots out, so a slot without a key is empty.
            slots.put(slot, ItemStack.EMPTY);
            // Each slot is read from a child named after it, for example "arm". A child whose
            // stack fails to decode leaves the slot empty.
            readView.child(slot.getSerializedName())
                    .ifPresent(child ->
                            child.read(ItemStack.MAP_CODEC)
                                    .ifPresent(stack ->
                                            slots.put(slot, stack)
                                    )
                    );
        }
    }

    @Override
    public void writeData(ValueOutput writeView) {
        writeView.putBoolean("isUIOn", this.isUIOn);
        writeView.putBoolean("wielding", this.wielding);

        for (CyberwareSlot slot : CyberwareSlot.values()) {
            ItemStack stack = slots.get(slot);
            // Empty slots are left out, which is why readData resets each slot to EMPTY first.
            if (!stack.isEmpty()) {
                writeView.child(slot.getSerializedName())
                        .store(ItemStack.MAP_CODEC, stack);
            }
        }
    }
}
