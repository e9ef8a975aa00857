// Stand-in for the 1.7.10 game's TextureManager: reads the image and keeps it as the bound texture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation boundTexture;

    /**
     * Throws on a missing or unreadable image, where the game binds its missing texture instead.
     */
    public void func_110577_a(ResourceLocation location) {
        try (InputStream in = location.open()) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                throw new IOException("Not an image: " + location);
            }
            boundTexture = location;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
