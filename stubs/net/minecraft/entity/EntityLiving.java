// Stand-in for the 1.7.10 game's EntityLiving.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {

    public EntityLiving(World world) {
        super(world);
    }

    public boolean func_70650_aV() {
        return false;
    }
}
