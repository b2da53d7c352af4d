package com.ralrelio.commandsuggestions.lib;

/**
 * Levenshtein plus the swap of two neighbouring characters as one edit: "/hepl" vs "/help" is 1.
 * A swapped pair is not edited again (the optimal string alignment form).
 */
public class DamerauLevenshteinStringMetric implements StringMetric {

	private static DamerauLevenshteinStringMetric instance;

	public static DamerauLevenshteinStringMetric getInstance() {
		if (instance == null) {
			instance = new DamerauLevenshteinStringMetric();
		}
		return instance;
	}

	private DamerauLevenshteinStringMetric() {}

	@Override
	public int compute(char[] s, char[] t) {
		// d[i][j] is the distance between the first i characters of s and the first j of t.
		int[][] d = new int[s.length + 1][t.length + 1];
		for (int i = 0; i <= s.length; ++i) {
			d[i][0] = i;
		}
		for (int j = 0; j <= t.length; ++j) {
			d[0][j] = j;
		}
		for (int i = 1; i <= s.length; ++i) {
			for (int j = 1; j <= t.length; ++j) {
				int cost = s[i - 1] == t[j - 1] ? 0 : 1;
				d[i][j] = Primitives.min(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1] + cost);
				if (i > 1 && j > 1 && s[i - 1] == t[j - 2] && s[i - 2] == t[j - 1]) {
					d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
				}
			}
		}
		return d[s.length][t.length];
	}

}
