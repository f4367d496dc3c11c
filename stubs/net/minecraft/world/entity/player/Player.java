// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private boolean creative;

    public Player(Level level) {
        super(level);
    }

    /** isCreative */
    public boolean m_7500_() {
        return creative;
    }

    /**
     * Minecraft has no such setter, because creative there follows the game mode.
     */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }
}
