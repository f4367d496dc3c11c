// Stand-in for Epic Fight's movement animation (walk, run).
package yesman.epicfight.api.animation.types;

import yesman.epicfight.model.armature.HumanoidArmature;

public class MovementAnimation extends StaticAnimation {
    public MovementAnimation(boolean repeat, String path, HumanoidArmature armature) {
        super(repeat, path, armature);
    }
}
