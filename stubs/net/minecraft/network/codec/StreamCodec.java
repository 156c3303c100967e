/* Stand-in for Minecraft: see README. */
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Writes a value to a buffer and reads it back. */
public interface StreamCodec<B, V> {
    V decode(B buffer);
    void encode(B buffer, V value);

    /** A codec from a value's own write method and a reading constructor. */
    static <B, V> StreamCodec<B, V> ofMember(BiConsumer<V, B> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public V decode(B buffer) { return decoder.apply(buffer); }
            public void encode(B buffer, V value) { encoder.accept(value, buffer); }
        };
    }
}
