/*
 * Exercises the Trees helpers on small hand-written parses: reading, head and dependency
 * structure, projections, base NPs, parent maps, paths, pruning, relabelling and folding. Most
 * checks use "The man ran home", with words at indices 0 to 3 and head word "ran" at 2.
 */
package mochi.nlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.berkeley.nlp.syntax.RichLabel;
import edu.berkeley.nlp.syntax.Tree;
import edu.berkeley.nlp.util.functional.Fn;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import mochi.MainOutput;

import org.junit.Test;

public class TreesTest {
	private static final String MAN_RAN_HOME = "(ROOT (S (NP (DT The) (NN man)) (VP (VBD ran) (NP (NN home)))))";

	@Test
	public void mainPrunesDependencyTreeToPathOfTwoWords() throws Exception {
		// Expected print of Trees.main: a dependency tree written with word indices, each bracket
		// giving the head before its dependents.
		assertEquals("(2 (1 0) (4 3))", MainOutput.of(Trees.class));
	}

	@Test
	public void readsTreesFromStringsAndFiles() throws Exception {
		Tree<String> first = Trees.treeReadFn.apply("(S (NP a) (VP b)) (X c)");
		// getRule shows only the root label and the labels of its children.
		assertEquals("(S -> [NP, VP])", Trees.getRule(first));
		assertEquals(2, Trees.richTreeReadFn.apply(MAN_RAN_HOME).getLabel().getHeadIndex());

		File f = File.createTempFile("trees", ".mrg");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write("(S (NP a))\n(S (VP b))\n");
		w.close();
		List<Tree<String>> trees = Trees.fromFile(f);
		assertEquals(2, trees.size());
		assertEquals("VP", trees.get(1).getChild(0).getLabel());
	}

	@Test
	public void headStructure() {
		Tree<RichLabel> root = Trees.richTreeReadFn.apply(MAN_RAN_HOME);
		Tree<RichLabel> s = root.getChild(0);
		// One parent index per word: The under man (1), man and home under ran (2), and ran as the
		// root (-1).
		assertEquals("[1, 2, -1, 2]", Arrays.toString(Trees.getDepParents(root)));
		// The same structure as a tree: ran heads man, which heads The, and home.
		assertEquals("(2 (1 0) 3)", Trees.getDepTree(root).toString());
		assertSame(s.getChild(1), Trees.getHeadChild(s));
		assertNull(Trees.getHeadChild(root.getTerminals().get(0)));
		// The VP covers ran and home, words 2 and 3, so its span runs from 2 to 4 with the stop
		// exclusive.
		assertEquals(2, Trees.getSpan(s.getChild(1)).getStart());
		assertEquals(4, Trees.getSpan(s.getChild(1)).getStop());
	}

	@Test
	public void maximalProjectionsPassOverRoot() {
		List<String> labels = new ArrayList<String>();
		for (Tree<RichLabel> node : Trees.getMaximalProjections(Trees.richTreeReadFn.apply(MAN_RAN_HOME))) {
			labels.add(node.getLabel().getLabel());
		}
		// One label per word in order: The stops at DT because man heads the NP, and ran stops at
		// S instead of ROOT.
		assertEquals("[DT, NP, S, NP]", labels.toString());
	}

	@Test
	public void npBaseNodeStopsAtHeadThatIsNoNP() {
		Tree<RichLabel> np = Trees.richTreeReadFn.apply("(NP (NP (DT the) (NN man)) (PP (IN of) (NP (NNP Rome))))");
		// The outer NP's head child is the inner NP, whose own head child NN is no NP, so the
		// inner NP is returned.
		assertSame(np.getChild(0), Trees.getNPBaseNode(np));
	}

	@Test
	public void navigationAndRewriting() {
		Tree<String> root = Trees.treeReadFn.apply("(A (B x) (B x) (CC and))");
		Tree<String> firstX = root.getTerminals().get(0);
		Map<Tree<String>, Tree<String>> parents = Trees.getParentMap(root);
		assertSame(root.getChild(0), parents.get(firstX));
		assertFalse(parents.containsKey(root));
		// The path runs A, then the first B, then x.
		assertEquals(3, Trees.findPath(root, firstX).size());
		// Equal subtrees stay apart: only the first (B x) lies on the path.
		assertEquals("(A (B x))", Trees.pruneNotOnPath(root, Arrays.asList(firstX)).toString());
		assertEquals("(a (b x) (b x) (cc and))", Trees.mapLabels(root, new Fn<String, String>() {
			public String apply(String input) {
				return input.toLowerCase();
			}
		}).toString());
		assertTrue(Trees.isConjNode(root));
		assertFalse(Trees.isConjNode(root.getChild(0)));
		// The fold wraps the first tree alone in R, then puts each next tree beside the result
		// under a new R.
		assertEquals("(R (R (B x)) (CC and))", Trees.foldTreesLeft(Arrays.asList(root.getChild(0), root.getChild(2)), "R").toString());
	}

	@Test
	public void edgeCasesOfPathAndFold() {
		Tree<String> root = Trees.treeReadFn.apply("(A (B x))");
		assertEquals(Arrays.asList(root), Trees.findPath(root, root));
		assertNull(Trees.foldTreesLeft(new ArrayList<Tree<String>>(), "R"));
	}
}
