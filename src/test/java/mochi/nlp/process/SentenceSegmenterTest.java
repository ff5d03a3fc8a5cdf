/*
 * Checks that the segmenter's instance and static methods agree on the two sentences of a short
 * text, as strings, boundary offsets and spans.
 */
package mochi.nlp.process;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import mochi.MainOutput;
import mochi.utils.Span;

import org.junit.Test;

public class SentenceSegmenterTest {
	private static final String TEXT = "Tomas is cool. Isn't he?";

	@Test
	public void mainPrintsTheTwoSentences() throws Exception {
		assertEquals("[Tomas is cool., Isn't he?]", MainOutput.of(SentenceSegmenter.class));
	}

	@Test
	public void segmentsIntoStringsOffsetsAndSpans() {
		SentenceSegmenter seg = new SentenceSegmenter();
		assertArrayEquals(new String[] {"Tomas is cool.", "Isn't he?"}, seg.segment(TEXT));
		// Offsets mark the end of each sentence but the last: "Tomas is cool." is 14 characters
		// long, so there is one boundary at 14.
		assertArrayEquals(new int[] {14}, seg.posSegment(TEXT));
		assertArrayEquals(new String[] {"Tomas is cool.", "Isn't he?"}, SentenceSegmenter.sentSegment(TEXT));
		assertArrayEquals(new int[] {14}, SentenceSegmenter.sentPosSegment(TEXT));

		List<Span> spans = seg.sentSpans(TEXT);
		assertEquals(2, spans.size());
		assertEquals(14, spans.get(0).getStop());
		// The second span starts at 14, on the space, so the spans cover the text with no gap.
		assertEquals(14, spans.get(1).getStart());
		assertEquals(TEXT.length(), spans.get(1).getStop());
		assertTrue(seg.sentSpans("").isEmpty());
	}
}
