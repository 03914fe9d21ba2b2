/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.entity.Minecart;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.vehicle.VehicleCreateEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** One world, the plug-in manager, the plug-in's loading, and a console that runs commands. */
public class Server {
    private final File pluginsFolder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private Minecart cart;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }
    /**
     * The stub has a single world with nothing to select it by, whereas the real server can hold
     * several worlds and its getWorld takes a name or a UUID.
     */
    public World getWorld() {
        return world;
    }
    public PluginManager getPluginManager() {
        return pluginManager;
    }
    /** Reads plugin.yml from the class path, creates its main class, gives it this server and its data folder, enables it. */
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        // Only onEnable is called here, while the real server calls the plug-in's onLoad before
        // enabling it.
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
        return plugin;
    }
    /** Loads the plug-in, then runs the commands in the file named on the command line, or from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.loadPlugin();
        BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                System.out.println(server.run(line));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }
    /** Runs one console command and says what it did. */
    public String run(String command) {
        String[] words = command.split("\\s+", command.startsWith("book") ? 5 : 6);
        if (words[0].equals("tag")) {
            List<MetadataValue> tag = cart.getMetadata("switch");
            return "cart tag: " + (tag.isEmpty() ? "none" : tag.get(0).asString());
        }
        Location at = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        Block block = world.getBlockAt(at.getBlockX(), at.getBlockY(), at.getBlockZ());
        switch (words[0]) {
            case "block":
                block.setType(Material.valueOf(words[4]));
                return "placed " + words[4];
            case "sign":
                block.setType(Material.valueOf(words[4]));
                String[] lines = {"", "", "", ""};
                String[] written = words.length > 5 ? words[5].split("\\|", 4) : new String[0];
                System.arraycopy(written, 0, lines, 0, written.length);
                SignChangeEvent event = new SignChangeEvent(lines);
                pluginManager.callEvent(event);
                Sign sign = (Sign) block.getState();
                for (int i = 0; i < 4; i++) {
                    sign.setLine(i, event.getLine(i));
                }
                sign.update();
                return "sign reads " + String.join("|", sign.getLines());
            case "book":
                ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
                book.getItemMeta().addPage(words[4].split("\\|"));
                return ((Chest) block.getState()).getInventory().addItem(book) ? "book put in chest" : "chest is full";
            case "cart":
                cart = new Minecart(world, at);
                pluginManager.callEvent(new VehicleCreateEvent(cart));
                return "cart placed";
            case "move":
                cart.teleport(at);
                pluginManager.callEvent(new VehicleMoveEvent(cart));
                return "cart moved";
            case "show":
                BlockState state = block.getState();
                return block.getBlockData().getAsString() + (state instanceof Sign ? " " + String.join("|", ((Sign) state).getLines()) : "");
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }
}
