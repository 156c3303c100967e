/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** A chest's 27 slots. */
public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    /**
     * Unlike Minecraft, stores the stack without capping its count.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
