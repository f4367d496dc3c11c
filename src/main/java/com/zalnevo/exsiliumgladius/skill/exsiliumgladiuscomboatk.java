/*
 * A combo basic-attack skill that sends the server-side combo back to its root after more than
 * five ticks without an action. It also ticks the player's Invincible capability on every
 * container update. The update path runs the parent update first, then the optional reset, then
 * the capability tick. It also builds a multi-line item tooltip that mixes translation keys with
 * the display strings of four key mappings, so the text follows whatever keys the player has
 * bound.
 */
package com.zalnevo.exsiliumgladius.skill;

import com.google.common.collect.Lists;
import com.p1nero.invincible.capability.InvincibleCapabilityProvider;
import com.p1nero.invincible.client.keymappings.InvincibleKeyMappings;
import com.p1nero.invincible.skill.ComboBasicAttack;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class exsiliumgladiuscomboatk extends ComboBasicAttack {
    private static final UUID EVENT_UUID = UUID.fromString("d1d114cc-f11f-11ed-a05b-0242ac191981");
    public exsiliumgladiuscomboatk(Builder builder) {
        super(builder);
    }

    @Override
    public void updateContainer(SkillContainer container) {
        super.updateContainer(container);
        // Only the server resets, which is also what keeps the ServerPlayerPatch cast valid; with
        // a threshold of 5, an executer idle for 6 ticks is sent back to the root entry.
        if (!container.getExecuter().isLogicalClient() && container.getExecuter().getTickSinceLastAction() > 5) {
            resetCombo((ServerPlayerPatch) container.getExecuter(), this.root);
        }
        // Runs on both sides every update, after any reset.
        InvincibleCapabilityProvider.get(container.getExecuter().getOriginal()).tick();
    }

    /**
     * Builds a fresh list on each call: the gold skill name with its consumption in aqua, then
     * sections separated by empty literal lines.
     */
    public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        List<Component> list = Lists.newArrayList();
        // The %.0f format drops the fraction by rounding, so a consumption of 2.6 shows as [3].
        list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_(String.format("[%.0f]",this.consumption)).m_130940_(ChatFormatting.AQUA)));

        // The colour call applies to the KEY2 part, so only the KEY2 text and the tooltip1_2 text
        // appended to it come out white; the opening text, KEY1 and tooltip1_1 carry no colour of
        // their own.
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip1")
                .m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY1.getKey()))
                        .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip1_1")
                                .m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY2.getKey()))
                                        .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip1_2")).m_130940_(ChatFormatting.WHITE))))
        );

        list.add(Component.m_237113_(""));
        // Sections two to six are single translation keys with default styling.
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip2"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip3"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip4"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip5"));
        list.add(Component.m_237113_(""));
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip6"));
        list.add(Component.m_237113_(""));
        // Appended parts inherit the colour of the part they are nested in, so each part sets its
        // own: KEY3 in red and the trailing text in white.
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip7")
                .m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY3.getKey())).m_130940_(ChatFormatting.RED)
                        .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip7_1").m_130940_(ChatFormatting.WHITE))));
        list.add(Component.m_237113_(""));
        // Uses the same nesting with explicit colours throughout, alternating white text with red
        // key names for KEY4, KEY1 and KEY2 in that order.
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip8").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY4.getKey())).m_130940_(ChatFormatting.RED)
                .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip8_1").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY1.getKey())).m_130940_(ChatFormatting.RED)
                        .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip8_2").m_130940_(ChatFormatting.WHITE)
                                .m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY2.getKey())).m_130940_(ChatFormatting.RED)
                                        .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip8_3").m_130940_(ChatFormatting.WHITE)
                                        )))))));
        list.add(Component.m_237113_(""));
        // Ends with KEY1 and KEY2 in red between white text parts.
        list.add(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip9").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY1.getKey())).m_130940_(ChatFormatting.RED)
                .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip9_1").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237115_(String.valueOf(InvincibleKeyMappings.KEY2.getKey())).m_130940_(ChatFormatting.RED)
                        .m_7220_(Component.m_237115_("skill.exsiliumgladius_comboatk.tooltip9_2").m_130940_(ChatFormatting.WHITE)
                        )))));



        return list;
    }




}
