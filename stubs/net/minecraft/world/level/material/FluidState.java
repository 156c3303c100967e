/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.material;

/** The fluid a block holds; empty for a block with none. */
public final class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) {
        this.type = type;
    }

    /**
     * Minecraft marks empty with an empty fluid, not null.
     */
    public boolean isEmpty() { return type == null; }
    public Fluid getType() { return type; }
}
