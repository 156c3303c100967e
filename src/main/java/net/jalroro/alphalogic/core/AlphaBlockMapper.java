/*
 * Converts between one-byte block ids and block states in both directions. It uses a 256-entry
 * array and a block-to-id map, both filled once when the class loads. Ids with no entry read back
 * as air, and blocks with no entry read as 0.
 */
package net.jalroro.alphalogic.core;

import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalroro.block.AlphaBlocks;

public final class AlphaBlockMapper {

    private static final BlockState[] BYTE_TO_STATE = new BlockState[256];
    private static final Reference2IntOpenHashMap<Block> BLOCK_TO_BYTE = new Reference2IntOpenHashMap<>();

    static {
        // Filling every slot with air first means an unmapped id such as 5 still yields a non-null
        // state.
        for (int i = 0; i < 256; i++) BYTE_TO_STATE[i] = Blocks.AIR.defaultBlockState();
        BLOCK_TO_BYTE.defaultReturnValue(0);

        // The three-argument form makes the mod block the one that gets written, while the vanilla
        // block also reads back as the same id. For example, both stones give 1, but 1 yields the
        // mod stone.
        map(1,  AlphaBlocks.ALPHA_STONE,            Blocks.STONE);
        map(2,  AlphaBlocks.ALPHA_GRASS_BLOCK,      Blocks.GRASS_BLOCK);
        map(3,  AlphaBlocks.ALPHA_DIRT,             Blocks.DIRT);
        map(4,  AlphaBlocks.ALPHA_COBBLESTONE,      Blocks.COBBLESTONE);
        map(7,  AlphaBlocks.ALPHA_BEDROCK,          Blocks.BEDROCK);
        // Ids 8 and 9 both produce water, but the later put wins in the reverse map. Water
        // therefore reads back as 9, and lava as 11.
        map(8,  Blocks.WATER);
        map(9,  Blocks.WATER);
        map(10, Blocks.LAVA);
        map(11, Blocks.LAVA);
        map(12, AlphaBlocks.ALPHA_SAND,             Blocks.SAND);
        map(13, AlphaBlocks.ALPHA_GRAVEL,           Blocks.GRAVEL);
        map(14, AlphaBlocks.ALPHA_GOLD_ORE,         Blocks.GOLD_ORE);
        map(15, AlphaBlocks.ALPHA_IRON_ORE,         Blocks.IRON_ORE);
        map(16, AlphaBlocks.ALPHA_COAL_ORE,         Blocks.COAL_ORE);
        map(17, AlphaBlocks.ALPHA_OAK_LOG,          Blocks.OAK_LOG);
        map(18, AlphaBlocks.ALPHA_LEAVES,           Blocks.OAK_LEAVES);
        map(37, AlphaBlocks.ALPHA_YELLOW_FLOWER,    Blocks.DANDELION);
        map(38, AlphaBlocks.ALPHA_RED_FLOWER,       Blocks.POPPY);
        map(39, AlphaBlocks.ALPHA_BROWN_MUSHROOM,   Blocks.BROWN_MUSHROOM);
        map(40, AlphaBlocks.ALPHA_RED_MUSHROOM,     Blocks.RED_MUSHROOM);
        map(48, AlphaBlocks.ALPHA_MOSSY_COBBLESTONE, Blocks.MOSSY_COBBLESTONE);
        map(52, Blocks.SPAWNER);
        map(54, Blocks.CHEST);
        map(56, AlphaBlocks.ALPHA_DIAMOND_ORE,      Blocks.DIAMOND_ORE);
        map(73, AlphaBlocks.ALPHA_REDSTONE_ORE,     Blocks.REDSTONE_ORE);
        map(78, Blocks.SNOW);
        map(79, AlphaBlocks.ALPHA_ICE,              Blocks.ICE);
        map(81, AlphaBlocks.ALPHA_CACTUS,           Blocks.CACTUS);
        map(82, AlphaBlocks.ALPHA_CLAY,             Blocks.CLAY);
        map(83, AlphaBlocks.ALPHA_SUGAR_CANE,       Blocks.SUGAR_CANE);
    }

    private static void map(int id, Block primary, Block... legacy) {
        BYTE_TO_STATE[id] = primary.defaultBlockState();
        BLOCK_TO_BYTE.put(primary, id);
        for (Block b : legacy) BLOCK_TO_BYTE.put(b, id);
    }

    /**
     * Single-block calls bind to this overload rather than the varargs one, because Java prefers
     * fixed arity.
     */
    private static void map(int id, Block block) {
        BYTE_TO_STATE[id] = block.defaultBlockState();
        BLOCK_TO_BYTE.put(block, id);
    }

    public static BlockState toBlockState(int byteId) {
        if (byteId < 0 || byteId >= 256) return Blocks.AIR.defaultBlockState();
        return BYTE_TO_STATE[byteId];
    }

    public static int toByteId(BlockState state) {
        // Air returns 0 before the lookup, so every air variant maps to 0.
        if (state == null || state.isAir()) return 0;
        return BLOCK_TO_BYTE.getInt(state.getBlock());
    }

    public static int toByteId(Block block) {
        if (block == null) return 0;
        return BLOCK_TO_BYTE.getInt(block);
    }

    private AlphaBlockMapper() {}
}
