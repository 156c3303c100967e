/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** The vanilla blocks this mod maps to Alpha ids. */
public final class Blocks {
    public static final Block AIR = new Block(Properties.of().air());
    public static final Block STONE = solid();
    public static final Block GRASS_BLOCK = solid();
    public static final Block DIRT = solid();
    public static final Block COBBLESTONE = solid();
    public static final Block BEDROCK = solid();
    public static final Block WATER = new Block(Properties.of().liquid(new Fluid()));
    public static final Block LAVA = new Block(Properties.of().liquid(new Fluid()));
    public static final Block SAND = solid();
    public static final Block GRAVEL = solid();
    public static final Block GOLD_ORE = solid();
    public static final Block IRON_ORE = solid();
    public static final Block COAL_ORE = solid();
    public static final Block OAK_LOG = solid();
    public static final Block OAK_LEAVES = solid();
    public static final Block DANDELION = plant();
    public static final Block POPPY = plant();
    public static final Block BROWN_MUSHROOM = plant();
    public static final Block RED_MUSHROOM = plant();
    public static final Block MOSSY_COBBLESTONE = solid();
    public static final Block DIAMOND_ORE = solid();
    public static final Block REDSTONE_ORE = solid();
    public static final Block SNOW = plant();
    public static final Block ICE = new Block(Properties.of().friction(0.98F));
    /**
     * Cactus is a full harmless cube here; the game's cactus box is slightly narrower and hurts on
     * contact.
     */
    public static final Block CACTUS = solid();
    public static final Block CLAY = solid();
    public static final Block SUGAR_CANE = plant();
    public static final Block SPAWNER = new Block(Properties.of()) {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SpawnerBlockEntity(); }
    };
    /**
     * Chest is a full cube here, while the game's chest box is slightly smaller on every side but
     * the bottom.
     */
    public static final Block CHEST = new Block(Properties.of()) {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(); }
    };

    private static Block solid() {
        return new Block(Properties.of());
    }

    private static Block plant() {
        return new Block(Properties.of().noCollision());
    }

    private Blocks() {}
}
