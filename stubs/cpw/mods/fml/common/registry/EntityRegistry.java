// Stand-in for Forge Mod Loader's EntityRegistry (1.7.10): records each mod entity registration.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityRegistry {
    public static final Map<Class<?>, Registration> entities = new LinkedHashMap<>();

    /**
     * Only records the call, so nothing reaches the game's entity list or tracking as FML's
     * registration does.
     */
    public static void registerModEntity(Class<?> entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        entities.put(entityClass, new Registration(name, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
    }

    public static class Registration {
        public final String name;
        public final int id;
        public final Object mod;
        public final int trackingRange;
        public final int updateFrequency;
        public final boolean sendsVelocityUpdates;

        Registration(String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
            this.name = name;
            this.id = id;
            this.mod = mod;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }

        @Override
        public String toString() {
            return name + " id=" + id + " range=" + trackingRange + " frequency=" + updateFrequency + " velocity=" + sendsVelocityUpdates;
        }
    }
}
