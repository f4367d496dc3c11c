// Stand-in for Minecraft's attribute: a name and a default base value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
