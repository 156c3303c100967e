/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.levelgen;

/** Per-column surface heights. */
public final class Heightmap {
    /**
     * Minecraft has more types.
     */
    public enum Types { MOTION_BLOCKING_NO_LEAVES }

    private Heightmap() {}
}
