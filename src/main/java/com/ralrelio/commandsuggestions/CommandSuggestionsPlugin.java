/*
 * Wires the plug-in together: the constructor reads the bundled default settings, and onEnable
 * loads the user's file over them and registers a CommandSuggester to listen for events.
 */
package com.ralrelio.commandsuggestions;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandSuggestionsPlugin extends JavaPlugin {

	private CommandSuggestionsConfig config;
	/**
	 * Set when the bundled defaults could not be read; onEnable then disables the plug-in instead
	 * of registering the listener.
	 */
	private boolean fatal;

	public CommandSuggestionsPlugin() {
		try {
			this.config = new PropertiesCommandSuggestionsConfig();
		} catch (IOException e) {
			e.printStackTrace();
			System.err.println("[CommandSuggestions] Failed to load default configuration values");
			fatal = true;
		}
	}

	@Override
	public void onEnable() {
		if (fatal) {
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		// A failure here is only logged, and the listener is still registered with whatever
		// settings load left in place.
		try {
			this.config.load(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bukkit.getPluginManager().registerEvents(new CommandSuggester(this.config), this);
	}

	@Override
	public void onDisable() {

	}
}
