/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity.player;

/** What a player may do beyond walking. */
public class Abilities {
    public boolean mayfly;
    public boolean flying;
}
