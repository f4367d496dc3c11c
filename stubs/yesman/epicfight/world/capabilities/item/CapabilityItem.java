// Stand-in for Epic Fight's item capability: weapon category, style, and per style the innate
// skill, combo and living-motion animations.
package yesman.epicfight.world.capabilities.item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    public static final CapabilityItem EMPTY = new Builder().build();
    private final Builder builder;

    private CapabilityItem(Builder builder) {
        this.builder = builder;
    }

    public WeaponCategory getWeaponCategory() {
        return builder.category;
    }

    public Styles getStyle(LivingEntityPatch<?> entitypatch) {
        return builder.styleProvider.apply(entitypatch);
    }

    /** The innate skill of the style, or null where the style has none. */
    public Skill getInnateSkill(Styles style, ItemStack stack) {
        Function<ItemStack, Skill> skill = builder.innateSkill.get(style);
        return skill == null ? null : skill.apply(stack);
    }

    public StaticAnimation getLivingMotion(Styles style, LivingMotions motion) {
        return builder.livingMotions.getOrDefault(style, Map.of()).get(motion);
    }

    /**
     * Only two styles here, whereas Epic Fight's enum has more, such as COMMON.
     */
    public enum Styles {
        ONE_HAND, TWO_HAND
    }

    public enum WeaponCategories implements WeaponCategory {
        /**
         * Only NOT_WEAPON here, whereas Epic Fight lists many categories, such as SWORD.
         */
        NOT_WEAPON;

        final int id = ENUM_MANAGER.assign(this);

        @Override
        public int universalOrdinal() {
            return id;
        }
    }

    public static class Builder {
        private WeaponCategory category = WeaponCategories.NOT_WEAPON;
        private Function<LivingEntityPatch<?>, Styles> styleProvider = entitypatch -> Styles.ONE_HAND;
        /**
         * Collider, sounds, particle, offhand flag, combos, combo cancel and combination predicate
         * are only stored here, with no getter that reads them, unlike Epic Fight's weapon
         * capability, which exposes them.
         */
        private MultiOBBCollider collider;
        private SoundEvent swingSound;
        private SoundEvent hitSound;
        private SimpleParticleType hitParticle;
        private boolean canBePlacedOffhand;
        private Function<Styles, Boolean> comboCancel;
        private Predicate<LivingEntityPatch<?>> weaponCombinationPredicator;
        private final Map<Styles, List<StaticAnimation>> combos = new EnumMap<>(Styles.class);
        private final Map<Styles, Function<ItemStack, Skill>> innateSkill = new EnumMap<>(Styles.class);
        private final Map<Styles, Map<LivingMotions, StaticAnimation>> livingMotions = new EnumMap<>(Styles.class);

        public Builder category(WeaponCategory category) {
            this.category = category;
            return this;
        }

        public Builder styleProvider(Function<LivingEntityPatch<?>, Styles> styleProvider) {
            this.styleProvider = styleProvider;
            return this;
        }

        public Builder collider(MultiOBBCollider collider) {
            this.collider = collider;
            return this;
        }

        public Builder swingSound(SoundEvent swingSound) {
            this.swingSound = swingSound;
            return this;
        }

        public Builder hitSound(SoundEvent hitSound) {
            this.hitSound = hitSound;
            return this;
        }

        public Builder hitParticle(SimpleParticleType hitParticle) {
            this.hitParticle = hitParticle;
            return this;
        }

        public Builder canBePlacedOffhand(boolean canBePlacedOffhand) {
            this.canBePlacedOffhand = canBePlacedOffhand;
            return this;
        }

        public Builder newStyleCombo(Styles style, StaticAnimation... animations) {
            combos.put(style, List.of(animations));
            return this;
        }

        public Builder innateSkill(Styles style, Function<ItemStack, Skill> skill) {
            innateSkill.put(style, skill);
            return this;
        }

        public Builder livingMotionModifier(Styles style, LivingMotions motion, StaticAnimation animation) {
            livingMotions.computeIfAbsent(style, s -> new EnumMap<>(LivingMotions.class)).put(motion, animation);
            return this;
        }

        public Builder comboCancel(Function<Styles, Boolean> comboCancel) {
            this.comboCancel = comboCancel;
            return this;
        }

        public Builder weaponCombinationPredicator(Predicate<LivingEntityPatch<?>> predicator) {
            this.weaponCombinationPredicator = predicator;
            return this;
        }

        public CapabilityItem build() {
            return new CapabilityItem(this);
        }
    }
}
