// Stand-in for Invincible's condition: the node's cooldown is over.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.capability.InvincibleCapabilityProvider;
import com.p1nero.invincible.skill.api.ComboNode;

import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class CooldownCondition implements Condition {
    @Override
    public boolean predicate(ServerPlayerPatch patch, ComboNode node) {
        return !InvincibleCapabilityProvider.get(patch.getOriginal()).isCoolingDown(node);
    }
}
