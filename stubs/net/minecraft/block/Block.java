// Stand-in for the 1.7.10 game's Block: keeps what the setters are given.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    public final Material material;
    public String unlocalizedName;
    public String textureName;
    public boolean tickRandomly;
    public int lightOpacity;
    public float[] bounds;

    /**
     * Unlike the game, this sets no default full-cube bounds or light opacity, so bounds stay null
     * until func_149676_a is called.
     */
    public Block(Material material) {
        this.material = material;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Block func_149658_d(String textureName) {
        this.textureName = textureName;
        return this;
    }

    protected Block func_149675_a(boolean tickRandomly) {
        this.tickRandomly = tickRandomly;
        return this;
    }

    protected Block func_149713_g(int lightOpacity) {
        this.lightOpacity = lightOpacity;
        return this;
    }

    protected void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.bounds = new float[]{minX, minY, minZ, maxX, maxY, maxZ};
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " name=" + unlocalizedName + " texture=" + textureName;
    }
}
