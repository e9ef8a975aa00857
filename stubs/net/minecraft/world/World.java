// Stand-in for the 1.7.10 game's World, client or server: a client world keeps the particles spawned in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<String> particles = new ArrayList<>();

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    public void func_72869_a(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        if (field_72995_K) {
            particles.add(name);
        }
    }
}
