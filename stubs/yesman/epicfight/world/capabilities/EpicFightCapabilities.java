// Stand-in for Epic Fight's capability lookup: the capability bound to an item, else EMPTY.
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class EpicFightCapabilities {
    private static final Map<Item, CapabilityItem> ITEM_CAPABILITIES = new HashMap<>();

    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        return ITEM_CAPABILITIES.getOrDefault(stack.getItem(), CapabilityItem.EMPTY);
    }

    /** The host binds the capability that an item's preset builds. */
    public static void bind(Item item, CapabilityItem capability) {
        ITEM_CAPABILITIES.put(item, capability);
    }
}
