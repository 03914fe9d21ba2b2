package me.galvevan.mikuswitch;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class Sign implements Listener {
    Main plugin;
    public Sign(Main instance) {
        this.plugin = instance;
    }
    @EventHandler(priority= EventPriority.NORMAL)
    public void onSignChange(SignChangeEvent e){
        // Matched without regard to case, like the check made when a cart passes the sign.
        if(e.getLine(0).equalsIgnoreCase("[switch]")){
            try {
                Double.parseDouble(e.getLine(1));
            }catch(Exception ex){
                e.setLine(1,"INVALID X");
            }
            try {
                Double.parseDouble(e.getLine(2));
            }catch(Exception ex){
                e.setLine(2,"INVALID Y");
            }
            try {
                Double.parseDouble(e.getLine(3));
            }catch(Exception ex){
                e.setLine(3,"INVALID Z");
            }
        }
    }
}
