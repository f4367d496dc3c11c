// Stand-in for Epic Fight's pose. Clips are not loaded, so every joint rests at its model offset.
package yesman.epicfight.api.animation;

public class Pose {
}
