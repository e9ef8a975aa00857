// Stand-in for GeckoLib (1.7.10 line): its one-time initialisation.
package software.bernie.geckolib3;

public class GeckoLib {
    public static boolean hasInitialized;

    public static void initialize(boolean client) {
        hasInitialized = true;
    }
}
