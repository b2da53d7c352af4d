/*
 * Drives the plug-in as the server would: setUp loads six commands anyone sees and nine op-only
 * ones, with an ordinary player and an operator; enable restarts the plug-in under a fresh user
 * config, and type fires a command and reports whether it was cancelled.
 */
package com.ralrelio.commandsuggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.io.IOUtils;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the plug-in does for players and server owners, through the plug-in as the server joins it.
 */
public class CommandSuggestionsPluginTest {

	/**
	 * Each test gets a new empty root, so no config carries over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private File dataFolder;
	private CommandSuggestionsPlugin plugin;
	private Player player;
	private Player op;

	@Before
	public void setUp() {
		// load fires ServerLoadEvent here before any plug-in is enabled, so no plug-in listener
		// receives it.
		server = new Server();
		server.load();
		dataFolder = new File(folder.getRoot(), "CommandSuggestions");
		player = new Player("Sam", server);
		op = new Player("Alex", server);
		op.setOp(true);
	}

	/**
	 * Disables the plug-in enabled before, writes the given lines as the user's config.properties,
	 * when there are any, then creates and enables the plug-in.
	 */
	private void enable(String... userLines) throws IOException {
		// Drops the old instance's listeners, so only the new one answers events.
		if (plugin != null) {
			server.getPluginManager().disablePlugin(plugin);
		}
		// Lines replace the whole file, so keys from an earlier step no longer apply.
		if (userLines.length > 0) {
			dataFolder.mkdirs();
			Files.write(new File(dataFolder, "config.properties").toPath(), Arrays.asList(userLines));
		}
		plugin = new CommandSuggestionsPlugin();
		plugin.setDataFolder(dataFolder);
		plugin.setEnabled(true);
	}

	/**
	 * Sends the command through the plugin manager and returns whether it was cancelled; the lines
	 * the player was sent stay in player.getMessages().
	 */
	private boolean type(Player who, String message) {
		who.getMessages().clear();
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(who, message);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void enableCopiesBundledSettingsAndRegistersTheListener() throws IOException {
		enable();
		assertTrue(plugin.isEnabled());
		try (InputStream bundled = getClass().getResourceAsStream("/resources/config.properties");
			InputStream copied = new FileInputStream(new File(dataFolder, "config.properties"))) {
			assertTrue(IOUtils.contentEquals(bundled, copied));
		}
		assertTrue(type(player, "/hepl"));
	}

	@Test
	public void unknownCommandGetsClosestMatchesFirst() throws IOException {
		enable("max_entries=2", "max_edit_distance=3");
		assertTrue(type(player, "/hepl"));
		// /me takes three edits (h to m, drop p and l), inside the limit; max_entries=2 cuts the
		// rest.
		assertEquals(Arrays.asList("Unknown command /hepl. Did you mean:", "- /help", "- /me"), player.getMessages());
		enable("max_entries=1");
		// Only the first word is matched and named in the header.
		assertTrue(type(player, "/lsit all"));
		assertEquals(Arrays.asList("Unknown command /lsit. Did you mean:", "- /list"), player.getMessages());
	}

	@Test
	public void unknownCommandWithNothingNearGetsNoMatchesLine() throws IOException {
		enable();
		assertTrue(type(player, "/zzzzzzzz"));
		assertEquals(Collections.singletonList("Unknown command /zzzzzzzz."), player.getMessages());
	}

	@Test
	public void knownOrAlreadyCancelledCommandIsLeftAlone() throws IOException {
		enable();
		assertFalse(type(player, "/help 2"));
		assertEquals(Collections.emptyList(), player.getMessages());
		// This LOWEST handler cancels every command first; the plug-in is expected to send nothing
		// for an already cancelled event.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.LOWEST)
			public void cancel(PlayerCommandPreprocessEvent event) {
				event.setCancelled(true);
			}
		}, plugin);
		assertTrue(type(player, "/hepl"));
		assertEquals(Collections.emptyList(), player.getMessages());
	}

	@Test
	public void indexHoldsOnlyWhatThePlayerCanSeeUnlessGlobal() throws IOException {
		// A max_edit_distance of -1 drops the distance limit. The player cannot see op-only
		// topics, so /gamemode is unknown and /tp is not offered.
		enable("always_use_global_index_for_op=true", "max_edit_distance=-1", "max_entries=20");
		assertTrue(type(player, "/gamemode"));
		assertTrue(type(player, "/tp2"));
		assertFalse(player.getMessages().contains("- /tp"));
		assertFalse(type(op, "/gamemode creative"));
		// The operator still gets /tp, since operators see op-only topics anyway.
		enable("always_use_global_index_for_op=false");
		assertTrue(type(op, "/tp2"));
		assertTrue(op.getMessages().contains("- /tp"));
		enable("always_use_global_index=true");
		assertFalse(type(player, "/gamemode"));
	}

	@Test
	public void prefixFallthroughDecidesNamespacedCommands() throws IOException {
		// A namespaced /plugin:cmd passes with the setting on and counts as unknown with it off.
		enable("enable_prefix_fallthrough=true");
		assertFalse(type(player, "/plugin:cmd"));
		enable("enable_prefix_fallthrough=false");
		assertTrue(type(player, "/plugin:cmd"));
	}

	@Test
	public void stringMetricSettingPicksTheDistance() throws IOException {
		// Under DL the swap in /hepl is one edit, within the limit; index 1 follows the header.
		enable("string_metric=DL", "max_edit_distance=1");
		assertTrue(type(player, "/hepl"));
		assertEquals("- /help", player.getMessages().get(1));
		// Levenshtein counts the swap as two edits, beyond the limit.
		enable("string_metric=Levenshtein", "max_edit_distance=1");
		type(player, "/hepl");
		assertEquals(Collections.singletonList("Unknown command /hepl."), player.getMessages());
		// h selects Hamming, which only compares commands of /hepl's length.
		enable("string_metric=h", "max_edit_distance=-1", "max_entries=20");
		type(op, "/hepl");
		// The header, then the six commands of five characters, /help the closest.
		assertEquals(7, op.getMessages().size());
		assertEquals("- /help", op.getMessages().get(1));
	}

	@Test
	public void userSettingsWinAndMissingKeysFallBack() throws IOException {
		enable("q_header=No %cmd% here||Try:", "max_entries=1");
		type(player, "/hepl");
		assertEquals(Arrays.asList("No /hepl here", "Try:", "- /help"), player.getMessages());
		// Only q_match is set here, so the header and max_entries fall back, giving two
		// suggestions.
		enable("q_match=%match% for %cmd%");
		type(player, "/hepl");
		assertEquals(Arrays.asList("Unknown command /hepl. Did you mean:", "/help for /hepl", "/me for /hepl"), player.getMessages());
	}

	@Test
	public void unreadableUserFileLeavesBundledSettings() throws IOException {
		// A folder where the user file belongs cannot be read; the plug-in still answers with the
		// bundled settings.
		new File(dataFolder, "config.properties").mkdirs();
		enable();
		assertTrue(type(player, "/hepl"));
		assertEquals(Arrays.asList("Unknown command /hepl. Did you mean:", "- /help", "- /me"), player.getMessages());
	}

	@Test
	public void globalIndexPicksUpLaterCommandsOnServerLoadAndReload() throws IOException {
		// This server's help map starts empty and the plug-in is enabled before load, so its
		// listener receives ServerLoadEvent and /help becomes known.
		server = new Server();
		enable("always_use_global_index=true");
		server.load();
		assertFalse(type(player, "/help"));
		// /warp stays unknown until each of the plug-in's listeners, cast to CommandSuggester,
		// rebuilds its global index.
		server.getHelpMap().addTopic(new HelpTopic("/warp", false));
		assertTrue(type(player, "/warp"));
		for (Listener listener : server.getPluginManager().getListeners(plugin)) {
			((CommandSuggester) listener).reloadGlobalIndex();
		}
		assertFalse(type(player, "/warp"));
	}

}
