// Stand-in for Epic Fight's biped armature: the joints the mod names, at fixed model offsets.
package yesman.epicfight.model.armature;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;

public class HumanoidArmature {
    public final Joint rootJoint = new Joint("Root", new Vec3f(0.0F, 0.0F, 0.0F));
    public final Joint chest = new Joint("Chest", new Vec3f(0.0F, 1.2F, 0.0F));
    public final Joint toolR = new Joint("Tool_R", new Vec3f(-0.4F, 0.8F, -0.3F));
    public final Joint toolL = new Joint("Tool_L", new Vec3f(0.4F, 0.8F, -0.3F));

    /** The joint's transform in the given pose, relative to the entity's position. */
    public OpenMatrix4f getBindedTransformFor(Pose pose, Joint joint) {
        return new OpenMatrix4f().translate(joint.offset());
    }
}
