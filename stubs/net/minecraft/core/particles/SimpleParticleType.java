// Stand-in for Minecraft's parameterless particle type.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public record SimpleParticleType(ResourceLocation location) implements ParticleOptions {
}
