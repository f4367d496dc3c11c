// Stand-in for Epic Fight's armature joint: a name and its fixed offset in the model.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.utils.math.Vec3f;

public record Joint(String name, Vec3f offset) {
}
