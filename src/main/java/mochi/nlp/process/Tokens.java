/*
 * Turns a tab-separated line from Token.toLine back into a Token, with fields word, start, stop,
 * token index and sentence index in that order.
 */
package mochi.nlp.process;

import mochi.utils.Span;

public class Tokens {
	private Tokens() { assert false; }

	/**
	 * Reads a line written by Token.toLine.
	 */
	public static Token fromLine(String line) {
		String[] fields = line.split("\t");
		return new Token(fields[0], new Span(Integer.parseInt(fields[1]), Integer.parseInt(fields[2])),
			Integer.parseInt(fields[3]), Integer.parseInt(fields[4]));
	}
}
