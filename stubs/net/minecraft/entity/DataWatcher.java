// Stand-in for the 1.7.10 game's DataWatcher: numbered values synced to the client.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * Skips the game's checks that the id is at most 31 and that the value type is supported.
     */
    public void func_75682_a(int id, Object value) {
        if (values.putIfAbsent(id, value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
    }

    public byte func_75683_a(int id) {
        return (Byte) values.get(id);
    }

    public void func_75692_b(int id, Object value) {
        values.put(id, value);
    }
}
