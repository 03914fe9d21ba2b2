/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta {
    private final List<String> pages = new ArrayList<>();

    public void addPage(String... pages) {
        this.pages.addAll(Arrays.asList(pages));
    }
    public int getPageCount() {
        return pages.size();
    }
    /** Pages count from 1. */
    public String getPage(int page) {
        return pages.get(page - 1);
    }
}
