/*
 * Checks the smoke mob effect on entities in the host's overworld. When an entity is hurt while it
 * has the effect, it is healed before the damage lands and the amplifier steps down one level; at
 * amplifier 0 the effect is removed instead. The effect also raises movement speed only while it
 * lasts, and a hurt event on a client-level entity changes nothing. Each entity is built directly
 * and given the effect, so no combo is needed to reach it.
 */
package com.zalnevo.exsiliumgladius;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;
import standin.Host;

class SmokeEffectTest {
    private static final Host HOST = Loaded.HOST;
    private static final MobEffect SMOKE = exsiliumgladius.SMOKE_EFFECT.get();

    private static LivingEntity mobWithSmoke(int duration, int amplifier) {
        LivingEntity mob = new LivingEntity(HOST.server.overworld());
        mob.m_7292_(new MobEffectInstance(SMOKE, duration, amplifier, false, true));
        return mob;
    }

    @Test
    void hurtHealsFirstAndStepsTheEffectDown() {
        LivingEntity mob = mobWithSmoke(600, 1);
        mob.setHealth(5.0F);
        mob.m_6469_(mob.m_9236_().m_269111_().m_269425_(), 4.0F);
        // Worked numbers: with amplifier 1, health 5 ends at 16 after 4 damage, so the heal had
        // raised it to 20 first. The effect drops to amplifier 0 and its duration stays at 600.
        assertEquals(16.0F, mob.getHealth());
        assertEquals(0, mob.m_21124_(SMOKE).m_19564_());
        assertEquals(600, mob.m_21124_(SMOKE).m_19557_());

        mob.f_19802_ = 0;
        mob.setHealth(5.0F);
        mob.m_6469_(mob.m_9236_().m_269111_().m_269425_(), 4.0F);
        // With amplifier 0, health 5 ends at 9 after 4 damage, and the effect is gone.
        assertEquals(9.0F, mob.getHealth());
        assertNull(mob.m_21124_(SMOKE));
    }

    @Test
    void speedRisesWhileTheEffectLasts() {
        LivingEntity removed = mobWithSmoke(600, 1);
        // Speed reads 0.14 with the amplifier 1 effect and 0.1 once it is removed.
        assertEquals(0.14, removed.m_21133_(Attributes.f_22279_), 1e-9);
        removed.m_21195_(SMOKE);
        assertEquals(0.1, removed.m_21133_(Attributes.f_22279_), 1e-9);

        // With a 2-tick duration, the boost is still there after one tick, and after the second
        // tick both the effect and the boost are gone.
        LivingEntity runsOut = mobWithSmoke(2, 1);
        HOST.tick();
        assertEquals(0.14, runsOut.m_21133_(Attributes.f_22279_), 1e-9);
        HOST.tick();
        assertNull(runsOut.m_21124_(SMOKE));
        assertEquals(0.1, runsOut.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void clientSideHurtChangesNothing() {
        LivingEntity twin = new LivingEntity(Minecraft.m_91087_().f_91073_);
        twin.m_7292_(new MobEffectInstance(SMOKE, 600, 1, false, true));
        twin.setHealth(5.0F);
        // The hurt event is posted straight onto the Forge bus for an entity on the client level.
        // Health and amplifier must stay unchanged.
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(twin, twin.m_9236_().m_269111_().m_269425_(), 4.0F));
        assertEquals(5.0F, twin.getHealth());
        assertEquals(1, twin.m_21124_(SMOKE).m_19564_());
        twin.m_21195_(SMOKE);
    }
}
