// Stand-in for Epic Fight's weapon item: its attack damage is its own plus its tier's bonus.
package yesman.epicfight.world.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class WeaponItem extends Item {
    private final float damage;
    private final float attackSpeed;

    public WeaponItem(Tiers tier, int damage, float attackSpeed, Item.Properties properties) {
        super(properties);
        this.damage = damage + tier.getAttackDamageBonus();
        this.attackSpeed = attackSpeed;
    }

    public float getDamage() {
        return damage;
    }
}
