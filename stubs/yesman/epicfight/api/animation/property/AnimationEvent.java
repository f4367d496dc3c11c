// Stand-in for Epic Fight's animation events: time-stamped and period events, each for one side.
package yesman.epicfight.api.animation.property;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class AnimationEvent {
    private final AnimationEventConsumer event;
    private final Side side;
    protected Object[] params = new Object[0];

    protected AnimationEvent(AnimationEventConsumer event, Side side) {
        this.event = event;
        this.side = side;
    }

    /** Runs the event when the patch is on the event's side. */
    public void execute(LivingEntityPatch<?> entitypatch, StaticAnimation animation) {
        boolean client = entitypatch.isLogicalClient();
        if (side == Side.BOTH || (side == Side.CLIENT) == client) event.fire(entitypatch, animation, params);
    }

    @FunctionalInterface
    public interface AnimationEventConsumer {
        void fire(LivingEntityPatch<?> entitypatch, StaticAnimation animation, Object[] params);
    }

    public enum Side {
        CLIENT, SERVER, BOTH
    }

    public static class TimeStampedEvent extends AnimationEvent {
        private final float time;

        private TimeStampedEvent(float time, AnimationEventConsumer event, Side side) {
            super(event, side);
            this.time = time;
        }

        public static TimeStampedEvent create(float time, AnimationEventConsumer event, Side side) {
            return new TimeStampedEvent(time, event, side);
        }

        public TimeStampedEvent params(Object... params) {
            this.params = params;
            return this;
        }

        public float getTime() {
            return time;
        }
    }

    public static class TimePeriodEvent extends AnimationEvent {
        private final float start;
        private final float end;

        private TimePeriodEvent(float start, float end, AnimationEventConsumer event, Side side) {
            super(event, side);
            this.start = start;
            this.end = end;
        }

        public static TimePeriodEvent create(float start, float end, AnimationEventConsumer event, Side side) {
            return new TimePeriodEvent(start, end, event, side);
        }

        public boolean isInWindow(float time) {
            return time >= start && time <= end;
        }
    }
}
