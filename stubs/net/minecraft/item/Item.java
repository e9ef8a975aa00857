// Stand-in for the 1.7.10 game's Item: keeps what the setters are given.
package net.minecraft.item;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Fields are public here; the game's Item keeps them non-public.
 */
public class Item {
    public String unlocalizedName;
    public String iconString;
    public int maxStackSize = 64;
    public int maxDamage;
    public CreativeTabs tab;

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Item func_111206_d(String iconString) {
        this.iconString = iconString;
        return this;
    }

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** The tooltip hook: adds nothing unless an item overrides it. */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
    }

    /**
     * The game's Item does not override toString.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + " name=" + unlocalizedName + " texture=" + iconString + " stack=" + maxStackSize + " tab=" + tab;
    }
}
