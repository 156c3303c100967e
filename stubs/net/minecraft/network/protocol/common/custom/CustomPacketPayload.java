/* Stand-in for Minecraft: see README. */
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

/** A mod's own packet body, known by its type. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(Identifier id) {}
}
