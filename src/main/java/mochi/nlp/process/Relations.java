/*
 * Turns a bracketed parse tree into collapsed typed dependencies from the Stanford English
 * grammatical structure. First the Berkeley tree is copied node by node into a Stanford tree; each
 * dependency then becomes a Relation. It also parses relations back from text lines.
 */
package mochi.nlp.process;

import edu.berkeley.nlp.util.functional.Fn;
import edu.berkeley.nlp.util.functional.Functional;
import edu.stanford.nlp.trees.EnglishGrammaticalStructure;
import edu.stanford.nlp.trees.LabeledScoredTreeFactory;
import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.TreeFactory;
import edu.stanford.nlp.trees.TypedDependency;

import java.util.Collections;
import java.util.List;

import mochi.nlp.Relation;

public class Relations {
	private static Tree toStanfordTree(edu.berkeley.nlp.syntax.Tree<String> t) {
		TreeFactory treeFact = new LabeledScoredTreeFactory();
		// Leaves become Stanford leaves and inner nodes are rebuilt recursively, so labels and
		// shape are preserved.
		if (t.isLeaf()) return treeFact.newLeaf(t.getLabel());
		List<Tree> children = Functional.map(t.getChildren(), 
				new Fn<edu.berkeley.nlp.syntax.Tree<String>, Tree>() {
					public Tree apply(edu.berkeley.nlp.syntax.Tree<String> input) {
						return toStanfordTree(input);
					}
		  	});
		return treeFact.newTreeNode(t.getLabel(), children);
	}
	
	private static List<TypedDependency> getTypedDependencys(edu.berkeley.nlp.syntax.Tree<String> t){
		Tree stree = toStanfordTree(t);
		return new EnglishGrammaticalStructure(stree).typedDependenciesCollapsed(true);
	}
	
	private static Relation getRelation(TypedDependency td) {
		// Stanford word indices start at 1; subtracting 1 gives 0-based positions, so word 3
		// becomes 2.
		return new Relation(td.reln().getShortName(), td.gov().index() - 1, td.dep().index() - 1);
	}
	
	public static List<Relation> getRelations(edu.berkeley.nlp.syntax.Tree<String> t) {
	  return Functional.map(getTypedDependencys(t), new Fn<TypedDependency, Relation>() {
				public Relation apply(TypedDependency input) {
					return getRelation(input);
				}
			});
	}
	
	private static Fn<String, Relation> relnFromStr = new Fn<String, Relation>() {
		public Relation apply(String input) {
			// Each relation is written as name##governor##dependent, for example nsubj##1##0.
			String[] fields = input.split("##");
			assert fields.length == 3;
			return new Relation(fields[0], Integer.parseInt(fields[1]), Integer.parseInt(fields[2]));
		}
	};
	
	public static Fn<String, List<Relation>> relnFromLine = new Fn<String, List<Relation>> () {
		public List<Relation> apply(String input) {
			// An empty line means no relations; otherwise relations are separated by whitespace.
			if (input.isEmpty()) return Collections.emptyList();
			return Functional.map(mochi.utils.Collections.toList(input.split("\\s+")), relnFromStr);
		}
	};
}
