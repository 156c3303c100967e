/*
 * Checks how a level's era is resolved and what rules follow from it. EraRegistry maps a dimension
 * key to an Era, and a per-level era set through LevelEraDuck takes precedence over that mapping.
 * NostalgiaRules and NostalgiaDimensionRules turn the resolved era into rule sets. Unregistered
 * dimensions and null give the vanilla results.
 */
package net.jalroro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.jalroro.duck.LevelEraDuck;
import net.jalroro.engine.era.Era;
import net.jalroro.engine.era.EraRegistry;
import net.jalroro.world.dimension.ModDimensions;
import net.jalroro.world.rules.LegacyRuleSet;
import net.jalroro.world.rules.NostalgiaDimensionRules;
import net.jalroro.world.rules.NostalgiaRules;

import org.junit.jupiter.api.Test;

class EraTest {

    /**
     * Radius 0 lays a single stone block at the origin. No test here reads blocks, so only the
     * dimension key of each level matters.
     */
    private final ServerLevel rd = TestLevels.flat(ModDimensions.RD_132211_LEVEL_KEY, Blocks.STONE, 0);
    private final ServerLevel alpha = TestLevels.flat(ModDimensions.ALPHA_112_01_LEVEL_KEY, Blocks.STONE, 0);
    private final ServerLevel overworld = TestLevels.flat(Level.OVERWORLD, Blocks.STONE, 0);

    @Test
    void eachLevelPlaysTheEraOfItsDimensionAndCachesIt() {
        assertSame(Era.RD_132211, EraRegistry.get(rd));
        assertSame(Era.ALPHA_112_01, EraRegistry.get(alpha));
        assertSame(Era.VANILLA, EraRegistry.get(overworld));

        // LevelMixin wove the cache into the level: a set era wins over the dimension.
        LevelEraDuck duck = assertInstanceOf(LevelEraDuck.class, alpha);
        duck.nostalgia$setEra(Era.RD_132211);
        assertSame(Era.RD_132211, EraRegistry.get(alpha));
        // The test expects VANILLA after clearing with null, not the Alpha era of this level's
        // dimension.
        duck.nostalgia$setEra(null);
        assertSame(Era.VANILLA, EraRegistry.get(alpha));
    }

    @Test
    void registeringADimensionAgainReplacesItsEra() {
        // The test namespace keeps this key apart from the mod's dimensions, so re-registering it
        // leaves the eras of the other levels untouched.
        ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("test", "replaced"));
        EraRegistry.register(key, Era.RD_132211);
        // A second registration for the same key overwrites the first rather than being ignored.
        EraRegistry.register(key, Era.ALPHA_112_01);
        assertSame(Era.ALPHA_112_01, EraRegistry.getByDimension(key));
        // A null key resolves to VANILLA instead of throwing.
        assertSame(Era.VANILLA, EraRegistry.getByDimension(null));
    }

    @Test
    void ruleSetSwitchesOnExactlyTheEraFlags() {
        // The sixteen flags for RD repeat one pattern of eight in both halves, with four on in
        // each. Alpha turns all sixteen on.
        assertEquals(new LegacyRuleSet(true, true, false, true, false, true, false, false,
                true, true, false, true, false, true, false, false), NostalgiaRules.getForLevel(rd));
        assertEquals(new LegacyRuleSet(true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true), NostalgiaRules.getForLevel(alpha));
        // The equality check pins VANILLA to the builder's defaults. The assertSame checks below
        // then require the one shared VANILLA instance, not a fresh equal copy.
        assertEquals(new LegacyRuleSet.Builder().build(), NostalgiaRules.VANILLA);
        assertSame(NostalgiaRules.VANILLA, NostalgiaRules.getForLevel(overworld));
        assertSame(NostalgiaRules.VANILLA, NostalgiaRules.getForLevel(null));
    }

    @Test
    void onlyAlphaLevelsHaveDimensionRules() {
        // RD has an era of its own but no dimension rules, so era and dimension rules are separate
        // lookups.
        assertSame(NostalgiaDimensionRules.ALPHA_RULES, NostalgiaDimensionRules.getRules(alpha));
        assertNull(NostalgiaDimensionRules.getRules(rd));
        assertNull(NostalgiaDimensionRules.getRules(overworld));
        assertNull(NostalgiaDimensionRules.getRules(null));
    }
}
