/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Minecart extends Vehicle {
    public Minecart(World world, Location location) {
        super(world, location);
    }
}
