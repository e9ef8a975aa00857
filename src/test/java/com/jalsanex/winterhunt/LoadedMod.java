package com.jalsanex.winterhunt;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Loads the mod once per test JVM, as the start does; surefire gives each test class its own JVM. */
public final class LoadedMod {
    private static WinterHuntMod mod;

    public static synchronized WinterHuntMod load(Side side) {
        if (mod == null) {
            try {
                mod = (WinterHuntMod) Loader.load(side, WinterHuntMod.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return mod;
    }

    /** The shipped file at assets/<modid>/<path>, or null. */
    public static InputStream asset(String path) {
        return LoadedMod.class.getClassLoader().getResourceAsStream("assets/" + WinterHuntMod.MODID + "/" + path);
    }

    public static Properties lang() {
        Properties lang = new Properties();
        try (InputStream in = asset("lang/en_US.lang")) {
            lang.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lang;
    }
}
