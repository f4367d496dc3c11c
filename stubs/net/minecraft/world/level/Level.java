// Stand-in for Minecraft's Level: its side, random, damage sources and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** damageSources */
    public DamageSources m_269111_() {
        return damageSources;
    }

    /** addParticle; nothing is drawn on a server */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
    }

    /** addParticle with the force flag */
    public void m_6493_(ParticleOptions options, boolean force, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /** getEntitiesOfClass: the entities of that class whose position lies in the box and pass the filter */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.m_20182_()) && filter.test(type.cast(entity)))
                found.add(type.cast(entity));
        }
        return found;
    }

    public void tick() {
        new ArrayList<>(entities).forEach(Entity::tick);
    }
}
