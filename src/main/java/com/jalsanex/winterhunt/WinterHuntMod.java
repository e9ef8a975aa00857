/*
 * Acts as the mod's entry point: a static initializer rebuilds ten text constants from pieces held
 * in the class's source file name attribute. The preInit handler then uses them to register two
 * items, a block, a config and two entities, and each lifecycle phase is handed on to the sided
 * proxy. Pieces come in pairs of payload and key and become strings through Blowfish, DES or a
 * cycling XOR over Base64 input. Every index goes through the integer table, so the static steps
 * must run in their fixed order.
 */
package com.jalsanex.winterhunt;

import by.fxg.pluginforgery.api.ow.DefaultOnlineWatcher;
import by.fxg.pluginforgery.api.ow.IForgeryOnlineWatcher;

import com.jalsanex.winterhunt.blocks.TemporarySnowBlock;
import com.jalsanex.winterhunt.common.CommonProxy;
import com.jalsanex.winterhunt.config.WHConfig;
import com.jalsanex.winterhunt.entity.EntityCustomSnowball;
import com.jalsanex.winterhunt.entity.EntityRunawayMob;
import com.jalsanex.winterhunt.handlers.MobSpawnHandler;
import com.jalsanex.winterhunt.items.ItemChristmasCoin;
import com.jalsanex.winterhunt.items.ItemSantaBag;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.ralnerix.cutter.invoke.Invoke;

@Mod(modid = "winterhunt", name = "Winter Hunt", version = "1.0.0", dependencies = "required-after:librariescore")
public class WinterHuntMod {
    private final boolean isClient;
    public static final String MODID;
    public static final String MODNAME;
    public static final String VERSION;
    private final boolean isServer;
    @Mod.Instance("winterhunt")
    public static WinterHuntMod instance;
    private static final Logger log;

    @SidedProxy(clientSide = "com.jalsanex.winterhunt.client.ClientProxy",
            serverSide = "com.jalsanex.winterhunt.common.CommonProxy")
    public static CommonProxy proxy;
    public static MobSpawnHandler mobSpawnHandler;
    private WHConfig config;

    public static IForgeryOnlineWatcher onlineWatcher;
    public static Block temporarySnowBlock;

    /**
     * Holds the split pieces only from loadSourceParts until the end of initStrings, which sets it
     * back to null.
     */
    private static String[] sourceParts;
    /**
     * Ten decoded strings: slots 7, 8 and 9 feed MODID, MODNAME and VERSION, and the rest feed
     * preInit.
     */
    private static String[] strings;
    /**
     * Index table read by every other static step; entries 6, 8 and 9 also act as the plain
     * numbers 80, 64 and 10.
     */
    private static int[] intConstants;

    static {
        // initIntConstants must come first because both later calls index the table, and
        // loadSourceParts must precede initStrings, which consumes and then discards the pieces.
        initIntConstants();
        loadSourceParts();
        initStrings();
        // Entries 10 to 12 hold 7, 8 and 9, so these read the last three decoded slots.
        MODID = strings[intConstants[10]];
        MODNAME = strings[intConstants[11]];
        VERSION = strings[intConstants[12]];
        log = LogManager.getLogger(WinterHuntMod.class);
        onlineWatcher = new DefaultOnlineWatcher();
    }

    public static IForgeryOnlineWatcher getOnlineWatcher() {
        return onlineWatcher;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Item and block names come from slots 0 to 3 and the config from slot 4; a failed
        // decryption leaves a slot null, and that null is what these calls receive.
        ItemSantaBag.register(strings[intConstants[0]]);
        ItemChristmasCoin.register(strings[intConstants[1]]);
        temporarySnowBlock = new TemporarySnowBlock()
                .func_149663_c(strings[intConstants[2]])
                .func_149658_d(strings[intConstants[3]]);
        config = new WHConfig(strings[intConstants[4]]);

        Invoke.server(() -> {});

        // After the name come the entity id, the mod instance, tracking range, update frequency
        // and velocity flag: id 1, range 80, frequency 3, and true since 1 != 0.
        EntityRegistry.registerModEntity(EntityRunawayMob.class, strings[intConstants[5]], intConstants[1], this, intConstants[6], intConstants[3], intConstants[1] != 0);
        // The snowball gets id 2, range 64 and frequency 10, with the same true flag.
        EntityRegistry.registerModEntity(EntityCustomSnowball.class, strings[intConstants[7]], intConstants[2], this, intConstants[8], intConstants[9], intConstants[1] != 0);

        // The proxy's preInit runs only after all registrations above.
        proxy.preInit(event);
    }

    /**
     * Reads the side from FMLCommonHandler when FML constructs the mod instance.
     */
    public WinterHuntMod() {
        isClient = FMLCommonHandler.instance().getSide().isClient();
        isServer = FMLCommonHandler.instance().getSide().isServer();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    public WHConfig getConfig() {
        return config;
    }

    // The encoded string parts are carried in the class's source file name attribute.
    private static void loadSourceParts() {
        // Frame 0 is this method itself, so getFileName returns this class's own source file
        // attribute rather than a caller's.
        String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        // Keeps the text after the first ä up to, but not including, the last ü, then splits it on
        // ö; initStrings needs at least twenty pieces.
        fileName = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü"));
        sourceParts = fileName.split("ö");
    }

    private static void initIntConstants() {
        intConstants = new int[22];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 80;
        intConstants[7] = 6;
        intConstants[8] = 64;
        intConstants[9] = 10;
        intConstants[10] = 7;
        intConstants[11] = 8;
        intConstants[12] = 9;
        intConstants[13] = 11;
        intConstants[14] = 12;
        intConstants[15] = 13;
        intConstants[16] = 14;
        intConstants[17] = 15;
        intConstants[18] = 16;
        intConstants[19] = 17;
        intConstants[20] = 18;
        intConstants[21] = 19;
    }


    /**
     * Slot k is decoded from pieces 2k (payload) and 2k+1 (key); for example slot 5 uses pieces 10
     * and 11 with DES. All ten slots are filled before the pieces are dropped.
     */
    private static void initStrings() {
        strings = new String[intConstants[9]];

        strings[intConstants[0]] = decryptBlowfish(sourceParts[intConstants[0]], sourceParts[intConstants[1]]);
        strings[intConstants[1]] = decryptBlowfish(sourceParts[intConstants[2]], sourceParts[intConstants[3]]);
        strings[intConstants[2]] = decryptDes(sourceParts[intConstants[4]], sourceParts[intConstants[5]]);
        strings[intConstants[3]] = decodeXor(sourceParts[intConstants[7]], sourceParts[intConstants[10]]);
        strings[intConstants[4]] = decodeXor(sourceParts[intConstants[11]], sourceParts[intConstants[12]]);
        strings[intConstants[5]] = decryptDes(sourceParts[intConstants[9]], sourceParts[intConstants[13]]);
        strings[intConstants[7]] = decodeXor(sourceParts[intConstants[14]], sourceParts[intConstants[15]]);
        strings[intConstants[10]] = decryptDes(sourceParts[intConstants[16]], sourceParts[intConstants[17]]);
        strings[intConstants[11]] = decryptDes(sourceParts[intConstants[18]], sourceParts[intConstants[19]]);
        strings[intConstants[12]] = decryptDes(sourceParts[intConstants[20]], sourceParts[intConstants[21]]);
        sourceParts = null;
    }

    private static String decryptBlowfish(String in, String key) {
        try {
            // The key is the 16-byte MD5 digest of the key text's UTF-8 bytes; mode 2 passed to
            // init is Cipher.DECRYPT_MODE.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String in, String key) {
        try {
            // DES takes an 8-byte key, so the 16-byte MD5 digest is cut to its first eight bytes
            // (entry 11 is 8).
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] bytes = Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes s as UTF-8 text, then XORs each char with the key's chars in a cycle; with a
     * two-char key, char 3 uses key char 1 because 3 % 2 = 1. Unlike the cipher helpers, errors
     * here reach the caller, and an empty key with non-empty input fails on the modulo.
     */
    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : s.toCharArray()) {
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return stringBuilder.toString();
    }

    public static MobSpawnHandler getMobSpawnHandler() {
        return mobSpawnHandler;
    }
}
