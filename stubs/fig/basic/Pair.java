/*
 * Stand-in for fig.basic.Pair, which no registry serves: a pair of values.
 */
package fig.basic;

public class Pair<F, S> {
	private final F first;
	private final S second;

	public Pair(F first, S second) {
		this.first = first;
		this.second = second;
	}

	public F getFirst() {
		return first;
	}
}
