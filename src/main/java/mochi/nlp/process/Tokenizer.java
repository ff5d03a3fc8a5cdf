/*
 * Wraps the OpenNLP English tokenizer to produce character spans. Any token longer than one
 * character that starts with "(" or ends with ")" is split so the bracket becomes its own token.
 */
package mochi.nlp.process;

import java.util.ArrayList;
import java.util.List;

import mochi.utils.Span;

public class Tokenizer {
	/**
	 * If loading fails, the constructor throws.
	 */
	public Tokenizer() {
		String modelPath = ClassLoader.getSystemResource("opennlp_models/EnglishTok.bin.gz").getFile();
		try {
			toker = new opennlp.tools.lang.english.Tokenizer(modelPath);
		} catch (Exception e) {
			throw new RuntimeException("Failed to load Tokenizer model from " + modelPath, e);
		}
	}
	
	opennlp.tools.lang.english.Tokenizer toker = null;
	public List<Span> tokSpans(String sent) {
	  opennlp.tools.util.Span[] spansArr = toker.tokenizePos(sent);
	  List<opennlp.tools.util.Span> spans = new ArrayList<opennlp.tools.util.Span>();
	  for (opennlp.tools.util.Span span : spansArr) spans.add(span);
	  
	  // Separate brackets - tricky.
	  for (int i=0; i<spans.size(); ++i) {
	    opennlp.tools.util.Span span = spans.get(i);
	    String text = sent.substring(span.getStart(), span.getEnd());
	    if (text.length() > 1 && text.startsWith("(")) {
	      spans.set(i, new opennlp.tools.util.Span(span.getStart(), span.getStart() + 1));
	      // The inserted remainder is visited next, so "(a)" first yields "(" and "a)", and then
	      // "a" and ")".
	      spans.add(i + 1, new opennlp.tools.util.Span(span.getStart() + 1, span.getEnd()));
	    } else if (text.length() > 1 && text.endsWith(")")) {
	      spans.set(i, new opennlp.tools.util.Span(span.getStart(), span.getEnd() - 1));
	      spans.add(i + 1, new opennlp.tools.util.Span(span.getEnd() - 1, span.getEnd()));
	    }
	  }
	  
	  List<Span> res = new ArrayList<Span>();
	  for (int i=0; i<spans.size(); ++i) {
	    opennlp.tools.util.Span s = spans.get(i);
	    res.add(new Span(s.getStart(), s.getEnd()));
	  }
	  return res;
	}
}
