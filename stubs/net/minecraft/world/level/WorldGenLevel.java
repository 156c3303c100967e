/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** The view of a level that world generation writes through. */
public interface WorldGenLevel {
    BlockState getBlockState(BlockPos pos);
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    BlockEntity getBlockEntity(BlockPos pos);
    void scheduleTick(BlockPos pos, Fluid fluid, int delay);
    RandomSource getRandom();
}
