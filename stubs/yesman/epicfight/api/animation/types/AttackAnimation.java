// Stand-in for Epic Fight's attack animation: its phases, kept as given (hit detection and damage
// from the phases are not rebuilt).
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.property.AnimationProperty.AttackPhaseProperty;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.model.armature.HumanoidArmature;

public class AttackAnimation extends ActionAnimation {
    private final Phase[] phases;

    public AttackAnimation(float convertTime, String path, HumanoidArmature armature, Phase... phases) {
        super(convertTime, path, armature);
        this.phases = phases;
    }

    /** Sets the property on every phase. */
    public <V> AttackAnimation addProperty(AttackPhaseProperty<V> property, V value) {
        for (Phase phase : phases) phase.properties.put(property, value);
        return this;
    }

    /** Until the latest of the phases' recovery and the time-stamped events, and at least 1 s. */
    @Override
    public float getTotalTime() {
        float total = super.getTotalTime();
        for (Phase phase : phases) total = Math.max(total, phase.recovery);
        return total;
    }

    public static class Phase {
        public final float start, antic, preDelay, contact, recovery, end;
        public final InteractionHand hand;
        public final JointColliderPair[] colliders;
        public final Map<AttackPhaseProperty<?>, Object> properties = new HashMap<>();

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end,
                     InteractionHand hand, JointColliderPair... colliders) {
            this.start = start;
            this.antic = antic;
            this.preDelay = preDelay;
            this.contact = contact;
            this.recovery = recovery;
            this.end = end;
            this.hand = hand;
            this.colliders = colliders;
        }
    }

    public record JointColliderPair(Joint joint, MultiOBBCollider collider) {
        public static JointColliderPair of(Joint joint, MultiOBBCollider collider) {
            return new JointColliderPair(joint, collider);
        }
    }
}
