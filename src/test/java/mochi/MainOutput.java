/*
 * Captures what a class's main prints, run with no arguments, by swapping System.out for an
 * in-memory stream; the old stream comes back even if main throws.
 */
package mochi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a class's main and returns what it printed.
 */
public class MainOutput {
	public static String of(Class<?> mainClass) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			mainClass.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(old);
		}
		// Trim drops the closing newline.
		return out.toString().trim();
	}
}
