// Stand-in for Minecraft's creative tab: keeps the stacks it accepted.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
    private final String name;
    private final List<ItemStack> displayItems = new ArrayList<>();

    public CreativeModeTab(String name) {
        this.name = name;
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    @Override
    public String toString() {
        return name;
    }
}
