// Stand-in for the 1.7.10 game's Entity: position, motion, size, ticks and its data watcher.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70133_I;
    public float field_70138_W;
    public Random field_70146_Z = new Random();
    public int field_70173_aa;
    public boolean field_70128_L;
    public boolean field_70171_ac;
    protected DataWatcher field_70180_af;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_70180_af = new DataWatcher();
        this.func_70088_a();
    }

    protected void func_70088_a() {
    }

    /**
     * Only counts ticks, unlike the game's update, which also handles water, fire and other
     * per-tick state.
     */
    public void func_70071_h_() {
        ++this.field_70173_aa;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
        this.field_70133_I = true;
    }

    public void func_70014_b(NBTTagCompound tag) {
    }

    public void func_70037_a(NBTTagCompound tag) {
    }

    public boolean func_70090_H() {
        return field_70171_ac;
    }

    public boolean func_70104_M() {
        return false;
    }

    protected void func_70069_a(float distance) {
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }
}
