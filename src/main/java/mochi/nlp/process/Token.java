package mochi.nlp.process;

import mochi.utils.Span;

/**
 * A word with its offsets in the text, its index in its sentence and its sentence's index.
 */
public class Token implements Comparable<Token> {
	public final String word;
	public final Span span;
	public final int tokIndex;
	public final int sentIndex;

	public Token(String word, Span span, int tokIndex, int sentIndex) {
		this.word = word;
		this.span = span;
		this.tokIndex = tokIndex;
		this.sentIndex = sentIndex;
	}

	/**
	 * Orders tokens by their place in the text.
	 */
	public int compareTo(Token o) {
		return span.getStart() - o.span.getStart();
	}

	/**
	 * The values separated by tabs: word, start, stop, tokIndex, sentIndex. Tokens.fromLine reads
	 * it back.
	 */
	public String toLine() {
		return word + "\t" + span.getStart() + "\t" + span.getStop() + "\t" + tokIndex + "\t" + sentIndex;
	}
}
