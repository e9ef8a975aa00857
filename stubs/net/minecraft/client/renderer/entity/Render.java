// Stand-in for the 1.7.10 game's Render, the base of entity renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class Render {
    /** The game's call to draw an entity at a position. */
    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);
}
