// Stand-in for Epic Fight's skill container: a player's skill in one slot, with its stack and resource.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    private Skill skill;
    private int stack;
    private float resource;

    public SkillContainer(PlayerPatch<?> executer) {
        this.executer = executer;
    }

    public PlayerPatch<?> getExecuter() {
        return executer;
    }

    public Skill getSkill() {
        return skill;
    }

    /** A different skill starts from no stack and no resource. */
    public void setSkill(Skill skill) {
        if (this.skill == skill) return;
        this.skill = skill;
        this.stack = 0;
        this.resource = 0.0F;
    }

    public int getStack() {
        return stack;
    }

    public void setStack(int stack) {
        this.stack = stack;
    }

    public float getResource() {
        return resource;
    }

    public void setResource(float resource) {
        this.resource = resource;
    }

    public void update() {
        if (skill != null) skill.updateContainer(this);
    }
}
