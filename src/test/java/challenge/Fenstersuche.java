package challenge;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/** Findet Fenster und Widgets der Programme so, wie ein Benutzer sie sieht. */
final class Fenstersuche {

	/** Die sichtbare Shell mit diesem Titel. */
	static Shell shell(String titel) {
		for (Shell s : Display.getDefault().getShells()) {
			if (s.isVisible() && s.getText().equals(titel)) {
				return s;
			}
		}
		throw new AssertionError("Kein Fenster " + titel);
	}

	/** Alle Widgets genau dieser Klasse unter c, in der Reihenfolge ihrer Erzeugung. */
	static <T extends Control> List<T> alle(Composite c, Class<T> typ) {
		List<T> gefunden = new ArrayList<T>();
		for (Control k : c.getChildren()) {
			// The class must match exactly, so subclasses are not found. The search descends only
			// into plain Composite and Group, not into other containers.
			if (k.getClass() == typ) {
				gefunden.add(typ.cast(k));
			}
			if (k.getClass() == Composite.class || k.getClass() == Group.class) {
				gefunden.addAll(alle((Composite) k, typ));
			}
		}
		return gefunden;
	}

	/** Das zuletzt erzeugte Widget dieser Klasse unter c mit dieser Beschriftung (null: beliebig). */
	static <T extends Control> T letztes(Composite c, Class<T> typ, String text) {
		T ergebnis = null;
		for (T w : alle(c, typ)) {
			try {
				// Reflection is used because Control itself declares no getText.
				if (text == null || text.equals(typ.getMethod("getText").invoke(w))) {
					ergebnis = w;
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		// null if no widget matches; with several matches the last-created one wins.
		return ergebnis;
	}

	static void klick(Widget w) {
		// Only the SWT listeners run; the native widget's state, such as a check or selection, is
		// not changed.
		w.notifyListeners(SWT.Selection, new Event());
	}

	static void warten() {
		// Dispatches pending events until the queue is empty, without sleeping.
		while (Display.getDefault().readAndDispatch()) {
		}
	}

	/**
	 * Schließt das offene Meldungsfenster einer MessageBox (ein GtkMessageDialog) und gibt
	 * "Titel: Meldung" zurück; null, wenn keins offen ist.
	 */
	static String meldungSchliessen() {
		long fenster = sichtbaresFenster("GtkMessageDialog", 0);
		if (fenster == 0) {
			return null;
		}
		long[] titel = new long[1];
		long[] text = new long[1];
		// GObject property names are passed as NUL-terminated bytes, and the final 0 ends the
		// variadic property list.
		OS.g_object_get(fenster, "text\0".getBytes(StandardCharsets.UTF_8), titel, 0);
		OS.g_object_get(fenster, "secondary-text\0".getBytes(StandardCharsets.UTF_8), text, 0);
		// The dialog is only hidden, so the loop waiting on it can return.
		GTK.gtk_widget_set_visible(fenster, false);
		return zeichenkette(titel[0]) + ": " + zeichenkette(text[0]);
	}

	/**
	 * Wählt im nächsten Dateidialog (GtkFileChooserDialog) die Datei und bestätigt ihn, wie ein
	 * Klick auf "Speichern" bzw. "Öffnen"; versucht es alle 0,1 s erneut, bis er sich schließt.
	 * Mit datei null bricht er ihn ab wie Escape.
	 */
	static void dateiWaehlen(Path datei, boolean speichern) {
		// Incrementing auftrag makes every earlier pending request stop at its next tick.
		dateiWaehlen(datei, speichern, 0, ++auftrag);
	}

	private static int auftrag;

	/**
	 * dialog: der schon bediente Dialog (0: noch keiner); nur er wird weiter bedient, und nur
	 * solange kein neuerer Auftrag kam.
	 */
	private static void dateiWaehlen(Path datei, boolean speichern, long dialog, int nummer) {
		Display.getDefault().timerExec(100, () -> {
			if (nummer != auftrag) {
				return;
			}
			long fenster = sichtbaresFenster("GtkFileChooserDialog", dialog);
			if (fenster != 0) {
				if (datei == null) {
					OS.g_signal_emit_by_name(fenster, "close\0".getBytes(StandardCharsets.UTF_8));
				} else if (speichern) {
					GTK3.gtk_file_chooser_set_current_folder_uri(fenster, (datei.getParent().toUri() + "\0").getBytes(StandardCharsets.UTF_8));
					GTK.gtk_file_chooser_set_current_name(fenster, (datei.getFileName() + "\0").getBytes(StandardCharsets.UTF_8));
				} else {
					GTK3.gtk_file_chooser_set_uri(fenster, (datei.toUri() + "\0").getBytes(StandardCharsets.UTF_8));
				}
				GTK3.gtk_window_activate_default(fenster);
				// Retries only on this same dialog; once it is no longer visible, the chain ends.
				dateiWaehlen(datei, speichern, fenster, nummer);
			} else if (dialog == 0) {
				// No dialog has appeared yet, so polling continues every 100 ms until one appears
				// or a newer request arrives.
				dateiWaehlen(datei, speichern, 0, nummer);
			}
		});
	}

	/** Das sichtbare GTK-Fenster vom Typ typ, oder genau gesucht, wenn das nicht 0 ist; sonst 0. */
	private static long sichtbaresFenster(String typ, long gesucht) {
		for (long l = GTK.gtk_window_list_toplevels(); l != 0; l = OS.g_list_next(l)) {
			long fenster = OS.g_list_data(l);
			// With gesucht 0 the window is matched by its GType name; otherwise only that exact
			// window matches.
			if ((gesucht == 0 ? zeichenkette(OS.G_OBJECT_TYPE_NAME(fenster)).equals(typ) : fenster == gesucht) && GTK.gtk_widget_get_visible(fenster)) {
				return fenster;
			}
		}
		return 0;
	}

	private static String zeichenkette(long zeiger) {
		// Copies the NUL-terminated C string and decodes it as UTF-8.
		byte[] b = new byte[C.strlen(zeiger)];
		C.memmove(b, zeiger, b.length);
		return new String(b, StandardCharsets.UTF_8);
	}
}
