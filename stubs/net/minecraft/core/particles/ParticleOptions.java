/* Stand-in for Minecraft: see README. */
package net.minecraft.core.particles;

/** A particle kind with its options. */
public interface ParticleOptions {}
