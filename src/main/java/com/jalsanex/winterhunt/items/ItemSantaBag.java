/*
 * Defines a bag item that reports a catch count stored in its stack's tag. When the class loads,
 * static blocks run in source order: constants first, then the class's source file name is split
 * into five cipher text and key pairs, then each pair is decoded by XOR, Blowfish or DES. The five
 * resulting strings supply the texture prefix, the tag key read by getCatches and the three
 * tooltip format keys. Because decodedStrings is assigned only in the last block, none of the
 * members can run before all three blocks finish.
 */
package com.jalsanex.winterhunt.items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemSantaBag extends Item {

    private static String[] decodedStrings;
    private static int[] intConstants;
    static {
        initIntConstants();
    }
    private static String[] encodedParts;
    static {
        splitEncodedParts();
    }
    static {
        decodeStrings();
    }

    public ItemSantaBag(String name) {
        this.func_77655_b(name);
        this.func_111206_d(decodedStrings[intConstants[0]] + name);
        this.func_77625_d(intConstants[1]);
        // At this point intConstants[1] is 1 and intConstants[0] is 0.
        this.func_77656_e(intConstants[0]);
        this.func_77637_a(CreativeTabs.field_78037_j);
    }

    public static void register(String name) {
        ItemSantaBag item = new ItemSantaBag(name);
        GameRegistry.registerItem(item, name);
    }

    private static void decodeStrings() {

        // Every entry of intConstants equals its own index, from 0 to 9. So slots 0 to 4 are
        // filled from pieces 0 and 1, 2 and 3, and so on up to 8 and 9.
        decodedStrings = new String[intConstants[5]];

        decodedStrings[intConstants[0]] = xorDecode(encodedParts[intConstants[0]], encodedParts[intConstants[1]]);
        decodedStrings[intConstants[1]] = decryptBlowfish(encodedParts[intConstants[2]], encodedParts[intConstants[3]]);
        decodedStrings[intConstants[2]] = decryptDes(encodedParts[intConstants[4]], encodedParts[intConstants[5]]);

        decodedStrings[intConstants[3]] = decryptBlowfish(encodedParts[intConstants[6]], encodedParts[intConstants[7]]);
        decodedStrings[intConstants[4]] = decryptDes(encodedParts[intConstants[8]], encodedParts[intConstants[9]]);

        // The pieces are released after decoding, since only decodedStrings is read later.
        encodedParts = null;
    }

    public static int getCatches(ItemStack stack) {
        // When func_77942_o is true, this reads the integer stored under decodedStrings[1].
        // Otherwise the count is 0.
        if (stack.func_77942_o()) return stack.func_77978_p().func_74762_e(decodedStrings[intConstants[1]]);
        return intConstants[0];
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        int catches = getCatches(stack);
        // A positive count becomes the format argument for decodedStrings[2]. A count of zero or
        // less uses decodedStrings[3] with no arguments, and decodedStrings[4] is added in both
        // cases.
        if (catches > 0) tooltip.add(I18n.func_135052_a(decodedStrings[intConstants[2]], catches));
        else tooltip.add(I18n.func_135052_a(decodedStrings[intConstants[3]],new Object[intConstants[0]]));
        tooltip.add(I18n.func_135052_a(decodedStrings[intConstants[4]],new Object[intConstants[0]]));
    }

    private static void splitEncodedParts() {

        // Frame 0 is this method. The text between the first ä and the last ü is split on ö.
        String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        encodedParts = fileName.substring(fileName.indexOf("ä") + intConstants[1], fileName.lastIndexOf("ü")).split("ö");
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {

            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE. The key is the MD5 digest of the key text, and a
            // failure prints the trace and returns null.
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {

        intConstants = new int[10];
        intConstants[0] = (0x52 ^ 3) & ~(0xe6 ^ 0xb7);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x85 ^ 0x94 ^ (3 ^ 0x16);
        intConstants[5] = 0x4b ^ 0x4e;
        // Addition binds tighter than ^, so this is 187 ^ 189, which is 6.
        intConstants[6] = 147 + 109 - 101 + 32 ^ 151 + 110 - 222 + 150;
        intConstants[7] = 0xd6 ^ 0xaa ^ (0xc8 ^ 0xb3);
        intConstants[8] = 0x58 ^ 0x50;
        intConstants[9] = 0x13 ^ 0x1a;
    }

    private static String decryptDes(String encrypted, String key) {
        try {

            // A DES key is 8 bytes, so the 16-byte MD5 digest is cut to its first 8 bytes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String encoded, String key) {
        // The Base64 text is first turned back into a UTF-8 string.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : encoded.toCharArray()) {
            // Key characters cycle by position. With a 3-char key, char 3 uses key char 0 again.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return sb.toString();
    }
}
