// Stand-in for Forge Mod Loader's loader (1.7.10), and the start: loads one @Mod class on a side.
package cpw.mods.fml.common;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.resources.I18n;

public class Loader {
    /** The id of the mod being loaded: GameRegistry keys what it registers by it. */
    public static String activeModId;

    /**
     * Does FML's part for one mod: sets the side, constructs the mod, fills its proxy and instance
     * fields, adds its id as a resource domain, then sends it pre-init, init and post-init.
     */
    public static Object load(Side side, Class<?> modClass) throws Exception {
        FMLCommonHandler.instance().side = side;
        Mod mod = modClass.getAnnotation(Mod.class);
        activeModId = mod.modid();
        Object instance = modClass.getConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(instance, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
            }
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(instance, instance);
            }
        }
        I18n.addResourceDomain(mod.modid());
        Object[] events = {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()};
        for (Object event : events) {
            for (Method method : modClass.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(instance, event);
                }
            }
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        Side side = Side.valueOf(args[0].toUpperCase());
        Object mod = load(side, Class.forName(args[1]));
        System.out.println("Loaded " + mod.getClass().getName() + " on the " + args[0]);
        GameRegistry.items.forEach((name, item) -> System.out.println("item " + name + ": " + item));
        GameRegistry.blocks.forEach((name, block) -> System.out.println("block " + name + ": " + block));
        EntityRegistry.entities.forEach((type, entry) -> System.out.println("entity " + type.getName() + ": " + entry));
        RenderingRegistry.renderers.forEach((type, renderer) -> System.out.println("renderer " + type.getName() + ": " + renderer.getClass().getName()));
    }
}
