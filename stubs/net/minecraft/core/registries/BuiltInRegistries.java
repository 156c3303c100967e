/* Stand-in for Minecraft: see README. */
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;

/** The game's built-in registries. */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();

    private BuiltInRegistries() {}
}
