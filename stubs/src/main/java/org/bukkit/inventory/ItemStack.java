/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {
    private final Material type;
    private final BookMeta meta = new BookMeta();

    public ItemStack(Material type) {
        this.type = type;
    }
    public Material getType() {
        return type;
    }
    /** Books are the only items here, so every item's meta holds pages. */
    public BookMeta getItemMeta() {
        // The same meta each call, not a copy.
        return meta;
    }
}
