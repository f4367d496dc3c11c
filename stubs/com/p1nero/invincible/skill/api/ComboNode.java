// Stand-in for Invincible's combo tree node: an animation, a child per key, and what entering takes.
package com.p1nero.invincible.skill.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.conditions.Condition;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class ComboNode {
    private final Supplier<StaticAnimation> animation;
    private final ComboNode[] children = new ComboNode[4];
    private final List<Condition> conditions = new ArrayList<>();
    private final List<ComboNode> conditionAnimations = new ArrayList<>();
    private final List<TimeStampedEvent> timeEvents = new ArrayList<>();
    private int priority;
    private int cooldown;
    private boolean notCharge;
    private boolean canBeInterrupt = true;

    private ComboNode(Supplier<StaticAnimation> animation) {
        this.animation = animation;
    }

    public static ComboNode create() {
        return new ComboNode(() -> null);
    }

    public static ComboNode createNode(Supplier<StaticAnimation> animation) {
        return new ComboNode(animation);
    }

    public ComboNode key1(ComboNode next) {
        children[0] = next;
        return this;
    }

    public ComboNode key2(ComboNode next) {
        children[1] = next;
        return this;
    }

    public ComboNode key3(ComboNode next) {
        children[2] = next;
        return this;
    }

    public ComboNode key4(ComboNode next) {
        children[3] = next;
        return this;
    }

    public ComboNode addCondition(Condition condition) {
        conditions.add(condition);
        return this;
    }

    public ComboNode setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ComboNode setCooldown(int cooldown) {
        this.cooldown = cooldown;
        return this;
    }

    public ComboNode setNotCharge(boolean notCharge) {
        this.notCharge = notCharge;
        return this;
    }

    public ComboNode setCanBeInterrupt(boolean canBeInterrupt) {
        this.canBeInterrupt = canBeInterrupt;
        return this;
    }

    public ComboNode addConditionAnimation(ComboNode node) {
        conditionAnimations.add(node);
        return this;
    }

    public ComboNode addTimeEvent(TimeStampedEvent event) {
        timeEvents.add(event);
        return this;
    }

    /** The child on key 1 to 4, or null. */
    public ComboNode getChild(int key) {
        return children[key - 1];
    }

    public boolean test(ServerPlayerPatch patch) {
        return conditions.stream().allMatch(condition -> condition.predicate(patch, this));
    }

    /** The node whose animation entering this one plays: itself, or its passing condition animation of highest priority. */
    public ComboNode choose(ServerPlayerPatch patch) {
        if (conditionAnimations.isEmpty()) return this;
        return conditionAnimations.stream().filter(node -> node.test(patch))
                .max(Comparator.comparingInt(node -> node.priority)).orElse(null);
    }

    public StaticAnimation getAnimation() {
        return animation.get();
    }

    public List<TimeStampedEvent> getTimeEvents() {
        return timeEvents;
    }

    public int getCooldown() {
        return cooldown;
    }

    public boolean canBeInterrupt() {
        return canBeInterrupt;
    }
}
