/*
 * Holds a mob-effect register under MOD_ID with one entry, "smoke_effect", built by
 * SmokeEffect::new. register hands this register to the given mod event bus so that the entry is
 * created when registration runs.
 */
package com.zalnevo.exsiliumgladius.effect;

import com.zalnevo.exsiliumgladius.exsiliumgladius;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

//注册效果
public class ModEffects {
    // 效果注册器
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, exsiliumgladius.MOD_ID);

    // 烟雾效果注册（名为 smoke_effect）
    public static final RegistryObject<MobEffect> SMOKE_EFFECT =
            EFFECTS.register("smoke_effect", SmokeEffect::new);

    // 必须在 Mod 初始化时注册
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
