/*
 * Checks dependency relations taken from a parse and read back from text, with 0-based word
 * indices and -1 as the root's governor.
 */
package mochi.nlp.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mochi.nlp.Relation;
import mochi.nlp.Trees;

import org.junit.Test;

public class RelationsTest {
	private static List<String> show(List<Relation> rels) {
		List<String> res = new ArrayList<String>();
		for (Relation r : rels) {
			res.add(r.name + "(" + r.gov + "," + r.dep + ")");
		}
		return res;
	}

	@Test
	public void collapsedDependenciesWithZeroBasedIndices() {
		List<Relation> rels = Relations.getRelations(Trees.treeReadFn.apply(
			"(ROOT (S (NP (NNP Tomas)) (VP (VBD ran) (PP (IN to) (NP (NN school))))))"));
		// Words are Tomas 0, ran 1, to 2, school 3; the preposition gets no relation of its own
		// and prep links ran to school.
		assertEquals("[nsubj(1,0), root(-1,1), prep(1,3)]", show(rels).toString());
	}

	@Test
	public void readsRelationsFromALine() {
		// Space-separated name##gov##dep triples; an empty line gives no relations.
		assertEquals("[nsubj(1,0), root(-1,1)]", show(Relations.relnFromLine.apply("nsubj##1##0 root##-1##1")).toString());
		assertTrue(Relations.relnFromLine.apply("").isEmpty());
	}
}
