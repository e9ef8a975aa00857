/*
 * Keeps per-instance state for runaway mobs: a map from UUID to mob, last check times keyed by
 * string, a tick counter and a random source. The logger and config are shared statically.
 */
package com.jalsanex.winterhunt.handlers;

import com.jalsanex.winterhunt.WinterHuntMod;
import com.jalsanex.winterhunt.config.WHConfig;
import com.jalsanex.winterhunt.entity.EntityRunawayMob;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MobSpawnHandler {

    private static final Logger log = LogManager.getLogger(MobSpawnHandler.class);
    private final Map<UUID, EntityRunawayMob> activeMobs = new HashMap<>();
    private final Map<String, Long> lastActivityCheck;
    private int tickCounter;
    private final Random random = ThreadLocalRandom.current();

    /**
     * This is read once, when the class initializes, so WinterHuntMod.instance must already be set
     * by then.
     */
    private static final WHConfig config = WinterHuntMod.instance.getConfig();

    private static int[] intConstants;
    static {
        initIntConstants();
    }

    public MobSpawnHandler() {
        this.lastActivityCheck = new HashMap<>();
        // The counter starts at 0, because (8 ^ 0x3d) and (0x60 ^ 0x55) are both 0x35, and x & ~x
        // is 0.
        this.tickCounter = intConstants[0];
    }

 private static void initIntConstants() {

        intConstants = new int[1];
        intConstants[0] = (8 ^ 0x3d) & ~(0x60 ^ 0x55);
    }
}
