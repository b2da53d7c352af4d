/*
 * Checks that CommandIndex copies the list it is given: a command added to the source afterwards
 * is absent, lookup matches whole names only, and the set from toSet throws on add.
 */
package com.ralrelio.commandsuggestions.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CommandIndexTest {

	@Test(expected = UnsupportedOperationException.class)
	public void holdsItsOwnUnmodifiableCopy() {
		List<String> commands = new ArrayList<>(Arrays.asList("/help", "/list"));
		CommandIndex index = new CommandIndex(commands);
		commands.add("/warp");
		assertTrue(index.containsCommand("/help"));
		assertFalse(index.containsCommand("/warp"));
		assertFalse(index.containsCommand("/hel"));
		index.toSet().add("/warp");
	}

}
