/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.world.damagesource;

/** What hurt an entity, such as a fall. */
public record DamageSource(String type) {}
