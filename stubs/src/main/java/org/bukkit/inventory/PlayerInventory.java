/* Stand-in of the Bukkit API: a player's slots; slot 0 is the one held in hand. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    /**
     * Each item goes into the first empty slot; with none left it is dropped.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = item;
                    break;
                }
            }
        }
    }

    /**
     * Empties every slot that holds a stack equal to the item.
     */
    public void remove(ItemStack item) {
        for (int slot = 0; slot < slots.length; slot++) {
            if (item.equals(slots[slot])) {
                slots[slot] = null;
            }
        }
    }

    public ItemStack getItemInHand() {
        return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
    }

    /**
     * A copy of the slots, null where empty.
     */
    public ItemStack[] getContents() {
        return slots.clone();
    }

}
