/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    /** Keeps each of the listener's @EventHandler methods. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }
    /** Runs each handler that takes the event; a handler's exception is printed and the others still run. */
    public void callEvent(Event event) {
        // Handlers run in registration order; the server orders them by priority.
        for (int i = 0; i < handlers.size(); i++) {
            Method method = handlers.get(i);
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listeners.get(i), event);
                } catch (Exception e) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                    e.printStackTrace();
                }
            }
        }
    }
}
