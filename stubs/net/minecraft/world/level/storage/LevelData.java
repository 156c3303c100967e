/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.storage;

import net.minecraft.core.GlobalPos;

/** What a level's save keeps beside its blocks; here only where players respawn. */
public interface LevelData {
    RespawnData getRespawnData();

    record RespawnData(GlobalPos globalPos, float yaw, float pitch) {}
}
