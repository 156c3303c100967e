/* Stand-in for Minecraft: see README. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;

/** The server's level: it ticks, holds the players and sends particles to clients. */
public class ServerLevel extends Level implements WorldGenLevel {
    private final long seed;
    private final Set<List<Object>> fluidTicks = new HashSet<>();

    public ServerLevel(ResourceKey<Level> dimension, long seed) {
        super(dimension, false, seed);
        this.seed = seed;
    }

    public long getSeed() { return seed; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public void setRespawnData(LevelData.RespawnData respawnData) { this.respawnData = respawnData; }

    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : getAllEntities()) if (entity instanceof ServerPlayer player) players.add(player);
        return players;
    }

    /** The game's part of a tick: time moves on, then END_WORLD_TICK is fired. */
    public void tick(BooleanSupplier hasTimeLeft) {
        // Unlike the game's tick, this stub's tick only advances both clocks and fires the event;
        // no entities, blocks or weather are ticked.
        gameTime++;
        dayTime++;
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        // Nothing reaches any client here: the count is only added to the particles counter and
        // returned as given, whereas the game returns how many players were sent the particles.
        particles += count;
        return count;
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        // The delay is ignored, and scheduling the same fluid at the same position twice is stored
        // once.
        fluidTicks.add(List.of(pos.asLong(), fluid));
    }

    /** Stand-in only: whether scheduleTick was called for this fluid here. */
    public boolean hasScheduledTick(BlockPos pos, Fluid fluid) {
        return fluidTicks.contains(List.of(pos.asLong(), fluid));
    }
}
