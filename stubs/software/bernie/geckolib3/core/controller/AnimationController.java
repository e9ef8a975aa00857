// Stand-in for GeckoLib's AnimationController (1.7.10 line): a named predicate that picks the animation.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder animation;

    /**
     * Ignores the animatable and the transition length, which GeckoLib keeps for the object and
     * for blending between animations.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.name = name;
        this.predicate = predicate;
    }

    /** One frame: asks the predicate which animation plays. */
    public PlayState process() {
        return predicate.test(new AnimationEvent<>(this));
    }

    public void setAnimation(AnimationBuilder animation) {
        this.animation = animation;
    }

    public AnimationBuilder getAnimation() {
        return animation;
    }

    public String getName() {
        return name;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
