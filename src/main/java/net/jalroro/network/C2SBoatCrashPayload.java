package net.jalroro.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.jalroro.NostalgiaMod;
import net.jalroro.engine.movement.MovementStrategyResolver;

/**
 * Sent by the client that drives a fragile boat when the boat breaks on a wall, so that the
 * server breaks its own copy too.
 */
public record C2SBoatCrashPayload(int entityId, double x, double y, double z) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<C2SBoatCrashPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(NostalgiaMod.MOD_ID, "boat_crash"));

    /**
     * write and the private constructor must keep the same field order, a var-int id and then
     * three doubles, or the fields are read in the wrong order.
     */
    public static final StreamCodec<FriendlyByteBuf, C2SBoatCrashPayload> CODEC =
            StreamCodec.ofMember(C2SBoatCrashPayload::write, C2SBoatCrashPayload::new);

    /**
     * The server does not know how fast the boat went, so it sends the splash of the slowest
     * crash: 1 + 0.1 x 60 = 7 particles.
     */
    private static final int SPLASH_PARTICLES = 7;

    private C2SBoatCrashPayload(FriendlyByteBuf buf) {
        this(buf.readVarInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    private void write(FriendlyByteBuf buf) {
        buf.writeVarInt(entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    @Override
    public Type<C2SBoatCrashPayload> type() {
        return TYPE;
    }

    /**
     * The server's half of the crash: in the sender's level, a boat under fragile-boat rules
     * splashes, ejects its passengers and is discarded. Any other entity or level is left alone.
     */
    public static void receive(C2SBoatCrashPayload payload, ServerPlayNetworking.Context context) {
        ServerLevel level = context.player().level();
        // The id is looked up only in the sender's level. An entity that is not a boat, or a boat
        // whose rules are not fragile, is left untouched.
        if (level.getEntity(payload.entityId()) instanceof AbstractBoat boat
                && MovementStrategyResolver.resolve(boat).fragileBoats()) {
            // The splash starts 0.125 below the reported point and spreads 0.4 on each axis at
            // zero speed.
            level.sendParticles(ParticleTypes.SPLASH, payload.x(), payload.y() - 0.125, payload.z(),
                    SPLASH_PARTICLES, 0.4, 0.4, 0.4, 0.0);
            // Passengers are ejected before the discard, so the rider is left with no vehicle.
            boat.ejectPassengers();
            boat.discard();
        }
    }
}
