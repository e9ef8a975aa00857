/*
 * Shared lifecycle hooks. Only preInit does anything, and it stops at once when the config has the
 * mod disabled, while init and postInit do nothing.
 */
package com.jalsanex.winterhunt.common;

import com.jalsanex.winterhunt.WinterHuntMod;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ru.ralnerix.cutter.invoke.Invoke;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        if (!WinterHuntMod.instance.getConfig().isEnableMod()) {
            return;
        }
        Invoke.server(() -> {
        });
    }

    public void init(FMLInitializationEvent event) {
    }

    public void postInit(FMLPostInitializationEvent event) {
    }
}
