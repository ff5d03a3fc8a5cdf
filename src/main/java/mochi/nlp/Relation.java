package mochi.nlp;

/**
 * A typed dependency between two 0-based word indices; gov is -1 for ROOT.
 */
public class Relation {
	public final String name;
	public final int gov;
	public final int dep;

	public Relation(String name, int gov, int dep) {
		this.name = name;
		this.gov = gov;
		this.dep = dep;
	}
}
