/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.block.entity;

/** Data a block keeps beside its state, such as a chest's items. */
public abstract class BlockEntity {}
