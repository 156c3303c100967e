package net.jalroro;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.jalroro.alphalogic.bridge.AlphaSpawner;
import net.jalroro.block.AlphaBlocks;
import net.jalroro.network.C2SBoatCrashPayload;

/**
 * The mod's "main" entrypoint: registers the Alpha blocks, the boat-crash payload with its server
 * receiver, and Alpha spawning at the end of every level's tick.
 */
public class NostalgiaMod implements ModInitializer {

    public static final String MOD_ID = "nostalgia";

    @Override
    public void onInitialize() {
        AlphaBlocks.initialize();
        // The payload type is registered before its receiver, because Fabric refuses a receiver
        // for an unregistered type.
        PayloadTypeRegistry.playC2S().register(C2SBoatCrashPayload.TYPE, C2SBoatCrashPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(C2SBoatCrashPayload.TYPE, C2SBoatCrashPayload::receive);
        // Runs after the tick of every server level, the era levels included.
        ServerTickEvents.END_WORLD_TICK.register(AlphaSpawner::performSpawns);
    }
}
