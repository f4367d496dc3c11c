// Stand-in for Epic Fight's level helpers: a ground fracture is recorded on its level (no blocks
// are broken or drawn).
package yesman.epicfight.api.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LevelUtil {
    private static final Map<Level, List<Fracture>> FRACTURES = new WeakHashMap<>();

    public record Fracture(LivingEntity caster, Vec3 center, double radius) {}

    public static void circleSlamFracture(LivingEntity caster, Level level, Vec3 center, double radius) {
        getFractures(level).add(new Fracture(caster, center, radius));
    }

    public static synchronized List<Fracture> getFractures(Level level) {
        return FRACTURES.computeIfAbsent(level, l -> new ArrayList<>());
    }
}
