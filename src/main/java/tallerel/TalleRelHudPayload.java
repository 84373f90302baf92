/*
 * Carries one player's HUD state from the server to the client as a custom packet. TYPE identifies
 * the packet for the client receiver. CODEC writes and reads the seven fields in a fixed order.
 */
package tallerel;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record TalleRelHudPayload(String structure, int collected, int goal, long timerTicks, boolean paused, int timerStartColor, int timerEndColor) implements CustomPacketPayload {
    /**
     * The client registers its receiver against this TYPE, so both sides must use the same
     * identifier.
     */
    public static final CustomPacketPayload.Type<TalleRelHudPayload> TYPE =
        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(AllAndOnlyChests.MOD_ID, "hud"));

    /**
     * The field order here is the wire order and must match the record's constructor parameters.
     * The counts are variable-length ints, and the ticks and colours are fixed-width.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TalleRelHudPayload> CODEC =
        StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, TalleRelHudPayload::structure,
            ByteBufCodecs.VAR_INT, TalleRelHudPayload::collected,
            ByteBufCodecs.VAR_INT, TalleRelHudPayload::goal,
            ByteBufCodecs.LONG, TalleRelHudPayload::timerTicks,
            ByteBufCodecs.BOOL, TalleRelHudPayload::paused,
            ByteBufCodecs.INT, TalleRelHudPayload::timerStartColor,
            ByteBufCodecs.INT, TalleRelHudPayload::timerEndColor,
            TalleRelHudPayload::new
        );

    /**
     * The networking layer uses this to find the codec and the receiver for an instance.
     */
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
