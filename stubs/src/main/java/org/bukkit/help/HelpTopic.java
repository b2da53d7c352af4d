/*
 * Stand-in for the Bukkit server API, which no registry here serves: only what the plug-in and the
 * server stand-in call.
 */
package org.bukkit.help;

import org.bukkit.entity.Player;

/**
 * A command's help entry, named with its slash; an op-only one is seen by operators alone.
 */
public class HelpTopic {

	private final String name;
	private final boolean opOnly;

	public HelpTopic(String name, boolean opOnly) {
		this.name = name;
		this.opOnly = opOnly;
	}

	public String getName() {
		return name;
	}

	public boolean canSee(Player player) {
		return !opOnly || player.isOp();
	}

}
