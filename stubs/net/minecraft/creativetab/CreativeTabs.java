// Stand-in for the 1.7.10 game's CreativeTabs.
package net.minecraft.creativetab;

/**
 * Concrete here, unlike the game's abstract CreativeTabs.
 */
public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs("field_78026_f");
    public static final CreativeTabs field_78037_j = new CreativeTabs("field_78037_j");
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
