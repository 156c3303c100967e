/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity;

/** Why an entity was created. */
public enum EntitySpawnReason { NATURAL }
