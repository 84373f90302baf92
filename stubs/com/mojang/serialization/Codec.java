// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;
import java.util.*;
import java.util.function.*;

/**
 * Encodes to plain Java values such as maps and lists, with no DynamicOps; DataFixerUpper's decode
 * returns a DataResult instead of throwing.
 */
public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
    public static final Codec<String> STRING = new Codec<>(value -> value, value -> (String) value);
    public static final Codec<Long> LONG = new Codec<>(value -> value, value -> ((Number) value).longValue());
    public static final Codec<Integer> INT = new Codec<>(value -> value, value -> ((Number) value).intValue());
    public static final Codec<Boolean> BOOL = new Codec<>(value -> value, value -> (Boolean) value);

    public Object encode(A value) {
        return encoder.apply(value);
    }

    public A decode(Object value) {
        return decoder.apply(value);
    }

    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>(map -> {
            Map<Object, Object> encoded = new LinkedHashMap<>();
            map.forEach((key, value) -> encoded.put(keys.encode(key), values.encode(value)));
            return encoded;
        }, encoded -> {
            Map<K, V> map = new HashMap<>();
            ((Map<?, ?>) encoded).forEach((key, value) -> map.put(keys.decode(key), values.decode(value)));
            return map;
        });
    }

    public Codec<List<A>> listOf() {
        return new Codec<>(list -> list.stream().map(this::encode).toList(), list -> ((List<?>) list).stream().map(this::decode).toList());
    }

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(value -> encode(from.apply(value)), value -> to.apply(decode(value)));
    }

    /**
     * DataFixerUpper returns a MapCodec here, not a field builder.
     */
    public RecordCodecBuilder<?, A> fieldOf(String name) {
        return new RecordCodecBuilder<>(name, this, null, null);
    }

    public RecordCodecBuilder<?, A> optionalFieldOf(String name, A defaultValue) {
        return new RecordCodecBuilder<>(name, this, defaultValue, null);
    }
}
