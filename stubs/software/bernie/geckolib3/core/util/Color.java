// Stand-in for GeckoLib's Color (1.7.10 line).
package software.bernie.geckolib3.core.util;

public class Color {
    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    private Color(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public static Color ofRGBA(int red, int green, int blue, int alpha) {
        return new Color(red, green, blue, alpha);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }
}
