/*
 * Checks Text tokenization: tokens keep character offsets into the whole text plus their index
 * within the sentence and the sentence's index, and groupBySent gives one sorted list per sentence
 * index.
 */
package mochi.nlp.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import mochi.MainOutput;
import mochi.utils.Span;

import org.junit.Test;

public class TextTest {
	@Test
	public void mainPrintsTrueForEveryToken() throws Exception {
		// Main is expected to print one true per token of its sample text.
		String[] lines = MainOutput.of(Text.class).split("\\R");
		assertEquals(Text.getTokens("Tomas is so cool. Why isn't that, \"cool\".").size(), lines.length);
		for (String line : lines) {
			assertEquals("true", line);
		}
	}

	@Test
	public void tokensCarryTextOffsetsAndIndices() {
		String text = "Tomas is cool. Isn't he?";
		List<Token> toks = Text.getTokens(text);
		// Tomas, is, cool and the period fill sentence 0, so index 4 is "Is", split from "Isn't",
		// first in sentence 1 at offsets 15 to 17.
		Token isTok = toks.get(4);
		assertEquals("Is", isTok.word);
		assertEquals(15, isTok.span.getStart());
		assertEquals(17, isTok.span.getStop());
		assertEquals(0, isTok.tokIndex);
		assertEquals(1, isTok.sentIndex);

		List<List<Token>> sents = Text.groupBySent(toks);
		assertEquals(2, sents.size());
		assertEquals(4, sents.get(0).size());
		assertSame(isTok, sents.get(1).get(0));
	}

	@Test
	public void groupBySentSortsAndKeepsSkippedSentences() {
		Token late = new Token("b", new Span(5, 6), 1, 2);
		Token early = new Token("a", new Span(3, 4), 0, 2);
		// Sentence indices 0, 2 and 2 give three lists: sentence 1 gets an empty list, and
		// sentence 2 is sorted by start offset, 3 before 5.
		List<List<Token>> sents = Text.groupBySent(Arrays.asList(new Token("x", new Span(0, 1), 0, 0), late, early));
		assertEquals(3, sents.size());
		assertTrue(sents.get(1).isEmpty());
		assertEquals(Arrays.asList(early, late), sents.get(2));
	}

	@Test
	public void tokenLineRoundTrip() {
		Token tok = Tokens.fromLine(new Token("\"cool\"", new Span(34, 40), 7, 1).toLine());
		assertEquals("\"cool\"", tok.word);
		assertEquals(34, tok.span.getStart());
		assertEquals(40, tok.span.getStop());
		assertEquals(7, tok.tokIndex);
		assertEquals(1, tok.sentIndex);
	}
}
