/*
 * Defines a thin block whose registry name is decoded in a static initializer from the class's
 * source file name attribute, using Base64 followed by a cycling XOR. Each constructed instance
 * sets its properties and bounds and then registers itself with GameRegistry, so every new
 * instance triggers another registration.
 */
package com.jalsanex.winterhunt.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class TemporarySnowBlock extends Block {
    /**
     * Entry 0 is 1, from "a".length(), and entry 1 is 0; they serve as array size and index.
     */
    private static int[] intConstants;
    private static String[] blockNames;
    private static String[] sourceParts;

    static {
        initIntConstants();
        loadSourceParts();
        initBlockNames();
    }

    private static void initBlockNames() {
        blockNames = new String[intConstants[0]];
        // Piece 0 is the payload and piece 1 the key; only slot 0 of the one-element array exists.
        blockNames[intConstants[1]] = decodeXor(sourceParts[intConstants[1]], sourceParts[intConstants[0]]);
        sourceParts = null;
    }

    // The encoded string parts are carried in the class's source file name attribute.
    private static void loadSourceParts() {
        // Frame 0 is this method, so the name read is this class's own file attribute.
        String fileName = new Exception().getStackTrace()[intConstants[1]].getFileName();
        fileName = fileName.substring(fileName.indexOf("ä") + intConstants[0], fileName.lastIndexOf("ü"));
        sourceParts = fileName.split("ö");
    }

    public void register() {
        GameRegistry.registerBlock(this, blockNames[intConstants[1]]);
    }

    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        for (char c : s.toCharArray()) {
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return stringBuilder.toString();
    }

    public TemporarySnowBlock() {
        super(Material.field_151597_y);
        // Passes true because entry 0 is 1; the next call receives 0.
        this.func_149675_a(intConstants[0] != 0);
        this.func_149713_g(intConstants[1]);
        // The box spans 0 to 1 on x and z and 0 to 0.125 on y, so the block is one eighth as tall
        // as a full one.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        // Registration runs inside the constructor, which always follows static initialization, so
        // blockNames is already filled.
        this.register();
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = "a" .length();
        intConstants[1] = 0;
    }
}
