/*
 * Declares three integer settings on one shared Forge config builder, each limited to zero or
 * more, then builds them into a single spec.
 */
package com.zalnevo.exsiliumgladius;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.IntValue SMOKEONBLADE = BUILDER.defineInRange("smokeontheblade", 10, 0, Integer.MAX_VALUE);
    public static final ForgeConfigSpec.IntValue SMOKEBEHIND = BUILDER.defineInRange("smokebehind", 10, 0, Integer.MAX_VALUE);
    public static final ForgeConfigSpec.IntValue SKILLEFFECTSMOKE = BUILDER.defineInRange("skilleffectsmoke", 1000, 0, Integer.MAX_VALUE);
    /**
     * This must stay after every define call, because the spec holds only the values defined on
     * the builder before build runs.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

}
