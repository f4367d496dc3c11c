// Stand-in for Minecraft's tool tiers, with their attack damage bonus.
package net.minecraft.world.item;

public enum Tiers {
    NETHERITE(4.0F);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) {
        this.attackDamageBonus = attackDamageBonus;
    }

    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }
}
