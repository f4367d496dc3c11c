/*
 * Defines a beneficial mob effect that adds a multiplicative attribute modifier. It prints a debug
 * line when the modifier is applied or removed on the side where f_46443_ is false, and emits
 * smoke around the affected entity where f_46443_ is true.
 */
package com.zalnevo.exsiliumgladius.effect;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SmokeEffect extends MobEffect {
    // 定义唯一 UUID（用于属性识别）
    private static final UUID SPEED_UUID = UUID.nameUUIDFromBytes("smoke_speed_boost".getBytes());

    public SmokeEffect() {
        // MULTIPLY_TOTAL scales the final attribute value by 1 + 0.2, so a value of 0.1 becomes
        // 0.12.
        super(MobEffectCategory.BENEFICIAL, 0); // 分类：有益，无默认颜色
        // 添加移动速度加成（类型：乘法总加算）
        this.m_19472_(Attributes.f_22279_,  // 移动速度属性
                SPEED_UUID.toString(),     // 修改器唯一标识
                0.2,                       // 加成值（+20%）
                AttributeModifier.Operation.MULTIPLY_TOTAL // 操作类型
        );
    }

    // 效果添加时应用属性修改器
    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int level) {
        super.m_6385_(entity, attributeMap, level);

        // 调试信息（可选）
        if (!entity.m_9236_().f_46443_) {
            System.out.println("[DEBUG] 烟雾效果属性已应用，等级: " + level);
        }
    }

    // 效果移除时移除属性修改器
    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int level) {
        super.m_6386_(entity, attributeMap, level);

        // 调试信息（可选）
        if (!entity.m_9236_().f_46443_) {
            System.out.println("[DEBUG] 烟雾效果属性已移除");
        }
    }

    // 持续粒子效果（仅客户端）
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) {
            RandomSource rand = entity.m_217043_();
            // Twelve particles per call, whatever the amplifier, placed within ±0.4 of the entity
            // horizontally and up to 1.5 above its m_20186_ value, each drifting up at 0.02.
            for (int i = 0; i < 12; i++) {
                double x = entity.m_20185_() + (rand.m_188500_() - 0.5) * 0.8;
                double y = entity.m_20186_() + rand.m_188500_() * 1.5;
                double z = entity.m_20189_() + (rand.m_188500_() - 0.5) * 0.8;
                entity.m_9236_().m_7106_(ParticleTypes.f_123762_, x, y, z, 0, 0.02, 0);
            }
        }
    }

    // 每刻触发，生成粒子
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true for every duration and amplifier.
        return true;
    }
}
