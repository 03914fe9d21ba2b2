/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit;

import org.bukkit.block.data.BlockData;

public final class Bukkit {
    /** Data such as "[shape=east_west]" for the material; its string reads "minecraft:rail[shape=east_west]". */
    public static BlockData createBlockData(Material material, String data) {
        // Unlike the server, nothing is parsed or checked; bad data is kept.
        return new BlockData(material, data);
    }
}
