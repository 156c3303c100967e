/*
 * Spawns hostile mobs, farm animals and slimes around players using fixed pools, caps and distance
 * rules. performSpawns returns early unless the level's era enables legacy spawning and the game
 * time is a multiple of 10. It counts existing enemies and animals once, then makes three random
 * position attempts per player. Each attempt goes to the brightness-based monster or animal branch
 * and then to the slime-chunk check. Every spawn raises the shared counts, so later attempts see
 * the new totals.
 */
package net.jalroro.alphalogic.bridge;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.levelgen.Heightmap;
import net.jalroro.block.AlphaBlocks;
import net.jalroro.engine.era.EraRegistry;

/**
 * Handles legacy monster, animal and slime spawning around players,
 * evaluated every 10 ticks.
 */
public class AlphaSpawner {

    // Alpha monster pool
    private static final EntityType<?>[] MONSTERS = new EntityType<?>[] {
            EntityType.ZOMBIE, EntityType.SKELETON,
            EntityType.SPIDER, EntityType.CREEPER
    };

    // Alpha animal pool
    private static final EntityType<?>[] ANIMALS = new EntityType<?>[] {
            EntityType.PIG, EntityType.SHEEP,
            EntityType.COW, EntityType.CHICKEN
    };

    /**
     * Seeds a java.util.Random from the world seed and chunk coordinates. Because + binds tighter
     * than ^, the XOR applies to the whole sum, seed included. About one chunk in ten passes, and
     * the answer never changes for a given seed and chunk.
     */
    public static boolean isSlimeChunk(long seed, int chunkX, int chunkZ) {
        long slimeSeed = seed + (
                (long) chunkX * chunkX * 4987142L +
                chunkX * 5947611L +
                (long) chunkZ * chunkZ * 4392871L +
                chunkZ * 389711L
        ) ^ 0x3ad8025fL;
        return new Random(slimeSeed).nextInt(10) == 0;
    }

    public static void performSpawns(ServerLevel level) {
        if (level == null || !EraRegistry.get(level).getSurvival().legacyMobSpawning()) return;

        long time = level.getGameTime();
        // Only evaluate every 10 ticks
        if (time % 10 != 0) return;

        // With no players there are no spawn centres and the caps would be zero, so this returns
        // before the entity scan.
        int playerCount = level.players().size();
        if (playerCount == 0) return;

        // These counts cover the whole level, while the caps below scale with the number of
        // players.
        int monsterCount = 0;
        int animalCount = 0;
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof Enemy) monsterCount++;
            else if (entity instanceof Animal) animalCount++;
        }

        // Cap limits scale with current active player count
        int maxMonsters = playerCount * 200;
        // Example: two players give caps of 400 monsters and 30 animals.
        int maxAnimals = playerCount * 15;

        RandomSource rand = level.getRandom();
        // Without respawn data the exclusion zone centres on the origin.
        BlockPos worldSpawn = (level.getLevelData() != null && level.getLevelData().getRespawnData() != null)
                ? level.getLevelData().getRespawnData().globalPos().pos() : BlockPos.ZERO;

        for (ServerPlayer player : level.players()) {
            // Sample spawning bubbles directly outside 24 blocks of players
            for (int attempt = 0; attempt < 3; attempt++) {
                // Offsets span -64 to 63 on each axis. An offset outside the 24-to-64 ring uses up
                // its attempt and is not retried. For example, dx 30 and dz 10 give 1000, which is
                // inside the ring; dx 10 and dz 10 give 200, which is rejected.
                int dx = rand.nextInt(128) - 64;
                int dz = rand.nextInt(128) - 64;
                double distSq = (dx * dx) + (dz * dz);
                if (distSq < 576 || distSq > 4096) continue; // Exclude < 24 blocks, include < 64 block spawning bubble

                int x = player.getBlockX() + dx;
                int z = player.getBlockZ() + dz;

                // Sample surface height directly
                int y = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z)).getY();
                // The heightmap returns the first free block above the surface, so the block under
                // targetPos is the ground the mob stands on.
                BlockPos targetPos = new BlockPos(x, y, z);

                // Exclude < 24 blocks from world spawn
                double distToSpawnSq = targetPos.distToCenterSqr(worldSpawn.getX(), worldSpawn.getY(), worldSpawn.getZ());
                if (distToSpawnSq < 576) continue;

                // Check local brightness (monsters at <= 7)
                int totalBrightness = level.getMaxLocalRawBrightness(targetPos);
                // Brightness 8 fits neither branch: monsters need 7 or less and animals need 9 or
                // more, so such spots only reach the slime check.
                if (totalBrightness <= 7) {
                    // Try spawning monster
                    if (monsterCount < maxMonsters && level.getBlockState(targetPos.below()).isSolid()) {
                        EntityType<?> type = MONSTERS[rand.nextInt(MONSTERS.length)];
                        // The cast holds because every pool entry is a Mob type. A null result
                        // skips the spawn and leaves the count unchanged.
                        Mob mob = (Mob) type.create(level, EntitySpawnReason.NATURAL);
                        if (mob != null) {
                            mob.setPos(x + 0.5, y, z + 0.5);
                            level.addFreshEntity(mob);
                            monsterCount++;

                            // Spider jockey spawning mimicry
                            if (type == EntityType.SPIDER && rand.nextInt(100) == 0) {
                                Mob skeleton = EntityType.SKELETON.create(level, EntitySpawnReason.NATURAL);
                                if (skeleton != null) {
                                    skeleton.setPos(x + 0.5, y, z + 0.5);
                                    level.addFreshEntity(skeleton);
                                    skeleton.startRiding(mob);
                                    monsterCount++;
                                }
                            }
                        }
                    }
                } else {
                    // Try spawning passive animal on grass
                    if (animalCount < maxAnimals && level.getBlockState(targetPos.below()).is(AlphaBlocks.ALPHA_GRASS_BLOCK)
                            && totalBrightness >= 9 && rand.nextInt(6) == 0) {
                        // Animals appear only on the mod's own grass block, and only one eligible
                        // spot in six spawns one.
                        EntityType<?> type = ANIMALS[rand.nextInt(ANIMALS.length)];
                        Mob mob = (Mob) type.create(level, EntitySpawnReason.NATURAL);
                        if (mob != null) {
                            mob.setPos(x + 0.5, y, z + 0.5);
                            level.addFreshEntity(mob);
                            animalCount++;
                        }
                    }
                }

                // Check for Slime chunks
                int chunkX = x >> 4;
                int chunkZ = z >> 4;
                // This check runs for every attempt that passed both distance checks, whatever the
                // brightness branch did. It reuses the attempt's column but picks its own height.
                if (isSlimeChunk(level.getSeed(), chunkX, chunkZ) && rand.nextInt(10) == 0) {
                    if (monsterCount < maxMonsters) {
                        // Slime heights are absolute, 4 to 15, and the spot needs a solid floor
                        // plus two air blocks.
                        int slimeY = rand.nextInt(12) + 4;
                        BlockPos slimePos = new BlockPos(x, slimeY, z);
                        if (level.getBlockState(slimePos.below()).isSolid() &&
                            level.getBlockState(slimePos).isAir() && level.getBlockState(slimePos.above()).isAir()) {
                            Mob slime = EntityType.SLIME.create(level, EntitySpawnReason.NATURAL);
                            if (slime != null) {
                                slime.setPos(x + 0.5, slimeY, z + 0.5);
                                if (slime instanceof Slime slimeEntity) {
                                    // 1 << nextInt(3) gives size 1, 2 or 4 with equal odds.
                                    slimeEntity.setSize(1 << rand.nextInt(3), true);
                                }
                                level.addFreshEntity(slime);
                                monsterCount++;
                            }
                        }
                    }
                }
            }
        }
    }
}
