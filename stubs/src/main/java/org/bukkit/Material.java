/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit;

/**
 * Only these materials; valueOf throws on names the server knows.
 */
public enum Material {
    AIR, CHEST, TRAPPED_CHEST, WRITTEN_BOOK, WRITABLE_BOOK, RAIL,
    ACACIA_SIGN, BIRCH_SIGN, DARK_OAK_SIGN, OAK_SIGN, JUNGLE_SIGN, SPRUCE_SIGN,
    ACACIA_WALL_SIGN, BIRCH_WALL_SIGN, DARK_OAK_WALL_SIGN, OAK_WALL_SIGN, JUNGLE_WALL_SIGN, SPRUCE_WALL_SIGN
}
