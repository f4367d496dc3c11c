// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class Item {
    private final int maxDamage;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
    }

    /** isCorrectToolForDrops */
    public boolean m_8096_(BlockState state) {
        return false;
    }

    public static class Properties {
        private int maxDamage;

        /** durability */
        public Properties m_41503_(int maxDamage) {
            // Minecraft also caps the stack size at one here.
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
