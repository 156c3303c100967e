/* Stand-in for Minecraft: see README. */
package net.minecraft.world;

/** The game's tick freeze: a frozen manager stops the level's game ticks. */
public class TickRateManager {
    private boolean frozen;

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }
}
