/*
 * Checks the text each innate skill puts on the sword's tooltip, where the lines name keys Z, X, C
 * and V, and checks the version test of the mod's network channel. Each tooltip call spawns a
 * fresh two-sword player and asks the skill for its lines for the main-hand stack and that stack's
 * capability. The tests compare the resolved strings, and one check makes sure no untranslated
 * text starting with "skill." is left.
 */
package com.zalnevo.exsiliumgladius;

import static com.zalnevo.exsiliumgladius.Loaded.playerWithSword;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zalnevo.exsiliumgladius.gameassets.Skills;
import com.zalnevo.exsiliumgladius.gameassets.noSkills;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;
import standin.Host;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

class TooltipAndNetworkTest {
    private static final Host HOST = Loaded.HOST;

    /**
     * The capability is looked up from the same main-hand stack that is passed in, so stack and
     * capability always match.
     */
    private static List<Component> tooltip(Skill skill) {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        ItemStack sword = player.getOriginal().getItemInHand(MAIN_HAND);
        return skill.getTooltipOnItem(sword, EpicFightCapabilities.getItemStackCapability(sword), player);
    }

    @Test
    void comboTooltipReadsWithTheBoundKeys() {
        List<String> lines = tooltip(Skills.EXSILIUMGLADIUS_COMBO).stream().map(Component::getString).toList();
        // A fresh player's header ends in "[0]".
        assertEquals("Exsilium Gladius: Twin Blades [0]", lines.get(0));
        // The header line is expected to be styled gold.
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) tooltip(Skills.EXSILIUMGLADIUS_COMBO).get(0)).getStyle());
        assertTrue(lines.get(1).startsWith("Press Z or X to open the combo"));
        // The dodge line is compared in full: it states the stack cost and every move C can cut in
        // after.
        assertTrue(lines.contains("Press C to dodge the way you move (forward when standing still). It spends a stack, and cuts in after A, AA, AAA, AAAA, ABA, D, DD and DDD."));
        // The execute line and the summary line are matched only by their openings.
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("Press V to execute D, then Z, X or the same key")));
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("In short: Z takes the first branch and X the second")));
        // The line's own text is the failure message, so the offending line shows in the report.
        lines.forEach(line -> assertFalse(line.contains("skill."), line));
    }

    @Test
    void singleBladeTooltipHasItsNameAndOneLine() {
        List<String> lines = tooltip(noSkills.NOEXSILIUMGLADIUS_COMBO).stream().map(Component::getString).toList();
        // The single-blade skill gives exactly two lines, its header and one line saying there is
        // no combo.
        assertEquals(2, lines.size());
        assertEquals("Exsilium Gladius: Single Blade [0]", lines.get(0));
        assertTrue(lines.get(1).startsWith("With one blade there is no combo."));
    }

    @Test
    void channelAcceptsOnlyItsOwnVersion() {
        SimpleChannel channel = NetworkRegistry.findChannel(new ResourceLocation("exsiliumgladius", "main"));
        // On both sides, "exsiliumgladius:main" accepts protocol version "1" and refuses "2".
        for (boolean clientSide : new boolean[] {true, false}) {
            assertTrue(channel.accepts(clientSide, "1"));
            assertFalse(channel.accepts(clientSide, "2"));
        }
    }
}
