/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.block;

import org.bukkit.World;

public class BlockState {
    final Block block;

    BlockState(Block block) {
        this.block = block;
    }
    public World getWorld() {
        return block.world;
    }
}
