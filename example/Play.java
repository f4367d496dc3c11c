// The start: does the host's part with the stand-in host (stubs/): loads the mod and prints what it
// registered.
import java.lang.reflect.Field;
import java.util.List;

import com.zalnevo.exsiliumgladius.exsiliumgladius;
import com.zalnevo.exsiliumgladius.gameassets.Animations;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.item.EpicFightCreativeTabs;

public class Play {
    public static void main(String[] args) throws Exception {
        Host host = Host.load(exsiliumgladius.class);
        ForgeRegistries.ITEMS.getEntries().keySet().forEach(id -> System.out.println("item: " + id));
        ForgeRegistries.MOB_EFFECTS.getEntries().keySet().forEach(id -> System.out.println("effect: " + id));
        host.skills.keySet().forEach(id -> System.out.println("skill: " + id));
        host.presets.keySet().forEach(id -> System.out.println("weapon preset: " + id));
        int built = 0;
        for (Field field : Animations.class.getFields())
            if (field.getType() == StaticAnimation.class && field.get(null) != null) built++;
        System.out.println("animations built: " + built);
        for (CreativeModeTab tab : List.of(EpicFightCreativeTabs.ITEMS.get(), host.combatTab))
            if (tab.getDisplayItems().stream().anyMatch(stack -> stack.getItem() == exsiliumgladius.EXSILUMGLADIUS.get()))
                System.out.println("creative tab holding the sword: " + tab);
    }
}
