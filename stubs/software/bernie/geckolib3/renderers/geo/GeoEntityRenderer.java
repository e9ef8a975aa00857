// Stand-in for GeckoLib's GeoEntityRenderer (1.7.10 line): runs the animations, then draws in the render colour.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoEntityRenderer<T extends Entity & IAnimatable> extends Render {
    protected final AnimatedGeoModel<T> modelProvider;
    public GeoModel renderedModel;

    protected GeoEntityRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        T animatable = (T) entity;
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(animatable));
        modelProvider.setLivingAnimations(animatable);
        // Limb swing and head pitch are fixed at zero here, where GeckoLib derives them from the
        // entity.
        render(model, animatable, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, yaw, 0.0F);
    }

    /**
     * Only sets the GL colour and keeps the model; GeckoLib's renderer then draws each bone.
     */
    public void render(GeoModel model, T animatable, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        Color color = getRenderColor(animatable, ageInTicks);
        GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, color.getAlpha() / 255.0F);
        renderedModel = model;
    }

    public Color getRenderColor(T animatable, float partialTicks) {
        return Color.ofRGBA(255, 255, 255, 255);
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return modelProvider.getTextureLocation(animatable);
    }
}
