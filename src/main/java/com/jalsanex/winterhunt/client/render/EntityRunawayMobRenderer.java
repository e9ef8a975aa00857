/*
 * Draws EntityRunawayMob through GeckoLib using a RunawayMobModel, with an opaque white render
 * color and the entity's texture bound before each draw.
 */
package com.jalsanex.winterhunt.client.render;

import com.jalsanex.winterhunt.entity.EntityRunawayMob;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import ru.ralnerix.cutter.GradleSide;
import ru.ralnerix.cutter.GradleSideOnly;

import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

@GradleSideOnly(GradleSide.CLIENT)
public class EntityRunawayMobRenderer extends GeoEntityRenderer<EntityRunawayMob> {

    public EntityRunawayMobRenderer() {
        super(new RunawayMobModel());
    }

    @Override
    public Color getRenderColor(EntityRunawayMob entity, float partialTicks) {
        // Every channel is at 255, so the model is drawn with no tint and no transparency.
        return Color.ofRGBA(255, 255, 255, 255);
    }

    @Override
    public void render(GeoModel geoModel, EntityRunawayMob entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The push here and the pop after the parent render keep any matrix change made during
        // this draw from leaking into later rendering.
        GL11.glPushMatrix();
        GL11.glScalef(1.0f, 1.0f, 1.0f);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(entity));
        super.render(geoModel, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        GL11.glPopMatrix();
    }
}
