/*
 * Stand-in for the OpenNLP 1.4 class opennlp.tools.lang.english.Tokenizer, which no registry
 * serves. It loads the gzipped model into an OpenNLP 1.5 TokenizerME and hands on to it.
 */
package opennlp.tools.lang.english;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import opennlp.tools.tokenize.TokenizerME;
import opennlp.tools.tokenize.TokenizerModel;
import opennlp.tools.util.Span;

public class Tokenizer {
	private final TokenizerME toker;

	public Tokenizer(String modelPath) throws IOException {
		InputStream in = new GZIPInputStream(new FileInputStream(modelPath));
		try {
			toker = new TokenizerME(new TokenizerModel(in));
		} finally {
			in.close();
		}
	}

	public Span[] tokenizePos(String s) {
		return toker.tokenizePos(s);
	}
}
