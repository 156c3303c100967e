/* Stand-in for Minecraft: see README. */
package net.minecraft.world.item;

/** A count of one item. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * A null item marks emptiness here; the game's stacks check for air.
     */
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
}
