package me.galvevan.mikuswitch;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. Saves the default config and registers the Cart and Sign listeners.
 */
public class Main extends JavaPlugin {
    @Override
    public void onEnable(){
        // Copies the bundled config.yml only when none exists, so edits are kept.
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new Cart(this),this);
        getServer().getPluginManager().registerEvents(new Sign(this),this);
    }
}
