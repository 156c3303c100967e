package net.jalroro.engine.era;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.jalroro.duck.LevelEraDuck;
import net.jalroro.world.dimension.ModDimensions;

/**
 * Central registry to map dimension keys to their respective Eras.
 * Prefers an era cached on the Level over a HashMap lookup.
 */
public class EraRegistry {

    /**
     * Plain HashMap with no synchronization, so registration is best done during startup before
     * levels are read concurrently.
     */
    private static final Map<ResourceKey<Level>, Era> REGISTRY = new HashMap<>();

    static {
        // Register core eras
        register(ModDimensions.RD_132211_LEVEL_KEY, Era.RD_132211);
        // Dimensions not registered here resolve to Era.VANILLA, so no entry is needed for
        // VANILLA.
        register(ModDimensions.ALPHA_112_01_LEVEL_KEY, Era.ALPHA_112_01);
    }

    /**
     * A second call with the same key replaces the earlier era.
     */
    public static void register(ResourceKey<Level> dimKey, Era era) {
        REGISTRY.put(dimKey, era);
    }

    /**
     * Gets the era for the given level. 
     * If the level implements LevelEraDuck, uses the cached value.
     * Otherwise, performs a HashMap lookup.
     */
    public static Era get(Level level) {
        // Never returns null: null levels, uncached levels and unknown dimensions all end in
        // Era.VANILLA.
        if (level == null) return Era.VANILLA;
        
        // Cached lookup
        if (level instanceof LevelEraDuck duck) {
            Era cached = duck.nostalgia$getEra();
            // A null cache means not yet set, so the map lookup still runs.
            if (cached != null) return cached;
        }

        // Fallback for levels without a cached era
        Era era = REGISTRY.get(level.dimension());
        return (era != null) ? era : Era.VANILLA;
    }

    /**
     * Gets the era for the given dimension key.
     */
    public static Era getByDimension(ResourceKey<Level> dimKey) {
        // Same fallback as get(Level), but without the per-level cache.
        if (dimKey == null) return Era.VANILLA;
        Era era = REGISTRY.get(dimKey);
        return (era != null) ? era : Era.VANILLA;
    }
}
