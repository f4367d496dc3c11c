// Stand-in for Epic Fight's creative tabs, registered as "epicfight:name".
package yesman.epicfight.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EpicFightCreativeTabs {
    public static final RegistryObject<CreativeModeTab> ITEMS = register("items");

    private static RegistryObject<CreativeModeTab> register(String name) {
        ResourceLocation id = new ResourceLocation("epicfight", name);
        // Registers at class load, not through a deferred register as Epic Fight does.
        ForgeRegistries.CREATIVE_MODE_TABS.register(id, new CreativeModeTab(id.toString()));
        return RegistryObject.create(id, ForgeRegistries.CREATIVE_MODE_TABS);
    }
}
