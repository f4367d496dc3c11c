/*
 * Subscribes to the mod event bus on both sides, and declares no handlers.
 */
package com.zalnevo.exsiliumgladius.event;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCommonEvents {

}
