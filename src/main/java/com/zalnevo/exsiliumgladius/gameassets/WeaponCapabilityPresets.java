/*
 * Declares this weapon's item-capability preset and registers it when
 * WeaponCapabilityPresetRegistryEvent fires. The style comes from the off hand: a weapon of the
 * same category there gives TWO_HAND, and anything else gives ONE_HAND. TWO_HAND gets the full
 * combo skill from Skills plus its own idle, walk, run, chase, fall and jump animations, while
 * ONE_HAND gets the noSkills combo, whose root has no links.
 */
package com.zalnevo.exsiliumgladius.gameassets;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WeaponCapabilityPresets {
    /**
     * Each call starts a new WeaponCapability builder, and both styles begin with
     * EXSILIUMGLADIUS_A. The innate skills are read through lambdas, so the Skills and noSkills
     * fields, which are null until SkillBuildEvent, are looked up when each lambda runs rather
     * than here. comboCancel returns true for every style, and weaponCombinationPredicator checks
     * whether the stack from m_21206_ on the original entity has this same category.
     */
    public static final Function<Item, CapabilityItem.Builder> EXSILIUM_GLADIUS = (item) -> WeaponCapability.builder()
            .category(EGWeaponCategories.EXSILUMGLADIUS)
            .styleProvider((playerpatch) -> playerpatch.getHoldingItemCapability(InteractionHand.OFF_HAND)
                    .getWeaponCategory() == EGWeaponCategories.EXSILUMGLADIUS ? CapabilityItem.Styles.TWO_HAND : CapabilityItem.Styles.ONE_HAND)
            .collider(new MultiOBBCollider(3, 0.5, 1, 1.5, 0, 0, -1))
            .swingSound(EpicFightSounds.WHOOSH.get())
            .hitSound(EpicFightSounds.BLADE_HIT.get())
            .hitParticle(EpicFightParticles.HIT_BLADE.get())
            .canBePlacedOffhand(true)
            .newStyleCombo(CapabilityItem.Styles.ONE_HAND, Animations.EXSILIUMGLADIUS_A)
            .innateSkill(CapabilityItem.Styles.ONE_HAND, (itemstack) -> noSkills.NOEXSILIUMGLADIUS_COMBO)
            .newStyleCombo(CapabilityItem.Styles.TWO_HAND, Animations.EXSILIUMGLADIUS_A)
            .innateSkill(CapabilityItem.Styles.TWO_HAND, (itemstack) -> Skills.EXSILIUMGLADIUS_COMBO)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.IDLE, Animations.EXSILIUMGLADIUS_IDLE)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.WALK, Animations.EXSILIUMGLADIUS_WALK)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.RUN, Animations.EXSILIUMGLADIUS_RUN)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CHASE, Animations.EXSILIUMGLADIUS_RUN)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.FALL, Animations.EXSILIUMGLADIUS_IDLE)
            .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.JUMP, Animations.EXSILIUMGLADIUS_JUMP)
            .comboCancel((style) -> true)
            .weaponCombinationPredicator((entitypatch) -> EpicFightCapabilities.getItemStackCapability(entitypatch.getOriginal().m_21206_()).getWeaponCategory() == EGWeaponCategories.EXSILUMGLADIUS);

    @SubscribeEvent
    public static void register(WeaponCapabilityPresetRegistryEvent event) {
        // The preset is stored under exactly this id, exsiliumgladius:exslium_gladius, so anything
        // that refers to it must use the same spelling.
        event.getTypeEntry().put(new ResourceLocation("exsiliumgladius", "exslium_gladius"), EXSILIUM_GLADIUS);

    }
}
