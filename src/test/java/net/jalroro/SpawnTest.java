/*
 * Checks Alpha natural spawning by ticking whole levels. Monsters appear at night in a ring around
 * the player and away from the world spawn. Animals appear by day on Alpha grass only. Nothing
 * appears outside the Alpha dimension or without a player, a preset monster count is neither
 * raised nor lowered, and slime chunks follow a seeded test. level builds each scene, and count
 * ticks it and counts entities of a class.
 */
package net.jalroro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.LevelData;
import net.jalroro.alphalogic.bridge.AlphaSpawner;
import net.jalroro.block.AlphaBlocks;
import net.jalroro.world.dimension.ModDimensions;

import org.junit.jupiter.api.Test;

/** Levels ticked by the game's loop, which the mod's start hooked Alpha spawning to. */
class SpawnTest {

    private static final ResourceKey<Level> ALPHA = ModDimensions.ALPHA_112_01_LEVEL_KEY;
    /**
     * Day times in ticks: 18000 is midnight and 1000 is morning.
     */
    private static final long NIGHT = 18000;
    private static final long DAY = 1000;

    /** A wide floor with the world spawn 40 blocks east of a player standing at the origin. */
    private static ServerLevel level(ResourceKey<Level> dimension, Block ground, long dayTime, boolean withPlayer) {
        // Radius 70 gives a 141 by 141 floor, wide enough for the 64-block ring around a player at
        // the origin.
        ServerLevel level = TestLevels.flat(dimension, ground, 70);
        // Putting the spawn 40 blocks east means the 24-block exclusion around it cuts into the
        // player's ring instead of sharing its centre.
        level.setRespawnData(new LevelData.RespawnData(new GlobalPos(dimension, new BlockPos(40, 64, 0)), 0, 0));
        level.setDayTime(dayTime);
        if (withPlayer) TestLevels.player(level, 0.5, 64, 0.5);
        return level;
    }

    private static int count(ServerLevel level, Class<?> kind, int ticks) {
        // The supplier reports time to spare on every tick.
        for (int i = 0; i < ticks; i++) level.tick(() -> true);
        int n = 0;
        // Entities already present are counted too. With 0 ticks, count only counts, as the Animal
        // check after the night run uses it.
        for (Entity entity : level.getAllEntities()) if (kind.isInstance(entity)) n++;
        return n;
    }

    @Test
    void monstersSpawnOnGroundInTheDarkBetween24And64BlocksAway() {
        ServerLevel level = level(ALPHA, AlphaBlocks.ALPHA_GRASS_BLOCK, NIGHT, true);
        assertTrue(count(level, Enemy.class, 300) > 0);
        assertEquals(0, count(level, Animal.class, 0));
        for (Entity mob : level.getAllEntities()) {
            if (!(mob instanceof Enemy)) continue;
            double fromPlayer = Math.hypot(mob.getX() - 0.5, mob.getZ() - 0.5);
            assertTrue(fromPlayer >= 24 && fromPlayer <= 64, "distance " + fromPlayer);
            // Exactly 64 places each monster on the floor top, not above or inside it.
            assertEquals(64.0, mob.getY());
            // 576 is 24 squared: each monster's block centre lies at least 24 blocks from the
            // world spawn at (40, 64, 0).
            assertTrue(BlockPos.containing(mob.getX(), 64, mob.getZ()).distToCenterSqr(40, 64, 0) >= 576);
        }
    }

    @Test
    void animalsSpawnOnAlphaGrassInDaylightOnly() {
        assertTrue(count(level(ALPHA, AlphaBlocks.ALPHA_GRASS_BLOCK, DAY, true), Animal.class, 300) > 0);
        // Vanilla grass yields no animals even by day, so spawning depends on the Alpha block.
        assertEquals(0, count(level(ALPHA, Blocks.GRASS_BLOCK, DAY, true), Animal.class, 300));
    }

    @Test
    void nothingSpawnsOutsideAlphaOrWithoutPlayers() {
        assertEquals(0, count(level(Level.OVERWORLD, AlphaBlocks.ALPHA_GRASS_BLOCK, NIGHT, true), Mob.class, 300));
        // Without a player nothing spawns, even in the Alpha dimension at night.
        assertEquals(0, count(level(ALPHA, AlphaBlocks.ALPHA_GRASS_BLOCK, NIGHT, false), Mob.class, 300));
    }

    @Test
    void monsterCapHolds() {
        ServerLevel level = level(ALPHA, AlphaBlocks.ALPHA_GRASS_BLOCK, NIGHT, true);
        // Two hundred zombies are added before any tick. Still counting exactly 200 after 300
        // ticks means none spawned past the cap and none were removed.
        for (int i = 0; i < 200; i++) level.addFreshEntity(EntityType.ZOMBIE.create(level, EntitySpawnReason.NATURAL));
        assertEquals(200, count(level, Enemy.class, 300));
    }

    @Test
    void slimeChunksAreStableAndAboutOneInTen() {
        int slimeChunks = 0;
        for (int x = 0; x < 100; x++) {
            for (int z = 0; z < 100; z++) {
                // Seed 42 matches the seed TestLevels gives its levels. The repeated call checks
                // that the result is deterministic.
                boolean slime = AlphaSpawner.isSlimeChunk(42L, x, z);
                assertEquals(slime, AlphaSpawner.isSlimeChunk(42L, x, z));
                if (slime) slimeChunks++;
            }
        }
        // One in ten of 10000 chunks is about 1000, and the band of 800 to 1200 allows for the
        // spread of the hash.
        assertTrue(slimeChunks > 800 && slimeChunks < 1200, slimeChunks + " of 10000");
    }
}
