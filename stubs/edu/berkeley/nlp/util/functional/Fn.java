/*
 * Stand-in for the Berkeley utility interface edu.berkeley.nlp.util.functional.Fn, which no
 * registry serves. It extends the served r32 Function so that Functional can hand on to r32.
 */
package edu.berkeley.nlp.util.functional;

public interface Fn<I, O> extends Function<I, O> {
	O apply(I input);
}
