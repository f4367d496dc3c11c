// Stand-in for Minecraft's attribute map: per attribute, its base and modifiers by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeMap {
    private final Map<Attribute, Map<UUID, AttributeModifier>> modifiers = new HashMap<>();

    public void addModifier(Attribute attribute, AttributeModifier modifier) {
        modifiers.computeIfAbsent(attribute, a -> new LinkedHashMap<>()).put(modifier.id(), modifier);
    }

    public void removeModifier(Attribute attribute, UUID id) {
        Map<UUID, AttributeModifier> ofAttribute = modifiers.get(attribute);
        if (ofAttribute != null) ofAttribute.remove(id);
    }

    /** Vanilla's order: base plus additions, plus base times each MULTIPLY_BASE, times each (1 + MULTIPLY_TOTAL). */
    public double getValue(Attribute attribute, double extraAddition) {
        double base = attribute.defaultValue() + extraAddition;
        for (AttributeModifier modifier : modifiers.getOrDefault(attribute, Map.of()).values())
            if (modifier.operation() == AttributeModifier.Operation.ADDITION) base += modifier.amount();
        double value = base;
        for (AttributeModifier modifier : modifiers.getOrDefault(attribute, Map.of()).values())
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * modifier.amount();
        for (AttributeModifier modifier : modifiers.getOrDefault(attribute, Map.of()).values())
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + modifier.amount();
        // There is no clamping here, unlike Minecraft, whose ranged attributes clamp the final
        // value to their minimum and maximum.
        return value;
    }
}
