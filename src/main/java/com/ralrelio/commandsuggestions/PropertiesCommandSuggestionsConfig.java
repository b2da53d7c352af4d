/*
 * Reads settings and message text from Java properties. The constructor loads the bundled
 * config.properties as defaults, and load copies that resource into the plug-in's data folder when
 * the file is absent, then reads the copy on top of the defaults. Getters look keys up by fixed
 * names in the current table, and the object serves as its own Lang, so messages come from the
 * same table.
 */
package com.ralrelio.commandsuggestions;

import com.ralrelio.commandsuggestions.config.Lang;
import com.ralrelio.commandsuggestions.lib.Primitives;
import com.ralrelio.commandsuggestions.lib.StringMetric;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.bukkit.plugin.java.JavaPlugin;

public class PropertiesCommandSuggestionsConfig extends CommandSuggestionsConfig implements Lang {

	private final Properties DEFAULTS = new Properties();

	/**
	 * Starts as the defaults, so getters work before load runs.
	 */
	private Properties data = DEFAULTS;

	public PropertiesCommandSuggestionsConfig() throws IOException {
		try (InputStream in = CommandSuggestionsPlugin.class.getResourceAsStream("/resources/config.properties")) {
			if (in == null) {
				throw new FileNotFoundException("/resources/config.properties");
			}
			DEFAULTS.load(in);
		}
	}

	public void load(JavaPlugin plugin) throws IOException {
		File file = new File(plugin.getDataFolder(), "config.properties");
		if (!file.exists()) {
			FileUtils.copyURLToFile(CommandSuggestionsPlugin.class.getResource("/resources/config.properties"), file);
		}
		// Keys missing from the user's file fall back to DEFAULTS through the Properties parent
		// chain.
		data = new Properties(DEFAULTS);
		try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
			data.load(in);
		} catch (IOException e) {
			// On a read error the table goes back to the defaults alone before the exception is
			// passed on.
			data = DEFAULTS;
			throw e;
		}
	}

	public boolean isEnablePrefixFallthrough() {
		return getBoolean("enable_prefix_fallthrough");
	}

	public boolean isAlwaysUseGlobalIndex() {
		return getBoolean("always_use_global_index");
	}

	public boolean isAlwaysUseGlobalIndexForOp() {
		return getBoolean("always_use_global_index_for_op");
	}

	public StringMetric getStringMetric() {
		return StringMetric.getStringMetric(getString("string_metric"));
	}

	public int getMaxEntries() {
		return getInt("max_entries");
	}

	public int getMaxEditDistance() {
		return getInt("max_edit_distance");
	}

	public Lang getLang() {
		return this;
	}

	public String[] get(Message key) {
		// Splitting on "||" lets one message span several lines, so "a||b" gives two strings.
		return getString(key.toConfigKey()).split("\\|\\|");
	}

	public String[] get(Message key, String... vars) {
		String str = getString(key.toConfigKey());
		for (int i = 0; i < vars.length; ++i) {
			// vars holds name/value pairs and ++i steps to each value, so ("cmd", "/tp") replaces
			// every %cmd% with /tp.
			str = str.replace("%" + vars[i] + "%", String.valueOf(vars[++i]));
		}
		return str.split("\\|\\|");
	}

	private String getString(String key) {
		return data.getProperty(key);
	}

	private boolean getBoolean(String key) {
		// Only "true" in any letter case counts as true; any other text gives false.
		return data.getProperty(key).equalsIgnoreCase("true");
	}

	private int getInt(String key) {
		// Primitives.parseInt throws NumberFormatException for text that is not a decimal int.
		return Primitives.parseInt(data.getProperty(key));
	}

}
