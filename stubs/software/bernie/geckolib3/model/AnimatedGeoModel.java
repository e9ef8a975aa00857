// Stand-in for GeckoLib's AnimatedGeoModel (1.7.10 line): loads the model file and runs the controllers each frame.
package software.bernie.geckolib3.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T extends IAnimatable> {

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /**
     * Reads the file's raw text again on every call, where GeckoLib returns a cached model parsed
     * into bones.
     */
    public GeoModel getModel(ResourceLocation location) {
        try (InputStream in = location.open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new GeoModel(location, new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setLivingAnimations(T entity) {
        for (AnimationController<?> controller : entity.getFactory().getAnimationData().getAnimationControllers().values()) {
            controller.process();
        }
    }
}
