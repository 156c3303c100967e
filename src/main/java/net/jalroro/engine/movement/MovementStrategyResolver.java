/*
 * Picks one singleton movement strategy on every call and caches nothing, so a player who walks
 * into a frozen chunk, or a world whose era changes, gets the new behaviour at the next hook.
 */
package net.jalroro.engine.movement;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.jalroro.alphalogic.ritual.TickRateManagerAccess;
import net.jalroro.engine.era.Era;
import net.jalroro.engine.era.EraRegistry;
import net.jalroro.engine.movement.impl.AlphaMovementStrategy;
import net.jalroro.engine.movement.impl.Rd132211MovementStrategy;
import net.jalroro.engine.movement.impl.TimeStopMovementStrategy;
import net.jalroro.engine.movement.impl.VanillaMovementStrategy;

public final class MovementStrategyResolver {

    private MovementStrategyResolver() {}

// Resolves the active movement strategy for an entity.
// Priority: spectator -> time stop -> era -> vanilla.
    public static MovementStrategy resolve(Entity entity) {
        // A missing entity or level falls back to vanilla, so every hook caller gets a non-null
        // strategy.
        if (entity == null || entity.level() == null) return VanillaMovementStrategy.INSTANCE;
        if (entity instanceof Player player && player.isSpectator()) {
            return VanillaMovementStrategy.INSTANCE;
        }
        // The freeze check runs only when the level's tick rate manager implements the access
        // interface. Otherwise time stop is skipped and the era decides.
        if (entity.level().tickRateManager() instanceof TickRateManagerAccess tickRateManagerAccess
                && tickRateManagerAccess.nostalgia$isChunkFrozen(
                entity.level().dimension(),
                entity.chunkPosition()
        )) {
            return TimeStopMovementStrategy.INSTANCE;
        }
        Era era = EraRegistry.get(entity.level());
        if (era == Era.RD_132211) return Rd132211MovementStrategy.INSTANCE;
        if (era == Era.ALPHA_112_01) return AlphaMovementStrategy.INSTANCE;
        return VanillaMovementStrategy.INSTANCE;
    }
}
