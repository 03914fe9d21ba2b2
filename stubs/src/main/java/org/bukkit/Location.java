/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit;

public class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    /** The block that holds the point: the coordinate floored, so -3.7 lies in block -4. */
    public int getBlockX() {
        return (int) Math.floor(x);
    }
    public int getBlockY() {
        return (int) Math.floor(y);
    }
    public int getBlockZ() {
        return (int) Math.floor(z);
    }
}
