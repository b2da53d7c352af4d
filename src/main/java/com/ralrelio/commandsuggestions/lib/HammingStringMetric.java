/*
 * Counts the positions where two equal-length character arrays differ, so "tp" and "tb" give 1.
 */
package com.ralrelio.commandsuggestions.lib;

public class HammingStringMetric implements StringMetric {

	private static HammingStringMetric instance;

	public static HammingStringMetric getInstance() {
		if (instance == null) {
			instance = new HammingStringMetric();
		}
		return instance;
	}

	private HammingStringMetric() {}

	@Override
	public int compute(char[] s, char[] t) {
		if (s.length != t.length) {
			// -1 marks unequal lengths, and findClosestMatches drops such candidates.
			return -1;
		}
		int d = 0;
		for (int i = 0; i < s.length; ++i) {
			if (s[i] != t[i]) {
				++d;
			}
		}
		return d;
	}

}
