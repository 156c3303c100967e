/* Stand-in for Minecraft: see README. */
package net.minecraft.world.item;

/** A kind of item. */
public class Item {}
