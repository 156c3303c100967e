/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.material;

/** A fluid kind, such as water or lava. */
public class Fluid {}
