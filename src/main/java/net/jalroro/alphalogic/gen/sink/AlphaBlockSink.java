package net.jalroro.alphalogic.gen.sink;

import java.util.Random;

/**
 * Where the Alpha world generator writes its blocks, by Alpha byte id; ServerLevelBlockSink
 * writes them into a level.
 */
public interface AlphaBlockSink {
    /**
     * Takes Alpha byte ids; the same id reads back from getBlock only if it maps to a block.
     */
    void setBlock(int x, int y, int z, int blockId);

    /** The Alpha id at a position; 0 for air and for blocks with no Alpha id. */
    int getBlock(int x, int y, int z);

    boolean isAir(int x, int y, int z);

    /**
     * Leaves and water are not solid.
     */
    boolean isSolid(int x, int y, int z);

    /** The highest ground block of a column: stone, grass, dirt, sand or gravel. */
    int getSurfaceY(int x, int z);

    /**
     * Unlike getSurfaceY, any block counts here, logs and leaves included.
     */
    int getTopNonAirY(int x, int z);

    /** A chest filled with Alpha dungeon loot. */
    void createChest(int x, int y, int z, Random random);

    /** A mob spawner of one of Alpha's dungeon mobs. */
    void createSpawner(int x, int y, int z, Random random);

    /** Freezes still water, or lays snow on solid ground. */
    void placeSnow(int x, int y, int z);
}
