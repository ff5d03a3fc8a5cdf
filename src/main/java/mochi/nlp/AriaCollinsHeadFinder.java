package mochi.nlp;

import edu.berkeley.nlp.ling.CollinsHeadFinder;

/**
 * Collins' head rules, as r32's CollinsHeadFinder gives them.
 */
public class AriaCollinsHeadFinder extends CollinsHeadFinder {
}
