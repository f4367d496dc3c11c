/*
 * Applies damage to living entities inside a sphere around a point on a server level. The call
 * first moves itself onto the server's task queue when needed, then gathers candidates from a
 * cubic box, narrows them to the sphere with a predicate, and hits each one with a damage source
 * built per entity.
 */
package com.zalnevo.exsiliumgladius.TEXIAO;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DamageHelper {
    public static void dealAreaDamage(ServerLevel level, Vec3 center, Entity source,
                                      float damage, float radius) {
        if (level == null || level.m_5776_()) {
            return;
        }
        MinecraftServer server = level.m_7654_();
        if (server == null) return;

        // When m_18695_ is false, the same call with the same arguments is handed to
        // server.execute and this invocation returns, so the query and the damage run later from
        // that queued task.
        if (!server.m_18695_()) {
            server.execute(() -> dealAreaDamage(level, center, source, damage, radius));
            return;
        }

        if (radius <= 0) {
            return;
        }
        // The box is a cube of side 2*radius; radius 3 around (0, 64, 0) spans (-3, 61, -3) to (3,
        // 67, 3). The predicate below then compares m_20238_(center) against radius*radius.
        AABB area = new AABB(
                center.m_7096_() - radius, center.m_7098_() - radius, center.m_7094_() - radius,
                center.m_7096_() + radius, center.m_7098_() + radius, center.m_7094_() + radius
        );

        List<LivingEntity> entities = level.m_6443_(
                LivingEntity.class,
                area,
                entity -> entity.m_6084_() &&
                        entity.m_20238_(center) <= radius * radius &&
                        !(entity instanceof Player player && player.m_7500_()) &&
                        entity != source
        );

        for (LivingEntity entity : new ArrayList<>(entities)) {
            if (entity.f_19802_>=0) {
                // The source from m_269425_() is used only when source is null; otherwise
                // m_269104_(source, source) replaces it, with the same entity passed as both
                // arguments.
                DamageSource damageSource = level.m_269111_().m_269425_();
                if (source != null) {
                    damageSource = level.m_269111_().m_269104_(source,source);
                }
                entity.m_6469_(damageSource, damage);
                entity.f_19802_ = 0;
            }
        }
    }
}
