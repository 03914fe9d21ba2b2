/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

public class Vehicle {
    private final World world;
    private Location location;
    private final Map<String, MetadataValue> metadata = new HashMap<>();

    public Vehicle(World world, Location location) {
        this.world = world;
        this.location = location;
    }
    public World getWorld() {
        return world;
    }
    public Location getLocation() {
        return location;
    }
    public void teleport(Location location) {
        this.location = location;
    }
    /** Setting replaces the value under the key. */
    public void setMetadata(String key, MetadataValue value) {
        // Replaces any plug-in's value; the server keeps one per plug-in.
        metadata.put(key, value);
    }
    /** The value under the key, or an empty list. */
    public List<MetadataValue> getMetadata(String key) {
        MetadataValue value = metadata.get(key);
        return value == null ? Collections.<MetadataValue>emptyList() : Collections.singletonList(value);
    }
}
