// Stand-in for Minecraft's ServerLevel: belongs to a server and records the sounds played in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<PlayedSound> sounds = new ArrayList<>();

    public record PlayedSound(SoundEvent sound, Vec3 position) {}

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer m_7654_() {
        return server;
    }

    public void playSound(SoundEvent sound, Vec3 position) {
        // Only records the sound, whereas Minecraft's ServerLevel sends it to the players nearby.
        sounds.add(new PlayedSound(sound, position));
    }

    public List<PlayedSound> getSounds() {
        return sounds;
    }
}
