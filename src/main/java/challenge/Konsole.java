package challenge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Konsole {
	
	/**
	 * Shared static instances, visible to every class in the package.
	 */
	public static Ableitung abl = new Ableitung();
	public static Satz satz;
	
	/**
	 * Liest je Zeile der Standardeingabe einen Performator und, nach einem Leerzeichen, eine
	 * Aussage in Eingabenotation (z.B. "Es-gilt AsA"), prüft die Ableitung mit berechneten
	 * Kommentaren und gibt Sätze, Kommentare und gegebenenfalls "Beweis!" aus.
	 */
	public static void main(String[] args) throws IOException{
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String zeile;
		while ((zeile = in.readLine()) != null) {
			int leerzeichen = zeile.indexOf(' ');
			String performator = zeile;
			String formel = "";
			if (leerzeichen != -1) {
				performator = zeile.substring(0, leerzeichen);
				formel = zeile.substring(leerzeichen + 1);
			}
			satz = new Satz(performator, new Aussage(new StringinFormel(formel)), false, true);
			abl.add_Satz(satz);
		}
		abl.evaluieren();
		abl.Konsolenausgabe();
		for (Kommentarzeile komm : abl.kommentar()) {
			komm.Konsolenausgabe();
		}
		if (abl.is_Beweis()) {
			System.out.println("Beweis!");
		}
	}
	
}
