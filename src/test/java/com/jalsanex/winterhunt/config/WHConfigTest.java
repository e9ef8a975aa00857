/*
 * Checks the defaults of the config the mod creates on load, and that each duration given in
 * seconds is reported in ticks.
 */
package com.jalsanex.winterhunt.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsanex.winterhunt.LoadedMod;

import cpw.mods.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class WHConfigTest {

    @Test
    void theModsConfigHoldsItsDefaultsAndConvertsSecondsToTicks() {
        // Loads on the server side, the first load in this JVM, and reads the config from the mod
        // instance.
        WHConfig config = LoadedMod.load(Side.SERVER).getConfig();
        assertFalse(config.isEnableMod());
        // Two blacklisted world ids by default, in this order.
        assertArrayEquals(new int[]{1, -1}, config.getBlackListWorlds());
        assertEquals(0.55, config.getMobMovementSpeed());
        assertEquals(2.4f, config.getMobStepHeight());
        assertEquals(0.5f, config.getSnowballDamage());
        assertEquals(0.3, config.getSnowballKnockbackStrength());
        assertEquals(0.4, config.getMobWeakenedSpeedMultiplier());
        assertTrue(config.isEnableMobTeleport());

        // TICKS is the per-second factor: each tick getter is its seconds default times 20, so a
        // 60-second lifetime gives 1200 ticks.
        assertEquals(20, config.getTICKS());
        assertEquals(60 * 20, config.getMobLifetimeTicks());
        assertEquals(120 * 20, config.getMobExtendedLifetimeTicks());
        assertEquals(27 * 20, config.getMobWeakeningTimeTicks());
        assertEquals(3 * 20, config.getStunDurationTicks());
        assertEquals(600 * 20, config.getBaseSpawnIntervalTicks());
        assertEquals(5 * 20, config.getTeleportCooldownTicks());
        assertEquals(2 * 20, config.getSnowballMinCooldownTicks());
        assertEquals(3 * 20, config.getSnowballMaxCooldownTicks());

        assertNotNull(config.getChatPrefix());
        assertFalse(config.getChatPrefix().trim().isEmpty());
        assertFalse(config.getFilePath().isEmpty());
        // The path string and the config file's path must be the same text.
        assertEquals(config.getFilePath(), config.getConfigFile().getPath());
    }
}
