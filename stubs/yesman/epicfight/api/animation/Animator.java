// Stand-in for Epic Fight's animator: plays one animation at a time and fires its events as its
// time passes (0.05 x play speed per tick), only those of the patch's side.
package yesman.epicfight.api.animation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty.StaticAnimationProperty;
import yesman.epicfight.api.animation.types.SelectiveAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class Animator {
    private final LivingEntityPatch<?> entitypatch;
    private final Set<Object> fired = new HashSet<>();
    private final List<TimedTask> tasks = new ArrayList<>();
    private StaticAnimation playing;
    private float time;
    private float speed = 1.0F;

    private record TimedTask(float time, Runnable task) {}

    public Animator(LivingEntityPatch<?> entitypatch) {
        this.entitypatch = entitypatch;
    }

    /** Plays the animation (for a selective one, the one it picks) from its start. */
    public StaticAnimation playAnimation(StaticAnimation animation, float convertTime) {
        if (animation instanceof SelectiveAnimation selective) animation = selective.select(entitypatch);
        playing = animation;
        time = 0.0F;
        fired.clear();
        tasks.clear();
        return animation;
    }

    /** Runs the task once the playing animation's time passes the given time. */
    public void addTimedTask(float time, Runnable task) {
        tasks.add(new TimedTask(time, task));
    }

    public StaticAnimation getPlaying() {
        return playing;
    }

    public Pose getPose(float partialTicks) {
        return new Pose();
    }

    public void tick() {
        StaticAnimation animation = playing;
        if (animation == null) return;
        float prevSpeed = speed;
        speed = animation.getProperty(StaticAnimationProperty.PLAY_SPEED_MODIFIER)
                .map(modifier -> modifier.modify(animation, entitypatch, 1.0F, prevSpeed, time)).orElse(1.0F);
        time = Math.min(time + 0.05F * speed, animation.getTotalTime());
        for (AnimationEvent event : animation.getEvents()) {
            if (event instanceof AnimationEvent.TimeStampedEvent stamped) {
                if (stamped.getTime() <= time && fired.add(stamped)) stamped.execute(entitypatch, animation);
            } else if (event instanceof AnimationEvent.TimePeriodEvent period && period.isInWindow(time)) {
                period.execute(entitypatch, animation);
            }
        }
        for (TimedTask task : new ArrayList<>(tasks))
            if (task.time() <= time && fired.add(task)) task.task().run();
        if (playing == animation && time >= animation.getTotalTime()) {
            if (animation.isRepeat()) playAnimation(animation, 0.0F);
            else playing = null;
        }
    }
}
