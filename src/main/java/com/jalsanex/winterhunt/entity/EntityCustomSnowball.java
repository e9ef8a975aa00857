/*
 * A snowball whose impact damages and pushes back what it hits, using amounts from the mod config,
 * shows eight particles on the client world and removes itself on the other side. The particle
 * name is built once in a static initializer by XOR-decoding pieces taken from a stack frame's
 * file name.
 */
package com.jalsanex.winterhunt.entity;

import com.jalsanex.winterhunt.WinterHuntMod;
import com.jalsanex.winterhunt.config.WHConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityCustomSnowball extends EntitySnowball {
    

    /**
     * This is read when the class loads, so WinterHuntMod.instance and its config must exist
     * before this class is first used.
     */
    private static final WHConfig config = WinterHuntMod.instance.getConfig();
    

    public EntityCustomSnowball(World world) {
        super(world);
    }

    public EntityCustomSnowball(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }

    protected void func_70184_a(MovingObjectPosition hit) {
        // Damage goes to any hit entity, with this snowball as the source and func_85052_h as the
        // thrower, while knockback follows only for living ones.
        if (hit.field_72308_g != null) {
            // Apply custom damage and knockback
            hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), config.getSnowballDamage());
            if (hit.field_72308_g instanceof EntityLivingBase) {
                final EntityLivingBase entity = (EntityLivingBase) hit.field_72308_g;
                double dx = entity.field_70165_t - this.field_70165_t;
                double dz = entity.field_70161_v - this.field_70161_v;
                double distance = Math.sqrt(dx * dx + dz * dz);
                // Pushes along the flat unit vector from snowball to target: dx 3 and dz 4 give
                // distance 5, so a strength of 0.5 adds 0.3, 0.2, 0.4. At 0.1 or closer the
                // division is skipped and there is no push.
                if (distance > 0.1) {
                    dx /= distance;
                    dz /= distance;
                    final double knockbackStrength = config.getSnowballKnockbackStrength();
                    final double knockbackY = 0.2;
                    entity.func_70024_g(dx * knockbackStrength, knockbackY, dz * knockbackStrength);
                    // indices[0] is 1, so the flag is set to true.
                    entity.field_70133_I = indices[0] != 0;
                }
            }
        }
        // Spawn particles at the impact location, on the client's world, the one that shows them
        if (this.field_70170_p.field_72995_K) {
            // The loop runs from 0 to 8, giving eight particles, each with x and z speed in
            // [-0.15, 0.15) and y speed in [0, 0.3).
            for (int i = indices[1]; i < indices[2]; ++i) {
                this.field_70170_p.func_72869_a(particleNames[indices[1]], this.field_70165_t, this.field_70163_u, this.field_70161_v, (this.field_70146_Z.nextDouble() - 0.5) * 0.3, this.field_70146_Z.nextDouble() * 0.3, (this.field_70146_Z.nextDouble() - 0.5) * 0.3);
            }
        }
        // Remove the snowball
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

    private static String[] particleNames;
    private static String[] encodedParts;
    private static int[] indices;

    static {
        initIndices();
        loadEncodedParts();
        decodeParticleNames();
    }

    private static void loadEncodedParts() {
        // indices[1] is 0, so this is this method's own frame, and its data sits between the first
        // "ä" (skipped by adding 1) and the last "ü", split on "ö".
        final String fileName = new Exception().getStackTrace()[indices[1]].getFileName();
        final String encodedString = fileName.substring(fileName.indexOf("ä") + indices[0], fileName.lastIndexOf("ü"));
        encodedParts = encodedString.split("ö");
    }

    private static void decodeParticleNames() {
        // There is one slot, where piece 0 is the data and piece 1 its key.
        particleNames = new String[indices[0]];
        particleNames[indices[1]] = xorDecode(encodedParts[indices[1]], encodedParts[indices[0]]);
        encodedParts = null;
    }

    private static void initIndices() {
        indices = new int[3];
        indices[0] = 1;
        // 8 >> 3 is 1 and 1 >> 8 is 0, so indices holds 1, 0, 8.
        indices[1] = 8 >> 3 >> 8;
        indices[2] = 6 + 2;
    }

    private static String xorDecode(String encodedData, String key) {
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = indices[1];
        for (final char encodedChar : encodedData.toCharArray()) {
            final char decodedChar = (char) (encodedChar ^ keyChars[keyIndex % keyChars.length]);
            result.append(decodedChar);
            keyIndex++;
        }
        return result.toString();
    }
}
