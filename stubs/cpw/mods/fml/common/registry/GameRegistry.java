// Stand-in for Forge Mod Loader's GameRegistry (1.7.10): items and blocks keyed by "modid:name".
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameRegistry {
    public static final Map<String, Item> items = new LinkedHashMap<>();
    public static final Map<String, Block> blocks = new LinkedHashMap<>();

    public static void registerItem(Item item, String name) {
        register(items, item, name);
    }

    public static void registerBlock(Block block, String name) {
        register(blocks, block, name);
    }

    /**
     * Entries are keyed by name only, with no numeric id assigned as the game's registry does.
     */
    private static <T> void register(Map<String, T> registry, T entry, String name) {
        String key = Loader.activeModId + ":" + name;
        if (registry.putIfAbsent(key, entry) != null) {
            throw new IllegalArgumentException("Name " + key + " is already registered");
        }
    }
}
