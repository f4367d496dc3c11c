// Stand-in for Minecraft's damage source factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    /** magic */
    public DamageSource m_269425_() {
        return new DamageSource("magic", null, null);
    }

    /** indirectMagic */
    public DamageSource m_269104_(Entity direct, Entity causing) {
        return new DamageSource("indirectMagic", direct, causing);
    }
}
