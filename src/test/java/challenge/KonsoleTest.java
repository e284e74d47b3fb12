/*
 * Feeds a derivation to the console program through System.in, captures System.out, and checks the
 * printed comments and the Beweis! verdict.
 */
package challenge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class KonsoleTest {

	static String ausgabe(String eingabe) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// Konsole.abl is static, so each run starts from a new derivation.
		Konsole.abl = new Ableitung();
		try {
			System.setIn(new ByteArrayInputStream(eingabe.getBytes()));
			System.setOut(new PrintStream(puffer, true));
			Konsole.main(new String[0]);
		} finally {
			// Restored in finally, so other tests get the real streams back even if main throws.
			System.setIn(in);
			System.setOut(out);
		}
		return puffer.toString();
	}

	@Test
	void beweisUndKeinBeweis() throws Exception {
		String beweis = ausgabe("Es-gilt AsA\nSei A\nAlso AsA\n");
		// After the echo, one comment per line follows, with -1 for an unused cited line: SE11-1
		// is SE citing 1 and 1.
		assertTrue(beweis.contains("Es-gilt AsA\nSei A\nAlso AsA\nBeh-1-1-1\nAR-1-1-1\nSE11-1\nBeweis!\n"), beweis);
		assertFalse(ausgabe("Es-gilt AsB\nSei A\nAlso AsB\n").contains("Beweis!"));
	}
}
