/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

/** Blocks by coordinates; AIR where nothing was placed. */
public class World {
    private final Map<String, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this));
    }
}
