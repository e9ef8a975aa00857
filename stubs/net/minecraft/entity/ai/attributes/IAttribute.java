// Stand-in for the 1.7.10 game's IAttribute: names an entity attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
}
