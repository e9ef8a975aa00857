// Stand-in for GeckoLib's PlayState (1.7.10 line).
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE,
    STOP
}
