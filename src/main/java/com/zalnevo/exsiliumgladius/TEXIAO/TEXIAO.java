/*
 * Spawns client-side smoke particle patterns and, in the concentric variant, also starts a ground
 * fracture and area damage on the server for each ring center. The three generate methods submit
 * their work to the executor of Minecraft.m_91087_(), and the particle builders read the client
 * level and its random source there, returning with no effect when f_91073_ is null. The ring
 * builder reads the mutable static radius and sets it back to 0.4 after each call.
 */
package com.zalnevo.exsiliumgladius.TEXIAO;

import com.zalnevo.exsiliumgladius.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.utils.LevelUtil;

public class TEXIAO {
    public static class ParticleEffect {
        private static final double LINE_MIN_SPEED = 0.1;
        private static final double LINE_MAX_SPEED = 0.5;
        private static final double LINE_LENGTH= 5.0;
        private static final int LINE_PARTICLE_COUNT = 1500;

        /**
         * Scatters particleCount particles in random directions, at distances rising evenly from 0
         * to LINE_LENGTH, each moving outward along its own direction.
         */
        private static void createRandomSmokeLine(Vec3 center, int particleCount) {

            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) return;
            RandomSource random = level.f_46441_;

            for (int i = 0; i < particleCount; i++) {
                // t runs evenly from 0 to 1, so with 1500 particles the first sits at the center
                // (distance 0) and the last at LINE_LENGTH, 5.0.
                double t = (double) i / (particleCount - 1);  // 0-1
                double distance = t * LINE_LENGTH;           // 离中心距离
                double angle = random.m_188500_() * 2 * Math.PI;
                double pitch = random.m_188500_() * Math.PI - Math.PI/2;

                // With angle in [0, 2π) and pitch in [-π/2, π/2), the direction has unit length,
                // since cos²(pitch)(cos² + sin²) + sin²(pitch) = 1. So distance is the true
                // offset, and each velocity's magnitude equals its speed, between 0.1 and 0.5.
                double offsetX = Math.cos(angle) * Math.cos(pitch);
                double offsetY = Math.sin(pitch);
                double offsetZ = Math.sin(angle) * Math.cos(pitch);

                double x = center.m_7096_() + offsetX * distance;
                double y = center.m_7098_() + offsetY * distance;
                double z = center.m_7094_() + offsetZ * distance;

                double speed = LINE_MIN_SPEED + random.m_188500_() * (LINE_MAX_SPEED - LINE_MIN_SPEED);
                level.m_7106_(
                        ParticleTypes.f_123762_,
                        x, y, z,
                        offsetX * speed, offsetY * speed, offsetZ * speed
                );
            }
        }

        public static void generateSmokeLine(Vec3 center) {
            Minecraft.m_91087_().execute(() -> {
                createRandomSmokeLine(center, LINE_PARTICLE_COUNT);
            });
        }
        /**
         * Shared mutable static: createExpandingSmokeRing reads it and resetSmokeEffect writes 0.4
         * back; no shown code sets any other value.
         */
        private static double radius = 0.4; // 初始半径
        private static final double MIN_SPEED = 0.1;
        private static final double MAX_SPEED = 0.5;

        private static void createExpandingSmokeRing(Vec3 center, int particleCount) {

            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) return;
            RandomSource random = level.f_46441_;

            for (int i = 0; i < particleCount; i++) {
                double angle = random.m_188500_() * 2 * Math.PI;

                // The distance is uniform in [0, radius) rather than uniform over area, so
                // particles bunch toward the middle of the 0.4 disc.
                double distance = random.m_188500_() * radius;

                double x = center.m_7096_() + distance * Math.cos(angle);
                double z = center.m_7094_() + distance * Math.sin(angle);
                double y = center.m_7098_();

                double speed = MIN_SPEED + random.m_188500_() * (MAX_SPEED - MIN_SPEED);

                // Particles start at the center's y and get only an upward velocity of 0.1 to 0.5.
                level.m_6493_(
                        ParticleTypes.f_123762_,
                        true,
                        x, y, z,
                        0, speed, 0
                );
            }

            resetSmokeEffect(); // 重置半径准备下一次特效
        }

        public static void generateAllParticles(Vec3 center) {
            Minecraft.m_91087_().execute(() -> {
                // The particle count comes from config.
                createExpandingSmokeRing(center, Config.SKILLEFFECTSMOKE.get());
            });
        }

        // 重置特效参数
        public static void resetSmokeEffect() {
            radius = 0.4;
        }
        public static void generateConcentricSmokeRings(Vec3 center, double minRadius, double maxRadius, int ringCount,
                                                        LivingEntity entity, ServerLevel serverLevel, float damage, float areaRadius) {
            Minecraft.m_91087_().execute(() -> {
                ClientLevel level = Minecraft.m_91087_().f_91073_;
                // Returns before any ring when there is no client level, minRadius is negative or
                // maxRadius is below minRadius; a ringCount of zero or less runs no iterations.
                if (level == null || minRadius < 0 || maxRadius < minRadius) return;
                RandomSource random = level.f_46441_;

                for (int i = 0; i < ringCount; i++) {
                    double angle = random.m_188500_() * 2 * Math.PI;
                    // Ring centers lie on the horizontal plane at center's y; with minRadius 2,
                    // maxRadius 6 and a random value of 0.5, the distance is 2 + 0.5 * 4 = 4.
                    double distance = minRadius + random.m_188500_() * (maxRadius - minRadius);
                    Vec3 newCenter = new Vec3(
                            center.m_7096_() + distance * Math.cos(angle),
                            center.m_7098_(),
                            center.m_7094_() + distance * Math.sin(angle)
                    );

                    createExpandingSmokeRing(newCenter, Config.SKILLEFFECTSMOKE.get());
                    // The fracture changes the server level, so it is queued on the server thread.
                    serverLevel.m_7654_().execute(() -> LevelUtil.circleSlamFracture(entity, serverLevel, newCenter, areaRadius));
                    // Unlike the fracture call, this one is not wrapped here; DamageHelper itself
                    // resubmits through server.execute when m_18695_ is false.
                    DamageHelper.dealAreaDamage(serverLevel, newCenter, entity, damage, areaRadius);
                }
            });
        }
    }
}
