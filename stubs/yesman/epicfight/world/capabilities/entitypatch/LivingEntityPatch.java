// Stand-in for Epic Fight's entity patch: the Epic Fight side of a living entity.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class LivingEntityPatch<T extends LivingEntity> {
    protected final T original;
    protected final Animator animator = new Animator(this);

    public LivingEntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }

    public HumanoidArmature getArmature() {
        // Every entity gets the biped armature here; Epic Fight's patch returns the armature bound
        // to its entity type.
        return Armatures.BIPED;
    }

    public Animator getAnimator() {
        return animator;
    }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return EpicFightCapabilities.getItemStackCapability(original.getItemInHand(hand));
    }

    public boolean isLogicalClient() {
        return original.m_9236_().m_5776_();
    }

    public void tick() {
        animator.tick();
    }
}
