/*
 * Checks Stringy's helpers: rotation both ways, closest-match search by Levenshtein distance, and
 * small utilities such as run-length minimize and maximize, chunking, padding and filename
 * cleanup.
 */
package com.ralrelio.commandsuggestions.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StringyTest {

	@Test
	public void rotateRightAndLeftUndoEachOther() {
		assertEquals("cab", Stringy.rotateRight("abc"));
		assertEquals("cdab", Stringy.rotateRight("abcd", 2));
		assertEquals("bca", Stringy.rotateLeft("abc"));
		// Amounts up to 5 pass the length of help, so wrapping must still undo exactly.
		for (int amount = 0; amount <= 5; ++amount) {
			assertEquals("help", Stringy.rotateLeft(Stringy.rotateRight("help", amount), amount));
			assertEquals("help", Stringy.rotateRight(Stringy.rotateLeft("help", amount), amount));
		}
	}

	@Test
	public void closestMatchesByLevenshteinDistance() {
		List<String> commands = Arrays.asList("/weather", "/help", "/kick", "/hello");
		assertEquals("/help", Stringy.findClosestMatch("/hel", commands));
		// With no candidates the input itself comes back.
		assertEquals("/hel", Stringy.findClosestMatch("/hel", Arrays.asList()));
		// A limit of two edits keeps /help (1) and /hello (2) but not /kick (4).
		assertArrayEquals(new String[] {"/help", "/hello"}, Stringy.findClosestMatches("/hel", commands, 5, 2));
		assertEquals(4, Stringy.findClosestMatches("/hel", commands, 9, -1).length);
		// Keep /, insert w, e, a, t before h and e, then replace l with r: five edits.
		assertEquals(5, Stringy.getLevenshteinDistance("/hel", "/weather"));
	}

	@Test
	public void reshapingStrings() {
		assertEquals("Help", Stringy.titlecase("help"));
		// Each run becomes its count then its character: aaa to 3a.
		assertEquals("3a2b1c", Stringy.minimize("aaabbc"));
		assertEquals("aaabbc", Stringy.maximize("3a2b1c"));
		assertTrue(Stringy.isSymmetrical("abcba"));
		assertFalse(Stringy.isSymmetrical("abca"));
		assertEquals("java.lang.String[a, b]", Stringy.arrayToString(new Object[] {"a", "b"}));
		// The last chunk keeps the leftover single character.
		assertArrayEquals(new String[] {"ab", "cd", "e"}, Stringy.splitToChunks("abcde", 2));
		assertEquals("ab-ab", Stringy.fill("ab-", "ab", 5));
		assertEquals("00/7", Stringy.padLeft("/7", 4, '0'));
		assertEquals("a_b", Stringy.replaceIllegalFilenameCharacters("a/b"));
		assertEquals("ab-cd", Stringy.insert("abcd", 2, "-"));
		assertEquals(3, Stringy.wordCount("/tp a b"));
	}

}
