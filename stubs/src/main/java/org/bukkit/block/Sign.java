/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block) {
        super(block);
        lines = block.lines.clone();
    }
    public String[] getLines() {
        return lines.clone();
    }
    public String getLine(int index) {
        return lines[index];
    }
    public void setLine(int index, String line) {
        lines[index] = line;
    }
    /** Writes the copy's lines back to the block. */
    public boolean update() {
        // Always true, even when the block is no longer a sign.
        block.lines = lines.clone();
        return true;
    }
}
