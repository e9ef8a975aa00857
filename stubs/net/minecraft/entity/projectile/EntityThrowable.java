// Stand-in for the 1.7.10 game's EntityThrowable: a projectile and its thrower.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
    private EntityLivingBase thrower;

    public EntityThrowable(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world);
        this.thrower = thrower;
    }

    public EntityLivingBase func_85052_h() {
        return thrower;
    }

    /**
     * Never called in this stub, while the game calls it when a flight tick hits something.
     */
    protected abstract void func_70184_a(MovingObjectPosition hit);
}
