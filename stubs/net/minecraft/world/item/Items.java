/* Stand-in for Minecraft: see README. */
package net.minecraft.world.item;

/** The items found in Alpha dungeon chests. */
public final class Items {
    public static final Item SADDLE = new Item();
    public static final Item IRON_INGOT = new Item();
    public static final Item BREAD = new Item();
    public static final Item WHEAT = new Item();
    public static final Item GUNPOWDER = new Item();
    public static final Item STRING = new Item();
    public static final Item BUCKET = new Item();
    public static final Item GOLDEN_APPLE = new Item();
    public static final Item REDSTONE = new Item();
    public static final Item MUSIC_DISC_13 = new Item();
    public static final Item MUSIC_DISC_CAT = new Item();

    private Items() {}
}
