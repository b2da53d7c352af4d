package com.ralrelio.commandsuggestions.lib;

public class Primitives {

	/**
	 * Does no validation: the string must be a non-empty, optionally signed run of digits.
	 */
	public static int getInt(String s) {
		int len = s.length();
		char[] data = s.toCharArray();
		boolean sign = data[0] == '-';
		int i = sign || data[0] == '+' ? 1 : 0;
		int val = 0;
		while (true) {
			val += '0' - data[i];
			if (++i == len) {
				return sign ? val : -val;
			}
			val *= 10;
		}
	}

	/**
	 * Digits accumulate as a negative value so the full int range, down to -2147483648, parses.
	 * For "-12": -1, -10, -12, kept negative by the sign.
	 */
	public static int parseInt(String s) {
		if (s == null) {
			throw new NullPointerException(s);
		}
		int len = s.length();
		if (len == 0) {
			throw new NumberFormatException(s);
		}
		char[] data = s.toCharArray();
		int i = 0;
		char ch = data[i];
		boolean sign = ch == '-';
		// Accepts a leading digit, or a sign followed by at least one more character; a lone "+"
		// or "-" is rejected.
		if (!(ch < '0' || ch > '9') || ((sign || ch == '+') && ++i != len)) {
			int val = 0, oldVal = 0;
			while (true) {
				val += '0' - (ch = data[i]);
				// A value that rises after adding a digit, or was below MIN_VALUE / 10 before the
				// multiply, has wrapped past the int range, and a positive MIN_VALUE is out of it, so
				// the input is rejected.
				if (ch < '0' || ch > '9' || val > oldVal || oldVal < Integer.MIN_VALUE / 10
					|| !sign && val == Integer.MIN_VALUE) {
					throw new NumberFormatException(s);
				}
				if (++i == len) {
					return sign ? val : -val;
				}
				oldVal = val;
				val *= 10;
			}
		} else {
			throw new NumberFormatException(s);
		}
	}

	public static boolean parseBoolean(String s) {
		return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes");
	}

	public static int min(int... ints) {
		int min = ints[0];
		for (int i = 1; i < ints.length; ++i) {
			if (ints[i] < min) {
				min = ints[i];
			}
		}
		return min;
	}

}
