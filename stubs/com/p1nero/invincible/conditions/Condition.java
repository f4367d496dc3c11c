// Stand-in for Invincible's condition on entering a combo node.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.skill.api.ComboNode;

import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public interface Condition {
    boolean predicate(ServerPlayerPatch patch, ComboNode node);
}
