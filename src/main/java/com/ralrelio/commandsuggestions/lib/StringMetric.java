/*
 * Defines a distance between two strings and ranks candidates by it. Each findClosestMatches
 * computes the distance to every candidate, keeps those within the limit, then repeatedly takes
 * the smallest remaining one. getStringMetric picks an implementation from a configured name.
 */
package com.ralrelio.commandsuggestions.lib;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface StringMetric {

	int compute(char[] s, char[] t);

	default int compute(CharSequence s, CharSequence t) {
		return compute(String.valueOf(s).toCharArray(), String.valueOf(t).toCharArray());
	}

	default List<char[]> findClosestMatches(char[] str, Collection<char[]> coll, int howmany, int maxdist) {
		// A negative limit means no limit.
		if (maxdist < 0) {
			maxdist = Integer.MAX_VALUE;
		}
		Map<char[], Integer> distances = new HashMap<>();
		for (char[] str2 : coll) {
			int dist;
			// Candidates over the limit are left out, and so are those the metric reports as -1.
			if ((dist = compute(str, str2)) > maxdist || dist == -1) {
				// skip
			} else {
				distances.put(str2, dist);
			}
		}
		// Caps the result count at the number of kept candidates, so with 10 requested and 3 kept,
		// 3 are returned.
		howmany = Math.min(howmany, distances.size());
		if (howmany == 0) {
			return Collections.emptyList();
		}
		List<char[]> r = new ArrayList<>(howmany);
		for (int i = 0; i < howmany && !distances.isEmpty(); ++i) {
			int bestDist = Integer.MAX_VALUE;
			char[] match = null;
			// Each pass keeps the first strictly smaller distance, so results come out in
			// ascending distance. Among equal distances the order follows HashMap iteration and is
			// not fixed.
			for (Map.Entry<char[], Integer> ent : distances.entrySet()) {
				if (ent.getValue() < bestDist) {
					bestDist = ent.getValue();
					match = ent.getKey();
				}
			}
			assert match != null;
			r.add(match);
			// Removing the pick lets the next pass find the next best.
			distances.remove(match);
		}
		return r;
	}

	/**
	 * Performs the same selection as the char[] form, but compares the String.valueOf of the query
	 * and of each element, and returns the elements themselves. CommandSuggester calls it with the
	 * command index set.
	 */
	default <E> List<E> findClosestMatches(Object str, Collection<E> coll, int howmany, int maxdist) {
		final String str2 = String.valueOf(str);
		if (maxdist < 0) {
			maxdist = Integer.MAX_VALUE;
		}
		Map<E, Integer> distances = new HashMap<>();
		for (E o : coll) {
			int dist;
			if ((dist = compute(str2, String.valueOf(o))) > maxdist || dist == -1) {
				// skip
			} else {
				distances.put(o, dist);
			}
		}
		howmany = Math.min(howmany, distances.size());
		if (howmany == 0) {
			return Collections.emptyList();
		}
		List<E> r = new ArrayList<>(howmany);
		for (int i = 0; i < howmany && !distances.isEmpty(); ++i) {
			int bestDist = Integer.MAX_VALUE;
			E match = null;
			for (Map.Entry<E, Integer> ent : distances.entrySet()) {
				if (ent.getValue() < bestDist) {
					bestDist = ent.getValue();
					match = ent.getKey();
				}
			}
			assert match != null;
			r.add(match);
			distances.remove(match);
		}
		return r;
	}

	static StringMetric getStringMetric(String name) {
		// Matching ignores case and accepts short aliases; an unknown name gives null.
		switch (name.toLowerCase()) {
			case "levenshtein":
			case "l":
				return LevenshteinStringMetric.getInstance();
			case "damerau_levenshtein":
			case "damerau-levenshtein":
			case "dameraulevenshtein":
			case "dl":
			case "d":
				return DamerauLevenshteinStringMetric.getInstance();
			case "hamming":
			case "h":
				return HammingStringMetric.getInstance();
			default:
				return null;
		}
	}

}
