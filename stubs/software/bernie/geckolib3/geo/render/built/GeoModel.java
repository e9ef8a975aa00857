// Stand-in for GeckoLib's built GeoModel (1.7.10 line): the model file it was loaded from.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.ResourceLocation;

public class GeoModel {
    public final ResourceLocation location;
    public final String json;

    public GeoModel(ResourceLocation location, String json) {
        this.location = location;
        this.json = json;
    }
}
