/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity;

/** What moves an entity: itself or a player's input. */
public enum MoverType { SELF, PLAYER }
