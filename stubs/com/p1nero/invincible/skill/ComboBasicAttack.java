// Stand-in for Invincible's combo skill: walks each player's combo tree on the four keys.
package com.p1nero.invincible.skill;

import java.util.Map;
import java.util.WeakHashMap;

import com.p1nero.invincible.capability.InvincibleCapabilityProvider;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.skill.api.ComboNode;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class ComboBasicAttack extends Skill {
    protected final ComboNode root;
    private final boolean shouldDrawGui;
    private final Map<ServerPlayerPatch, ComboNode> current = new WeakHashMap<>();
    private final Map<ServerPlayerPatch, ComboNode> playing = new WeakHashMap<>();

    public ComboBasicAttack(Builder builder) {
        super(builder);
        this.root = builder.root;
        this.shouldDrawGui = builder.shouldDrawGui;
    }

    public static Builder createComboBasicAttack() {
        return new Builder();
    }

    public void resetCombo(ServerPlayerPatch patch, ComboNode node) {
        current.put(patch, node);
    }

    /**
     * A key press (1 to 4): enters the current node's child for that key when there is one and its
     * conditions pass, plays its animation, schedules its events and starts its cooldown. Gives the
     * animation played, or null when the press is refused.
     */
    public StaticAnimation pressKey(ServerPlayerPatch patch, int key) {
        ComboNode playingNode = playing.get(patch);
        if (playingNode != null && !playingNode.canBeInterrupt() && patch.getAnimator().getPlaying() != null) return null;
        ComboNode next = current.getOrDefault(patch, root).getChild(key);
        if (next == null || !next.test(patch)) return null;
        ComboNode chosen = next.choose(patch);
        if (chosen == null || chosen.getAnimation() == null) return null;
        current.put(patch, next);
        playing.put(patch, chosen);
        InvincibleCapabilityProvider.get(patch.getOriginal()).startCooldown(next);
        StaticAnimation played = patch.playAnimationSynchronized(chosen.getAnimation(), 0.0F);
        for (TimeStampedEvent event : next.getTimeEvents())
            patch.getAnimator().addTimedTask(event.getTime(), () -> event.run(patch));
        return played;
    }

    public static class Builder extends Skill.Builder<ComboBasicAttack> {
        private ComboNode root;
        private boolean shouldDrawGui;

        public Builder setCombo(ComboNode root) {
            this.root = root;
            return this;
        }

        public Builder setShouldDrawGui(boolean shouldDrawGui) {
            this.shouldDrawGui = shouldDrawGui;
            return this;
        }
    }
}
