// Stand-in for Epic Fight's particles, registered as "epicfight:name".
package yesman.epicfight.particle;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EpicFightParticles {
    public static final RegistryObject<SimpleParticleType> HIT_BLADE = register("blade");

    private static RegistryObject<SimpleParticleType> register(String name) {
        ResourceLocation id = new ResourceLocation("epicfight", name);
        // Registers at class load; Epic Fight uses a deferred register instead.
        ForgeRegistries.PARTICLE_TYPES.register(id, new SimpleParticleType(id));
        return RegistryObject.create(id, ForgeRegistries.PARTICLE_TYPES);
    }
}
