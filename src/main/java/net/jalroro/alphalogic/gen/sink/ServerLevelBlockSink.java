/*
 * Lets byte-id world generation read and write a WorldGenLevel, converting ids through
 * AlphaBlockMapper. Heights outside -64 to 319 are ignored on write and read as air. Helper
 * methods place chests with random loot, spawners with a random mob, and snow or ice. Every method
 * shares one mutable position and sets it just before its own level call, so a nested call such as
 * getBlock inside placeSnow moves it.
 */
package net.jalroro.alphalogic.gen.sink;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalroro.alphalogic.core.AlphaBlockMapper;

public class ServerLevelBlockSink implements AlphaBlockSink {
    private final WorldGenLevel level;
    private final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

    public ServerLevelBlockSink(WorldGenLevel level) {
        this.level = level;
    }

    @Override
    public void setBlock(int x, int y, int z, int blockId) {
        if (y < -64 || y >= 320) return;
        pos.set(x, y, z);
        // The mask keeps ids in 0 to 255; for example, -1 becomes 255, which maps to air.
        BlockState state = AlphaBlockMapper.toBlockState(blockId & 0xFF);
        if (state != null) {
            level.setBlock(pos, state, 2);
            // Flag 2 skips neighbour updates, so a zero-delay fluid tick is scheduled to get
            // placed water or lava processed.
            if (!state.getFluidState().isEmpty()) {
                level.scheduleTick(pos, state.getFluidState().getType(), 0);
            }
        }
    }

    @Override
    public int getBlock(int x, int y, int z) {
        if (y < -64 || y >= 320) return 0;
        pos.set(x, y, z);
        return AlphaBlockMapper.toByteId(level.getBlockState(pos));
    }

    @Override
    public boolean isAir(int x, int y, int z) {
        if (y < -64 || y >= 320) return true;
        pos.set(x, y, z);
        return level.getBlockState(pos).isAir();
    }

    @Override
    public boolean isSolid(int x, int y, int z) {
        int id = getBlock(x, y, z);
        // Water, lava, leaves, flowers, mushrooms and sugar cane count as not solid. So does any
        // block without a mapper entry, because it reads as 0.
        return id != 0 && id != 8 && id != 9 && id != 10 && id != 11 && id != 18 && id != 20 && id != 37 && id != 38 && id != 39 && id != 40 && id != 50 && id != 51 && id != 55 && id != 59 && id != 69 && id != 75 && id != 76 && id != 77 && id != 83 && id != 90 && id != 115 && id != 119;
    }

    @Override
    public int getSurfaceY(int x, int z) {
        // Only heights 127 down to 0 are scanned. A miss also returns 0, the same as a hit at
        // height 0.
        for (int y = 127; y >= 0; y--) {
            int id = getBlock(x, y, z);
            if (id == 1 || id == 2 || id == 3 || id == 12 || id == 13) return y;
        }
        return 0;
    }

    @Override
    public int getTopNonAirY(int x, int z) {
        for (int y = 127; y >= 0; y--) {
            // isAir tests the raw state, so water and unmapped blocks stop this scan.
            if (!isAir(x, y, z)) return y;
        }
        return 0;
    }

    @Override
    public void createChest(int x, int y, int z, Random random) {
        pos.set(x, y, z);
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 2);
        if (level.getBlockEntity(pos) instanceof ChestBlockEntity chest) {
            // Each of the eight rolls lands in a random slot, so a later item can replace an
            // earlier one.
            for (int i = 0; i < 8; ++i) {
                ItemStack itemStack = generateLoot(random);
                if (itemStack != null && !itemStack.isEmpty()) {
                    chest.setItem(random.nextInt(chest.getContainerSize()), itemStack);
                }
            }
        }
    }

    @Override
    public void createSpawner(int x, int y, int z, Random random) {
        pos.set(x, y, z);
        level.setBlock(pos, Blocks.SPAWNER.defaultBlockState(), 2);
        if (level.getBlockEntity(pos) instanceof SpawnerBlockEntity spawner) {
            EntityType<?> type = getSpawnerEntity(random);
            // The generator's random picks the mob, while the spawner setup uses the level's
            // random.
            spawner.setEntityId(type, level.getRandom());
        }
    }

    @Override
    public void placeSnow(int x, int y, int z) {
        int id = getBlock(x, y, z);
        // All water reads as 9 through the mapper's reverse table, so flowing water freezes here
        // too.
        if (id == 9) {
            setBlock(x, y, z, 79); // ICE
        } else if (id == 0) {
            int below = getBlock(x, y - 1, z);
            if (below != 0 && below != 79 && below != 8 && below != 9 && below != 10 && below != 11 && below != 78 && isSolid(x, y - 1, z)) {
                // The getBlock and isSolid calls above moved the shared position one block down,
                // so it is reset before writing.
                pos.set(x, y, z);
                level.setBlock(pos, Blocks.SNOW.defaultBlockState(), 2);
            }
        }
    }

    private ItemStack generateLoot(Random random) {
        // Of the eleven outcomes, 0 to 6 always give an item, 7 to 9 need a second roll, and 10
        // gives nothing. A golden apple therefore has a 1 in 1100 chance per roll.
        int i = random.nextInt(11);
        if (i == 0) return new ItemStack(Items.SADDLE);
        if (i == 1) return new ItemStack(Items.IRON_INGOT, random.nextInt(4) + 1);
        if (i == 2) return new ItemStack(Items.BREAD);
        if (i == 3) return new ItemStack(Items.WHEAT, random.nextInt(4) + 1);
        if (i == 4) return new ItemStack(Items.GUNPOWDER, random.nextInt(4) + 1);
        if (i == 5) return new ItemStack(Items.STRING, random.nextInt(4) + 1);
        if (i == 6) return new ItemStack(Items.BUCKET);
        if (i == 7 && random.nextInt(100) == 0) return new ItemStack(Items.GOLDEN_APPLE);
        if (i == 8 && random.nextInt(2) == 0) return new ItemStack(Items.REDSTONE, random.nextInt(4) + 1);
        if (i == 9 && random.nextInt(10) == 0) return new ItemStack(random.nextInt(2) == 0 ? Items.MUSIC_DISC_13 : Items.MUSIC_DISC_CAT);
        return ItemStack.EMPTY;
    }

    private EntityType<?> getSpawnerEntity(Random random) {
        // Zombie takes two of the four values, so it comes up half the time; skeleton and spider
        // come up a quarter each.
        int i = random.nextInt(4);
        if (i == 0) return EntityType.SKELETON;
        if (i == 1) return EntityType.ZOMBIE;
        if (i == 2) return EntityType.ZOMBIE;
        return i == 3 ? EntityType.SPIDER : EntityType.SKELETON;
    }
}
