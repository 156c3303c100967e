/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.world.level.material;

/** A fluid kind, such as water or lava. */
public class Fluid {}
