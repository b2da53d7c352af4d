/*
 * Checks the three metric singletons: costs of swaps, inserts, deletes and replaces, Hamming's -1
 * for strings of unequal length, findClosestMatches on strings and char arrays under an entry cap
 * and a distance limit, where -1 means none, and lookup by name.
 */
package com.ralrelio.commandsuggestions.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StringMetricTest {

	private final StringMetric levenshtein = LevenshteinStringMetric.getInstance();
	private final StringMetric damerauLevenshtein = DamerauLevenshteinStringMetric.getInstance();
	private final StringMetric hamming = HammingStringMetric.getInstance();

	@Test
	public void swapOfNeighboursIsOneEditOnlyUnderDamerauLevenshtein() {
		assertEquals(1, damerauLevenshtein.compute("/hepl", "/help"));
		assertEquals(2, levenshtein.compute("/hepl", "/help"));
	}

	@Test
	public void insertDeleteAndReplaceCostOneEach() {
		for (StringMetric metric : Arrays.asList(levenshtein, damerauLevenshtein)) {
			assertEquals(0, metric.compute("/help", "/help"));
			assertEquals(1, metric.compute("/hel", "/help"));
			assertEquals(1, metric.compute("/helps", "/help"));
			assertEquals(1, metric.compute("/kelp", "/help"));
			assertEquals(3, metric.compute("", "/me"));
			// kitten to sitting: replace k with s and e with i, then insert g.
			assertEquals(3, metric.compute("kitten", "sitting"));
		}
		// Hamming counts differing positions: k against h and l against a.
		assertEquals(2, hamming.compute("/kelp", "/heap"));
	}

	@Test
	public void hammingSkipsStringsOfOtherLength() {
		assertEquals(-1, hamming.compute("/tp", "/time"));
		// /tp and /time differ in length from /tp2, so only /tpa remains.
		assertEquals(Collections.singletonList("/tpa"), hamming.findClosestMatches("/tp2", Arrays.asList("/tp", "/tpa", "/time"), 5, -1));
		List<char[]> matches = hamming.findClosestMatches("/tp2".toCharArray(), Arrays.asList("/tp".toCharArray(), "/tpa".toCharArray()), 5, -1);
		assertEquals(1, matches.size());
		assertEquals("/tpa", new String(matches.get(0)));
	}

	@Test
	public void findClosestMatchesOrdersByDistanceWithinTheLimits() {
		List<String> commands = Arrays.asList("/weather", "/help", "/kick", "/hello");
		// Distances from /hel: /help 1, /hello 2, /kick 4, /weather 5; the cap of three drops
		// /weather.
		assertEquals(Arrays.asList("/help", "/hello", "/kick"), levenshtein.findClosestMatches("/hel", commands, 3, -1));
		// A limit of one keeps only /help despite room for five.
		assertEquals(Collections.singletonList("/help"), damerauLevenshtein.findClosestMatches("/hel", commands, 5, 1));
		assertEquals(Collections.emptyList(), levenshtein.findClosestMatches("/hel", commands, 0, -1));
		assertEquals(4, levenshtein.findClosestMatches("/hel", commands, 9, -1).size());
		// /kelp is two edits from /hepl (h to k, then the l-p swap), /help one, /weather far
		// beyond two.
		List<char[]> matches = damerauLevenshtein.findClosestMatches("/hepl".toCharArray(),
			Arrays.asList("/weather".toCharArray(), "/kelp".toCharArray(), "/help".toCharArray()), 2, 2);
		assertEquals("/help", new String(matches.get(0)));
		assertEquals("/kelp", new String(matches.get(1)));
		assertEquals(2, matches.size());
	}

	@Test
	public void getStringMetricTakesNamesInAnyCase() {
		assertSame(levenshtein, StringMetric.getStringMetric("Levenshtein"));
		assertSame(levenshtein, StringMetric.getStringMetric("L"));
		// Any case, with underscore, hyphen or nothing between the words, or just the initials.
		for (String name : Arrays.asList("damerau_levenshtein", "Damerau-Levenshtein", "DamerauLevenshtein", "DL", "d")) {
			assertSame(damerauLevenshtein, StringMetric.getStringMetric(name));
		}
		assertSame(hamming, StringMetric.getStringMetric("HAMMING"));
		assertSame(hamming, StringMetric.getStringMetric("h"));
		// An unknown name gives null.
		assertNull(StringMetric.getStringMetric("jaro"));
	}

}
