/*
 * Contract for returning the true-cased form of a string.
 */
package mochi.nlp;

public interface TrueCaser {
  String getTrueCase(String s);
}
