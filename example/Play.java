// The start: does the host's part with the stand-in host (stubs/): loads the mod and prints what it
// registered; then, given keys (1-4) as arguments, a player holding the sword in both hands presses
// them, the host ticking after each press until its animation ends.
import java.lang.reflect.Field;
import java.util.List;

import com.zalnevo.exsiliumgladius.exsiliumgladius;
import com.zalnevo.exsiliumgladius.gameassets.Animations;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.item.EpicFightCreativeTabs;

public class Play {
    public static void main(String[] args) throws Exception {
        // Loading the mod comes first, because every registry and animation listed below is filled
        // in by it.
        Host host = Host.load(exsiliumgladius.class);
        ForgeRegistries.ITEMS.getEntries().keySet().forEach(id -> System.out.println("item: " + id));
        ForgeRegistries.MOB_EFFECTS.getEntries().keySet().forEach(id -> System.out.println("effect: " + id));
        host.skills.keySet().forEach(id -> System.out.println("skill: " + id));
        host.presets.keySet().forEach(id -> System.out.println("weapon preset: " + id));
        // Counts the public fields of Animations whose declared type is exactly StaticAnimation
        // and that hold a built animation; fields of a subtype fail the == test and are not
        // counted.
        int built = 0;
        for (Field field : Animations.class.getFields())
            if (field.getType() == StaticAnimation.class && field.get(null) != null) built++;
        System.out.println("animations built: " + built);
        // Both Epic Fight's items tab and the host's combat tab are checked, and each one that
        // shows the sword is printed.
        for (CreativeModeTab tab : List.of(EpicFightCreativeTabs.ITEMS.get(), host.combatTab))
            if (tab.getDisplayItems().stream().anyMatch(stack -> stack.getItem() == exsiliumgladius.EXSILUMGLADIUS.get()))
                System.out.println("creative tab holding the sword: " + tab);
        // With no key arguments, only the registration report runs.
        if (args.length == 0) return;

        ServerPlayerPatch player = host.spawnPlayer();
        // A sword in every hand gives the two-handed style that the combo needs, as ComboTest
        // shows.
        for (InteractionHand hand : InteractionHand.values())
            player.getOriginal().setItemInHand(hand, new ItemStack(exsiliumgladius.EXSILUMGLADIUS.get()));
        // One tick lets the host take in the held items before any key is pressed.
        host.tick();
        for (String key : args) {
            // A non-numeric argument makes Integer.parseInt throw, which ends the run.
            StaticAnimation played = host.press(player, Integer.parseInt(key));
            while (played != null && player.getAnimator().getPlaying() != null) host.tick();
            System.out.println("key " + key + ": " + (played == null ? "refused" : name(played))
                    + ", stack " + player.getSkill(SkillSlots.WEAPON_INNATE).getStack());
        }
    }

    /**
     * Finds the Animations field holding this very instance and strips its prefix, so
     * EXSILIUMGLADIUS_AABA prints as AABA; an animation held by no field prints its toString.
     */
    private static String name(StaticAnimation animation) throws IllegalAccessException {
        for (Field field : Animations.class.getFields())
            if (field.get(null) == animation) return field.getName().replace("EXSILIUMGLADIUS_", "");
        return animation.toString();
    }
}
