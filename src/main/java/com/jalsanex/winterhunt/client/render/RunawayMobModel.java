/*
 * Gives GeckoLib the model, texture and animation locations for EntityRunawayMob, each built from
 * a namespace and path pair in a static table of six strings. The static initializer fills that
 * table once per class load. It sets the index table, pulls delimited pieces out of the file name
 * a stack frame reports, then turns each data and key pair into one string by XOR, Blowfish or
 * DES. The getters only read the finished table.
 */
package com.jalsanex.winterhunt.client.render;

import com.jalsanex.winterhunt.entity.EntityRunawayMob;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.ralnerix.cutter.GradleSide;
import ru.ralnerix.cutter.GradleSideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@GradleSideOnly(GradleSide.CLIENT)
public class RunawayMobModel extends AnimatedGeoModel<EntityRunawayMob> {

    @Override
    public ResourceLocation getModelLocation(EntityRunawayMob object) {
        // Slots 0 and 1 are the model namespace and path, 2 and 3 the texture, and 4 and 5 the
        // animation file.
        return new ResourceLocation(resourcePaths[indices[0]], resourcePaths[indices[1]]);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityRunawayMob object) {
        return new ResourceLocation(resourcePaths[indices[2]], resourcePaths[indices[3]]);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(EntityRunawayMob animatable) {
        return new ResourceLocation(resourcePaths[indices[4]], resourcePaths[indices[5]]);
    }



    private static String[] resourcePaths;
    private static String[] encodedParts;
    private static int[] indices;

    static {
        // The order matters, because both later steps read indices and decoding reads the pieces
        // the loader stores.
        initIndices();
        loadEncodedParts();
        decodeResourcePaths();
    }

    private static void loadEncodedParts() {
        // indices[0] is 0, so this is the frame of this very method, and its file name carries the
        // data.
        final String fileName = new Exception().getStackTrace()[indices[0]].getFileName();
        // Takes the text after the first "ä" (adding indices[1], which is 1, skips that char) up
        // to the last "ü", then splits it on "ö" into alternating data and key pieces.
        final String encodedString = fileName.substring(fileName.indexOf("ä") + indices[1], fileName.lastIndexOf("ü"));
        encodedParts = encodedString.split("ö");
    }

    private static void decodeResourcePaths() {
        resourcePaths = new String[indices[6]];
        resourcePaths[indices[0]] = xorDecode(encodedParts[indices[0]], encodedParts[indices[1]]);
        resourcePaths[indices[1]] = decryptBlowfish(encodedParts[indices[2]], encodedParts[indices[3]]);
        resourcePaths[indices[2]] = decryptBlowfish(encodedParts[indices[4]], encodedParts[indices[5]]);
        resourcePaths[indices[3]] = decryptDes(encodedParts[indices[6]], encodedParts[indices[7]]);
        resourcePaths[indices[4]] = decryptBlowfish(encodedParts[indices[8]], encodedParts[indices[9]]);
        resourcePaths[indices[5]] = xorDecode(encodedParts[indices[10]], encodedParts[indices[11]]);
        // The pieces are cleared once all six strings exist, since nothing else reads them.
        encodedParts = null;
    }

    private static void initIndices() {
        indices = new int[12];
        // 0 & 1 is 0, and every other slot holds its own position, so indices[n] is n throughout.
        indices[0] = 0 & 1;
        indices[1] = 1;
        indices[2] = 2;
        indices[3] = 3;
        indices[4] = 4;
        indices[5] = 5;
        indices[6] = 6;
        indices[7] = 7;
        indices[8] = 8;
        indices[9] = 9;
        indices[10] = 10;
        indices[11] = 11;
    }

    private static String xorDecode(String encodedData, String key) {
        // Base64-decodes the data as UTF-8 text, then XORs each char with the key char at the same
        // position modulo key length; with a 3-char key, char 4 uses key char 1.
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = indices[0];
        for (final char encodedChar : encodedData.toCharArray()) {
            final char decodedChar = (char) (encodedChar ^ keyChars[keyIndex % keyChars.length]);
            result.append(decodedChar);
            keyIndex++;
        }
        return result.toString();
    }

    private static String decryptBlowfish(String encodedData, String key) {
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            final byte[] keyBytes = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // indices[2] is 2, the value of Cipher.DECRYPT_MODE, and the key is the 16-byte MD5
            // digest of the key text.
            cipher.init(indices[2], secretKeySpec);
            final byte[] decodedBytes = Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as bad Base64 or bad padding, is printed and yields null for that
            // slot.
            return null;
        }
    }

    private static String decryptDes(String encodedData, String key) {
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            final byte[] keyBytes = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES takes an 8-byte key, so only the first 8 of the 16 digest bytes are kept.
            final byte[] desKey = Arrays.copyOf(keyBytes, indices[8]);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(desKey, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indices[2], secretKeySpec);
            final byte[] decodedBytes = Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
