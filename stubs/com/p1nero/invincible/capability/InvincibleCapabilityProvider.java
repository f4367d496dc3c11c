// Stand-in for Invincible's per-player state: the cooldowns of the combo nodes.
package com.p1nero.invincible.capability;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.p1nero.invincible.skill.api.ComboNode;

import net.minecraft.world.entity.player.Player;

public class InvincibleCapabilityProvider {
    private static final Map<Player, InvincibleCapabilityProvider> STATES = new WeakHashMap<>();
    private final Map<ComboNode, Integer> cooldowns = new HashMap<>();

    public static synchronized InvincibleCapabilityProvider get(Player player) {
        return STATES.computeIfAbsent(player, p -> new InvincibleCapabilityProvider());
    }

    /** Counts every cooldown down one tick. */
    public void tick() {
        cooldowns.replaceAll((node, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }

    public void startCooldown(ComboNode node) {
        if (node.getCooldown() > 0) cooldowns.put(node, node.getCooldown());
    }

    public boolean isCoolingDown(ComboNode node) {
        return cooldowns.containsKey(node);
    }
}
