/* Stand-in for Minecraft: see README. */
package net.minecraft.core.particles;

/** The particle kinds this mod and the stand-in send. */
public final class ParticleTypes {
    public static final ParticleOptions SPLASH = new ParticleOptions() {};
    public static final ParticleOptions BLOCK = new ParticleOptions() {};

    private ParticleTypes() {}
}
