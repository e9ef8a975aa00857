/*
 * Draws the mob with its registered renderer in a real LWJGL window and checks that GL is left
 * clean: no error, the modelview stack back at its starting depth and the current color opaque
 * white. It also checks that the mob's texture, model and animation were used.
 */
package com.jalsanex.winterhunt.client.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.jalsanex.winterhunt.LoadedMod;
import com.jalsanex.winterhunt.entity.EntityRunawayMob;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.InputStream;
import java.nio.FloatBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

class EntityRunawayMobRendererTest {

    @Test
    void registeredRendererDrawsTheMobWithItsModelTextureAndAnimationsInOpaqueWhite() throws Exception {
        String arch = System.getProperty("os.arch");
        // Skipped rather than failed when the CPU architecture name starts with arm or aarch,
        // since LWJGL 2 has no native library there.
        assumeFalse(arch.startsWith("arm") || arch.startsWith("aarch"), "LWJGL 2 ships no Arm natives: the GL render test is skipped on " + arch);
        LoadedMod.load(Side.CLIENT);
        Display.setDisplayMode(new DisplayMode(64, 64));
        // A GL context must exist before any GL call; the finally block destroys it even when an
        // assertion fails, so later tests don't inherit the window.
        Display.create();
        try {
            EntityRunawayMobRenderer renderer = (EntityRunawayMobRenderer) RenderingRegistry.renderers.get(EntityRunawayMob.class);
            EntityRunawayMob mob = new EntityRunawayMob(new World(true));
            RunawayMobModel model = new RunawayMobModel();
            // Depth before rendering; a push without a matching pop inside the renderer would
            // change it.
            int depth = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            // The color starts as transparent black, so reading opaque white afterwards shows the
            // render call set it.
            GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.0F);

            renderer.func_76986_a(mob, 0.0, 0.0, 0.0, 0.0F, 1.0F);

            assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
            assertEquals(depth, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            FloatBuffer color = BufferUtils.createFloatBuffer(16);
            GL11.glGetFloat(GL11.GL_CURRENT_COLOR, color);
            assertArrayEquals(new float[]{1, 1, 1, 1}, new float[]{color.get(0), color.get(1), color.get(2), color.get(3)});
            // The texture bound at the end is the one the model names for this mob.
            assertEquals(model.getTextureLocation(mob), Minecraft.func_71410_x().field_71446_o.boundTexture);
            assertEquals(model.getModelLocation(mob), renderer.renderedModel.location);
            assertFalse(renderer.renderedModel.json.isEmpty());
            // After rendering, the mob's first animation controller has an animation to play.
            assertNotNull(mob.getFactory().getAnimationData().getAnimationControllers().values().iterator().next().getAnimation());
            try (InputStream animations = model.getAnimationFileLocation(mob).open()) {
                assertNotNull(animations);
            }
        } finally {
            Display.destroy();
        }
    }
}
