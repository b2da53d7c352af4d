package com.ralrelio.commandsuggestions;

import com.ralrelio.commandsuggestions.config.Lang;
import com.ralrelio.commandsuggestions.lib.CommandIndex;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.help.HelpTopic;

/**
 * Cancels commands that are not in the player's command index and replies with the closest known
 * commands.
 */
public class CommandSuggester implements Listener {

	private final CommandSuggestionsConfig config;

	private CommandIndex globalIndex;

	public CommandSuggester(CommandSuggestionsConfig config) {
		this.config = config;
		reloadGlobalIndex();
	}

	/**
	 * The global index is built at construction and again once the server has loaded; call this to
	 * pick up commands registered later.
	 */
	public void reloadGlobalIndex() {
		Collection<String> commands = new HashSet<>();
		for (HelpTopic helpTopic : Bukkit.getServer().getHelpMap().getHelpTopics()) {
			if (helpTopic.getName().startsWith("/")) {
				commands.add(helpTopic.getName());
			}
		}
		globalIndex = new CommandIndex(commands);
	}

	/**
	 * The server fills its help map only after enabling the plug-ins, so the global index built at
	 * construction misses those commands.
	 */
	@EventHandler
	public void onServerLoad(ServerLoadEvent event) {
		reloadGlobalIndex();
	}

	/**
	 * Unless a global-index setting applies, a fresh index limited to topics the player can see is
	 * built on every command.
	 */
	private CommandIndex getCommandIndex(Player player) {
		if (config.isAlwaysUseGlobalIndex()
			|| player.isOp() && config.isAlwaysUseGlobalIndexForOp()) {
			return globalIndex;
		}
		Collection<String> commands = new HashSet<>();
		for (HelpTopic helpTopic : player.getServer().getHelpMap().getHelpTopics()) {
			if (helpTopic.canSee(player) && helpTopic.getName().startsWith("/")) {
				commands.add(helpTopic.getName());
			}
		}
		return new CommandIndex(commands);
	}

	/**
	 * HIGHEST runs after the other priorities, so a command another listener has already cancelled
	 * is left alone.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommand(PlayerCommandPreprocessEvent event) {
		if (event.isCancelled()) {
			return;
		}
		// Keeps the leading slash, which matches the "/"-prefixed help topic names: "/tp a b"
		// gives "/tp".
		String cmd = event.getMessage().split(" ")[0];
		// With prefix fallthrough on, namespaced commands like "/plugin:cmd" pass through
		// unchecked.
		if (config.isEnablePrefixFallthrough() && cmd.contains(":")) {
			return;
		}
		Player player = event.getPlayer();
		CommandIndex commandIndex = getCommandIndex(player);
		// The server runs a command in any case, and the help topics are named in lower case.
		if (commandIndex.containsCommand(cmd.toLowerCase(Locale.ENGLISH))) {
			return;
		}
		// Cancelling here keeps the unknown command from running.
		event.setCancelled(true);
		Collection<String> matches =
			config.getStringMetric().findClosestMatches(
				cmd, commandIndex.toSet(),
				config.getMaxEntries(), config.getMaxEditDistance()
			);
		if (matches.isEmpty()) {
			player.sendMessage(config.getLang().get(Lang.Message.Q_NO_MATCHES, "cmd", cmd));
			return;
		}
		player.sendMessage(config.getLang().get(Lang.Message.Q_HEADER, "cmd", cmd));
		for (String match : matches) {
			player.sendMessage(
				config.getLang().get(Lang.Message.Q_MATCH,
					"match", match,
					"cmd", cmd
				)
			);
		}
	}
}
