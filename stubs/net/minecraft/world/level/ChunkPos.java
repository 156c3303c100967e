/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level;

/** The coordinates of a 16 by 16 column of blocks. */
public record ChunkPos(int x, int z) {}
