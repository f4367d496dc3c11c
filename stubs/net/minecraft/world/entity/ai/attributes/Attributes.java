// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Defaults here are the player's base values (1.0, 0.1), unlike Minecraft's attribute defaults of
 * 2.0 and 0.7.
 */
public class Attributes {
    /** ATTACK_DAMAGE */
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0);
    /** MOVEMENT_SPEED */
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.1);
}
