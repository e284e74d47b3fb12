/*
 * Drives the Logitrain window of LogiFrame from inside its own event loop. imFenster queues the
 * test body with asyncExec before f.open() starts the loop, finds the widgets by creation order,
 * and disposes the shell afterwards so open returns. The helpers type lines, use menus and context
 * menus, edit cells the way a user would, and read table columns back. The tests cover comments,
 * levels, trophies, sub-goals, the input help and saving and loading. LogiFrame.abl is static and
 * is reset before every test.
 */
package challenge;

import static challenge.Fenstersuche.alle;
import static challenge.Fenstersuche.dateiWaehlen;
import static challenge.Fenstersuche.klick;
import static challenge.Fenstersuche.letztes;
import static challenge.Fenstersuche.shell;
import static challenge.Fenstersuche.warten;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Logitrain (challenge.testlogi) über sein Hauptfenster. */
class LogiFrameTest {

	final LogiFrame f = new LogiFrame();
	/**
	 * These widgets are assigned by imFenster from creation order and are valid only inside one
	 * test body.
	 */
	Table tabelle;
	Text eingabe;
	Text regel;
	List<Text> az;
	CCombo performator;
	Label fehler;
	Label vorschau;
	Combo ziele;
	Combo trophaeen;

	@BeforeEach
	void leereAbleitung() {
		// abl is static; without the reset, lines from an earlier test would remain.
		LogiFrame.abl = new Ableitung();
	}

	interface Ablauf {
		void ausfuehren() throws Exception;
	}

	/** Öffnet Logitrain wie testlogi, führt test in seiner Ereignisschleife aus und schließt es. */
	void imFenster(Ablauf test) {
		// der Mauszeiger bleibt außerhalb des Fensters, damit keine Tooltips oder Hover dazwischenkommen
		Display.getDefault().setCursorLocation(1270, 1015);
		Display.getDefault().asyncExec(() -> {
			try {
				// The indices depend on creation order: the first Text is the statement input, the
				// second the rule field, and the next three the cited lines.
				List<Text> texte = alle(f.shlLogitrain, Text.class);
				eingabe = texte.get(0);
				regel = texte.get(1);
				az = texte.subList(2, 5);
				List<Label> labels = alle(f.shlLogitrain, Label.class);
				fehler = labels.get(0);
				vorschau = labels.get(1);
				List<Combo> combos = alle(f.shlLogitrain, Combo.class);
				ziele = combos.get(0);
				trophaeen = combos.get(1);
				performator = alle(f.shlLogitrain, CCombo.class).get(0);
				tabelle = alle(f.shlLogitrain, Table.class).get(0);
				test.ausfuehren();
			} catch (Exception e) {
				// An exception is rethrown as an AssertionError inside the event loop; finally
				// still disposes the shell, so f.open() returns.
				throw new AssertionError(e);
			} finally {
				f.shlLogitrain.dispose();
			}
		});
		f.open();
	}

	/** Gibt eine Zeile ein wie ein Benutzer: Performator, Aussage, Regel, Anwendungszeilen, Enter. */
	void zeile(String perf, String aussage, String... regelUndZeilen) {
		performator.setText(perf);
		eingabe.setText(aussage);
		// The rule field is cleared when none is given, but cited-line fields that are not given
		// keep their previous text.
		regel.setText(regelUndZeilen.length > 0 ? regelUndZeilen[0] : "");
		for (int i = 1; i < regelUndZeilen.length; i++) {
			az.get(i - 1).setText(regelUndZeilen[i]);
		}
		// Evaluates the fields as a press of Enter would.
		f.enter_gedrückt();
	}

	/** Der Menüeintrag unter diesem Pfad der Menüleiste, z.B. "Ableitung", "Neue Ableitung". */
	MenuItem menue(String... pfad) {
		Menu menu = f.shlLogitrain.getMenuBar();
		MenuItem item = null;
		// Each step descends into the submenu of the item found before. If a text appears twice,
		// the last match wins.
		for (String text : pfad) {
			if (item != null) {
				menu = item.getMenu();
			}
			for (MenuItem i : menu.getItems()) {
				if (i.getText().equals(text)) {
					item = i;
				}
			}
		}
		return item;
	}

	/** Wählt die Zeile der Tabelle aus und ruft den Eintrag ihres Kontextmenüs auf. */
	void kontextmenue(int zeile, String text) {
		tabelle.setSelection(zeile);
		// Every item with this text is clicked.
		for (MenuItem i : tabelle.getMenu().getItems()) {
			if (i.getText().equals(text)) {
				klick(i);
			}
		}
	}

	/** Bearbeitet eine Zelle wie mit Doppelklick, Eintippen und Enter. */
	void zelle(int zeile, int spalte, String text) {
		tabelle.setSelection(zeile);
		Event doppelklick = new Event();
		doppelklick.button = 1;
		doppelklick.count = 2;
		// The double click is expected to make a TableCursor the table's last child; clicking that
		// cursor then makes a Text editor its last child.
		tabelle.notifyListeners(SWT.MouseDown, doppelklick);
		TableCursor cursor = (TableCursor) tabelle.getChildren()[tabelle.getChildren().length - 1];
		cursor.setSelection(zeile, spalte);
		klick(cursor);
		Text editor = (Text) cursor.getChildren()[cursor.getChildren().length - 1];
		editor.setText(text);
		Event enter = new Event();
		enter.keyCode = SWT.CR;
		// A CR key-down commits the edit.
		editor.notifyListeners(SWT.KeyDown, enter);
	}

	List<String> spalte(int s) {
		List<String> texte = new ArrayList<String>();
		for (TableItem item : tabelle.getItems()) {
			texte.add(item.getText(s));
		}
		return texte;
	}

	/** Das sichtbare Unterfenster von Logitrain, das einen Knopf mit diesem Text hat. */
	Shell unterfenster(String knopf) {
		for (Shell s : f.shlLogitrain.getShells()) {
			if (s.isVisible() && letztes(s, Button.class, knopf) != null) {
				return s;
			}
		}
		throw new AssertionError("Kein Fenster mit " + knopf);
	}

	/** Ob im Bildschirmbereich des Widgets binnen 5 s Schrift erscheint: Pixel in 10 Spalten, die sich deutlich vom Grund abheben. */
	static boolean zeigtSchrift(Control c) throws InterruptedException {
		Display d = c.getDisplay();
		// Polls every 50 ms for up to 5 s and first dispatches pending events, so the widget has
		// had a chance to paint.
		for (long ende = System.currentTimeMillis() + 5000; System.currentTimeMillis() < ende; Thread.sleep(50)) {
			warten();
			// The widget origin in display coordinates is where the screen copy starts.
			Point p = d.map(c, null, 0, 0);
			Image bild = new Image(d, c.getSize().x, c.getSize().y);
			GC gc = new GC(d);
			gc.copyArea(bild, p.x, p.y);
			gc.dispose();
			ImageData daten = bild.getImageData();
			bild.dispose();
			// The top-left pixel is taken as the background.
			RGB grund = daten.palette.getRGB(daten.getPixel(0, 0));
			int spalten = 0;
			for (int x = 0; x < daten.width; x++) {
				for (int y = 0; y < daten.height; y++) {
					RGB farbe = daten.palette.getRGB(daten.getPixel(x, y));
					// The summed channel difference must exceed 150; for example, black on white
					// gives 255 × 3 = 765.
					if (Math.abs(farbe.red - grund.red) + Math.abs(farbe.green - grund.green) + Math.abs(farbe.blue - grund.blue) > 150) {
						spalten++;
						// The break counts each column at most once.
						break;
					}
				}
			}
			if (spalten >= 10) {
				return true;
			}
		}
		return false;
	}

	@Test
	void zeilenMitEigenenKommentaren() {
		imFenster(() -> {
			zeile("Es-gilt", "AsA", "BEH");
			zeile("Sei", "A", "AR");
			zeile("Also", "A", "W", "1");
			assertEquals("", fehler.getText());
			zeile("Also", "B", "W", "1");
			assertEquals("Die gefolgerte Aussage entspricht nicht der Aussagae in Zeile 1. ", fehler.getText());
			assertEquals(List.of("0", "1", "2", "3"), spalte(0));
			// The subscript names the open assumption a line depends on; the claim line and the
			// failed last line have none.
			assertEquals(List.of("Es-gilt", "Sei₁ ", "Also₁ ", "Also"), spalte(1));
			// The table shows s as the arrow →.
			assertEquals(List.of("A→A", "A", "A", "B"), spalte(2));
			assertEquals(List.of("BEH", "AR", "W", "W"), spalte(3));
			assertEquals(List.of("", "", "1", "1"), spalte(4));
		});
	}

	@Test
	void beweisKommtInDieTrophaeensammlung() {
		imFenster(() -> {
			ziele.select(0);
			klick(ziele);
			f.enter_gedrückt();
			zeile("Sei", "A", "AR");
			zeile("Also", "AsA", "SE", "1", "1");
			// Answering Ja to the congratulation dialog puts the proven statement into the
			// trophies.
			klick(letztes(shell("Glückwunsch Dude!"), Button.class, "Ja"));
			assertEquals(List.of("A→A"), List.of(trophaeen.getItems()));
			// A proven goal gets a check mark in the goal list.
			assertEquals("A→A ✓", ziele.getItem(0));
			assertTrue(f.spiel.bewieseneAussagen[0][0]);
		});
	}

	@Test
	void berechneteKommentareOhneSelbstKommentieren() {
		imFenster(() -> {
			MenuItem spielmodus = menue("Einstellungen", "Spielmodus");
			// setSelection changes only the check state; the click sends the selection event the
			// handler reacts to.
			spielmodus.setSelection(false);
			klick(spielmodus);
			assertFalse(regel.getVisible());
			assertFalse(menue("Einstellungen", "selbst kommentieren").getSelection());
			zeile("Es-gilt", "AsA");
			zeile("Also", "B");
			zeile("Sei", "A");
			zeile("Also", "AsA");
			assertEquals(List.of("Beh", "", "AR", "SE"), spalte(3));
			assertEquals(List.of("", "", "", "2"), spalte(4));
			assertEquals(List.of("", "", "", "2"), spalte(5));
			assertFalse(LogiFrame.abl.saetze.elementAt(1).folgt);
			// shell throws unless the congratulation dialog is open.
			shell("Glückwunsch Dude!");
		});
	}

	@Test
	void levelWechselnUndAussageWaehlen() {
		imFenster(() -> {
			Button zurueck = letztes(f.shlLogitrain, Button.class, "<<  vorheriges Level");
			Button weiter = letztes(f.shlLogitrain, Button.class, "nächstes Level  >>");
			// Eight clicks reach level 8, after which the next button is disabled.
			for (int i = 0; i < 8; i++) {
				klick(weiter);
			}
			assertEquals("Level 8: Der Identitätsprädikator", alle(f.shlLogitrain, Label.class).get(2).getText());
			assertFalse(weiter.getEnabled());
			klick(zurueck);
			assertEquals(9, ziele.getItemCount());
			ziele.select(8);
			klick(ziele);
			// Choosing a goal fills statement, performator and rule for entering its claim.
			assertEquals("qxF(x)bqyF(y)", eingabe.getText());
			assertEquals("Es-gilt", performator.getText());
			assertEquals("BEH", regel.getText());
		});
	}

	@Test
	void tabelleBearbeiten() {
		imFenster(() -> {
			zeile("Es-gilt", "AsA", "BEH");
			zeile("Sei", "A", "AR");
			zeile("Also", "B", "W", "1");
			zelle(2, 2, "A");
			assertEquals(List.of("A→A", "A", "A"), spalte(2));
			assertTrue(LogiFrame.abl.saetze.elementAt(2).folgt);
			// vor Zeile 2 einfügen, dann die eingefügte Zeile wieder löschen
			performator.setText("Sei");
			eingabe.setText("B");
			regel.setText("AR");
			// Zeile einfügen inserts the line typed in the fields before the selected row.
			kontextmenue(2, "Zeile einfügen");
			assertEquals(List.of("A→A", "A", "B", "A"), spalte(2));
			kontextmenue(2, "Zeile löschen");
			assertEquals(List.of("A→A", "A", "A"), spalte(2));
			assertEquals("1", spalte(4).get(2));
			// Zwischenziele: eines ausfüllen, die übrigen anschließen
			klick(menue("Ableitung", "Zwischenziel"));
			// Zwischenziel appends four rows of ? after the three lines.
			assertEquals(List.of("A→A", "A", "A", "?", "?", "?", "?"), spalte(2));
			zelle(3, 1, "Also");
			zelle(3, 3, "SE");
			zelle(3, 4, "1");
			zelle(3, 5, "2");
			zelle(3, 2, "AsA");
			// Once the row is complete it counts as the fourth line, and three goals remain.
			assertEquals(4, LogiFrame.abl.saetze.size());
			assertEquals(3, LogiFrame.abl.ziele.size());
			shell("Glückwunsch Dude!");
			kontextmenue(4, "Zwischenziele anschließen");
			// Attaching the remaining goals removes the ? rows from the table.
			assertEquals(List.of("A→A", "A", "A", "A→A"), spalte(2));
		});
	}

	@Test
	void neueAbleitung() {
		imFenster(() -> {
			zeile("Es-gilt", "AsA", "BEH");
			zeile("Also", "B", "W", "0");
			klick(menue("Ableitung", "Neue Ableitung"));
			assertTrue(LogiFrame.abl.saetze.isEmpty());
			// The new derivation also clears the error of the failed line before it.
			assertEquals("", fehler.getText());
			zeile("Sei", "A", "AR");
			assertEquals(List.of("A"), spalte(2));
		});
	}

	@Test
	void trophaeenEinsetzen() {
		imFenster(() -> {
			trophaeen.add("A→A");
			trophaeen.add(f.string_formatieren("Qxx=x"));
			// in einem Beweisschema wird die Trophäe mit ZR1 gefolgert
			zeile("Sei", "B", "AR");
			trophaeen.select(0);
			klick(trophaeen);
			assertEquals(List.of("AsA", "Also", "ZR1"), List.of(eingabe.getText(), performator.getText(), regel.getText()));
			// in einer Ableitung mit Prädikatoren wird eine Aussage angezogen ...
			klick(menue("Ableitung", "Neue Ableitung"));
			zeile("Sei", "P(c)", "AR");
			trophaeen.select(1);
			klick(trophaeen);
			// With a predicate formula present, the trophy is entered as Da with Anz instead.
			assertEquals(List.of("Qxx=x", "Da", "Anz"), List.of(eingabe.getText(), performator.getText(), regel.getText()));
			f.enter_gedrückt();
			// ... und ein Schema erst eingesetzt
			trophaeen.select(0);
			klick(trophaeen);
			// The schema is instantiated in a sub-window found by its Enter button, with A
			// replaced by P(c).
			Shell einsetzen = unterfenster("Enter");
			alle(einsetzen, Text.class).get(0).setText("P(c)");
			klick(letztes(einsetzen, Button.class, "Enter"));
			assertEquals(List.of("P(c)", f.string_formatieren("Qxx=x"), "P(c)→P(c)"), spalte(2));
			// The rule typed as Anz is listed as ANZ.
			assertEquals(List.of("AR", "ANZ", "ZR1"), spalte(3));
			assertTrue(LogiFrame.abl.saetze.elementAt(1).folgt && LogiFrame.abl.saetze.elementAt(2).folgt);
		});
	}

	@Test
	void eingabehilfeFuegtZeichenEin() {
		imFenster(() -> {
			eingabe.setText("x");
			eingabe.setSelection(1);
			// Queued before the menu click, so it runs once the help window is open.
			Display.getDefault().asyncExec(() -> {
				Shell hilfe = unterfenster("A");
				// jeder Klick aktiviert die Eingabehilfe, wie ein Mausklick in sie, und ihre Fokuswechsel laufen ab
				for (String knopf : new String[] {"A", "\u2192", "B"}) {
					hilfe.forceActive();
					klick(letztes(hilfe, Button.class, knopf));
					warten();
				}
				// Symbols are inserted at the caret after x, with the arrow stored as s.
				assertEquals("xAsB", eingabe.getText());
				hilfe.dispose();
			});
			klick(menue("Hilfe", "Eingabehilfe"));
		});
	}

	@Test
	void ableitungUndSpielstandSpeichernUndLaden(@TempDir Path ordner) {
		Path ableitung = ordner.resolve("ableitung.txt");
		Path spielstand = ordner.resolve("spielstand.txt");
		Path kaputt = ordner.resolve("kaputt.txt");
		imFenster(() -> {
			zeile("Es-gilt", "AsA", "BEH");
			zeile("Sei", "A", "AR");
			zeile("Also", "A", "W", "1");
			// Armed before each menu click, because the file dialog is answered from a timer while
			// it is open.
			dateiWaehlen(ableitung, true);
			klick(menue("Ableitung", "Ableitung speichern"));
			klick(menue("Ableitung", "Neue Ableitung"));
			dateiWaehlen(ableitung, false);
			klick(menue("Ableitung", "Ableitung laden"));
			assertEquals(List.of("Es-gilt", "Sei₁ ", "Also₁ "), spalte(1));
			assertEquals(List.of("A→A", "A", "A"), spalte(2));
			assertEquals(List.of("BEH", "AR", "W"), spalte(3));
			assertEquals(List.of("", "", "1"), spalte(4));

			zeile("Also", "AsA", "SE", "1", "2");
			klick(letztes(shell("Glückwunsch Dude!"), Button.class, "Ja"));
			klick(letztes(f.shlLogitrain, Button.class, "nächstes Level  >>"));
			dateiWaehlen(spielstand, true);
			klick(menue("Datei", "Spielstand speichern"));
			// Trophies are cleared and the level is changed, so loading must restore both.
			trophaeen.removeAll();
			klick(letztes(f.shlLogitrain, Button.class, "<<  vorheriges Level"));
			dateiWaehlen(spielstand, false);
			klick(menue("Datei", "Spielstand laden"));
			assertEquals("Level 2: Der Konjunktor", alle(f.shlLogitrain, Label.class).get(2).getText());
			assertEquals(List.of("A→A"), List.of(trophaeen.getItems()));
			assertTrue(f.spiel.bewieseneAussagen[0][0]);

			// Abbrechen und eine Datei, die kein Spielstand und keine Ableitung ist, ändern nichts
			Files.writeString(kaputt, "kein Spielstand\n");
			// null cancels the dialog.
			dateiWaehlen(null, false);
			klick(menue("Datei", "Spielstand laden"));
			dateiWaehlen(kaputt, false);
			klick(menue("Datei", "Spielstand laden"));
			// Neither the cancel nor the unreadable file changes level or proven statements.
			assertEquals(2, f.spiel.aktuellesLevel);
			assertTrue(f.spiel.bewieseneAussagen[0][0]);
			dateiWaehlen(kaputt, false);
			klick(menue("Ableitung", "Ableitung laden"));
			// Loading the unreadable file as a derivation keeps the four lines shown.
			assertEquals(List.of("A→A", "A", "A", "A→A"), spalte(2));
		});
	}

	// ---------- Fehler, die behoben wurden: jeder Test schlug vorher fehl ----------

	@Test
	void vorschauUndFehlerzeileSindSichtbar() {
		imFenster(() -> {
			eingabe.setText("AsA");
			// The preview label must actually show the typed formula on screen.
			assertTrue(zeigtSchrift(vorschau));
			zeile("Es-gilt", "AsA", "BEH");
			zeile("Sei", "A", "AR");
			zeile("Also", "AsA", "SE", "1", "1");
			zeile("Also", "B", "W", "1");
			assertTrue(zeigtSchrift(fehler));
		});
	}

	@Test
	void esGiltInOffenerAnnahmeBleibtBeimZuruecklesen() {
		imFenster(() -> {
			zeile("Sei", "A", "AR");
			zeile("Es-gilt", "AsA", "BEH");
			assertEquals("Es-gilt₀ ", spalte(1).get(1));
			zelle(0, 2, "A");
			// Its performator value must stay 0 after an edit re-reads the table, and again after
			// the goals are attached.
			assertEquals(0, LogiFrame.abl.saetze.elementAt(1).performator);
			klick(menue("Ableitung", "Zwischenziel"));
			kontextmenue(0, "Zwischenziele anschließen");
			assertEquals(0, LogiFrame.abl.saetze.elementAt(1).performator);
			assertEquals("Es-gilt₀ ", spalte(1).get(1));
		});
	}

	@Test
	void letztenSatzLoeschenBehaeltZiele() {
		imFenster(() -> {
			zeile("Es-gilt", "AsA", "BEH");
			zeile("Sei", "A", "AR");
			klick(menue("Ableitung", "Zwischenziel"));
			kontextmenue(1, "Zeile löschen");
			assertEquals(1, LogiFrame.abl.saetze.size());
			// Deleting the last line keeps all four goals.
			assertEquals(4, LogiFrame.abl.ziele.size());
		});
	}

	@Test
	void zielEinfuegenBehaeltEigeneKommentare() {
		imFenster(() -> {
			zeile("Sei", "A", "AR");
			// KB is cited wrongly for A, so this line fails.
			zeile("Also", "A", "KB", "0");
			klick(menue("Ableitung", "Zwischenziel"));
			kontextmenue(3, "Zeile einfügen");
			assertEquals(5, LogiFrame.abl.ziele.size());
			assertFalse(LogiFrame.abl.saetze.elementAt(1).folgt);
			assertEquals(new RGB(250, 140, 0), tabelle.getItem(1).getForeground(1).getRGB());
		});
	}

	@Test
	void einsetzenInSchemaMitAdjunktor() {
		imFenster(() -> {
			zeile("Sei", "P(c)", "AR");
			trophaeen.add("(AvB)↔(BvA)");
			trophaeen.select(0);
			klick(trophaeen);
			Shell einsetzen = unterfenster("Enter");
			List<Label> labels = alle(einsetzen, Label.class);
			// eingesetzte Formeln werden nicht noch einmal ersetzt
			alle(einsetzen, Text.class).get(0).setText("B");
			alle(einsetzen, Text.class).get(1).setText("A");
			assertEquals("(BvA)↔(AvB)", labels.get(labels.size() - 1).getText());
			alle(einsetzen, Text.class).get(0).setText("P(c)");
			alle(einsetzen, Text.class).get(1).setText("F(c)");
			assertEquals("(P(c)vF(c))↔(F(c)vP(c))", labels.get(labels.size() - 1).getText());
			// Entering the instance adds it as a line that follows.
			klick(letztes(einsetzen, Button.class, "Enter"));
			assertEquals(List.of("P(c)", "(P(c)vF(c))↔(F(c)vP(c))"), spalte(2));
			assertTrue(LogiFrame.abl.saetze.elementAt(1).folgt);
		});
	}
}
