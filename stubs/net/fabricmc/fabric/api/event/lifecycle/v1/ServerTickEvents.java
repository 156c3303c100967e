/* Stand-in for Fabric API: see README. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;

/** Server tick events; END_WORLD_TICK fires after each level's tick. */
public final class ServerTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(listeners -> world -> {
        for (EndWorldTick listener : listeners) listener.onEndTick(world);
    });

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(ServerLevel world);
    }

    private ServerTickEvents() {}
}
