// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(new ResourceLocation("minecraft", "smoke"));
}
