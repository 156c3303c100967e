/*
 * Gives each level an era field that is filled on first read. That read looks the era up from the
 * dimension key, and later reads return the cached value.
 */
package net.jalroro.mixin;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.jalroro.duck.LevelEraDuck;
import net.jalroro.engine.era.Era;
import net.jalroro.engine.era.EraRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Level.class)
public abstract class LevelMixin implements LevelEraDuck {

    @Unique private Era nostalgia$era = null;

    @Shadow public abstract ResourceKey<Level> dimension();

    @Override
    public Era nostalgia$getEra() {
        if (nostalgia$era == null) {
            nostalgia$era = EraRegistry.getByDimension(dimension());
        }
        return nostalgia$era;
    }

    @Override
    public void nostalgia$setEra(Era era) {
        // A null argument is stored as VANILLA, so setting the era never clears the cache back to
        // a lookup.
        this.nostalgia$era = era != null ? era : Era.VANILLA;
    }
}
