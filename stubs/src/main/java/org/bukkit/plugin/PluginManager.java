/*
 * Stand-in for the Bukkit server API, which no registry here serves: only what the plug-in and the
 * server stand-in call.
 */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private static class Handler {
		final Listener listener;
		final Method method;
		final JavaPlugin plugin;

		Handler(Listener listener, Method method, JavaPlugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}

	/**
	 * Kept in priority order; the sort is stable, so equal priorities run in registration order.
	 */
	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method, plugin));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.method.getAnnotation(EventHandler.class).priority()));
	}

	/**
	 * Calls every handler whose parameter takes the event, LOWEST priority first, MONITOR last. A
	 * handler that throws is reported and the rest still run.
	 */
	public void callEvent(Object event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The listeners the plug-in registered, in priority order.
	 */
	public List<Listener> getListeners(JavaPlugin plugin) {
		List<Listener> listeners = new ArrayList<>();
		for (Handler handler : handlers) {
			if (handler.plugin == plugin) {
				listeners.add(handler.listener);
			}
		}
		return listeners;
	}

	/**
	 * Runs the plug-in's onDisable and drops its listeners.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
		handlers.removeIf(handler -> handler.plugin == plugin);
	}

}
