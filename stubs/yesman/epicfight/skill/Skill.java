// Stand-in for Epic Fight's Skill: a registry name, a consumption, and what it does to its container.
package yesman.epicfight.skill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class Skill {
    protected final ResourceLocation registryName;
    protected float consumption;

    public Skill(Builder<?> builder) {
        this.registryName = builder.registryName;
        this.consumption = builder.consumption;
    }

    public String getTranslationKey() {
        return "skill." + registryName.getNamespace() + "." + registryName.getPath();
    }

    public void updateContainer(SkillContainer container) {
    }

    public List<Component> getTooltipOnItem(ItemStack itemStack, CapabilityItem cap, PlayerPatch<?> playerCap) {
        return new ArrayList<>();
    }

    /**
     * Only sets the container's stack on this side; Epic Fight also sends the new value to the
     * player's client.
     */
    public void setStackSynchronize(ServerPlayerPatch executer, int stack) {
        containerOf(executer).setStack(stack);
    }

    /**
     * Likewise no packet is sent.
     */
    public void setConsumptionSynchronize(ServerPlayerPatch executer, float value) {
        containerOf(executer).setResource(value);
    }

    private SkillContainer containerOf(PlayerPatch<?> executer) {
        for (SkillSlots slot : SkillSlots.values())
            if (executer.getSkill(slot).getSkill() == this) return executer.getSkill(slot);
        throw new IllegalStateException(registryName + " is in none of the player's containers");
    }

    public static class Builder<T extends Skill> {
        protected ResourceLocation registryName;
        protected float consumption;

        public Builder<T> setRegistryName(ResourceLocation registryName) {
            this.registryName = registryName;
            return this;
        }
    }
}
