/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.world.entity.monster;

/** Marks hostile mobs. */
public interface Enemy {}
