/*
 * Builds mutable collections: set makes a HashSet from varargs, dropping duplicates, and toList
 * copies an array into a separate ArrayList.
 */
package mochi.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Collections {
	private Collections() { assert false; }

	public static <T> Set<T> set(T... elems) {
		return new HashSet<T>(Arrays.asList(elems));
	}

	public static <T> List<T> toList(T[] elems) {
		return new ArrayList<T>(Arrays.asList(elems));
	}
}
