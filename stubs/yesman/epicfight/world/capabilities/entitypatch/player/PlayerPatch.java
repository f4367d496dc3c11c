// Stand-in for Epic Fight's player patch: skill containers by slot, ticks since the last action,
// and the innate skill following the main-hand weapon's capability and style.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<SkillSlots, SkillContainer> containers = new EnumMap<>(SkillSlots.class);
    private int tickSinceLastAction;

    public PlayerPatch(T original) {
        super(original);
        for (SkillSlots slot : SkillSlots.values()) containers.put(slot, new SkillContainer(this));
    }

    public SkillContainer getSkill(SkillSlots slot) {
        return containers.get(slot);
    }

    /** Ticks since the last action animation ended; 0 while one plays. */
    public int getTickSinceLastAction() {
        return tickSinceLastAction;
    }

    @Override
    public void tick() {
        super.tick();
        tickSinceLastAction = animator.getPlaying() instanceof ActionAnimation ? 0 : tickSinceLastAction + 1;
        CapabilityItem capability = getHoldingItemCapability(InteractionHand.MAIN_HAND);
        Skill innate = capability.getInnateSkill(capability.getStyle(this), original.getItemInHand(InteractionHand.MAIN_HAND));
        SkillContainer container = containers.get(SkillSlots.WEAPON_INNATE);
        container.setSkill(innate);
        container.update();
    }
}
