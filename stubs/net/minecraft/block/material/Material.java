// Stand-in for the 1.7.10 game's Material.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151597_y = new Material();
}
