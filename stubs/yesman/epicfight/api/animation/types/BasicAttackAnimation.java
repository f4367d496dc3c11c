// Stand-in for Epic Fight's basic attack animation.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.model.armature.HumanoidArmature;

public class BasicAttackAnimation extends AttackAnimation {
    public BasicAttackAnimation(float convertTime, String path, HumanoidArmature armature, Phase... phases) {
        super(convertTime, path, armature, phases);
    }
}
