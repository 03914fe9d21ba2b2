package me.galvevan.mikuswitch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs the plug-in on the stand-in server: loaded from plugin.yml, events sent through the
 * server's plugin manager by its console commands.
 */
class MikuSwitchTest {
    @TempDir
    File plugins;

    /** Starts the server, with this config.yml in the plug-in's data folder when one is given. */
    private Server start(String config) throws Exception {
        if (config != null) {
            File folder = new File(plugins, "MikuSwitch");
            // Written before start, so saveDefaultConfig finds the file and leaves it.
            folder.mkdirs();
            Files.write(new File(folder, "config.yml").toPath(), config.getBytes("UTF-8"));
        }
        Server server = new Server(plugins);
        server.loadPlugin();
        return server;
    }
    /**
     * Lays a rail at 0 64 0 with a [switch] sign below it naming the chest at the given point,
     * puts a book with the pages in that chest, passes a new cart by the sign and shows the rail.
     */
    private String pass(Server server, String chest, String pages) {
        server.run("block 0 64 0 RAIL");
        server.run("block " + chest + " CHEST");
        server.run("book " + chest + " " + pages);
        // The command splits its text on '|', putting the chest's x, y and z on lines two to four.
        server.run("sign 0 62 0 OAK_SIGN [switch]|" + chest.replace(' ', '|'));
        server.run("cart 0 64 3");
        server.run("move 0 64 1");
        return server.run("show 0 64 0");
    }
    @Test
    void startSavesDefaultConfig() throws Exception {
        JavaPlugin plugin = new Server(plugins).loadPlugin();
        assertTrue(new File(plugins, "MikuSwitch/config.yml").isFile());
        // No config was written, so these come from the bundled config.yml copied at start.
        assertEquals(27, plugin.getConfig().getInt("maxbooks"));
        assertEquals(50, plugin.getConfig().getInt("maxpages"));
    }
    @Test
    void newCartIsTaggedDefault() throws Exception {
        Server server = start(null);
        server.run("cart 0 64 8");
        assertEquals("cart tag: default", server.run("tag"));
    }
    @Test
    void switchtagSignTagsPassingCart() throws Exception {
        Server server = start(null);
        server.run("sign 0 62 4 OAK_SIGN [switchtag]|gold");
        server.run("cart 0 64 8");
        server.run("move 0 64 4");
        assertEquals("cart tag: gold", server.run("tag"));
    }
    @Test
    void switchSignSetsRailFromMatchingPage() throws Exception {
        // A new cart is tagged default, so NS:gold is passed over and WE:default shapes the rail.
        assertEquals("minecraft:rail[shape=east_west]", pass(start(null), "5 62 0", "NS:gold|WE:default"));
    }
    /** A chest named by a line with a fraction lies in the floored block; maxbooks above its size still reads it. */
    @ParameterizedTest
    @CsvSource({
        "-3.7 62 0, ",
        "5 62 0, '{maxbooks: 54, maxpages: 50}'",
    })
    void chestIsFoundAndRead(String chest, String config) throws Exception {
        assertEquals("minecraft:rail[shape=east_west]", pass(start(config), chest, "WE:default"));
    }
    @Test
    void passingCartSavesMarkersOnUncheckedSign() throws Exception {
        Server server = start(null);
        // Set straight on the block, so no SignChangeEvent lets the plug-in check the lines first.
        Block block = server.getWorld().getBlockAt(0, 62, 0);
        block.setType(Material.OAK_SIGN);
        org.bukkit.block.Sign sign = (org.bukkit.block.Sign) block.getState();
        sign.setLine(0, "[switch]");
        sign.setLine(1, "five");
        sign.update();
        server.run("cart 0 64 3");
        server.run("move 0 64 1");
        // The passing cart marks all three: five is no number and the two lines after it are
        // empty.
        assertEquals("minecraft:oak_sign [switch]|INVALID X|INVALID Y|INVALID Z", server.run("show 0 62 0"));
    }
    @Test
    void writtenSwitchSignMarksBadCoordinates() throws Exception {
        Server server = start(null);
        // Only 62 is a number; five and the empty last line are replaced.
        assertEquals("sign reads [switch]|INVALID X|62|INVALID Z", server.run("sign 3 62 0 OAK_SIGN [switch]|five|62|"));
    }
    @ParameterizedTest
    @CsvSource({
        "ew:default, minecraft:rail[shape=east_west]",
        "AN:default, minecraft:rail[shape=ascending_north]",
        "WE:gold, minecraft:rail",
        "XY:default, minecraft:rail",
    })
    void pageCodes(String pages, String rail) throws Exception {
        // Codes match in lower case too; a page for another tag, or an unknown code, leaves the
        // rail unshaped.
        assertEquals(rail, pass(start(null), "5 62 0", pages));
    }
    @Test
    void readingStopsAtMaxpages() throws Exception {
        // With maxpages 1 only NS:gold is read, so WE:default is never reached.
        assertEquals("minecraft:rail", pass(start("maxbooks: 27\nmaxpages: 1\n"), "5 62 0", "NS:gold|WE:default"));
    }
}
