// Stand-in for the 1.7.10 game's EntitySnowball: on impact it dies.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySnowball extends EntityThrowable {

    public EntitySnowball(World world) {
        super(world);
    }

    public EntitySnowball(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }

    /**
     * Only dies; the game's also damages the hit entity.
     */
    @Override
    protected void func_70184_a(MovingObjectPosition hit) {
        this.func_70106_y();
    }
}
