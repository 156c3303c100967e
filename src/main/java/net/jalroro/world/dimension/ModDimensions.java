package net.jalroro.world.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.jalroro.NostalgiaMod;

/**
 * Keys of the mod's era dimensions, named after their eras. The levels themselves come from the
 * data files under data/nostalgia/dimension.
 */
public final class ModDimensions {

    /**
     * Each path must match a file name under data/nostalgia/dimension; for example, rd_132211
     * matches rd_132211.json. Otherwise the key names no level.
     */
    public static final ResourceKey<Level> RD_132211_LEVEL_KEY = ResourceKey.create(
            Registries.DIMENSION, Identifier.fromNamespaceAndPath(NostalgiaMod.MOD_ID, "rd_132211"));

    public static final ResourceKey<Level> ALPHA_112_01_LEVEL_KEY = ResourceKey.create(
            Registries.DIMENSION, Identifier.fromNamespaceAndPath(NostalgiaMod.MOD_ID, "alpha_112_01"));

    private ModDimensions() {}
}
