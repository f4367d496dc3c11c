// Stand-in for Minecraft's LivingEntity: health, effects, attributes and held items.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import yesman.epicfight.world.item.WeaponItem;

public class LivingEntity extends Entity {
    private static final float MAX_HEALTH = 20.0F;
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final RandomSource random = RandomSource.create();
    private float health = MAX_HEALTH;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    /** yBodyRotO */
    public float f_20884_;

    public LivingEntity(Level level) {
        super(level);
    }

    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (instance.getEffect().m_6584_(instance.m_19557_(), instance.m_19564_()))
                instance.getEffect().m_6742_(this, instance.m_19564_());
            if (!instance.tick()) m_21195_(instance.getEffect());
        }
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(MAX_HEALTH, health));
        if (this.health <= 0.0F) die();
    }

    /** heal */
    public void m_5634_(float amount) {
        setHealth(health + amount);
    }

    /** hurt: only on the server, posts LivingHurtEvent and takes the event's amount from health */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, a hit that lands while invulnerableTime is above 10 is refused
        // outright; Minecraft instead deals only the part that exceeds the last hit.
        if (m_9236_().m_5776_() || !m_6084_() || f_19802_ > 10) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // Cancelling the event is not checked here, and no armor or absorption is applied before
        // health drops, unlike Minecraft's damage path.
        setHealth(health - event.getAmount());
        f_19802_ = 20;
        return true;
    }

    /** getAttributeValue; a WeaponItem in the main hand adds its damage to ATTACK_DAMAGE */
    public double m_21133_(Attribute attribute) {
        double weapon = attribute == Attributes.f_22281_ && mainHand.getItem() instanceof WeaponItem item ? item.getDamage() : 0.0;
        return attributes.getValue(attribute, weapon);
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any existing instance outright; Minecraft instead merges the new instance into
        // the old one, keeping the higher amplifier or the longer duration, and posts Forge's
        // effect events.
        MobEffectInstance old = effects.put(instance.getEffect(), instance);
        if (old != null) old.getEffect().m_6386_(this, attributes, old.m_19564_());
        instance.getEffect().m_6385_(this, attributes, instance.m_19564_());
        return true;
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = effects.remove(effect);
        if (old == null) return false;
        effect.m_6386_(this, attributes, old.m_19564_());
        return true;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return random;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return offHand;
    }
}
