/*
 * Reacts to every LivingHurtEvent on the Forge bus for an entity that carries the smoke effect. It
 * passes a healAmount scaled by the effect's level to the entity, then rebuilds the effect one
 * level lower with the same remaining duration and flags, so repeated hits use it up one level at
 * a time.
 */
package com.zalnevo.exsiliumgladius.effect.event;

import com.zalnevo.exsiliumgladius.exsiliumgladius;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SmokeEffectHandler {
    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        MobEffect smokeEffect = exsiliumgladius.SMOKE_EFFECT.get();

        // The lookup can yield null, and the handler then leaves the event untouched.
        if (smokeEffect == null) return;

        MobEffectInstance effectInstance = entity.m_21124_(smokeEffect);

        if (effectInstance != null && !entity.m_9236_().m_5776_()) {
            int amplifier = effectInstance.m_19564_();

            // 回复生命值
            float healAmount = (amplifier + 1) * 8.0f;
            // healAmount is (amplifier + 1) * 8; for example, amplifier 0 gives 8 and amplifier 2
            // gives 24.
            if (healAmount > 1) {
                entity.m_5634_(healAmount);
            }

            // 降低效果等级
            int newAmplifier = amplifier - 1;
            // The duration is read before the old instance is removed, so the weaker copy keeps
            // the time that was left rather than starting over.
            int duration = effectInstance.m_19557_();

            entity.m_21195_(smokeEffect);

            // 如果新等级不小于0，重新添加效果实例
            if (newAmplifier >= 0) {
                // At amplifier 0, newAmplifier is -1, so the effect is only removed; from
                // amplifier 2 a level-1 copy replaces it.
                entity.m_7292_(new MobEffectInstance(smokeEffect, duration, newAmplifier, effectInstance.m_19571_(),
                        effectInstance.m_19572_(), effectInstance.m_19575_()));
            }
        }
    }
}
