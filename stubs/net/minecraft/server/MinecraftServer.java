// Stand-in for Minecraft's server: one level, and a task queue that its next tick runs.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final ServerLevel level = new ServerLevel(this);
    private volatile Thread thread = Thread.currentThread();

    public ServerLevel overworld() {
        return level;
    }

    /** isSameThread: true on the thread that ticks the server */
    public boolean m_18695_() {
        return Thread.currentThread() == thread;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        thread = Thread.currentThread();
        for (int queued = tasks.size(); queued > 0; queued--) tasks.poll().run();
        level.tick();
    }
}
