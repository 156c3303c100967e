package net.jalroro.alphalogic.ritual;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

/**
 * Lets MovementStrategyResolver ask a level's TickRateManager whether time stands still at a
 * chunk; TickRateManagerMixin adds it to the manager.
 */
public interface TickRateManagerAccess {
    /**
     * The nostalgia$ prefix keeps the added method from clashing with the manager's own members.
     */
    boolean nostalgia$isChunkFrozen(ResourceKey<Level> dimension, ChunkPos chunkPos);
}
