/*
 * Client-side proxy that runs each common lifecycle step first and then adds client work. It sets
 * up GeckoLib during pre-initialization and attaches a GeckoLib renderer for EntityRunawayMob
 * through RenderingRegistry in init, and again inside an Invoke.client block in postInit.
 */
package com.jalsanex.winterhunt.client;

import com.jalsanex.winterhunt.client.render.EntityRunawayMobRenderer;
import com.jalsanex.winterhunt.common.CommonProxy;
import com.jalsanex.winterhunt.entity.EntityRunawayMob;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ru.ralnerix.cutter.GradleSide;
import ru.ralnerix.cutter.GradleSideOnly;
import ru.ralnerix.cutter.invoke.Invoke;

import software.bernie.geckolib3.GeckoLib;

@GradleSideOnly(GradleSide.CLIENT)
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // CommonProxy.preInit returns early when the mod is disabled, but that only ends the super
        // call, so GeckoLib is still initialized below.
        super.preInit(event);
        Invoke.client(() -> {
            GeckoLib.initialize(true);
        });
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // Each registration builds a new renderer, which in turn builds its own RunawayMobModel.
        RenderingRegistry.registerEntityRenderingHandler(EntityRunawayMob.class, new EntityRunawayMobRenderer());
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
        Invoke.client(() -> {
            RenderingRegistry.registerEntityRenderingHandler(EntityRunawayMob.class, new EntityRunawayMobRenderer());
        });
    }
}
