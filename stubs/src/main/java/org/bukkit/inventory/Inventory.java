/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] slots;

    public Inventory(int size) {
        slots = new ItemStack[size];
    }
    /** A copy of the slots; empty ones are null. */
    public ItemStack[] getStorageContents() {
        return slots.clone();
    }
    /** Puts the item into the first empty slot; false when there is none. */
    public boolean addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return true;
            }
        }
        return false;
    }
}
