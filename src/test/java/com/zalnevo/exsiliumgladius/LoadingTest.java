/*
 * Checks what loading the mod leaves in the host: an item, a mob effect, both combo skills and the
 * weapon preset under the mod's namespace. It also checks that every StaticAnimation field of
 * Animations is filled in, that the common setup event reaches its listener, and that the sword
 * shows in Epic Fight's items tab but not in the host's combat tab. It reads the host that Loaded
 * creates once and shares with the other test classes.
 */
package com.zalnevo.exsiliumgladius;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import com.zalnevo.exsiliumgladius.effect.SmokeEffect;
import com.zalnevo.exsiliumgladius.gameassets.Animations;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.item.EpicFightCreativeTabs;
import yesman.epicfight.world.item.WeaponItem;

class LoadingTest {
    private static final String ID = "exsiliumgladius";
    private static final Host HOST = Loaded.HOST;

    @Test
    void loadingRegistersTheModsEntries() {
        // instanceof is false for null, so a missing entry fails here as well as one of the wrong
        // type.
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ID, "exsiliumgladius")) instanceof WeaponItem);
        assertTrue(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(ID, "smoke_effect")) instanceof SmokeEffect);
        // Both skills must exist, because ComboTest shows the player gets one or the other
        // depending on how many swords are held.
        assertNotNull(HOST.skills.get(new ResourceLocation(ID, "exsiliumgladius_comboatk")));
        assertNotNull(HOST.skills.get(new ResourceLocation(ID, "noexsiliumgladius_comboatk")));
        assertTrue(HOST.presets.containsKey(new ResourceLocation(ID, "exslium_gladius")));
    }

    @Test
    void everyAnimationIsBuilt() throws IllegalAccessException {
        // The field name goes in as the failure message, so an unbuilt animation is reported by
        // name. Fields of any other type are skipped.
        for (Field field : Animations.class.getFields())
            if (field.getType() == StaticAnimation.class) assertNotNull(field.get(null), field.getName());
    }

    @Test
    void commonSetupReachesRegisterEvent() {
        assertEquals(1, HOST.modBus.post(new FMLCommonSetupEvent()));
    }

    @Test
    void swordIsInEpicFightsItemsTabOnly() {
        CreativeModeTab items = EpicFightCreativeTabs.ITEMS.get();
        // The items tab must list the sword and the host's combat tab must not.
        assertTrue(holdsSword(items));
        assertFalse(holdsSword(HOST.combatTab));
    }

    private static boolean holdsSword(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().anyMatch(stack -> stack.getItem() == exsiliumgladius.EXSILUMGLADIUS.get());
    }
}
