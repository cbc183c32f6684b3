// Stand-in for Minecraft's AttributeInstance, written from this mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private double baseValue;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.getDefaultValue();
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute: " + modifier.id());
    }

    public void removeModifier(Identifier id) {
        modifiers.remove(id);
    }

    /** The base plus the added values, times 1 + the base multipliers, times 1 + each total multiplier. */
    public double getValue() {
        double value = baseValue;
        double baseMultiplier = 1;
        double totalMultiplier = 1;
        for (AttributeModifier modifier : modifiers.values()) {
            switch (modifier.operation()) {
                case ADD_VALUE -> value += modifier.amount();
                case ADD_MULTIPLIED_BASE -> baseMultiplier += modifier.amount();
                case ADD_MULTIPLIED_TOTAL -> totalMultiplier *= 1 + modifier.amount();
            }
        }
        // Minecraft clamps this result to the attribute's range before returning it; this stub
        // returns the raw product.
        return value * baseMultiplier * totalMultiplier;
    }
}
