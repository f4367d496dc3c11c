/*
 * Builds this weapon's combo skill as a tree of ComboNode moves and registers it when
 * SkillBuildEvent fires on the mod bus. Each node plays an animation read through a supplier, and
 * its keyN calls link it to follow-up nodes; root branches to the opening node a, the
 * stack-spending node c, or the d chain. Several nodes require at least one innate-skill stack and
 * spend or clear stacks from time-stamped events, so the stack count gates those moves. The built
 * skill is stored in EXSILIUMGLADIUS_COMBO for the weapon preset to hand out.
 */
package com.zalnevo.exsiliumgladius.gameassets;

import com.zalnevo.exsiliumgladius.skill.exsiliumgladiuscomboatk;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;
import com.p1nero.invincible.skill.api.ComboNode;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Skills {
    /**
     * Null until BuildSkills runs; WeaponCapabilityPresets reads it inside a lambda, so it sees
     * the built skill only when that lambda runs after the event.
     */
    public static Skill EXSILIUMGLADIUS_COMBO;

    @SubscribeEvent
    public static void BuildSkills(SkillBuildEvent event) {


        // Skills from this worker are registered under the exsiliumgladius namespace, here as
        // exsiliumgladius_comboatk.
        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker("exsiliumgladius");
        // root has no animation of its own; it only holds the four key links set at the end of
        // this method.
        ComboNode root = ComboNode.create();


        // a has no animation either and carries three condition animations: jumpAttack with
        // JumpCondition at priority 2, dashAttack with SprintingCondition at priority 1, and auto1
        // with no condition.
        ComboNode a = ComboNode.create().setNotCharge(true);
        ComboNode jumpAttack = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AIRATK).setNotCharge(true).addCondition(new JumpCondition()).setPriority(2);
        ComboNode dashAttack = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_DASH).setNotCharge(true).addCondition(new SprintingCondition()).setPriority(1).setCanBeInterrupt(false);
        ComboNode auto1 = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_A);
        a.addConditionAnimation(jumpAttack).addConditionAnimation(dashAttack).addConditionAnimation(auto1);
        // aa, aaa and aaaa are uninterruptible steps with no condition or event; their links are
        // set further down.
        ComboNode aa = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AA).setCanBeInterrupt(false);
        ComboNode aaa = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AAA).setCanBeInterrupt(false);
        ComboNode aaaa = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AAAA).setCanBeInterrupt(false);
        ComboNode aaab = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AAAB).setNotCharge(true).setCanBeInterrupt(false);
        ComboNode aab = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AAB).setNotCharge(true).setCanBeInterrupt(false);
        // aaba needs at least one stack and a passing CooldownCondition with cooldown 300. At time
        // stamp 0.4 it takes one stack, so 2 becomes 1, and sets consumption to 1.0.
        ComboNode aaba = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AABA).setCanBeInterrupt(false).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setCooldown(300).addTimeEvent(new TimeStampedEvent(0.4f,  entityPatch -> {
                    // The stack change is applied only for a ServerPlayerPatch; for any other
                    // patch the event does nothing.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }
                }));
        // No stack is required here. At 0.83 it clears all stacks, e.g. 3 becomes 0.
        ComboNode aabb = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AABB).setNotCharge(true).setCanBeInterrupt(false).addTimeEvent(new TimeStampedEvent(0.83f,  entityPatch -> {
            if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                container.getSkill().setStackSynchronize(serverPlayerPatch, 0);
                container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
            }
        }));
        ComboNode ab = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_AB).setNotCharge(true).setCanBeInterrupt(false);
        ComboNode aba = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_ABA).setCanBeInterrupt(false);
        ComboNode abaa = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_ABAA).setCanBeInterrupt(false);
        ComboNode abab = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_ABAB).setNotCharge(true).setCanBeInterrupt(false);
        ComboNode abb = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_ABB).setNotCharge(true).setCanBeInterrupt(false);
        // abba repeats aaba's stack rule, cooldown and cost, but spends its stack at time stamp
        // 0.5.
        ComboNode abba = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_ABBA).setCanBeInterrupt(false).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addCondition(new CooldownCondition()).setCooldown(300).addTimeEvent(new TimeStampedEvent(0.5f,  entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }
                }));
        // Like aabb, abbb needs no stack and sets the stack to 0, here at time stamp 1.0.
        ComboNode abbb = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_ABBB).setNotCharge(true).setCanBeInterrupt(false).addTimeEvent(new TimeStampedEvent(1.0f, entityPatch -> {
            if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                container.getSkill().setStackSynchronize(serverPlayerPatch, 0);
                container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
            }
        }));
        // c needs one stack and spends it at time stamp 0, as soon as it starts. key3 of root, a,
        // aa, aaa, aaaa, aba, d, dd and ddd all lead here, so c is reachable from many nodes while
        // a stack is left.
        ComboNode c = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_CC).setNotCharge(true).setCanBeInterrupt(false).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }}));
        // d, dd and ddd each need one stack and spend it at time stamp 0, so a run lasts as many
        // steps as there are stacks. With 3 stacks, d, dd and ddd play, and the next dd is blocked
        // by its StackCondition.
        ComboNode d = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_D).setNotCharge(true).setCanBeInterrupt(false).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }}));
        ComboNode dd = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_DD).setNotCharge(true).setCanBeInterrupt(false).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }}));
        ComboNode ddd = ComboNode.createNode(() -> Animations.EXSILIUMGLADIUS_DDD).setNotCharge(true).setCanBeInterrupt(false).addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(serverPlayerPatch, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(serverPlayerPatch, 1.0f);
                    }}));
        // From a, key1 opens the aa branch, key2 opens the ab branch, and key3 jumps to c.
        a.key1(aa);
        a.key2(ab);
        a.key3(c);
        ab.key1(aba);
        ab.key2(abb);
        aa.key1(aaa);
        aa.key2(aab);
        aa.key3(c);
        // aaa and aaaa point at each other through key1, so repeated key1 input cycles between
        // them; key2 from aaa or key3 from either leaves the loop.
        aaa.key1(aaaa);
        aaaa.key1(aaa);
        aaaa.key3(c);
        aaa.key2(aaab);
        aaa.key3(c);
        aab.key1(aaba);
        aab.key2(aabb);
        aba.key1(abaa);
        aba.key2(abab);
        aba.key3(c);
        abb.key1(abba);
        abb.key2(abbb);
        // Keys 1, 2 and 4 all move d to dd, and dd and ddd then alternate on those keys; key3 from
        // any of them goes to c.
        d.key1(dd);
        d.key2(dd);
        d.key3(c);
        d.key4(dd);
        dd.key1(ddd);
        dd.key2(ddd);
        dd.key3(c);
        dd.key4(ddd);
        ddd.key1(dd);
        ddd.key2(dd);
        ddd.key3(c);
        ddd.key4(dd);


        // key1 and key2 both open with a, key3 goes straight to c, and key4 starts the d chain.
        root.key1(a);
        root.key2(a);
        root.key3(c);
        root.key4(d);
        // The builder from createComboBasicAttack gets the root tree and setShouldDrawGui(true),
        // and exsiliumgladiuscomboatk::new creates the skill from it.
        EXSILIUMGLADIUS_COMBO = registryWorker.build("exsiliumgladius_comboatk",
                exsiliumgladiuscomboatk::new, exsiliumgladiuscomboatk.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));

    }
}
