// Stand-in for Invincible's condition: the weapon innate skill's stack lies in [min, max].
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.skill.api.ComboNode;

import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class StackCondition implements Condition {
    private final int min;
    private final int max;

    public StackCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean predicate(ServerPlayerPatch patch, ComboNode node) {
        int stack = patch.getSkill(SkillSlots.WEAPON_INNATE).getStack();
        return stack >= min && stack <= max;
    }
}
