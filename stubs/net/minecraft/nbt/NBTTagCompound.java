// Stand-in for the 1.7.10 game's NBTTagCompound: named values, "", 0 or false when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int func_74762_e(String key) {
        Object value = values.get(key);
        // Only an Integer counts, so a value stored by func_74757_a gives 0 here, where the game
        // reads any number tag.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public Set<String> func_150296_c() {
        return values.keySet();
    }
}
