/*
 * Stand-in for the Bukkit server API, which no registry here serves: only what the plug-in and the
 * server stand-in call.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Fired when a player types a line starting with "/", before the command runs; a cancelled one
 * does not run.
 */
public class PlayerCommandPreprocessEvent {

	private final Player player;
	private final String message;
	private boolean cancelled;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
