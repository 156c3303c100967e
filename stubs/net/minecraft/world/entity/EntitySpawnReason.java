/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.world.entity;

/** Why an entity was created. */
public enum EntitySpawnReason { NATURAL }
