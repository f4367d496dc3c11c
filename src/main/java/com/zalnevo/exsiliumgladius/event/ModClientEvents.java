/*
 * Subscribes to the mod event bus on the client distribution only, and declares no handlers.
 */
package com.zalnevo.exsiliumgladius.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
}
