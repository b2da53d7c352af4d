/*
 * Stand-in for the Bukkit server API, which no registry here serves: only what the plug-in and the
 * server stand-in call.
 */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	private Bukkit() {}

}
