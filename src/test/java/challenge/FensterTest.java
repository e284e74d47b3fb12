/*
 * Drives the exercise program through its SWT windows. The whole scenario is queued with danach
 * before Challenge.run starts the event loop. Each step that opens a window queues its next action
 * before the click, because that click only returns into the new loop. The test writes a known
 * exercise file, checks the list, adds two exercises, compares the file and solves one exercise.
 */
package challenge;

import static challenge.Fenstersuche.klick;
import static challenge.Fenstersuche.letztes;
import static challenge.Fenstersuche.shell;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Das Übungsprogramm (challenge.test) über seine Fenster. */
class FensterTest {

	static final File DATEI = new File("src\\name-Exercises.txt");
	/**
	 * Texts of message boxes, collected by the timer while the box blocks the click.
	 */
	final List<String> meldungen = new ArrayList<String>();

	@AfterEach
	void aufraeumen() {
		// Removes the exercise file so the next run starts from the content it writes itself.
		DATEI.delete();
	}

	static List<String> zeilen(Table t) {
		List<String> z = new ArrayList<String>();
		for (TableItem item : t.getItems()) {
			z.add(item.getText());
		}
		return z;
	}

	/** Führt schritt aus, sobald die Ereignisschleife läuft, in die der folgende Aufruf führt. */
	static void danach(Runnable schritt) {
		Display.getDefault().asyncExec(schritt);
	}

	@Test
	void uebungenLesenHinzufuegenUndLoesen() throws Exception {
		// Each exercise is stored as the question, the number of solutions, then that many
		// solution lines.
		Files.writeString(DATEI.toPath(), "Hauptstadt von Italien?\n2\nRom\nRoma\n");
		danach(() -> {
			Shell haupt = shell("Challengename");
			assertEquals(List.of("Hauptstadt von Italien?"), zeilen(letztes(haupt, Table.class, null)));

			// "Los!" ohne Auswahl zeigt eine Fehlermeldung
			Display.getDefault().timerExec(300, () -> meldungen.add(Fenstersuche.meldungSchliessen()));
			klick(letztes(haupt, Button.class, "Los!"));
			assertEquals(List.of("Fehler: Bitte eine Übung auswählen"), meldungen);

			// erst die vorhandene Übung öffnen und schließen, was das Hauptfenster neu baut
			letztes(haupt, Table.class, null).setSelection(0);
			// Closing the exercise window ends the "Los!" click that opened it.
			danach(() -> klick(letztes(shell("Übung Nr. 1"), Button.class, "Genug!")));
			klick(letztes(haupt, Button.class, "Los!"));

			// eine Übung mit zwei Lösungen hinzufügen, dann im selben Fenster eine zweite
			danach(() -> {
				for (String[] uebung : new String[][] {{"Hauptstadt von Frankreich?", "Paris", "Lutetia"}, {"Farbe des Himmels?", "Blau"}}) {
					Shell hinzu = shell("Übung hinzufügen");
					Fenstersuche.alle(hinzu, Text.class).get(0).setText(uebung[0]);
					Text loesung = Fenstersuche.alle(hinzu, Text.class).get(1);
					for (int i = 1; i < uebung.length; i++) {
						loesung.setText(uebung[i]);
						klick(letztes(hinzu, Button.class, "Lösung hinzufügen"));
					}
					// The confirmation is answered from a queued step, because Hinzufügen waits
					// for it.
					danach(() -> klick(letztes(shell("Wirklich hinzufügen?"), Button.class, "Ja")));
					klick(letztes(hinzu, Button.class, "Hinzufügen"));
				}
				// Closing the add window after both exercises ends the click that opened it.
				shell("Übung hinzufügen").close();
			});
			klick(letztes(haupt, Button.class, "Übung hinzufügen"));
			try {
				// New exercises are appended after the existing one in the same format, one count
				// line per exercise.
				assertEquals("Hauptstadt von Italien?\n2\nRom\nRoma\nHauptstadt von Frankreich?\n2\nParis\nLutetia\nFarbe des Himmels?\n1\nBlau\n", Files.readString(DATEI.toPath()));
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
			// das Hauptfenster zeigt eine einzige Liste, und in ihr die neuen Übungen
			List<Table> listen = Fenstersuche.alle(haupt, Table.class);
			// Only one table may remain, although the main window is rebuilt after an exercise
			// closes.
			assertEquals(1, listen.size());
			Table liste = listen.get(0);
			assertEquals(List.of("Hauptstadt von Italien?", "Hauptstadt von Frankreich?", "Farbe des Himmels?"), zeilen(liste));

			// die neue Übung lösen: Groß- und Kleinschreibung zählt nicht, falsche Lösungen nicht
			liste.setSelection(1);
			danach(() -> {
				Shell uebung = shell("Übung Nr. 2");
				Table geloest = letztes(uebung, Table.class, null);
				// Rom belongs to another exercise and is not accepted. Matching ignores case, and
				// the solved list keeps the spelling as typed.
				for (String l : new String[] {"paris", "Rom", "LUTETIA"}) {
					letztes(uebung, Text.class, null).setText(l);
					klick(letztes(uebung, Button.class, "Lösen"));
				}
				assertEquals(List.of("paris", "LUTETIA"), zeilen(geloest));
				klick(letztes(uebung, Button.class, "Genug!"));
			});
			klick(letztes(haupt, Button.class, "Los!"));
			// Closing the main window lets Challenge.run return.
			haupt.close();
		});
		new Challenge().run();
	}
}
