/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.core.particles;

/** A particle kind with its options. */
public interface ParticleOptions {}
