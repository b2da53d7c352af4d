/*
 * Declares the settings source the plug-in depends on: a load step that takes the plug-in, then
 * getters for suggestion rules, the string metric, result limits and message text.
 */
package com.ralrelio.commandsuggestions;

import com.ralrelio.commandsuggestions.config.Lang;
import com.ralrelio.commandsuggestions.lib.StringMetric;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class CommandSuggestionsConfig {

	public abstract void load(JavaPlugin plugin) throws IOException;

	public abstract boolean isEnablePrefixFallthrough();

	public abstract boolean isAlwaysUseGlobalIndex();

	public abstract boolean isAlwaysUseGlobalIndexForOp();

	public abstract StringMetric getStringMetric();

	public abstract int getMaxEntries();

	/**
	 * CommandSuggester passes this to findClosestMatches, where a negative value removes the
	 * distance limit.
	 */
	public abstract int getMaxEditDistance();

	public abstract Lang getLang();

}
