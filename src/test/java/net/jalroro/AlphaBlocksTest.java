/*
 * Checks the mod's block side against a flat stone overworld. It confirms that mod start
 * registered the Alpha blocks, the crash payload and its receiver, and that AlphaBlockMapper turns
 * blocks into Alpha ids and back. It also tests that ServerLevelBlockSink writes, reads, finds
 * column heights, fills chests and spawners, and places snow. JUnit builds a new instance for each
 * test, and so a new level and sink.
 */
package net.jalroro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.jalroro.alphalogic.core.AlphaBlockMapper;
import net.jalroro.alphalogic.gen.sink.ServerLevelBlockSink;
import net.jalroro.block.AlphaBlocks;
import net.jalroro.network.C2SBoatCrashPayload;

import org.junit.jupiter.api.Test;

class AlphaBlocksTest {

    private final ServerLevel level = TestLevels.flat(Level.OVERWORLD, Blocks.STONE, 0);
    private final ServerLevelBlockSink sink = new ServerLevelBlockSink(level);

    @Test
    void modStartRegisteredBlocksAndBoatPayload() {
        // These pass only after NostalgiaMod.onInitialize has run, since it loads AlphaBlocks and
        // registers the payload type and receiver.
        assertSame(AlphaBlocks.ALPHA_GRASS_BLOCK,
                BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("nostalgia", "alpha_grass_block")));
        assertNotNull(PayloadTypeRegistry.playC2S().codec(C2SBoatCrashPayload.TYPE));
        assertNotNull(ServerPlayNetworking.receiver(C2SBoatCrashPayload.TYPE));
    }

    @Test
    void idTableReadsBothWays() {
        // The Alpha block and its vanilla pair both give id 1, while id 1 gives back the Alpha
        // block. 5 maps to no block and 256 and -1 lie outside the byte range, so all three give
        // air, while an unregistered block gives 0.
        assertEquals(1, AlphaBlockMapper.toByteId(AlphaBlocks.ALPHA_STONE));
        assertEquals(1, AlphaBlockMapper.toByteId(Blocks.STONE.defaultBlockState()));
        assertSame(AlphaBlocks.ALPHA_STONE, AlphaBlockMapper.toBlockState(1).getBlock());
        assertEquals(9, AlphaBlockMapper.toByteId(Blocks.WATER));
        assertEquals(11, AlphaBlockMapper.toByteId(Blocks.LAVA));
        assertTrue(AlphaBlockMapper.toBlockState(5).isAir());
        assertTrue(AlphaBlockMapper.toBlockState(256).isAir());
        assertTrue(AlphaBlockMapper.toBlockState(-1).isAir());
        assertEquals(0, AlphaBlockMapper.toByteId(new Block(BlockBehaviour.Properties.of())));
    }

    @Test
    void sinkWritesAndReadsIdsInsideTheBuildHeight() {
        sink.setBlock(0, 64, 0, 1);
        assertEquals(1, sink.getBlock(0, 64, 0));
        assertSame(AlphaBlocks.ALPHA_STONE, level.getBlockState(new BlockPos(0, 64, 0)).getBlock());
        // y 320 is above the overworld's build height, so the write is dropped and the position
        // stays air.
        sink.setBlock(0, 320, 0, 1);
        assertTrue(level.getBlockState(new BlockPos(0, 320, 0)).isAir());

        // Writing water, id 9, schedules its fluid tick, and water does not count as solid.
        sink.setBlock(0, 70, 0, 9);
        assertTrue(level.hasScheduledTick(new BlockPos(0, 70, 0), Blocks.WATER.defaultBlockState().getFluidState().getType()));
        assertFalse(sink.isSolid(0, 70, 0));
    }

    @Test
    void sinkFindsSurfaceAndTopOfAColumn() {
        // The id 17 block is solid, yet the surface is found at 60, below it, because getSurfaceY
        // counts only ground blocks; the top non-air block is the non-solid id 18 block at 62.
        sink.setBlock(5, 60, 5, 3);
        sink.setBlock(5, 61, 5, 17);
        sink.setBlock(5, 62, 5, 18);
        assertTrue(sink.isSolid(5, 61, 5));
        assertFalse(sink.isSolid(5, 62, 5));
        assertEquals(60, sink.getSurfaceY(5, 5));
        assertEquals(62, sink.getTopNonAirY(5, 5));
    }

    @Test
    void chestsGetTableLootAndSpawnersADungeonMob() {
        // The fixed seed gives the same chest every run. Each filled slot must hold one of the
        // eleven table items, and at least one slot must be filled.
        sink.createChest(1, 64, 1, new Random(7));
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(new BlockPos(1, 64, 1));
        List<Object> loot = List.of(Items.SADDLE, Items.IRON_INGOT, Items.BREAD, Items.WHEAT, Items.GUNPOWDER, Items.STRING,
                Items.BUCKET, Items.GOLDEN_APPLE, Items.REDSTONE, Items.MUSIC_DISC_13, Items.MUSIC_DISC_CAT);
        int filled = 0;
        for (int slot = 0; slot < chest.getContainerSize(); slot++) {
            ItemStack stack = chest.getItem(slot);
            if (stack.isEmpty()) continue;
            filled++;
            assertTrue(loot.contains(stack.getItem()));
        }
        assertTrue(filled > 0);

        // The same seed picks the spawner's mob from the three dungeon mobs.
        sink.createSpawner(2, 64, 2, new Random(7));
        EntityType<?> mob = ((SpawnerBlockEntity) level.getBlockEntity(new BlockPos(2, 64, 2))).getEntityType();
        assertTrue(List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.SPIDER).contains(mob));
    }

    @Test
    void snowFreezesStillWaterAndSettlesOnlyOnSolidGround() {
        // Still water at 64 freezes to 79, and nothing settles above it at 65. Over stone, snow
        // appears as 78, while over the non-solid id 18 block nothing is placed.
        sink.setBlock(0, 64, 0, 9);
        sink.placeSnow(0, 64, 0);
        assertEquals(79, sink.getBlock(0, 64, 0));
        sink.placeSnow(0, 65, 0);
        assertEquals(0, sink.getBlock(0, 65, 0));

        sink.setBlock(3, 63, 3, 1);
        sink.placeSnow(3, 64, 3);
        assertEquals(78, sink.getBlock(3, 64, 3));
        sink.setBlock(4, 64, 4, 18);
        sink.placeSnow(4, 65, 4);
        assertEquals(0, sink.getBlock(4, 65, 4));
    }
}
