/*
 * Checks how the sword's combo skill behaves, using the host that Loaded creates once. The weapon
 * capability picks style and innate skill from how many swords are held, and keys 1 to 4 then walk
 * the combo tree: gaining or spending stacks of the innate skill, resetting after idle ticks,
 * waiting out node cooldowns and choosing a dodge from movement. Loaded.press ticks until the
 * animation ends and gives null on a refusal, so each assertion sees the state after a whole move.
 * All tests share one host clock, so the idle(n) calls that separate moves are part of each test's
 * timing.
 */
package com.zalnevo.exsiliumgladius;

import static com.zalnevo.exsiliumgladius.Loaded.idle;
import static com.zalnevo.exsiliumgladius.Loaded.playerWithSword;
import static com.zalnevo.exsiliumgladius.Loaded.press;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalnevo.exsiliumgladius.gameassets.Animations;
import com.zalnevo.exsiliumgladius.gameassets.EGWeaponCategories;
import com.zalnevo.exsiliumgladius.gameassets.Skills;
import com.zalnevo.exsiliumgladius.gameassets.noSkills;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.CapabilityItem.Styles;

class ComboTest {
    /**
     * Stacks and resource are read and set on the container in the WEAPON_INNATE slot.
     */
    private static SkillContainer innate(ServerPlayerPatch player) {
        return player.getSkill(SkillSlots.WEAPON_INNATE);
    }

    @Test
    void capabilityFollowsHowManySwordsAreHeld() {
        // The capability comes from a bare stack rather than a held one, so the style below is
        // judged only from the player passed to getStyle.
        CapabilityItem sword = EpicFightCapabilities.getItemStackCapability(new ItemStack(exsiliumgladius.EXSILUMGLADIUS.get()));
        assertSame(EGWeaponCategories.EXSILUMGLADIUS, sword.getWeaponCategory());

        // With a sword in the main hand only: ONE_HAND style, the no-combo skill, and every key
        // from 1 to 4 refused with null.
        ServerPlayerPatch one = playerWithSword(MAIN_HAND);
        assertSame(Styles.ONE_HAND, sword.getStyle(one));
        assertSame(noSkills.NOEXSILIUMGLADIUS_COMBO, innate(one).getSkill());
        for (int key = 1; key <= 4; key++) assertNull(press(one, key));

        // With swords in both hands: TWO_HAND style and the combo skill, and the TWO_HAND living
        // motions map to the sword's own idle, run and jump animations.
        ServerPlayerPatch two = playerWithSword(MAIN_HAND, OFF_HAND);
        assertSame(Styles.TWO_HAND, sword.getStyle(two));
        assertSame(Skills.EXSILIUMGLADIUS_COMBO, innate(two).getSkill());
        assertSame(Animations.EXSILIUMGLADIUS_IDLE, sword.getLivingMotion(Styles.TWO_HAND, LivingMotions.IDLE));
        assertSame(Animations.EXSILIUMGLADIUS_RUN, sword.getLivingMotion(Styles.TWO_HAND, LivingMotions.CHASE));
        assertSame(Animations.EXSILIUMGLADIUS_JUMP, sword.getLivingMotion(Styles.TWO_HAND, LivingMotions.JUMP));
    }

    @Test
    void keyOneWalksTheAutoChainAndAaaaGainsAStack() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        assertSame(Animations.EXSILIUMGLADIUS_A, press(player, 1));
        assertSame(Animations.EXSILIUMGLADIUS_AA, press(player, 1));
        assertSame(Animations.EXSILIUMGLADIUS_AAA, press(player, 1));
        assertSame(Animations.EXSILIUMGLADIUS_AAAA, press(player, 1));
        // AAAA adds one stack, so the count goes from 0 to 1.
        assertEquals(1, innate(player).getStack());
        // A fifth press of key 1 goes on to AAA and does not start again from A.
        assertSame(Animations.EXSILIUMGLADIUS_AAA, press(player, 1));
        innate(player).setStack(10);
        // Starting from 10 stacks, AAAA leaves the count at 10.
        assertSame(Animations.EXSILIUMGLADIUS_AAAA, press(player, 1));
        assertEquals(10, innate(player).getStack());
    }

    @Test
    void abaaAddsFourBelowSeven() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        innate(player).setStack(3);
        // Keys 1, 2, 1 lead to AB A; one more key 1 then reaches ABAA.
        for (int key : new int[] {1, 2, 1}) press(player, key);
        assertSame(Animations.EXSILIUMGLADIUS_ABAA, press(player, 1));
        // Starting from 3 stacks, ABAA gives 3 + 4 = 7.
        assertEquals(7, innate(player).getStack());
        // Seven idle ticks are more than idleComboGoesBackToRoot shows the chain survives, so the
        // next key 1 starts from the root.
        idle(7);
        for (int key : new int[] {1, 2, 1, 1}) press(player, key);
        // Starting from 7, the same ABAA chain leaves the count at 7.
        assertEquals(7, innate(player).getStack());
    }

    @Test
    void entryPicksJumpThenDashThenPlainAttack() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        // The player is in the air and sprinting at the same time; key 2 gives the air attack, so
        // jump wins over dash.
        player.getOriginal().setOnGround(false);
        player.getOriginal().setSprinting(true);
        assertSame(Animations.EXSILIUMGLADIUS_AIRATK, press(player, 2));
        idle(7);
        // Back on the ground and still sprinting, key 1 gives the dash.
        player.getOriginal().setOnGround(true);
        assertSame(Animations.EXSILIUMGLADIUS_DASH, press(player, 1));
    }

    @Test
    void idleComboGoesBackToRoot() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        press(player, 1);
        // After 4 idle ticks the chain is still open, so key 1 continues to AA.
        idle(4);
        assertSame(Animations.EXSILIUMGLADIUS_AA, press(player, 1));
        // After 6 idle ticks it is closed, so key 1 starts again at A.
        idle(6);
        assertSame(Animations.EXSILIUMGLADIUS_A, press(player, 1));
    }

    @Test
    void keyFourSpendsAStackEachAndIsRefusedWithoutOne() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        // With no stacks, key 4 is refused.
        assertNull(press(player, 4));
        innate(player).setStack(2);
        assertSame(Animations.EXSILIUMGLADIUS_D, press(player, 4));
        // D and DD each spend one stack, so the count goes 2, 1, 0 and the resource reads 1.0F.
        assertSame(Animations.EXSILIUMGLADIUS_DD, press(player, 4));
        assertEquals(0, innate(player).getStack());
        assertEquals(1.0F, innate(player).getResource());
        assertNull(press(player, 4));
    }

    @Test
    void aabaSpendsAStackAndWaitsOutItsCooldown() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        innate(player).setStack(2);
        for (int key : new int[] {1, 1, 2}) press(player, key);
        // Keys 1, 1, 2, 1 reach AABA, which spends one stack (2 to 1).
        assertSame(Animations.EXSILIUMGLADIUS_AABA, press(player, 1));
        assertEquals(1, innate(player).getStack());
        idle(7);
        for (int key : new int[] {1, 1, 2}) press(player, key);
        // The same chain is refused even though one stack remains: AABA's cooldown outlasts the 7
        // idle ticks plus the ticks of the three moves before it.
        assertNull(press(player, 1));
        // The cooldown has run out within these 300 ticks, so AABA plays again.
        idle(300);
        for (int key : new int[] {1, 1, 2}) press(player, key);
        assertSame(Animations.EXSILIUMGLADIUS_AABA, press(player, 1));
    }

    @Test
    void aabbClearsTheStacks() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        innate(player).setStack(3);
        for (int key : new int[] {1, 1, 2}) press(player, key);
        // From 3 stacks, AABB brings the count to 0 and the resource reads 1.0F.
        assertSame(Animations.EXSILIUMGLADIUS_AABB, press(player, 2));
        assertEquals(0, innate(player).getStack());
        assertEquals(1.0F, innate(player).getResource());
    }

    @Test
    void dodgeFollowsTheMovementAgainstTheView() {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        // Five stacks pay for the five dodges below, one each, which is why the count ends at 0.
        innate(player).setStack(5);
        // With the player at its default facing, +z is forward and +x is to its left. Zero
        // movement counts as forward, and for (0.2, 0, 0.05) the larger x part decides, giving
        // left.
        Object[][] cases = {
                {Vec3.ZERO, Animations.EXSILIUMGLADIUS_C_F},
                {new Vec3(0, 0, 0.2), Animations.EXSILIUMGLADIUS_C_F},
                {new Vec3(0, 0, -0.2), Animations.EXSILIUMGLADIUS_C_B},
                {new Vec3(0.2, 0, 0.05), Animations.EXSILIUMGLADIUS_C_L},
                {new Vec3(-0.2, 0, 0), Animations.EXSILIUMGLADIUS_C_R}};
        for (Object[] dodge : cases) {
            player.getOriginal().setDeltaMovement((Vec3) dodge[0]);
            assertSame(dodge[1], press(player, 3));
            // The idle ticks end the chain before the next dodge.
            idle(7);
        }
        assertEquals(0, innate(player).getStack());
    }
}
