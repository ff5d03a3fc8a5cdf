/*
 * Splits text into sentences with an OpenNLP sentence model loaded from the classpath. Instances
 * return sentence strings, raw boundary offsets or character spans. The static helpers construct a
 * fresh segmenter, and so load the model again, on every call. The nested lemma class is a
 * separate copy of the lemma dictionary with its own static table.
 */
package mochi.nlp.process;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mochi.io.IOUtils;
import mochi.utils.Span;

import opennlp.tools.lang.english.SentenceDetector;

public class SentenceSegmenter {
	private static SentenceSegmenter staticInst;
	private SentenceDetector sentDetect = null;
	
	/**
	 * Replaces staticInst on every call instead of reusing it.
	 */
	private static void ensureInst() {
		staticInst = new SentenceSegmenter();
	}
	
	/**
	 * If loading fails, the constructor throws.
	 */
	public SentenceSegmenter() {
		// The model is read from the file path of a resource found by the system class loader.
		String modelPath = ClassLoader.getSystemResource("opennlp_models/eng-sent-seg.bin.gz").getFile();
		
		try {
			sentDetect = new SentenceDetector(modelPath);
		} catch (Exception e) {
			throw new RuntimeException("Failed to load SentenceDetector model from " + modelPath, e);
		}
	}
	
	public String[] segment(String s) {
		return sentDetect.sentDetect(s);
	}
	
	public int[] posSegment(String s) {
		return sentDetect.sentPosDetect(s);
	}
	
	/**
	 * Treats each returned offset as a boundary between consecutive sentences. For text of length
	 * 10 with offsets [4], the spans are [0,4) and [4,10). A tail after the last offset becomes a
	 * final span.
	 */
	public List<Span> sentSpans(String s) {
		List<Span> res = new ArrayList<Span>();
		int curStart = 0;
		int[] offsets = posSegment(s);
		for (int i=0; i<offsets.length; ++i) {
			int offset = offsets[i];
			res.add(new Span(curStart, offset)); 
			curStart = offset;
		}
		if (curStart < s.length()) {
			res.add(new Span(curStart, s.length()));	
		}
		return res;			
	}
	
	public static String[] sentSegment(String s) {
		ensureInst();
		return staticInst.segment(s);
	}
	
	public static int[] sentPosSegment(String s) {
		ensureInst();
		return staticInst.posSegment(s);
	}
	
	public static void main(String[] args) {
		String s = "Tomas is cool. Isn't he?";
		System.out.println(Arrays.deepToString(sentSegment(s)));
	}
	
	/**
	 * Its table is independent of the top-level dictionary, so initializing one leaves the other
	 * empty.
	 */
	public static class EnglishLemmaDictionary {
	  
	  private static final Map<String, String> lemmaDict 
	    = new HashMap<String, String>();
	  
	  private static boolean isInited = false;
	  
	  public static void init(Reader r) {
	    for (String line : IOUtils.lines(r)) {
	      if (line.startsWith("[") ||
	          line.matches("\\s+") ||
	          line.isEmpty()) continue;
	      String[] fields = line.split("\\s*->\\s*");
	      if (fields.length == 2) {
	        String lemma = fields[0];
	        String[] words = fields[1].split(",");
	        for (String word : words) {
	          lemmaDict.put(word.toLowerCase(), lemma);
	        }
	      }
	    }
	    isInited = true;
	  }
	  
	  public static String getLemma(String word) {
	    if (!isInited) {
	      init(IOUtils.readerFromResource("nlp_resources/e_lemma.txt"));
	    }
	    String lemma = lemmaDict.get(word.toLowerCase());
	    return lemma != null ? lemma : word;
	  }
	}
}
