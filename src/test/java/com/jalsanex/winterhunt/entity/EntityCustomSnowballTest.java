/*
 * Tests what the snowball does when it hits something. On a server it damages by the configured
 * amount, records itself and its thrower in the damage source, pushes living targets away and
 * dies; on a client it only shows particles. Living targets are Target instances placed at chosen
 * horizontal coordinates, so the push direction can be worked out by hand.
 */
package com.jalsanex.winterhunt.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsanex.winterhunt.LoadedMod;
import com.jalsanex.winterhunt.config.WHConfig;

import cpw.mods.fml.relauncher.Side;

import java.util.HashSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityCustomSnowballTest {
    /**
     * Read once after the mod loads; the damage and push strength the tests expect come from it.
     */
    private static WHConfig config;

    @BeforeAll
    static void load() {
        config = LoadedMod.load(Side.CLIENT).getConfig();
    }

    /** A living target that keeps the damage source it was hit with. */
    static class Target extends EntityLivingBase {
        DamageSource source;

        Target(World world, double x, double z) {
            super(world);
            // Sets the two horizontal coordinates passed in; the third stays at its default.
            this.field_70165_t = x;
            this.field_70161_v = z;
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            this.source = source;
            return super.func_70097_a(source, amount);
        }
    }

    @Test
    void hitOnAServerDamagesAsThrownPushesAwayAndKillsTheSnowball() {
        World server = new World(false);
        Target thrower = new Target(server, 0, 0);
        EntityCustomSnowball snowball = new EntityCustomSnowball(server, thrower);
        // The thrower at (0, 0) and the target at (3, 4) put the target 5 away horizontally, a
        // 3-4-5 triangle.
        Target target = new Target(server, 3, 4);
        float health = target.func_110143_aJ();

        snowball.func_70184_a(new MovingObjectPosition(target));

        assertEquals(health - config.getSnowballDamage(), target.func_110143_aJ());
        assertSame(snowball, target.source.projectile);
        assertSame(thrower, target.source.thrower);
        double strength = config.getSnowballKnockbackStrength();
        // The push follows the unit direction, 3/5 = 0.6 and 4/5 = 0.8, each times the configured
        // strength, with a fixed 0.2 in the middle velocity field.
        assertEquals(0.6 * strength, target.field_70159_w, 1e-9);
        assertEquals(0.2, target.field_70181_x, 1e-9);
        assertEquals(0.8 * strength, target.field_70179_y, 1e-9);
        assertTrue(target.field_70133_I);
        assertTrue(snowball.field_70128_L);
        // A server world records no particles.
        assertTrue(server.particles.isEmpty());
    }

    @Test
    void targetWithinATenthHorizontallyIsDamagedButNotPushed() {
        World server = new World(false);
        EntityCustomSnowball snowball = new EntityCustomSnowball(server, new Target(server, 0, 0));
        // At (0.05, 0.05) the horizontal distance is about 0.071, under 0.1, so the target is
        // damaged but its velocity stays 0.
        Target target = new Target(server, 0.05, 0.05);
        float health = target.func_110143_aJ();
        snowball.func_70184_a(new MovingObjectPosition(target));
        assertEquals(health - config.getSnowballDamage(), target.func_110143_aJ());
        assertEquals(0, target.field_70159_w);
        assertEquals(0, target.field_70181_x);
        assertFalse(target.field_70133_I);
    }

    @Test
    void nonLivingTargetIsOnlyDamaged() {
        World server = new World(false);
        float[] damage = {0};
        // A plain entity that adds up each damage amount instead of having health.
        Entity target = new Entity(server) {
            @Override
            public boolean func_70097_a(DamageSource source, float amount) {
                damage[0] += amount;
                return true;
            }
        };
        // Two away on one axis, yet it only takes damage: only living targets are pushed.
        target.field_70165_t = 2;
        new EntityCustomSnowball(server, new Target(server, 0, 0)).func_70184_a(new MovingObjectPosition(target));
        assertEquals(config.getSnowballDamage(), damage[0]);
        assertEquals(0, target.field_70159_w);
        assertFalse(target.field_70133_I);
    }

    @Test
    void impactOnTheClientShowsEightImpactParticlesAndLeavesTheSnowballToTheServer() {
        World client = new World(true);
        EntityCustomSnowball snowball = new EntityCustomSnowball(client);
        // A client world and a hit with no entity.
        snowball.func_70184_a(new MovingObjectPosition(null));
        assertEquals(8, client.particles.size());
        // All eight particles share one name.
        assertEquals(1, new HashSet<>(client.particles).size());
        // The client does not kill the snowball.
        assertFalse(snowball.field_70128_L);
    }
}
