/* Stand-in for Minecraft: see README. */
package net.minecraft.util;

import java.util.Random;

/** The game's random numbers, backed here by java.util.Random. */
public interface RandomSource {
    int nextInt(int bound);
    float nextFloat();

    static RandomSource create() {
        return create(System.nanoTime());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
        };
    }
}
