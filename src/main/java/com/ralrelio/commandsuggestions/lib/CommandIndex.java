/*
 * Holds a fixed set of command names for exact membership tests and hands it to the string metric
 * as match candidates.
 */
package com.ralrelio.commandsuggestions.lib;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

@Immutable
public class CommandIndex {

	private final Set<String> set;

	public CommandIndex(Collection<String> commands) {
		// Copying before wrapping keeps later changes to the caller's collection out of the index.
		this.set = Collections.unmodifiableSet(new HashSet<>(commands));
	}

	public boolean containsCommand(String command) {
		return this.set.contains(command);
	}

	public Set<String> toSet() {
		return this.set;
	}

}
