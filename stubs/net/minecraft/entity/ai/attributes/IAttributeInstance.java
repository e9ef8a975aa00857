// Stand-in for the 1.7.10 game's IAttributeInstance: one attribute's base value on an entity.
package net.minecraft.entity.ai.attributes;

public class IAttributeInstance {
    private double baseValue;

    public IAttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    public double func_111126_e() {
        return baseValue;
    }
}
