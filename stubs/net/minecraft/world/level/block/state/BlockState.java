/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

/** A block as placed in a level; each block has one state here. */
public final class BlockState {
    private final Block block;
    private final BlockBehaviour.Properties properties;

    public BlockState(Block block, BlockBehaviour.Properties properties) {
        this.block = block;
        this.properties = properties;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return properties.air; }
    public boolean isSolid() { return properties.solid; }
    /**
     * New per call; Minecraft caches one.
     */
    public FluidState getFluidState() { return new FluidState(properties.fluid); }
}
