/*
 * Creates 23 Alpha blocks, each a plain Block built from a full copy of one vanilla block's
 * properties, and registers each in the game's block registry under the mod's namespace.
 * Registration runs in field order while the class initialises. initialize() has an empty body and
 * only triggers that load from the mod's start, which must come while the block registry still
 * takes new entries.
 */
package net.jalroro.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.jalroro.NostalgiaMod;

/**
 * The Alpha blocks that AlphaBlockMapper pairs with vanilla ones. Each behaves as its vanilla
 * pair and is registered as nostalgia:its name in lower case when this class loads.
 */
public final class AlphaBlocks {

    /**
     * The registry path is the literal string passed here, so renaming a field keeps its id, while
     * changing the string gives the block a new id.
     */
    public static final Block ALPHA_STONE = register("alpha_stone", Blocks.STONE);
    public static final Block ALPHA_GRASS_BLOCK = register("alpha_grass_block", Blocks.GRASS_BLOCK);
    public static final Block ALPHA_DIRT = register("alpha_dirt", Blocks.DIRT);
    public static final Block ALPHA_COBBLESTONE = register("alpha_cobblestone", Blocks.COBBLESTONE);
    public static final Block ALPHA_BEDROCK = register("alpha_bedrock", Blocks.BEDROCK);
    public static final Block ALPHA_SAND = register("alpha_sand", Blocks.SAND);
    public static final Block ALPHA_GRAVEL = register("alpha_gravel", Blocks.GRAVEL);
    public static final Block ALPHA_GOLD_ORE = register("alpha_gold_ore", Blocks.GOLD_ORE);
    public static final Block ALPHA_IRON_ORE = register("alpha_iron_ore", Blocks.IRON_ORE);
    public static final Block ALPHA_COAL_ORE = register("alpha_coal_ore", Blocks.COAL_ORE);
    public static final Block ALPHA_OAK_LOG = register("alpha_oak_log", Blocks.OAK_LOG);
    public static final Block ALPHA_LEAVES = register("alpha_leaves", Blocks.OAK_LEAVES);
    public static final Block ALPHA_YELLOW_FLOWER = register("alpha_yellow_flower", Blocks.DANDELION);
    public static final Block ALPHA_RED_FLOWER = register("alpha_red_flower", Blocks.POPPY);
    public static final Block ALPHA_BROWN_MUSHROOM = register("alpha_brown_mushroom", Blocks.BROWN_MUSHROOM);
    public static final Block ALPHA_RED_MUSHROOM = register("alpha_red_mushroom", Blocks.RED_MUSHROOM);
    public static final Block ALPHA_MOSSY_COBBLESTONE = register("alpha_mossy_cobblestone", Blocks.MOSSY_COBBLESTONE);
    public static final Block ALPHA_DIAMOND_ORE = register("alpha_diamond_ore", Blocks.DIAMOND_ORE);
    public static final Block ALPHA_REDSTONE_ORE = register("alpha_redstone_ore", Blocks.REDSTONE_ORE);
    /**
     * ofFullCopy carries ice's friction over, and AlphaMovementStrategy compares friction against
     * 0.6 to pick ice drag for a player standing on this block.
     */
    public static final Block ALPHA_ICE = register("alpha_ice", Blocks.ICE);
    public static final Block ALPHA_CACTUS = register("alpha_cactus", Blocks.CACTUS);
    public static final Block ALPHA_CLAY = register("alpha_clay", Blocks.CLAY);
    public static final Block ALPHA_SUGAR_CANE = register("alpha_sugar_cane", Blocks.SUGAR_CANE);

    private AlphaBlocks() {}

    /**
     * Called from the mod's start; loading the class registers every block above.
     */
    public static void initialize() {}

    private static Block register(String name, Block vanilla) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(NostalgiaMod.MOD_ID, name));
        // The properties receive the key through setId before the Block is built, because the
        // game's block constructor reads its id from them; the same key then names the registry
        // entry, so the two always agree.
        return Registry.register(BuiltInRegistries.BLOCK, key, new Block(BlockBehaviour.Properties.ofFullCopy(vanilla).setId(key)));
    }
}
