/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.TickRateManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

/**
 * One dimension's blocks and entities, on the client or the server. Time of day makes the sky
 * dark from 13000 to 23000 of each 24000 ticks; blocks give no light of their own.
 */
public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 319;

    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final RandomSource random;
    private final TickRateManager tickRateManager = new TickRateManager();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected LevelData.RespawnData respawnData;
    protected long gameTime;
    protected long dayTime;
    /** Stand-in only: particles and sounds made here, so a caller can see them. */
    public int particles;
    public int sounds;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        this.clientSide = clientSide;
        this.random = RandomSource.create(seed);
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public TickRateManager tickRateManager() { return tickRateManager; }
    public LevelData getLevelData() { return () -> respawnData; }
    public long getGameTime() { return gameTime; }

    public BlockState getBlockState(BlockPos pos) {
        // Any unset position reads as air here, even outside the MIN_Y to MAX_Y range, where the
        // game returns void air.
        return blocks.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        long key = pos.asLong();
        // The flags are ignored and neither neighbours nor clients are told; the game refuses
        // positions outside the height range and returns false.
        if (state.isAir()) blocks.remove(key); else blocks.put(key, state);
        BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
        if (blockEntity != null) blockEntities.put(key, blockEntity); else blockEntities.remove(key);
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos.asLong());
    }

    /** The first position above the column's highest block that stops motion, solid or fluid. */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        // The type is ignored and the column is scanned on every call; since leaves are solid
        // here, they count even for MOTION_BLOCKING_NO_LEAVES, which the game's heightmap skips.
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            BlockState state = getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
            if (state.isSolid() || !state.getFluidState().isEmpty()) return new BlockPos(pos.getX(), y + 1, pos.getZ());
        }
        return new BlockPos(pos.getX(), MIN_Y, pos.getZ());
    }

    /** Sky light where the sky is seen: 15 by day, 4 by night; 0 under cover. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        if (pos.getY() < getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).getY()) return 0;
        long time = dayTime % 24000;
        return time >= 13000 && time < 23000 ? 4 : 15;
    }

    public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles++;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        return true;
    }

    /** Stand-in only: called by Entity.discard. */
    public void removeEntity(Entity entity) {
        entities.remove(entity.getId());
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public Iterable<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }
}
