/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.world.level;

/** The coordinates of a 16 by 16 column of blocks. */
public record ChunkPos(int x, int z) {}
