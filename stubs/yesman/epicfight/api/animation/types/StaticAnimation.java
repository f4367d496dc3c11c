// Stand-in for Epic Fight's StaticAnimation: its path, events, properties and states, as given.
// The clip itself is art the renderer loads; the stand-in does not read it.
package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty.StaticAnimationProperty;
import yesman.epicfight.model.armature.HumanoidArmature;

public class StaticAnimation {
    private final boolean repeat;
    private final String path;
    private final HumanoidArmature armature;
    private final List<AnimationEvent> events = new ArrayList<>();
    private final Map<StaticAnimationProperty<?>, Object> properties = new HashMap<>();
    private final Map<EntityState.StateFactor<?>, Object> states = new HashMap<>();

    public StaticAnimation(boolean repeat, String path, HumanoidArmature armature) {
        this.repeat = repeat;
        this.path = path;
        this.armature = armature;
    }

    public StaticAnimation addEvents(AnimationEvent... events) {
        this.events.addAll(Arrays.asList(events));
        return this;
    }

    public <V> StaticAnimation addProperty(StaticAnimationProperty<V> property, V value) {
        properties.put(property, value);
        return this;
    }

    public <T> StaticAnimation addState(EntityState.StateFactor<T> state, T value) {
        // States are only stored here; Epic Fight applies them to the entity while the animation
        // plays.
        states.put(state, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V> Optional<V> getProperty(StaticAnimationProperty<V> property) {
        return Optional.ofNullable((V) properties.get(property));
    }

    public List<AnimationEvent> getEvents() {
        return events;
    }

    public boolean isRepeat() {
        return repeat;
    }

    /** Until the latest time-stamped event, and at least 1 s. */
    public float getTotalTime() {
        // Epic Fight takes this length from the loaded clip instead.
        float total = 1.0F;
        for (AnimationEvent event : events)
            if (event instanceof AnimationEvent.TimeStampedEvent stamped) total = Math.max(total, stamped.getTime());
        return total;
    }

    @Override
    public String toString() {
        return path;
    }
}
