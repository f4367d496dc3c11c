// Stand-in for Invincible's condition: the player is in the air.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.skill.api.ComboNode;

import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class JumpCondition implements Condition {
    @Override
    public boolean predicate(ServerPlayerPatch patch, ComboNode node) {
        return !patch.getOriginal().onGround();
    }
}
