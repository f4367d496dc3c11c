// Stand-in for Epic Fight's own animations class: the reusable event sources the mod uses.
package yesman.epicfight.gameasset;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import yesman.epicfight.api.animation.property.AnimationEvent.AnimationEventConsumer;

public class Animations {
    public static class ReusableSources {
        /** Plays params[0] at the entity. */
        public static final AnimationEventConsumer PLAY_SOUND = (entitypatch, animation, params) -> {
            if (entitypatch.getOriginal().m_9236_() instanceof ServerLevel level)
                level.playSound((SoundEvent) params[0], entitypatch.getOriginal().m_20182_());
        };
    }
}
