package com.ralrelio.commandsuggestions.lib;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A collection of useful methods for and around strings
 */
@SuppressWarnings("ConstantFunctionalExpressionNeedsParentheses")
public final class Stringy {
	
	/**
	 * Make only the first letter uppercase, and leave the rest of the string.
	 * @param s The string to initial-capitalize
	 * @return The initial-capitalized string
	 */
	public static String titlecase(String s) {
		return s.substring(0, 1).toUpperCase() + s.substring(1);
	}
	
	/**
	 * Builds a single string from a collection of objects (toString)
	 * @param of A collection of objects to make into a single string
	 * @return The final string
	 */
	public static String build(Collection<?> of) {
		StringBuilder res = new StringBuilder();
		of.forEach(res::append);
		return res.toString();
	}
	
	/**
	 * Builds a single string from a collection of objects (toString)
	 * @param of An array of objects to make into a single string
	 * @return The final string
	 */
	public static String build(Object... of) {
		return build(Arrays.asList(of));
	}
	
	public static int toInt(String s) {
		try {
			return Integer.valueOf(s);
		}
		catch (NumberFormatException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Deletes a character from a string.
	 * @param s String to delete a character from
	 * @param i Index of the character to delete
	 * @return A new string, with the character at i deleted
	 */
	public static String deleteCharacter(String s, int i) {
		return new StringBuilder(s).deleteCharAt(i).toString();
	}
	
	/**
	 * Replaces all illegal (non-alphanumeric, hyphen, period) characters in a string with an underscore. Use this when you want to save something as a file.
	 * @param s Input string
	 * @return A new string, with all illegal characters replaced with underscore (_)
	 */
	public static String replaceIllegalFilenameCharacters(String s) {
		return replaceIllegalFilenameCharacters(s, "_");
	}
	
	/**
	 * Replaces all illegal (non-alphanumeric, hyphen, period) characters in a string with something else. Use this when you want to save something as a file.
	 * @param s Filename to replace all illegal characters in
	 * @param with What to replace the illegal characters with
	 * @return A new string, with all illegal characters replaced with something else
	 */
	public static String replaceIllegalFilenameCharacters(String s, String with) {
		return s.replaceAll("[^a-zA-Z0-9.-]", with);
	}
	
	/**
	 * Gets the amount of words (separated by spaces) in a string.
	 * @param s String to get the word count from
	 * @return The word count
	 */
	public static int wordCount(String s) {
		return s.split(" ").length;
	}
	
	/**
	 * Converts an array of objects into a string, with information about the array.
	 * @param array Array to register information about
	 * @return The information about the array in String format
	 */
	public static String arrayToString(Object[] array) {
		if (array.length == 0) return Object.class.getName() + "[]";
		StringBuilder res = new StringBuilder(array[0].getClass().getName() + "[");
		for (Object obj: array) {
			res.append(obj).append(", ");
		}
		res = res.deleteCharAt(res.length() - 2).deleteCharAt(res.length() - 1).append(']');
		
		return res.toString();
	}
	
	/**
	 * Tries to find the closest match within another array to a specified string.<br>
	 * The query itself is returned if the collection is empty.
	 * @param s String to search for
	 * @param from Collection to search in
	 * @return The closest match to the query within the collection
	 */
	public static String findClosestMatch(String s, Collection<String> from) {
		if (from.isEmpty()) return s;
		String bestMatch = null;
		int bestDistance = Integer.MAX_VALUE;
		int d;
		for (String to: from) {
			if ((d = getLevenshteinDistance(s, to)) < bestDistance) {
				bestMatch = to;
				bestDistance = d;
			}
		}
		return bestMatch;
	}
	
	/**
	 * Tries to find the closest matches within another array to a specified string.<br>
	 * @param s String to search for
	 * @param from Collection to search in
	 * @param howMany The max amount of values to return
	 * @param maxLevenshteinDistance The max "edit-distance" (Levenshtein distance).
	 *                               The larger this value is, the more edits are needed
	 *                               to get from the query to one of the match. If you want
	 *                               to disable this and return how many the client wants,
	 *                               set this value to any negative value.
	 * @return The closest matches to the query within the collection
	 */
	public static String[] findClosestMatches(String s, Collection<String> from, int howMany, int maxLevenshteinDistance) {
		if (maxLevenshteinDistance < 0) maxLevenshteinDistance = Integer.MAX_VALUE;
		Map<String, Integer> map = new HashMap<>();
		int d;
		for (String to: from) {
			if ((d = getLevenshteinDistance(s, to)) <= maxLevenshteinDistance) {
				map.put(to, d);
			}
		}
		
		int limit = Math.min(howMany, from.size());
		String[] res = new String[Math.min(limit, map.size())];
		
		int i = 0;
		while (i < limit && !map.isEmpty()) {
			int bestDistance = Integer.MAX_VALUE;
			String bestMatch = null;
			for (Map.Entry<String, Integer> entry: map.entrySet()) {
				if (entry.getValue() < bestDistance) {
					bestMatch = entry.getKey();
					bestDistance = entry.getValue();
				}
			}
			res[i++] = bestMatch;
			map.remove(bestMatch);
		}
		
		return res;
	}
	
	/**
	 * Find how many edits it would take to get from s to 'to'.
	 * @param s Source string
	 * @param to The other string
	 * @return The amount of edits it would take to get from s to to
	 */
	public static int getLevenshteinDistance(String s, String to) {
		int[][] d = new int[s.length() + 1][to.length() + 1];
		int i, j;
		
		for (i = 0; i <= s.length(); i++) {
			d[i][0] = i;
		}
		for (j = 0; j <= to.length(); j++) {
			d[0][j] = j;
		}
		
		for (i = 1; i <= s.length(); i++) {
			for (j = 1; j <= to.length(); j++) {
				d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + (s.charAt(i - 1) == to.charAt(j - 1) ? 0 : 1));
			}
		}
		
		return d[s.length()][to.length()];
	}
	
	/**
	 * Check if the string is symmetrical (palindrome).
	 * @param s String to check for symmetry
	 * @return true if the string is symmetrical, otherwise, false
	 */
	public static boolean isSymmetrical(String s) {
		if (s.length() % 2 != 0) return isSymmetrical(new StringBuilder(s).deleteCharAt(s.length() / 2).toString());
		
		char[] firstHalf = new char[s.length() / 2];
		s.getChars(0, firstHalf.length, firstHalf, 0);
		char[] secondHalf = new char[firstHalf.length];
		s.getChars(firstHalf.length, s.length(), secondHalf, 0);
		for (int i = 0; i < secondHalf.length / 2; i++) {
			char cur = secondHalf[i];
			int temp = secondHalf.length - i - 1;
			secondHalf[i] = secondHalf[temp];
			secondHalf[temp] = cur;
		}
		
		for (int i = 0; i < firstHalf.length; i++) {
			if (firstHalf[i] != secondHalf[i]) return false;
		}
		
		return true;
	}
	
	/**
	 * Surrounds the given string with the given pattern, e.g. surround("Hello, World!", "*") = "*Hello, World!*".
	 * @param s String to be surrounded by the pattern
	 * @param pattern Pattern to surround the string with
	 * @return The newly surrounded string
	 */
	public static String surround(String s, String pattern) {
		return new StringBuilder(pattern).append(s).append(pattern).toString();
	}
	
	/**
	 * Insert a character(s) into an already existing string.
	 * @param s String to insert characters into
	 * @param i What index to insert the character(s) at
	 * @param pattern What to insert
	 * @return The final string
	 */
	public static String insert(String s, int i, String pattern) {
		if (i >= s.length())
			throw new IllegalArgumentException("i cannot exceed s.length() - 1 (" + i + " >= " + s.length() + ")");
		return new StringBuilder(s).insert(i, pattern).toString();
	}
	
	/**
	 * Splits a string into chunks. Note that the last chunk might not be `chunkSize` big.
	 * @param s String to split into chunks
	 * @param chunkSize How big each chunk is
	 * @return An array of String representing each chunk
	 */
	public static String[] splitToChunks(String s, int chunkSize) {
		String[] res = new String[(s.length() + chunkSize - 1) / chunkSize];
		int c = 0;
		for (int i = 0; i < s.length(); i += chunkSize) {
			res[c++] = s.substring(i, Math.min(s.length(), i + chunkSize));
		}
		return res;
	}
	
	/**
	 * Calculates {@link #splitToChunks(String, int)} and puts the result into the String array buffer.
	 * This method is expected to be slightly faster than calculating plain {@link #splitToChunks(String, int)}.
	 * @param s String to split into chunks
	 * @param chunkSize Size of each substring
	 * @param buffer Buffer to put the result into
	 * @param offset Offset to start putting the result into the buffer at
	 * @throws IllegalArgumentException If the given buffer has the wrong size
	 */
	public static void splitToChunks(String s, int chunkSize, String[] buffer, int offset) {
		if (buffer.length - offset < (s.length() + chunkSize - 1) / chunkSize)
			throw new IllegalArgumentException("The buffer is not big enough! (" + buffer.length + " < " + ((s.length() + chunkSize - 1) / chunkSize) + ")");
		int c = 0;
		for (int i = 0; i < s.length(); i += chunkSize) {
			buffer[c++ + offset] = s.substring(i, Math.min(s.length(), i + chunkSize));
		}
	}
	
	/**
	 * Rotates a string 1 character to the left.
	 * @see #rotateLeft(String, int) Same as this, but allows you to specify how many characters to rotate.
	 * @param s String that will be rotated 1 character to the left.
	 * @return The rotated string.
	 */
	public static String rotateLeft(String s) {
		return rotateLeft(s, 1);
	}
	
	/**
	 * Rotates a string to the left by the given amount.
	 * @param s String that will be rotated to the left
	 * @param amount How many characters to rotate by
	 * @return The rotated string
	 */
	public static String rotateLeft(String s, int amount) {
		StringBuilder res = new StringBuilder(s);
		for (int i = amount; i > 0; i--) {
			res.append(res.charAt(0)).deleteCharAt(0);
		}
		return res.toString();
	}
	
	/**
	 * Rotates a string 1 character to the right.
	 * @see #rotateRight(String, int) Same as this, but allows you to specify how many characters to rotate.
	 * @param s String that will be rotated 1 character to the right.
	 * @return The rotated string.
	 */
	public static String rotateRight(String s) {
		return rotateRight(s, 1);
	}
	
	/**
	 * Rotates a string by the given amount to the right.
	 * @param s String that will be rotated by the given amount
	 * @param amount How many characters to rotate by
	 * @return The rotated string
	 */
	public static String rotateRight(String s, int amount) {
		StringBuilder res = new StringBuilder(s);
		int lastIndex = res.length() - 1;
		for (int i = amount; i > 0; i--) {
			res.insert(0, res.charAt(lastIndex)).deleteCharAt(lastIndex + 1);
		}
		return res.toString();
	}
	
	/**
	 * Fills a string with the filler up to the given length, or cuts it if it is longer.
	 * @param s String to fill
	 * @param filler String used for filling
	 * @param toLength Where to stop filling
	 * @return The new filled string
	 */
	public static String fill(String s, String filler, int toLength) {
		if (s.length() > toLength) return s.substring(0, toLength);
		if (s.length() == toLength) return s;
		StringBuilder res = new StringBuilder(s);
		
		while (res.length() < toLength) {
			res.append(filler);
		}
		
		res.setLength(toLength);
		return res.toString();
	}
	
	/**
	 * Minimize a string. (e.g. aaabbc = 3a2b1c)<br>
	 *     If the string contains any numbers, this method does <b>not</b> work as expected.
	 * @param str String to minimize
	 * @return The new minimized string
	 */
	public static String minimize(String str) {
		StringBuilder res = new StringBuilder();
		
		char curChar = '\u0000';
		int curCharCount = 1;
		for (char c: str.toCharArray()) {
			if (c == curChar) {
				curCharCount++;
			} else {
				if (curChar != '\u0000') {
					res.append(curCharCount);
					res.append(curChar);
					curCharCount = 1;
				}
				curChar = c;
			}
		}
		
		if (curChar != '\u0000') {
			res.append(curCharCount);
			res.append(curChar);
			curCharCount = 1;
		}
		
		return res.toString();
	}
	
	/**
	 * Maximize a string. (e.g. 3a2b1c = aaabbc)<br>
	 * In other words, an "un-string-compressor" (but not an un-file-compressor -- that requires more than just length-indicators)<br>
	 *     If the original string contained any numbers, this method does <b>not</b> work as expected.
	 * @param str String to maximize
	 * @return The new maximized string
	 */
	public static String maximize(String str) {
		char[] charArray = str.toCharArray();
		StringBuilder res = new StringBuilder();
		
		for (int c = 1; c < charArray.length; c += 2) {
			try {
				for (int i = 0; i < Integer.valueOf(String.valueOf(charArray[c - 1])); i++) {
					res.append(charArray[c]);
				}
			} catch (NumberFormatException e) {
				res.append(charArray[c - 1]);
				res.append(charArray[c]);
			}
		}
		
		return res.toString();
	}
	
	/**
	 * Pad a string to the left to a new length with the given pad-character
	 * @param s The string to pad
	 * @param toLength The length to pad to
	 * @param c The character to pad with
	 * @return A new padded string
	 * @throws IllegalArgumentException If the input string is not shorter or equal to the length specified
	 */
	public static String padLeft(String s, int toLength, char c) {
		if (s.length() > toLength)
			throw new IllegalArgumentException("The string length must not exceed toLength (" + s.length() + " > " + toLength + ")");
		if (s.length() == toLength) return s;
		StringBuilder res = new StringBuilder(s);
		
		while (res.length() != toLength) {
			res.insert(0, c);
		}
		
		return res.toString();
	}
	
	/**
	 * Pad a string to the right to a new length with the given pad-character
	 * @param s The string to pad
	 * @param toLength The length to pad to
	 * @param c The character to pad with
	 * @return A new padded string
	 * @throws IllegalArgumentException If the input string is not shorter or equal to the length specified
	 */
	public static String padRight(String s, int toLength, char c) {
		if (s.length() > toLength)
			throw new IllegalArgumentException("The string length must not exceed toLength (" + s.length() + " > " + toLength + ")");
		if (s.length() == toLength) return s;
		StringBuilder res = new StringBuilder(s);
		
		while (res.length() != toLength) {
			res.append(c);
		}
		
		return res.toString();
	}
	
	public static String[] toStringArray(int[] array) {
		String[] res = new String[array.length];
		for (int i = res.length - 1; i >= 0; i--) {
			res[i] = String.valueOf(array[i]);
		}
		return res;
	}
	
	public static String[] toStringArray(double[] array) {
		String[] res = new String[array.length];
		for (int i = res.length - 1; i >= 0; i--) {
			res[i] = String.valueOf(array[i]);
		}
		return res;
	}
	
	public static String[] toStringArray(boolean[] array) {
		String[] res = new String[array.length];
		for (int i = res.length - 1; i >= 0; i--) {
			res[i] = String.valueOf(array[i]);
		}
		return res;
	}
	
	public static String[] toStringArray(char[] array) {
		String[] res = new String[array.length];
		for (int i = res.length - 1; i >= 0; i--) {
			res[i] = String.valueOf(array[i]);
		}
		return res;
	}
	
	public static String[] toStringArray(float[] array) {
		String[] res = new String[array.length];
		for (int i = res.length - 1; i >= 0; i--) {
			res[i] = String.valueOf(array[i]);
		}
		return res;
	}
	
	public static String[] toStringArray(long[] array) {
		String[] res = new String[array.length];
		for (int i = res.length - 1; i >= 0; i--) {
			res[i] = String.valueOf(array[i]);
		}
		return res;
	}
	
	public static String[] toStringArray(Object[] array) {
		String[] res = new String[array.length];
		for (int i = res.length - 1; i >= 0; i--) {
			res[i] = array[i].toString();
		}
		return res;
	}
	
	public static String fromCharArray(char[] array) {
		return new String(array);
	}
	
	private Stringy() {
		throw new UnsupportedOperationException();
	}
}
