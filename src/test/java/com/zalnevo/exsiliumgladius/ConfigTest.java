/*
 * Checks the mod's common config file: it is written with its defaults when absent, out-of-range
 * or mistyped values fall back to the default, and edited values change the particle counts of the
 * sword's moves. The file sits at a fixed relative path and the host is shared, so after each test
 * the file is deleted and configs are reloaded, leaving defaults for every other test class.
 */
package com.zalnevo.exsiliumgladius;

import static com.zalnevo.exsiliumgladius.Loaded.HOST;
import static com.zalnevo.exsiliumgladius.SpecialAttackTest.attacker;
import static com.zalnevo.exsiliumgladius.SpecialAttackTest.bursts;
import static com.zalnevo.exsiliumgladius.SpecialAttackTest.keys;
import static com.zalnevo.exsiliumgladius.SpecialAttackTest.particlesDuring;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

class ConfigTest {
    private static final Path FILE = Path.of("config", "exsiliumgladius-common.toml");

    @AfterEach
    void backToDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        HOST.loadConfigs();
    }

    @Test
    void absentFileGetsDefaultsAndBadValuesFallBack() throws IOException {
        Files.deleteIfExists(FILE);
        HOST.loadConfigs();
        // The lines are stripped and sorted, so neither indentation nor key order affects the
        // comparison.
        assertEquals(List.of("skilleffectsmoke = 1000", "smokebehind = 10", "smokeontheblade = 10"),
                Files.readAllLines(FILE).stream().map(String::strip).sorted().toList());

        // The value -5 and the string "many" both fall back to 10, while 7 is kept.
        Files.writeString(FILE, "smokeontheblade = -5\nsmokebehind = \"many\"\nskilleffectsmoke = 7\n");
        HOST.loadConfigs();
        assertEquals(10, Config.SMOKEONBLADE.get());
        assertEquals(10, Config.SMOKEBEHIND.get());
        assertEquals(7, Config.SKILLEFFECTSMOKE.get());
    }

    @Test
    void editedValuesChangeTheParticleCounts() throws IOException {
        Files.writeString(FILE, "smokeontheblade = 4\nsmokebehind = 9\nskilleffectsmoke = 50\n");
        HOST.loadConfigs();
        ServerPlayerPatch player = attacker(600, 0);
        List<ClientLevel.Particle> firstTick = particlesDuring(() -> {
            HOST.press(player, 1);
            HOST.tick();
        });
        // Worked count: 2 * 4 * 5 + 9 = 49 particles in the first tick, where smokeontheblade (4)
        // enters for each of two blades and smokebehind (9) once.
        assertEquals(2 * 4 * 5 + 9, firstTick.size());
        // The 40 idle ticks close the key-1 chain, so keys 1, 1 and then 2 play AAB from the root,
        // and its burst count equals skilleffectsmoke (50).
        Loaded.idle(40);
        keys(player, 1, 1);
        assertEquals(50, bursts(particlesDuring(() -> Loaded.press(player, 2))));
    }
}
