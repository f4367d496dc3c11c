// Stand-in for Epic Fight's skill build event: skills are built and registered as "modid:name".
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.skill.Skill;

public class SkillBuildEvent extends Event {
    private final Map<ResourceLocation, Skill> skills = new LinkedHashMap<>();

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public Map<ResourceLocation, Skill> getSkills() {
        return skills;
    }

    public class ModRegistryWorker {
        private final String modid;

        private ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        public <T extends Skill, B extends Skill.Builder<?>> T build(String name, Function<B, T> constructor, B builder) {
            ResourceLocation id = new ResourceLocation(modid, name);
            builder.setRegistryName(id);
            T skill = constructor.apply(builder);
            skills.put(id, skill);
            return skill;
        }
    }
}
