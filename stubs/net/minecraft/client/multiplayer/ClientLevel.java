// Stand-in for Minecraft's ClientLevel: records each particle added (type, position, velocity).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    private final List<Particle> particles = new ArrayList<>();

    public record Particle(ParticleOptions type, Vec3 position, Vec3 velocity) {}

    public ClientLevel() {
        super(true);
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, new Vec3(x, y, z), new Vec3(dx, dy, dz)));
    }

    @Override
    public void m_6493_(ParticleOptions options, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        // The force flag is ignored and the particle is always recorded, whereas Minecraft uses
        // force to skip its distance and particle-setting culling.
        m_7106_(options, x, y, z, dx, dy, dz);
    }

    public List<Particle> getParticles() {
        return particles;
    }
}
