package net.jalroro;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Levels for the tests: a flat floor of one block with its top at y 64, and players standing on it.
 */
public final class TestLevels {

    /**
     * Radius r lays (2r + 1)² blocks at y 63, so radius 0 is one block under the origin.
     */
    public static ServerLevel flat(ResourceKey<Level> dimension, Block ground, int radius) {
        // Every level has seed 42, the seed SpawnTest checks slime chunks with.
        ServerLevel level = new ServerLevel(dimension, 42L);
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                level.setBlock(new BlockPos(x, 63, z), ground.defaultBlockState(), 2);
            }
        }
        return level;
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    private TestLevels() {}
}
