/* Stand-in for Minecraft: see README. */
package net.minecraft.world.damagesource;

/** What hurt an entity, such as a fall. */
public record DamageSource(String type) {}
