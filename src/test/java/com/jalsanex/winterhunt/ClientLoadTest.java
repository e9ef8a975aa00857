/*
 * Loads the mod on the client side and checks what the loader and pre-init leave behind: the mod
 * instance and client proxy, a config and online watcher, two items, one block, two entity
 * registrations with their ids and tracking settings, GeckoLib set up and a renderer for the
 * runaway mob. Every check reads the public static registries the load filled in, so it passes
 * only if this class's JVM loaded the mod on the client, which LoadedMod's one-load-per-JVM cache
 * provides.
 */
package com.jalsanex.winterhunt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsanex.winterhunt.blocks.TemporarySnowBlock;
import com.jalsanex.winterhunt.client.ClientProxy;
import com.jalsanex.winterhunt.client.render.EntityRunawayMobRenderer;
import com.jalsanex.winterhunt.entity.EntityCustomSnowball;
import com.jalsanex.winterhunt.entity.EntityRunawayMob;
import com.jalsanex.winterhunt.items.ItemChristmasCoin;
import com.jalsanex.winterhunt.items.ItemSantaBag;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.GeckoLib;

class ClientLoadTest {

    @Test
    void loaderConstructsTheModOnTheClientAndPreInitRegistersEverything() {
        // Returns the cached mod if this JVM already loaded it; otherwise this first call fixes
        // the side to client.
        WinterHuntMod mod = LoadedMod.load(Side.CLIENT);
        Mod annotation = WinterHuntMod.class.getAnnotation(Mod.class);
        // The @Mod annotation's id, name and version must match the class constants, so changing
        // one without the other fails here.
        assertEquals(annotation.modid(), WinterHuntMod.MODID);
        assertEquals(annotation.name(), WinterHuntMod.MODNAME);
        assertEquals(annotation.version(), WinterHuntMod.VERSION);
        assertSame(mod, WinterHuntMod.instance);
        assertSame(ClientProxy.class, WinterHuntMod.proxy.getClass());
        assertNotNull(mod.getConfig());
        assertNotNull(WinterHuntMod.getOnlineWatcher());

        assertEquals(2, GameRegistry.items.size());
        assertTrue(GameRegistry.items.values().stream().anyMatch(item -> item instanceof ItemSantaBag));
        assertTrue(GameRegistry.items.values().stream().anyMatch(item -> item instanceof ItemChristmasCoin));
        // Each item's registry key is the mod id, a colon, then its unlocalized name.
        GameRegistry.items.forEach((key, item) -> assertEquals(WinterHuntMod.MODID + ":" + item.unlocalizedName, key));
        assertEquals(1, GameRegistry.blocks.size());
        assertSame(WinterHuntMod.temporarySnowBlock, GameRegistry.blocks.values().iterator().next());
        // The block registers in its constructor: a second one is refused under the same name.
        assertThrows(IllegalArgumentException.class, TemporarySnowBlock::new);

        // Entity registrations are keyed by entity class; the mob takes id 1 and the snowball id
        // 2, each with its own range and update rate.
        EntityRegistry.Registration mob = EntityRegistry.entities.get(EntityRunawayMob.class);
        assertEquals(1, mob.id);
        assertEquals(80, mob.trackingRange);
        assertEquals(3, mob.updateFrequency);
        assertTrue(mob.sendsVelocityUpdates);
        assertSame(mod, mob.mod);
        EntityRegistry.Registration snowball = EntityRegistry.entities.get(EntityCustomSnowball.class);
        assertEquals(2, snowball.id);
        assertEquals(64, snowball.trackingRange);
        assertEquals(10, snowball.updateFrequency);
        assertTrue(snowball.sendsVelocityUpdates);
        // The two registrations must also differ by name.
        assertFalse(mob.name.equals(snowball.name));

        // Client-only setup: ServerLoadTest checks that a server load leaves both of these absent.
        assertTrue(GeckoLib.hasInitialized);
        assertTrue(RenderingRegistry.renderers.get(EntityRunawayMob.class) instanceof EntityRunawayMobRenderer);
    }
}
