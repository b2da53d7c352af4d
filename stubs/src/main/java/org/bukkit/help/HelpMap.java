/*
 * Stand-in for the Bukkit server API, which no registry here serves: only what the plug-in and the
 * server stand-in call.
 */
package org.bukkit.help;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HelpMap {

	private final List<HelpTopic> topics = new ArrayList<>();

	public Collection<HelpTopic> getHelpTopics() {
		return topics;
	}

	public void addTopic(HelpTopic topic) {
		topics.add(topic);
	}

}
