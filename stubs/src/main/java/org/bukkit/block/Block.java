/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.Inventory;

public class Block {
    final World world;
    String[] lines = {"", "", "", ""};
    /**
     * Always 27 slots, even for a double chest, which holds 54 on the server.
     */
    final Inventory inventory = new Inventory(27);
    private BlockData data = new BlockData(Material.AIR, "");

    public Block(World world) {
        this.world = world;
    }
    public Material getType() {
        return data.getMaterial();
    }
    public void setType(Material type) {
        data = new BlockData(type, "");
    }
    public BlockData getBlockData() {
        return data;
    }
    /** Gives the block the data's material and state; throws on null, as the server does. */
    public void setBlockData(BlockData data) {
        if (data == null) {
            throw new IllegalArgumentException("data must not be null");
        }
        this.data = data;
    }
    /** A snapshot: a sign's copies the lines, a chest's hands the chest's inventory. */
    public BlockState getState() {
        Material type = getType();
        if (type.name().endsWith("SIGN")) {
            return new Sign(this);
        }
        if (type == Material.CHEST || type == Material.TRAPPED_CHEST) {
            return new Chest(this);
        }
        return new BlockState(this);
    }
}
