// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public static final int SLOT_OFFHAND = 40;
    public int selected;
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory() {
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    public int getContainerSize() { return slots.length; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }
    public ItemStack getSelected() { return slots[selected]; }

    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack old = slots[slot];
        slots[slot] = ItemStack.EMPTY;
        return old;
    }

    /** Puts the whole stack into the first empty main slot, leaving the given stack empty. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Never merges into partly filled stacks, which Minecraft does before it uses empty slots.
        for (int i = 0; i < 36; i++) {
            if (slots[i].isEmpty()) {
                slots[i] = stack.copy();
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }

    public int countItem(Item item) {
        return Arrays.stream(slots).filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
