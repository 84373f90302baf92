// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

import java.nio.*;

public class RegistryFriendlyByteBuf {
    public final ByteBuffer buffer = ByteBuffer.allocate(65536);
}
