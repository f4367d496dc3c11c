/*
 * Defines the skill type that noSkills builds: a ComboBasicAttack whose only change is the tooltip
 * it shows on an item.
 */
package com.zalnevo.exsiliumgladius.gameassets;

import com.google.common.collect.Lists;
import com.p1nero.invincible.skill.ComboBasicAttack;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class noexsiliumgladiuscomboatk extends ComboBasicAttack {

    private static final UUID EVENT_UUID = UUID.fromString("d1d114cc-f11f-11ed-a05b-0242ac191981");

    public noexsiliumgladiuscomboatk(Builder builder) {
        super(builder);
    }
    @Override
    public List<Component> getTooltipOnItem(ItemStack itemstack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        // The tooltip has two lines. The first is the text from getTranslationKey() in GOLD,
        // joined to the consumption in AQUA formatted as [%.0f], so 1.0 shows as [1]; the second
        // is the text for skill.noexsiliumgladius_comboatk.tooltip1.
        List<Component> list = Lists.newArrayList();
        list.add(Component.m_237115_(this.getTranslationKey()).m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_(String.format("[%.0f]",consumption)).m_130940_(ChatFormatting.AQUA)));
        list.add(Component.m_237115_("skill.noexsiliumgladius_comboatk.tooltip1"));

        return list;
    }
}
