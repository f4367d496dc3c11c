/*
 * Checks what the sword's special moves do in the world: smoke given by AABA and ABBA, fractures
 * and smoke bursts from the slams, AABB's hit ahead and its rings, ABBB's strikes along the view,
 * area damage and rings run off the server thread, and smoke trails and the dodge sound. A static
 * listener records every LivingHurtEvent. The particle and fracture helpers slice off what the
 * host's lists gained while a Runnable ran, so each test compares only what its own moves
 * produced. Each test places its player at its own x in the shared level.
 */
package com.zalnevo.exsiliumgladius;

import static com.zalnevo.exsiliumgladius.Loaded.HOST;
import static com.zalnevo.exsiliumgladius.Loaded.playerWithSword;
import static com.zalnevo.exsiliumgladius.Loaded.press;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.zalnevo.exsiliumgladius.TEXIAO.DamageHelper;
import com.zalnevo.exsiliumgladius.TEXIAO.TEXIAO;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.utils.LevelUtil;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

class SpecialAttackTest {
    /**
     * Every expected hurt below is a multiple of this: 4 times for AABB's hit ahead, 2 times for
     * its ring hits, and 1 time for each ABBB strike.
     */
    private static final float SWORD_DAMAGE = 17.0F;
    /**
     * The list is never cleared, so hurtsOf filters it by entity, and each test spawns fresh mobs.
     */
    private static final List<LivingHurtEvent> HURTS = new ArrayList<>();
    private static final ServerLevel LEVEL = HOST.server.overworld();

    static {
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent event) -> HURTS.add(event));
    }

    /**
     * A two-sword player at (x, 0, 0) with the innate skill's stack set; x keeps tests apart and
     * stack decides which moves are allowed.
     */
    static ServerPlayerPatch attacker(double x, int stack) {
        ServerPlayerPatch player = playerWithSword(MAIN_HAND, OFF_HAND);
        player.getOriginal().setPos(x, 0, 0);
        player.getSkill(SkillSlots.WEAPON_INNATE).setStack(stack);
        return player;
    }

    private static LivingEntity mobAt(double x, double z) {
        LivingEntity mob = new LivingEntity(LEVEL);
        mob.setPos(x, 0, z);
        return mob;
    }

    private static List<Float> hurtsOf(LivingEntity entity) {
        return HURTS.stream().filter(event -> event.getEntity() == entity).map(LivingHurtEvent::getAmount).toList();
    }

    static long bursts(List<ClientLevel.Particle> particles) {
        // A burst particle moves straight up: f_82479_ and f_82481_ of its velocity are 0 and
        // f_82480_ is at least 0.1.
        return particles.stream().filter(p -> p.velocity().f_82479_ == 0 && p.velocity().f_82481_ == 0 && p.velocity().f_82480_ >= 0.1).count();
    }

    static List<ClientLevel.Particle> particlesDuring(Runnable play) {
        List<ClientLevel.Particle> all = HOST.client.f_91073_.getParticles();
        int before = all.size();
        play.run();
        // The slice is copied because subList is only a view of a list the host keeps adding to,
        // and it would fail on later use. Recording the size first lets these calls nest, as in
        // slamsFractureAheadAndBurstSmoke.
        return new ArrayList<>(all.subList(before, all.size()));
    }

    private static List<LevelUtil.Fracture> fracturesDuring(Runnable play) {
        List<LevelUtil.Fracture> all = LevelUtil.getFractures(LEVEL);
        int before = all.size();
        play.run();
        return new ArrayList<>(all.subList(before, all.size()));
    }

    static void keys(ServerPlayerPatch player, int... keys) {
        for (int key : keys) press(player, key);
    }

    @Test
    void aabaAndAbbaGiveSmokeWithAStack() {
        for (int[] combo : new int[][] {{1, 1, 2, 1}, {1, 2, 2, 1}}) {
            ServerPlayerPatch player = attacker(0, 1);
            keys(player, combo);
            // Either chain, with one stack, leaves the player with smoke at amplifier 3.
            assertEquals(3, player.getOriginal().m_21124_(exsiliumgladius.SMOKE_EFFECT.get()).m_19564_());
        }
    }

    @Test
    void slamsFractureAheadAndBurstSmoke() {
        ServerPlayerPatch aab = attacker(100, 0);
        List<ClientLevel.Particle> particles = new ArrayList<>();
        List<LevelUtil.Fracture> fractures = fracturesDuring(() -> particles.addAll(particlesDuring(() -> keys(aab, 1, 1, 2))));
        // AAB with no stacks makes one fracture of radius 1.5 at (100, -1, 2), two blocks ahead
        // along +z and one below the feet, plus 1000 bursts, the default skilleffectsmoke.
        assertEquals(List.of(new LevelUtil.Fracture(aab.getOriginal(), new Vec3(100, -1, 2), 1.5)), fractures);
        assertEquals(1000, bursts(particles));

        ServerPlayerPatch aabb = attacker(120, 0);
        LivingEntity mob = mobAt(120, 2);
        keys(aabb, 1, 1, 2);
        particles.clear();
        fractures = fracturesDuring(() -> particles.addAll(particlesDuring(() -> press(aabb, 2))));
        // AABB without stacks makes a larger fracture (radius 2.5) at the same offset, 1000 bursts
        // and 1500 particles with nonzero f_82479_ velocity, and it hurts no one, not even the mob
        // standing on the spot.
        assertEquals(List.of(new LevelUtil.Fracture(aabb.getOriginal(), new Vec3(120, -1, 2), 2.5)), fractures);
        assertEquals(1000, bursts(particles));
        assertEquals(1500, particles.stream().filter(p -> p.velocity().f_82479_ != 0).count());
        assertTrue(hurtsOf(mob).isEmpty());
    }

    @Test
    void aabbWithStacksHitsAheadThenTenRings() {
        ServerPlayerPatch player = attacker(200, 4);
        LivingEntity mob = mobAt(200, 2);
        // A creative player beside the target, as well as the attacker itself, must take no
        // damage.
        ServerPlayer creative = new ServerPlayer(LEVEL);
        creative.setPos(200, 0, 2.5);
        creative.setCreative(true);
        List<LivingEntity> around = new ArrayList<>();
        // Twelve mobs sit every 30 degrees on a circle of radius 4.5 around (200, 2), inside the 3
        // to 6 band where rings land.
        for (int i = 0; i < 12; i++)
            around.add(mobAt(200 + 4.5 * Math.cos(i * Math.PI / 6), 2 + 4.5 * Math.sin(i * Math.PI / 6)));
        keys(player, 1, 1, 2);
        List<LevelUtil.Fracture> fractures = fracturesDuring(() -> press(player, 2));

        // With 4 stacks, the mob ahead takes a single hit of 4 * 17 = 68.
        assertEquals(List.of(4 * SWORD_DAMAGE), hurtsOf(mob));
        assertTrue(hurtsOf(creative).isEmpty());
        assertTrue(hurtsOf(player.getOriginal()).isEmpty());
        List<Float> ringHits = around.stream().flatMap(entity -> hurtsOf(entity).stream()).toList();
        assertFalse(ringHits.isEmpty());
        // At least one ring mob is hit, and each ring hit is 2 * 17 = 34.
        ringHits.forEach(amount -> assertEquals(2 * SWORD_DAMAGE, amount));
        // Eleven fractures: the slam first, then ten rings of radius 2.0 whose centers lie 3 to 6
        // from (200, 2).
        assertEquals(11, fractures.size());
        for (LevelUtil.Fracture ring : fractures.subList(1, 11)) {
            double distance = Math.hypot(ring.center().f_82479_ - 200, ring.center().f_82481_ - 2);
            assertTrue(distance >= 3 && distance <= 6 && ring.radius() == 2.0);
        }
    }

    @Test
    void abbbStrikesFifteenTimesAlongTheView() {
        ServerPlayerPatch player = attacker(300, 1);
        LivingEntity mob = mobAt(300, 12);
        keys(player, 1, 2, 2);
        List<LevelUtil.Fracture> fractures = fracturesDuring(() -> press(player, 2));
        // ABBB with one stack makes 16 fractures, the last at (300, -1, 29), 29 ahead along +z.
        // The mob at z = 12 is struck twice for 17, and the stack is spent down to 0.
        assertEquals(16, fractures.size());
        assertEquals(new Vec3(300, -1, 29), fractures.get(15).center());
        assertEquals(List.of(SWORD_DAMAGE, SWORD_DAMAGE), hurtsOf(mob));
        assertEquals(0, player.getSkill(SkillSlots.WEAPON_INNATE).getStack());
    }

    @Test
    void areaDamageOffTheServerThreadWaitsForItsTick() throws InterruptedException {
        LivingEntity mob = mobAt(400, 0);
        Thread offThread = new Thread(() -> DamageHelper.dealAreaDamage(LEVEL, new Vec3(400, 0, 0), null, 5.0F, 1.0F));
        offThread.start();
        offThread.join();
        // Called from a non-server thread, the damage waits: the mob keeps its full 20 health
        // until the next tick takes it to 15.
        assertEquals(20.0F, mob.getHealth());
        HOST.tick();
        assertEquals(15.0F, mob.getHealth());
        // With 0.0F as the final argument, the mob at the center loses nothing.
        DamageHelper.dealAreaDamage(LEVEL, new Vec3(400, 0, 0), null, 5.0F, 0.0F);
        assertEquals(15.0F, mob.getHealth());
    }

    @Test
    void ringsRunByTheClientThreadFractureOnTheServerTick() throws InterruptedException {
        TEXIAO.ParticleEffect.generateConcentricSmokeRings(new Vec3(600, 0, 0), 3.0, 6.0, 10, mobAt(600, 0), LEVEL, 5.0F, 2.0F);
        int before = LevelUtil.getFractures(LEVEL).size();
        Thread clientThread = new Thread(HOST.client::tick);
        clientThread.start();
        clientThread.join();
        // A tick run on a client thread adds no fractures; the next server tick adds all ten
        // rings.
        assertEquals(before, LevelUtil.getFractures(LEVEL).size());
        HOST.server.tick();
        assertEquals(before + 10, LevelUtil.getFractures(LEVEL).size());
    }

    @Test
    void trailsFollowTheBladesAndTheChest() {
        ServerPlayerPatch player = attacker(500, 0);
        List<ClientLevel.Particle> particles = particlesDuring(() -> {
            HOST.press(player, 1);
            HOST.tick();
        });
        // Particles are split by f_82480_ velocity: 2 * 10 * 5 = 100 blade particles between 0.5
        // and 2.5 along f_82481_, and 37 chest-ring particles at f_82481_ -0.6.
        List<ClientLevel.Particle> blades = particles.stream().filter(p -> p.velocity().f_82480_ > -0.05).toList();
        List<ClientLevel.Particle> ring = particles.stream().filter(p -> p.velocity().f_82480_ < -0.05).toList();
        assertEquals(2 * 10 * 5, blades.size());
        assertEquals(37, ring.size());
        blades.forEach(p -> assertTrue(p.position().f_82481_ > 0.5 && p.position().f_82481_ < 2.5));
        ring.forEach(p -> assertEquals(-0.6, p.position().f_82481_, 1e-4));
        // The 40 idle ticks close the chain before the dodges below.
        Loaded.idle(40);

        int sounds = LEVEL.getSounds().size();
        press(player, 3);
        // A dodge with no stack is refused and plays no sound; with one stack, the last sound
        // played is Epic Fight's roll.
        assertEquals(sounds, LEVEL.getSounds().size());
        player.getSkill(SkillSlots.WEAPON_INNATE).setStack(1);
        Loaded.idle(7);
        press(player, 3);
        assertEquals(EpicFightSounds.ROLL.get(), LEVEL.getSounds().get(LEVEL.getSounds().size() - 1).sound());
    }
}
