/* Stand-in for Minecraft (see README): not Mojang's code, only what this mod calls. */
package net.minecraft.world.item;

/** A kind of item. */
public class Item {}
