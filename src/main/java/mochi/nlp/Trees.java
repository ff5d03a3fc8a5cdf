/*
 * Utility functions over parse trees. Most of them work on trees whose RichLabel nodes carry
 * head-word indices, start and stop positions and category labels. They derive word-level facts
 * from these trees: dependency parents, maximal projections, dependency trees, and copies pruned
 * to the paths leading to chosen nodes. Parent links come from an identity map built by
 * getParentMap, which findPath and pruneNotOnPath consume. The tree readers either parse bracketed
 * strings as they are or enrich them with head information first.
 */
package mochi.nlp;

import edu.berkeley.nlp.syntax.RichLabel;
import edu.berkeley.nlp.syntax.Tree;
import edu.berkeley.nlp.util.CollectionUtils;
import edu.berkeley.nlp.util.Filter;
import edu.berkeley.nlp.util.Lists;
import edu.berkeley.nlp.util.functional.Fn;
import edu.berkeley.nlp.util.functional.Functional;
import edu.berkeley.nlp.util.functional.Predicate;

import fig.basic.IdentityHashSet;
import fig.basic.Pair;

import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import mochi.utils.Collections;
import mochi.utils.Span;

public class Trees {
	private Trees() { assert false; }
	
	/**
	 * Gives each word the head index of the first node, in iteration order, that has a child
	 * headed by that word under a different head. Words that never head such a child, such as the
	 * sentence head, keep -1.
	 */
	public static int[] getDepParents(Tree<RichLabel> root) {
		int[] res = new int[root.getYield().size()];
		Arrays.fill(res, -1);
		for (Tree<RichLabel> node : root) {
			int nodeIndex = node.getLabel().getHeadIndex();
			for (Tree<RichLabel> child : node.getChildren()) {
				int childIndex = child.getLabel().getHeadIndex();
				if (nodeIndex != childIndex) {
					// Only the first assignment sticks, so a word reached again higher up, through
					// a chain of nodes sharing its head, keeps its nearest-found parent.
					if (res[childIndex] < 0) {
						res[childIndex] = nodeIndex;
					}
				}
			}
		}
		return res;
	}
	
	public static Span getSpan(Tree<RichLabel> node) {
		return new Span(node.getLabel().getStart(), node.getLabel().getStop());
	}
	
	/**
	 * Uses identity keys so that structurally equal subtrees stay distinct entries. The root never
	 * appears as a key.
	 */
	public static <L> Map<Tree<L>, Tree<L>> getParentMap(Tree<L> root) {
		Map<Tree<L>, Tree<L>> res = new IdentityHashMap<Tree<L>, Tree<L>>();
		for (Tree<L> node : root) {
			for (Tree<L> child : node.getChildren()) {
				res.put(child, node);
			}
		}
		return res;
	}
	
	public static Fn<String, Tree<String>> treeReadFn = new Fn<String, Tree<String>> () {
		public Tree<String> apply(String input) {
			return new edu.berkeley.nlp.syntax.Trees.PennTreeReader(new StringReader(input)).next();
		}
	};
	public static Fn<String, Tree<RichLabel>> richTreeReadFn = new Fn<String, Tree<RichLabel>> () {
		public Tree<RichLabel> apply(String input) {
			// Parses the bracketed tree, then annotates every node with head indices chosen by
			// AriaCollinsHeadFinder.
			return RichLabel.getRichTree(Trees.treeReadFn.apply(input), new AriaCollinsHeadFinder());
		}
	};
	/**
	 * Reads all bracketed trees from the file. On a read or parse error the stack trace is printed
	 * and the trees parsed so far are returned.
	 */
	public static List<Tree<String>> fromFile(File f) {
		List<Tree<String>> res = new ArrayList<Tree<String>>();
		FileReader in = null;
		try {
			in = new FileReader(f);
			for (edu.berkeley.nlp.syntax.Trees.PennTreeReader reader = new edu.berkeley.nlp.syntax.Trees.PennTreeReader(in); reader.hasNext();) {
				res.add(reader.next());
			}
		} catch (Exception e) { e.printStackTrace(); }
		finally {
			if (in != null) try { in.close(); } catch (Exception e) { e.printStackTrace(); }
		}
		return res;
	}
	
	/**
	 * Returns one node per word position, namely that word's largest-getDepth node among those it
	 * heads.
	 */
	public static List<Tree<RichLabel>> getMaximalProjections(Tree<RichLabel> rootTree) {
		int numWords = rootTree.getYield().size();
		List<Tree<RichLabel>> res = new ArrayList<Tree<RichLabel>>(numWords);
		Map<Integer, Collection<Tree<RichLabel>>> nodesByHead = 
			Functional.groupBy(rootTree.getPostOrderTraversal(), new Fn<Tree<RichLabel>, Integer>() {
				public Integer apply(Tree<RichLabel> input) {
					return input.getLabel().getHeadIndex();
				}
			});
				
		for (int i=0; i<numWords; ++i) {
			if (nodesByHead.get(i).isEmpty()) {
				res.add(null);
			} else {
				Pair<Tree<RichLabel>, Double> pair = 
					Functional.findMax(nodesByHead.get(i), new Fn<Tree<RichLabel>, Double>() {
						public Double apply(Tree<RichLabel> input) {
							// The ROOT node is given -1 so it wins only when no other node shares
							// its head word.
							if (input.getLabel().getLabel().equals("ROOT")) {
								return -1.0;
							}
							return (double) input.getDepth();
						}
					});
				res.add(pair.getFirst());
			}
		}
		return res;
	}
	
	public static Tree<RichLabel> getHeadChild(Tree<RichLabel> tree) {
		for (Tree<RichLabel> c : tree.getChildren()) {
			if (c.getLabel().getHeadIndex() == tree.getLabel().getHeadIndex()) {
				return c;
			}
		}
		return null;
	}
	
	/**
	 * Follows head children downward for as long as they are NP-labelled, and returns the lowest
	 * NP reached. For (NP (NP (JJ sweet) (NN home)) (PP ...)), it returns the inner NP when that
	 * NP is the head child.
	 */
	public static Tree<RichLabel> getNPBaseNode(Tree<RichLabel> node) {
		assert node.getLabel().getLabel().startsWith("NP") : "Not an NP: " + node.getLabel().getOriginalNode();
		Tree<RichLabel> cur = node;
		while (true) {
			Tree<RichLabel> next = null;
			Tree<RichLabel> headOfCur = getHeadChild(cur);
			if (headOfCur == null) return cur;
			if (headOfCur.getLabel().getLabel().startsWith("NP")) {
				next = headOfCur;
			}
			
			if (next == null) return cur;
			cur = next;
		}
	}
	
	/**
	 * Unary chains collapse to their single child. A child that shares the node's head contributes
	 * its own dependents rather than itself, so each word index appears as one node whose children
	 * are its dependents.
	 */
	public static Tree<Integer> getDepTree(Tree<RichLabel> node) {
		if (node.getChildren().size() == 1) return getDepTree(node.getChild(0));
		int index = node.getLabel().getHeadIndex();
		List<Tree<Integer>> children = new ArrayList<Tree<Integer>>();
		for (Tree<RichLabel> child : node.getChildren()) {
			int childIndex = child.getLabel().getHeadIndex();
			if (index == childIndex) {
				children.addAll(getDepTree(child).getChildren());
				continue;
			}
			children.add(getDepTree(child));
		}
		return new Tree<Integer>(index, children);
	}
	
	/**
	 * Rebuilds the whole tree bottom-up, applying fn to every label; the input tree is left
	 * unchanged.
	 */
	public static <I, O> Tree<O> mapLabels(Tree<I> tree, final Fn<I, O> fn) {
		List<Tree<O>> children = Functional.map(tree.getChildren(), new Fn<Tree<I>, Tree<O>>() {
			public Tree<O> apply(Tree<I> input) {
				return Trees.mapLabels(input, fn);
			}
		});
		return new Tree<O>(fn.apply(tree.getLabel()), children);
	}
	
	/**
	 * Climbs parent links from goal until it reaches root by identity, then reverses the result so
	 * the list runs root to goal. goal must be root or lie below it.
	 */
	public static <T> List<Tree<T>> findPath(Tree<T> root, Tree<T> goal, Map<Tree<T>, Tree<T>> parentMap) {
		List<Tree<T>> res = new ArrayList<Tree<T>>();
		for (Tree<T> cur = goal; cur != root; cur = parentMap.get(cur)) {
			res.add(cur);
		}
		res.add(root);
		Lists.reverse(res);
		return res;
	}
	
	public static <T> List<Tree<T>> findPath(Tree<T> root, Tree<T> goal) {
		return findPath(root, goal, getParentMap(root));
	}

	/**
	 * Keeps the nodes that lie on a root-to-leaf path for at least one of the given leafs. Every
	 * other node is spliced out, and its retained descendants move up to the nearest kept
	 * ancestor.
	 */
	public static  <T> Tree<T> pruneNotOnPath(Tree<T> root, Collection<Tree<T>> leafs, Map<Tree<T>, Tree<T>> parentMap) {
		final IdentityHashSet<Tree<T>> allowed = new IdentityHashSet<Tree<T>>();
		for (Tree<T> leaf : leafs) {
			List<Tree<T>> path = findPath(root, leaf, parentMap);
			allowed.addAll(path);
		}
		return spliceNodes(root, new Filter<Tree<T>>() {
			public boolean accept(Tree<T> node) {
				return !allowed.contains(node);
			}
		});
	}

	/**
	 * Builds a copy of root without the nodes below it that the filter accepts; their children
	 * are lifted to the parent.
	 */
	private static <T> Tree<T> spliceNodes(Tree<T> root, Filter<Tree<T>> filter) {
		// Children are spliced before they are tested, so when an accepted child is removed, its
		// parent receives the already-filtered grandchildren. The root itself is never tested.
		List<Tree<T>> children = new ArrayList<Tree<T>>();
		for (Tree<T> child : root.getChildren()) {
			Tree<T> spliced = spliceNodes(child, filter);
			if (filter.accept(child)) {
				children.addAll(spliced.getChildren());
			} else {
				children.add(spliced);
			}
		}
		return new Tree<T>(root.getLabel(), children);
	}

	public static <T> Tree<T> pruneNotOnPath(Tree<T> root, Collection<Tree<T>> leafs) {
		return pruneNotOnPath(root, leafs, getParentMap(root));
	}

	/**
	 * Formats the node label and its children's labels as "(label -> " followed by the children's
	 * list text and a closing parenthesis.
	 */
	public static String getRule(Tree<String> root) {
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("(%s", root.getLabel()));
		sb.append(" -> ");
		sb.append(Functional.map(root.getChildren(), new Fn<Tree<String>, String>() {
			public String apply(Tree<String> input) {
				return input.getLabel();
			}
		}).toString());
		sb.append(")");
		return sb.toString();
	}
	
	public static void main(String[] args) {
		String s = "(ROOT (S (NP (DT The) (NN man)) (VP (VBD ran) (NP (NP (JJ sweet) (NN home)) (PP (IN of) (NNP America))))))";
		Tree<String> t = edu.berkeley.nlp.syntax.Trees.PennTreeReader.parseEasy(s);
		Tree<Integer> depTree = getDepTree(RichLabel.getRichTree(t, new AriaCollinsHeadFinder()));
		System.out.println(pruneNotOnPath(depTree, Collections.set(depTree.getTerminals().get(0), depTree.getTerminals().get(1))));
	}
	
	/**
	 * True when any child label starts with "CC".
	 */
	public static boolean isConjNode(Tree<String> node) {
		return Functional.find(node.getChildren(), new Predicate<Tree<String>>() {
			public Boolean apply(Tree<String> input) {
				return input.getLabel().startsWith("CC");
			}
		}) != null; 
	}
	
	/**
	 * Builds a left-branching chain: for a, b, c it yields (R (R (R a) b) c). An empty list
	 * returns null.
	 */
	public static <L> Tree<L> foldTreesLeft(List<Tree<L>> trees, L rootLabel) {
		Tree<L> res = null;
		for (int i = 0; i < trees.size(); ++i) {
			List<Tree<L>> children = i > 0 ? CollectionUtils.makeList(res, trees.get(i)) : 
											   CollectionUtils.makeList(trees.get(0));
			res = new Tree<L>(rootLabel, children);		
		}
		return res;
	}
}
