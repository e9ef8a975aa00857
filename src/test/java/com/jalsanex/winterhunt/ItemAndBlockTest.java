/*
 * Checks the two registered items and the block against the shipped assets: each item's stack
 * size, texture name and creative tab, that its texture file exists, the bag's tooltip with and
 * without catches, the coin's tooltip, and the block's shape and settings. Tooltip lines are
 * matched against values in the shipped English lang file rather than fixed text, so rewording an
 * entry keeps the tests passing.
 */
package com.jalsanex.winterhunt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsanex.winterhunt.items.ItemChristmasCoin;
import com.jalsanex.winterhunt.items.ItemSantaBag;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemAndBlockTest {
    /**
     * Loaded once from assets/<modid>/lang/en_US.lang; if the file is missing, loading throws and
     * the class fails to set up.
     */
    private static final Properties lang = LoadedMod.lang();

    @BeforeAll
    static void load() {
        LoadedMod.load(Side.CLIENT);
    }

    /** The registered item of that type, checked for its stack size, texture and tab. */
    private static <T extends Item> T registered(Class<T> type, int maxStackSize, CreativeTabs tab) {
        // The first registered item of that type; if there is none, get() throws
        // NoSuchElementException.
        T item = type.cast(GameRegistry.items.values().stream().filter(type::isInstance).findFirst().get());
        assertEquals(maxStackSize, item.maxStackSize);
        // The texture name is the mod id, a colon and the unlocalized name, the same form as the
        // item's registry key.
        assertEquals(WinterHuntMod.MODID + ":" + item.unlocalizedName, item.iconString);
        assertSame(tab, item.tab);
        assertTextureShips(item.iconString, "items");
        return item;
    }

    /** A bag stack holding that catch count; its tag key is the one value the test must name. */
    private static ItemStack withCatches(Item bag, int catches) {
        ItemStack stack = new ItemStack(bag);
        // A fresh tag is attached before the count is written into it under the key catches.
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a("catches", catches);
        return stack;
    }

    private static List<String> tooltip(Item item, ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // The tooltip call gets a null player and false for its last argument, and appends its
        // lines to the given list.
        item.func_77624_a(stack, null, lines, false);
        return lines;
    }

    /** A texture name "<modid>:<name>" must have its file under textures/<kind>/. */
    private static void assertTextureShips(String textureName, String kind) {
        // A name without a colon leaves no parts[1], so the next lines throw
        // ArrayIndexOutOfBoundsException.
        String[] parts = textureName.split(":");
        assertEquals(WinterHuntMod.MODID, parts[0]);
        // asset returns null when the file is not on the classpath; the texture name becomes the
        // failure message.
        assertNotNull(LoadedMod.asset("textures/" + kind + "/" + parts[1] + ".png"), textureName);
    }

    @Test
    void santaBagShowsItsCatchCountOrTheNoCatchLineThenItsInfoLine() {
        ItemSantaBag bag = registered(ItemSantaBag.class, 1, CreativeTabs.field_78037_j);

        ItemStack noTag = new ItemStack(bag);
        // A stack with no tag counts as zero catches.
        assertEquals(0, ItemSantaBag.getCatches(noTag));
        List<String> empty = tooltip(bag, noTag);
        // Two lines: the no-catch line, then the info line.
        assertEquals(2, empty.size());
        assertTrue(lang.containsValue(empty.get(0)), empty.get(0));
        assertTrue(lang.containsValue(empty.get(1)), empty.get(1));

        // A tag holding 0 gives the same two lines as no tag at all.
        assertEquals(empty, tooltip(bag, withCatches(bag, 0)));

        ItemStack caught = withCatches(bag, 7);
        assertEquals(7, ItemSantaBag.getCatches(caught));
        List<String> counted = tooltip(bag, caught);
        assertEquals(2, counted.size());
        // The first line must be some lang value containing %d, formatted with 7; a value such as
        // X %d gives X 7.
        assertTrue(lang.values().stream().anyMatch(line -> ((String) line).contains("%d") && String.format((String) line, 7).equals(counted.get(0))), counted.get(0));
        assertNotEquals(empty.get(0), counted.get(0));
        // The second line is the same whatever the count.
        assertEquals(empty.get(1), counted.get(1));
    }

    @Test
    void christmasCoinStacksTo64AndShowsItsTranslatedLine() {
        // The coin stacks to 64 and sits in a different tab from the bag.
        ItemChristmasCoin coin = registered(ItemChristmasCoin.class, 64, CreativeTabs.field_78026_f);
        List<String> lines = tooltip(coin, new ItemStack(coin));
        assertEquals(1, lines.size());
        assertTrue(lang.containsValue(lines.get(0)), lines.get(0));
    }

    @Test
    void snowBlockIsAnEighthHighRandomlyTickingLayerWithItsTexture() {
        Block block = WinterHuntMod.temporarySnowBlock;
        // Only one block is registered, so the first key is its key.
        String key = GameRegistry.blocks.keySet().iterator().next();
        assertTrue(key.startsWith(WinterHuntMod.MODID + ":"), key);
        assertNotNull(block.unlocalizedName);
        assertTextureShips(block.textureName, "blocks");
        // Bounds run from 0, 0, 0 to 1, 0.125, 1: full width and depth, with 0.125, one eighth, of
        // full height.
        assertArrayEquals(new float[]{0, 0, 0, 1, 0.125F, 1}, block.bounds);
        assertTrue(block.tickRandomly);
        // Light opacity 0.
        assertEquals(0, block.lightOpacity);
    }
}
