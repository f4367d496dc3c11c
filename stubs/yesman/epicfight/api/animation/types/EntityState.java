// Stand-in for Epic Fight's entity states that an animation sets while it plays.
package yesman.epicfight.api.animation.types;

public class EntityState {
    public static final StateFactor<Boolean> LOCKON_ROTATE = new StateFactor<>("lockonRotate");

    public record StateFactor<T>(String name) {}
}
