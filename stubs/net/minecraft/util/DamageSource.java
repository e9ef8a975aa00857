// Stand-in for the 1.7.10 game's DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public final Entity projectile;
    public final Entity thrower;

    private DamageSource(Entity projectile, Entity thrower) {
        this.projectile = projectile;
        this.thrower = thrower;
    }

    /** Damage by a thrown projectile, credited to its thrower. */
    public static DamageSource func_76356_a(Entity projectile, Entity thrower) {
        return new DamageSource(projectile, thrower);
    }
}
