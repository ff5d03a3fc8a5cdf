/*
 * Stand-in for the OpenNLP 1.4 class opennlp.tools.lang.english.SentenceDetector, which no registry
 * serves. It loads the gzipped model into an OpenNLP 1.5 SentenceDetectorME and hands on to it.
 */
package opennlp.tools.lang.english;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;
import opennlp.tools.util.Span;

public class SentenceDetector {
	private final SentenceDetectorME detector;

	public SentenceDetector(String modelPath) throws IOException {
		InputStream in = new GZIPInputStream(new FileInputStream(modelPath));
		try {
			detector = new SentenceDetectorME(new SentenceModel(in));
		} finally {
			in.close();
		}
	}

	public String[] sentDetect(String s) {
		return detector.sentDetect(s);
	}

	/**
	 * The end offset of each detected sentence but the last.
	 */
	public int[] sentPosDetect(String s) {
		Span[] spans = detector.sentPosDetect(s);
		int[] res = new int[Math.max(0, spans.length - 1)];
		for (int i = 0; i < res.length; ++i) {
			res[i] = spans[i].getEnd();
		}
		return res;
	}
}
