// Stand-in for Forge Mod Loader's RenderingRegistry (1.7.10): entity class to renderer.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;

public class RenderingRegistry {
    public static final Map<Class<?>, Render> renderers = new LinkedHashMap<>();

    public static void registerEntityRenderingHandler(Class<?> entityClass, Render renderer) {
        renderers.put(entityClass, renderer);
    }
}
