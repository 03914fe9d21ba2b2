/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    /**
     * The owner is ignored.
     */
    public FixedMetadataValue(Plugin owner, Object value) {
        this.value = value;
    }
    public String asString() {
        return String.valueOf(value);
    }
}
