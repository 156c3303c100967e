/* Stand-in for Fabric API: see README. */
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * The client's side of play networking. The server is in the same process: send encodes the
 * payload with its registered codec, decodes it and hands it to the server's receiver.
 */
public final class ClientPlayNetworking {
    private static ServerPlayer connectedAs;

    /** Stand-in only: the server player this client is connected as. */
    public static void connectAs(ServerPlayer player) {
        connectedAs = player;
    }

    public static void send(CustomPacketPayload payload) {
        deliver(payload.type(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<T> type, CustomPacketPayload payload) {
        StreamCodec<? super FriendlyByteBuf, T> codec = PayloadTypeRegistry.playC2S().codec(type);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        codec.encode(buffer, (T) payload);
        // The receiver runs at once on this thread, whereas Fabric sends a packet.
        ServerPlayNetworking.receiver(type).receive(codec.decode(buffer), new ServerPlayNetworking.Context(connectedAs));
    }

    private ClientPlayNetworking() {}
}
