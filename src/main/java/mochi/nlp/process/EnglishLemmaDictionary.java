/*
 * Looks words up case-insensitively in a static lemma table and returns the word unchanged when it
 * has no entry. getLemma loads a bundled resource on first use unless init was called earlier.
 * Lines take the form "lemma -> form1,form2". Lines that are blank, whitespace-only or start with
 * "[" are skipped.
 */
package mochi.nlp.process;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import mochi.io.IOUtils;

public class EnglishLemmaDictionary {
  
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
          // A form listed under several lemmas keeps the one read last.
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
