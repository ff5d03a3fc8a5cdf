/*
 * Checks the bundled lemma list, where case is ignored and unknown words come back unchanged, then
 * init with lines of the form lemma -> forms.
 */
package mochi.nlp.process;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

public class EnglishLemmaDictionaryTest {
	@Test
	public void bundledListThenInitSkipsMalformedLines() {
		assertEquals("go", EnglishLemmaDictionary.getLemma("Went"));
		assertEquals("xyzzy", EnglishLemmaDictionary.getLemma("xyzzy"));

		// The bracketed, blank and two-arrow lines are skipped, which is why x] and a map to
		// themselves.
		EnglishLemmaDictionary.init(new StringReader("[head -> x]\n\n   \ntwo -> a -> b\nwalk -> walked,WALKS\n"));
		assertEquals("walk", EnglishLemmaDictionary.getLemma("walks"));
		assertEquals("x]", EnglishLemmaDictionary.getLemma("x]"));
		assertEquals("a", EnglishLemmaDictionary.getLemma("a"));
	}

	@Test
	public void twinLoadsTheBundledList() {
		assertEquals("mouse", SentenceSegmenter.EnglishLemmaDictionary.getLemma("mice"));
	}
}
