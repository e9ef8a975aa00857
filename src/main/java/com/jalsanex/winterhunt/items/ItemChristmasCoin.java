/*
 * Defines a coin item whose two strings are recovered when the class loads. The static blocks run
 * in source order: constants first, then the class's source file name is split into cipher text
 * and key pieces, then each pair is decrypted with Blowfish. The constructor and the tooltip read
 * only the decrypted strings.
 */
package com.jalsanex.winterhunt.items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemChristmasCoin extends Item {

    private static int[] intConstants;
    static {
        initIntConstants();
    }
    private static String[] encodedParts;
    static {
        splitEncodedParts();
    }
    private static String[] decodedStrings;
    static {
        decodeStrings();
    }

    public ItemChristmasCoin(String name) {
        this.func_77655_b(name);
        // The texture name is decodedStrings[0] followed by the item name, and intConstants[1]
        // evaluates to 64.
        this.func_111206_d(decodedStrings[intConstants[0]] + name);
        this.func_77625_d(intConstants[1]);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }

    public static void register(String name) {
        ItemChristmasCoin item = new ItemChristmasCoin(name);
        GameRegistry.registerItem(item, name);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // This formats decodedStrings[1] with an empty argument array, since intConstants[0] is 0.
        tooltip.add(I18n.func_135052_a(decodedStrings[intConstants[2]], new Object[intConstants[0]]));
    }

    private static void decodeStrings() {

        decodedStrings = new String[intConstants[3]];

        decodedStrings[intConstants[0]] = decryptBlowfish(encodedParts[intConstants[0]], encodedParts[intConstants[2]]);
        decodedStrings[intConstants[2]] = decryptBlowfish(encodedParts[intConstants[3]], encodedParts[intConstants[4]]);

        // The pieces are dropped once they are decrypted, because nothing reads them later.
        encodedParts = null;
    }

    private static void splitEncodedParts() {

        // Frame 0 is this method, so this yields the source file name stored in the class.
        String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        // This takes the text between the first ä and the last ü and splits it on ö into
        // alternating cipher text and key pieces.
        encodedParts = fileName.substring(fileName.indexOf("ä") + intConstants[2], fileName.lastIndexOf("ü")).split("ö");
    }

    private static void initIntConstants() {

        intConstants = new int[5];
        // Both masked terms reduce to 0x25, so x & ~x is 0. The later lines give 64, 1, 2 and 3.
        intConstants[0] = (0x83 ^ 0xa3 ^ (0xa ^ 0xf)) & (0x2a ^ 0x32 ^ (0x72 ^ 0x4f) ^ -" ".length());
        intConstants[1] = 0xe9 ^ 0xa4 ^ (0x60 ^ 0x6d);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {

            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE. The key is the 16-byte MD5 digest of the key text,
            // and any failure prints the trace and returns null.
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
