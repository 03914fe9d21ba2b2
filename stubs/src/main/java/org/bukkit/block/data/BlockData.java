/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.block.data;

import org.bukkit.Material;

public class BlockData {
    private final Material material;
    private final String state;

    public BlockData(Material material, String state) {
        this.material = material;
        this.state = state;
    }
    public Material getMaterial() {
        return material;
    }
    public String getAsString() {
        return "minecraft:" + material.name().toLowerCase() + state;
    }
}
