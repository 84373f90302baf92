// Stand-in for Minecraft's basic stream codecs (var ints written whole).
package net.minecraft.network.codec;

import java.nio.charset.*;
import net.minecraft.network.*;

public class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>(
        (buf, value) -> buf.buffer.put((byte) (value ? 1 : 0)), buf -> buf.buffer.get() != 0);
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> INT = new StreamCodec<>(
        (buf, value) -> buf.buffer.putInt(value), buf -> buf.buffer.getInt());
    /**
     * Fixed four bytes, not Minecraft's one to five.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = INT;
    public static final StreamCodec<RegistryFriendlyByteBuf, Long> LONG = new StreamCodec<>(
        (buf, value) -> buf.buffer.putLong(value), buf -> buf.buffer.getLong());
    public static final StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>((buf, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Int length, no cap; Minecraft prefixes a capped var int.
        buf.buffer.putInt(bytes.length).put(bytes);
    }, buf -> {
        byte[] bytes = new byte[buf.buffer.getInt()];
        buf.buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });
}
