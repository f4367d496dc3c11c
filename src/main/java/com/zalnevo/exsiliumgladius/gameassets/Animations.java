package com.zalnevo.exsiliumgladius.gameassets;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;

/**
 * Subscribes on the mod bus; the modid here and the registry key below are the same string, so
 * changing one means changing both.
 */
@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Animations {

	/**
	 * These fields have no initializer, so each holds null until assigned; read them only after
	 * animation registration has run.
	 */
	public static StaticAnimation EXSILIUMGLADIUS_IDLE;
	public static StaticAnimation EXSILIUMGLADIUS_FALL;
	public static StaticAnimation EXSILIUMGLADIUS_WALK;
	public static StaticAnimation EXSILIUMGLADIUS_RUN;
	public static StaticAnimation EXSILIUMGLADIUS_AIRATK;
	public static StaticAnimation EXSILIUMGLADIUS_DASH;
	public static StaticAnimation EXSILIUMGLADIUS_A;
	public static StaticAnimation EXSILIUMGLADIUS_AA;
	public static StaticAnimation EXSILIUMGLADIUS_AAA;
	public static StaticAnimation EXSILIUMGLADIUS_AAAA;
	public static StaticAnimation EXSILIUMGLADIUS_AAAB;
	public static StaticAnimation EXSILIUMGLADIUS_AAB;
	public static StaticAnimation EXSILIUMGLADIUS_AABB;
	public static StaticAnimation EXSILIUMGLADIUS_AABA;
	public static StaticAnimation EXSILIUMGLADIUS_AB;
	public static StaticAnimation EXSILIUMGLADIUS_ABA;
	public static StaticAnimation EXSILIUMGLADIUS_ABAA;
	public static StaticAnimation EXSILIUMGLADIUS_ABAB;
	public static StaticAnimation EXSILIUMGLADIUS_ABB;
	public static StaticAnimation EXSILIUMGLADIUS_ABBA;
	public static StaticAnimation EXSILIUMGLADIUS_ABBB;
	public static StaticAnimation EXSILIUMGLADIUS_C;
	public static StaticAnimation EXSILIUMGLADIUS_CA;
	public static StaticAnimation EXSILIUMGLADIUS_CAA;
	public static StaticAnimation EXSILIUMGLADIUS_CAAA;
	public static StaticAnimation EXSILIUMGLADIUS_CB;
	public static StaticAnimation EXSILIUMGLADIUS_CBA;
	public static StaticAnimation EXSILIUMGLADIUS_CBB;
	public static StaticAnimation EXSILIUMGLADIUS_C_F;
	public static StaticAnimation EXSILIUMGLADIUS_C_B;
	public static StaticAnimation EXSILIUMGLADIUS_C_R;
	public static StaticAnimation EXSILIUMGLADIUS_C_L;
	public static StaticAnimation EXSILIUMGLADIUS_CC;
	public static StaticAnimation EXSILIUMGLADIUS_D;
	public static StaticAnimation EXSILIUMGLADIUS_DD;
	public static StaticAnimation EXSILIUMGLADIUS_DDD;
	public static StaticAnimation EXSILIUMGLADIUS_JUMP;

	// Registers the animation builder under the mod's namespace.
	@SubscribeEvent
	public static void registerAnimations(AnimationRegistryEvent event) {
		// Passes a method reference, so build is not called here but whenever the registry invokes
		// it. A second put under the same key replaces the earlier builder.
		event.getRegistryMap().put("exsiliumgladius", Animations::build);
	}

}
