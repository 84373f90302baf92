// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;

/**
 * Minecraft's StreamCodec is an interface; this record just wraps two lambdas.
 */
public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public void encode(B buffer, V value) {
        encoder.accept(buffer, value);
    }

    public V decode(B buffer) {
        return decoder.apply(buffer);
    }

    public static <B, C, T1, T2, T3, T4, T5, T6, T7> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, StreamCodec<? super B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<? super B, T3> codec3, Function<C, T3> getter3, StreamCodec<? super B, T4> codec4, Function<C, T4> getter4,
            StreamCodec<? super B, T5> codec5, Function<C, T5> getter5, StreamCodec<? super B, T6> codec6, Function<C, T6> getter6,
            StreamCodec<? super B, T7> codec7, Function<C, T7> getter7, Function7<T1, T2, T3, T4, T5, T6, T7, C> factory) {
        List<StreamCodec> codecs = List.of(codec1, codec2, codec3, codec4, codec5, codec6, codec7);
        List<Function> getters = List.of(getter1, getter2, getter3, getter4, getter5, getter6, getter7);
        return new StreamCodec<>((buffer, value) -> {
            for (int i = 0; i < 7; i++) {
                codecs.get(i).encode(buffer, getters.get(i).apply(value));
            }
        }, buffer -> {
            Object[] v = codecs.stream().map(codec -> codec.decode(buffer)).toArray();
            return factory.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]);
        });
    }

    /**
     * Minecraft's composite takes DataFixerUpper's Function7, which has the same apply shape as
     * this nested interface.
     */
    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }
}
