package challenge;

import org.eclipse.swt.widgets.Shell;

/**
 * Eingabehilfe zum übergebenen Fenster; die Palette selbst baut LogiFrame in
 * createEingabeHilfeShell und öffnet sie über das Menü Hilfe.
 */
public class Eingabehilfe {

	/**
	 * Takes the owning shell; LogiFrame builds and opens the palette itself.
	 */
	public Eingabehilfe(Shell parent) {
	}
}
