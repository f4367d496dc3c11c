// Stand-in for Epic Fight's animation properties: keys for an animation's and its phases' settings.
package yesman.epicfight.api.animation.property;

import net.minecraft.sounds.SoundEvent;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class AnimationProperty<T> {
    private final String name;

    protected AnimationProperty(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    @FunctionalInterface
    public interface PlaySpeedModifier {
        float modify(StaticAnimation self, LivingEntityPatch<?> entitypatch, float speed, float prevSpeed, float elapsedTime);
    }

    public static class StaticAnimationProperty<T> extends AnimationProperty<T> {
        public static final StaticAnimationProperty<PlaySpeedModifier> PLAY_SPEED_MODIFIER = new StaticAnimationProperty<>("play_speed_modifier");

        private StaticAnimationProperty(String name) {
            super(name);
        }
    }

    public static class AttackPhaseProperty<T> extends AnimationProperty<T> {
        public static final AttackPhaseProperty<ValueModifier> DAMAGE_MODIFIER = new AttackPhaseProperty<>("damage_modifier");
        public static final AttackPhaseProperty<ValueModifier> ARMOR_NEGATION_MODIFIER = new AttackPhaseProperty<>("armor_negation_modifier");
        public static final AttackPhaseProperty<ValueModifier> MAX_STRIKES_MODIFIER = new AttackPhaseProperty<>("max_strikes_modifier");
        public static final AttackPhaseProperty<SoundEvent> SWING_SOUND = new AttackPhaseProperty<>("swing_sound");

        private AttackPhaseProperty(String name) {
            super(name);
        }
    }
}
