package net.jalroro.mixin;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.jalroro.alphalogic.ritual.TickRateManagerAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(TickRateManager.class)
public abstract class TickRateManagerMixin implements TickRateManagerAccess {

    /**
     * Binds to the manager's own isFrozen.
     */
    @Shadow public abstract boolean isFrozen();

    /**
     * The game's tick freeze holds every chunk of the manager's levels at once, so the dimension
     * and the chunk do not change the answer.
     */
    @Override
    public boolean nostalgia$isChunkFrozen(ResourceKey<Level> dimension, ChunkPos chunkPos) {
        return isFrozen();
    }
}
