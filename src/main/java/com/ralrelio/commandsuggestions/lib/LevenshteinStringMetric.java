/*
 * Computes Levenshtein distance for the StringMetric interface through one lazily created shared
 * instance; compute converts both character arrays to strings and delegates to
 * Stringy.getLevenshteinDistance.
 */
package com.ralrelio.commandsuggestions.lib;

/**
 * Counts single-character inserts, deletes and replaces: "/hepl" vs "/help" is 2.
 */
public class LevenshteinStringMetric implements StringMetric {

	private static LevenshteinStringMetric instance;

	public static LevenshteinStringMetric getInstance() {
		if (instance == null) {
			instance = new LevenshteinStringMetric();
		}
		return instance;
	}

	private LevenshteinStringMetric() {}

	@Override
	public int compute(char[] s, char[] t) {
		return Stringy.getLevenshteinDistance(new String(s), new String(t));
	}

}
