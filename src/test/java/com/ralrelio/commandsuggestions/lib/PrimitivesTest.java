/*
 * Checks Primitives.parseInt and getInt against Integer.parseInt, including both int limits, then
 * min over any count of arguments and parseBoolean, which takes YES and True but not 1.
 */
package com.ralrelio.commandsuggestions.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PrimitivesTest {

	@Test
	public void parseIntReadsSignedDigitsOverTheWholeRange() {
		for (String s : new String[] {"0", "5", "-12", "+7", "307", "-2147483648", "2147483647"}) {
			assertEquals(Integer.parseInt(s), Primitives.parseInt(s));
			assertEquals(Integer.parseInt(s), Primitives.getInt(s));
		}
	}

	@Test
	public void parseIntRejectsWhatIsNoInt() {
		// Each must throw NumberFormatException: empty or bare signs, stray characters, spaces,
		// decimals, double signs and values one past either int limit or beyond.
		for (String s : new String[] {"", "-", "+", "1a", "a1", " 1", "1.5", "--1", "-2147483649", "2147483648", "9999999999"}) {
			try {
				Primitives.parseInt(s);
				fail(s);
			} catch (NumberFormatException expected) {
				// rejected
			}
		}
	}

	@Test
	public void minAndParseBoolean() {
		assertEquals(-3, Primitives.min(4, -3, 0));
		assertEquals(2, Primitives.min(2));
		assertTrue(Primitives.parseBoolean("YES"));
		assertTrue(Primitives.parseBoolean("True"));
		assertFalse(Primitives.parseBoolean("1"));
	}

}
