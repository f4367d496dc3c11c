// Stand-in for Epic Fight's action animation: one that counts as the entity acting.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.model.armature.HumanoidArmature;

public class ActionAnimation extends StaticAnimation {
    public ActionAnimation(float convertTime, String path, HumanoidArmature armature) {
        super(false, path, armature);
    }
}
