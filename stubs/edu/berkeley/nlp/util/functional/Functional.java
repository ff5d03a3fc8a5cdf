/*
 * Stand-in for the Berkeley utility class edu.berkeley.nlp.util.functional.Functional, which no
 * registry serves. Each method hands on to the served r32 FunctionalUtils.
 */
package edu.berkeley.nlp.util.functional;

import fig.basic.Pair;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Functional {
	public static <I, O> List<O> map(Iterable<I> input, Fn<I, O> fn) {
		return FunctionalUtils.map(input, fn);
	}

	public static <K, O> Map<K, Collection<O>> groupBy(Iterable<O> input, Fn<O, K> fn) {
		return FunctionalUtils.groupBy(input, fn);
	}

	/**
	 * The element with the largest value, and that value.
	 */
	public static <T> Pair<T, Double> findMax(Iterable<T> input, Fn<T, Double> fn) {
		edu.berkeley.nlp.util.Pair<T, Double> max = FunctionalUtils.findMax(input, fn);
		return new Pair<T, Double>(max.getFirst(), max.getSecond());
	}

	/**
	 * The first element that the predicate accepts, or null.
	 */
	public static <T> T find(Iterable<T> input, Predicate<T> pred) {
		return FunctionalUtils.find(input, pred);
	}
}
