package mochi.utils;

/**
 * A stretch of text from start, inclusive, to stop, exclusive.
 */
public class Span {
	private final int start;
	private final int stop;

	public Span(int start, int stop) {
		this.start = start;
		this.stop = stop;
	}

	public int getStart() {
		return start;
	}

	public int getStop() {
		return stop;
	}
}
