// Stand-in for Invincible's node event: runs on the server when the node's animation reaches its time.
package com.p1nero.invincible.api.events;

import java.util.function.Consumer;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class TimeStampedEvent {
    private final float time;
    private final Consumer<LivingEntityPatch<?>> event;

    public TimeStampedEvent(float time, Consumer<LivingEntityPatch<?>> event) {
        this.time = time;
        this.event = event;
    }

    public float getTime() {
        return time;
    }

    public void run(LivingEntityPatch<?> entitypatch) {
        event.accept(entitypatch);
    }
}
