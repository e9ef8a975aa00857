// Stand-in for GeckoLib's AnimationBuilder (1.7.10 line): the animations to play, each with its loop flag.
package software.bernie.geckolib3.core.builder;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimationBuilder {
    private final Map<String, Boolean> animations = new LinkedHashMap<>();

    public AnimationBuilder addAnimation(String name, boolean loop) {
        animations.put(name, loop);
        return this;
    }

    public Map<String, Boolean> getAnimations() {
        return animations;
    }
}
