/*
 * Checks that tokSpans returns offsets into the sentence and splits brackets off the model's
 * tokens.
 */
package mochi.nlp.process;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import mochi.utils.Span;

import org.junit.Test;

public class TokenizerTest {
	@Test
	public void splitsOffBrackets() {
		// The model keeps "(quickly" and ":-)" whole; tokSpans splits off the brackets.
		String sent = "He left (quickly) :-)";
		List<String> words = new ArrayList<String>();
		for (Span span : new Tokenizer().tokSpans(sent)) {
			// Spans stop exclusive, so substring gives back each token's text.
			words.add(sent.substring(span.getStart(), span.getStop()));
		}
		assertEquals("[He, left, (, quickly, ), :-, )]", words.toString());
	}
}
