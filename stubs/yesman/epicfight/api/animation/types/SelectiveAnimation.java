// Stand-in for Epic Fight's selective animation: plays the one of its animations its selector picks.
package yesman.epicfight.api.animation.types;

import java.util.function.Function;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class SelectiveAnimation extends StaticAnimation {
    private final Function<LivingEntityPatch<?>, Integer> selector;
    private final StaticAnimation[] animations;

    public SelectiveAnimation(Function<LivingEntityPatch<?>, Integer> selector, String path, StaticAnimation... animations) {
        super(false, path, null);
        this.selector = selector;
        this.animations = animations;
    }

    public StaticAnimation select(LivingEntityPatch<?> entitypatch) {
        return animations[selector.apply(entitypatch)];
    }
}
