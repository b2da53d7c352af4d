/*
 * Stand-in for the Bukkit server API and for the game server itself, which no registry here
 * serves: the help map, the plugin manager, and a main that loads plug-ins and lets players type.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final HelpMap helpMap = new HelpMap();
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * Becomes Bukkit.getServer().
	 */
	public Server() {
		Bukkit.setServer(this);
	}

	/**
	 * Fills the help map with the server's own commands, then calls ServerLoadEvent, as a server does
	 * once its plug-ins are enabled.
	 */
	public void load() {
		for (String name : "help list me msg plugins version".split(" ")) {
			helpMap.addTopic(new HelpTopic("/" + name, false));
		}
		for (String name : "ban gamemode give kick op stop time tp weather".split(" ")) {
			helpMap.addTopic(new HelpTopic("/" + name, true));
		}
		pluginManager.callEvent(new ServerLoadEvent());
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Enables each plugins/*.jar of the working folder, loads the server, then reads standard input:
	 * "op NAME" makes NAME an operator, "NAME TEXT" is player NAME typing TEXT; a command runs in any
	 * case. At the end of input the plug-ins are disabled.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			// plugin.yml's plain "key: value" lines read as properties.
			Properties description = new Properties();
			try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
				description.load(in);
			}
			String name = description.getProperty("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
			plugin.setDataFolder(new File("plugins", name));
			plugin.setEnabled(true);
			System.out.println(plugin.isEnabled() ? "Enabled " + name : name + " disabled itself");
			plugins.add(plugin);
		}
		server.load();
		Map<String, Player> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ", 2);
			if (words.length < 2) {
				continue;
			}
			boolean op = words[0].equals("op");
			Player player = players.computeIfAbsent(op ? words[1] : words[0], name -> new Player(name, server));
			String text = words[1];
			if (op) {
				player.setOp(true);
				System.out.println("Made " + player.getName() + " a server operator");
			} else if (text.startsWith("/")) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
				server.getPluginManager().callEvent(event);
				String command = text.split(" ")[0];
				if (event.isCancelled()) {
					// A listener has answered or silenced it.
				} else if (server.getHelpMap().getHelpTopics().stream().anyMatch(topic -> topic.getName().equalsIgnoreCase(command))) {
					System.out.println(player.getName() + " ran " + text);
				} else {
					player.sendMessage("Unknown command. Type \"/help\" for help.");
				}
			} else {
				System.out.println("<" + player.getName() + "> " + text);
			}
			for (String message : player.getMessages()) {
				System.out.println("[" + player.getName() + "] " + message);
			}
			player.getMessages().clear();
		}
		for (JavaPlugin plugin : plugins) {
			server.getPluginManager().disablePlugin(plugin);
		}
	}

}
