/*
 * Static helpers for reading text: readerFromResource opens a class-path resource decoded as
 * UTF-8, and lines drains any reader into a list of lines, closing it and turning each IOException
 * into an unchecked RuntimeException.
 */
package mochi.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IOUtils {
	private IOUtils() { assert false; }

	/**
	 * Reads every line, then closes the reader.
	 */
	public static List<String> lines(Reader r) {
		List<String> res = new ArrayList<String>();
		BufferedReader br = new BufferedReader(r);
		try {
			try {
				for (String line = br.readLine(); line != null; line = br.readLine()) {
					res.add(line);
				}
			} finally {
				// Closing in finally releases the reader even when a read fails.
				br.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return res;
	}

	/**
	 * Reads a class-path resource as UTF-8.
	 */
	public static Reader readerFromResource(String path) {
		return new InputStreamReader(IOUtils.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8);
	}
}
