/*
 * Registers noexsiliumgladius_comboatk when SkillBuildEvent fires on the mod bus, building it from
 * a root ComboNode with no links or animations. The result is stored in NOEXSILIUMGLADIUS_COMBO,
 * which WeaponCapabilityPresets hands out as the ONE_HAND innate skill.
 */
package com.zalnevo.exsiliumgladius.gameassets;

import com.p1nero.invincible.skill.api.ComboNode;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

@Mod.EventBusSubscriber(modid = "exsiliumgladius", bus = Mod.EventBusSubscriber.Bus.MOD)
public class noSkills {
    /**
     * Null until BuildSkills runs.
     */
    public static Skill NOEXSILIUMGLADIUS_COMBO;

    @SubscribeEvent
    public static void BuildSkills(SkillBuildEvent event) {


        SkillBuildEvent.ModRegistryWorker registryWorker = event.createRegistryWorker("exsiliumgladius");
        ComboNode root = ComboNode.create();



        NOEXSILIUMGLADIUS_COMBO = registryWorker.build("noexsiliumgladius_comboatk",
                noexsiliumgladiuscomboatk::new, noexsiliumgladiuscomboatk.createComboBasicAttack()
                        .setCombo(root)
                        .setShouldDrawGui(true));

    }
}
