/*
 * Loads the mod on the server side and checks it gets the common proxy, a config, the same two
 * items, one block and both entities, but no GeckoLib setup and no renderers.
 */
package com.jalsanex.winterhunt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsanex.winterhunt.common.CommonProxy;
import com.jalsanex.winterhunt.entity.EntityCustomSnowball;
import com.jalsanex.winterhunt.entity.EntityRunawayMob;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.GeckoLib;

class ServerLoadTest {

    @Test
    void loaderConstructsTheModOnAServerWithTheCommonProxyAndNoClientParts() {
        // Relies on this class running in a JVM where nothing loaded the mod on the client first,
        // since LoadedMod keeps the first load.
        WinterHuntMod mod = LoadedMod.load(Side.SERVER);
        assertSame(mod, WinterHuntMod.instance);
        assertSame(CommonProxy.class, WinterHuntMod.proxy.getClass());
        assertNotNull(mod.getConfig());
        assertEquals(2, GameRegistry.items.size());
        assertEquals(1, GameRegistry.blocks.size());
        assertTrue(EntityRegistry.entities.containsKey(EntityRunawayMob.class));
        assertTrue(EntityRegistry.entities.containsKey(EntityCustomSnowball.class));
        // A client load sets both of these, as ClientLoadTest checks.
        assertFalse(GeckoLib.hasInitialized);
        assertTrue(RenderingRegistry.renderers.isEmpty());
    }
}
