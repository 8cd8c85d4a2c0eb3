// Stand-in for the host (Minecraft): the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public record AttributeSupplier(Map<Attribute, Double> baseValues) {
    public double getBaseValue(Attribute attribute) {
        Double value = baseValues.get(attribute);
        // The message names the description id here; the game names the attribute's registry id.
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.descriptionId());
        return value;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder add(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(Map.copyOf(values));
        }
    }
}
