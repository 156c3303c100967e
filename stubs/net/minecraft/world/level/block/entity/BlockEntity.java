/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.world.level.block.entity;

/** Data a block keeps beside its state, such as a chest's items. */
public abstract class BlockEntity {}
