/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of block. */
public class Block extends BlockBehaviour {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this, properties);
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    /** The block entity a new block of this kind gets, or null. */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }
}
