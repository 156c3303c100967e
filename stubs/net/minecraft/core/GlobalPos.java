/* Stand-in for Minecraft: see README. */
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** A block position in one dimension. */
public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {}
