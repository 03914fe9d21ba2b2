/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.event;

public enum EventPriority {
    /**
     * Only NORMAL; the server has six priorities.
     */
    NORMAL
}
