/*
 * Lets a Level hold an Era; EraRegistry.get prefers a non-null one.
 */
package net.jalroro.duck;

import net.jalroro.engine.era.Era;

public interface LevelEraDuck {
    Era nostalgia$getEra();
    void nostalgia$setEra(Era era);
}
