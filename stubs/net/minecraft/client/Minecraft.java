// Stand-in for Minecraft's client: the singleton with its level and a task queue its next tick runs.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /** level */
    public ClientLevel f_91073_ = new ClientLevel();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (int queued = tasks.size(); queued > 0; queued--) tasks.poll().run();
        f_91073_.tick();
    }
}
