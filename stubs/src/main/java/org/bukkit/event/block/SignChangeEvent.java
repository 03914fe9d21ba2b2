/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.event.block;

import org.bukkit.event.Event;

/** A player writes a sign: the lines the event ends with are what the sign holds. */
public class SignChangeEvent extends Event {
    /**
     * Cannot be cancelled, unlike the server's event.
     */
    private final String[] lines;

    public SignChangeEvent(String[] lines) {
        this.lines = lines;
    }
    public String getLine(int index) {
        return lines[index];
    }
    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
