// Stand-in for the 1.7.10 game's MovingObjectPosition: what a projectile hit.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public Entity field_72308_g;

    public MovingObjectPosition(Entity entityHit) {
        this.field_72308_g = entityHit;
    }
}
