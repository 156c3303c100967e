/*
 * Maps a level to dimension-specific rules: levels whose era resolves to ALPHA_112_01 get the
 * shared ALPHA_RULES instance, while null levels and every other era yield null.
 */
package net.jalroro.world.rules;

import net.minecraft.world.level.Level;
import net.jalroro.engine.era.Era;
import net.jalroro.engine.era.EraRegistry;

import org.jspecify.annotations.Nullable;

public class NostalgiaDimensionRules {

    public static final DimensionRules ALPHA_RULES = new Alpha112DimensionRules();

    public static @Nullable DimensionRules getRules(@Nullable Level level) {
        if (level == null) return null;
        Era era = EraRegistry.get(level);
        if (era == Era.ALPHA_112_01) {
            return ALPHA_RULES;
        }
        return null;
    }
}
