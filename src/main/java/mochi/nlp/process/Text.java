/*
 * Tokenizes raw text into Token objects that keep text-level character spans, in-sentence
 * positions and sentence numbers. Sentences are found first, then each sentence is tokenized on
 * its own. groupBySent regroups such tokens into per-sentence lists.
 */
package mochi.nlp.process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mochi.utils.Span;

public class Text {

  public static List<Token> getTokens(String text) {
    // Both constructors load their models, so every call reloads them.
    SentenceSegmenter sentSeg = new SentenceSegmenter();
    Tokenizer toker = new Tokenizer();
    List<Token> toks = new ArrayList<Token>();
    
    List<Span> sentSpans = sentSeg.sentSpans(text);
    for (int sentIndex=0; sentIndex<sentSpans.size(); ++sentIndex) {
      Span sentSpan = sentSpans.get(sentIndex);
      int sentStart = sentSpan.getStart();
      
      String sentText = text.substring(sentSpan.getStart(), sentSpan.getStop());
      List<Span> tokSpans = toker.tokSpans(sentText);
      for (int tokIndex=0; tokIndex<tokSpans.size(); ++tokIndex) {
        Span tokSpan = tokSpans.get(tokIndex);
        
        // Token spans are relative to the sentence. Adding the sentence start gives text offsets:
        // a token at [0,5) in a sentence starting at 18 maps to [18,23).
        int tokStart = sentStart + tokSpan.getStart();
        int tokStop = sentStart + tokSpan.getStop();
        String word = text.substring(tokStart, tokStop);
        toks.add(new Token(word, new Span(tokStart, tokStop), tokIndex, sentIndex));
      }
    }
    return toks;
  }
  
  /**
   * Prints true for each token whose line form survives a toLine/fromLine round trip.
   */
  public static void main(String[] args) {
    List<Token> toks = getTokens("Tomas is so cool. Why isn't that, \"cool\".");
    for (Token tok : toks) {
      String line = tok.toLine();
      System.out.println(line.equals(Tokens.fromLine(line).toLine()));
    }
  }
  
  // Assumes toks are sorted by their occurrence in text
  public static List<List<Token>> groupBySent(List<Token> toks) {
    // A skipped sentIndex gets an empty list.
    List<List<Token>> res = new ArrayList<List<Token>>();
    for (Token tok : toks) {
      while (tok.sentIndex >= res.size()) {
        res.add(new ArrayList<Token>());
      }
      res.get(tok.sentIndex).add(tok);
    }
    for (List<Token> sent : res) {
      // Sorts by Token's natural ordering.
      Collections.sort(sent);
    }
    return res;
  }
}
