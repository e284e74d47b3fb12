/*
 * Checks a derivation line by line against a fixed set of inference rules and writes the results
 * back into the Satz objects it holds. The shared state is each line's verfuegbar and folgt flag
 * and its proposed comment kommvorschlag, and every pass reads and rewrites these. Automatic
 * passes (evaluieren, kommentar) find a rule through the folgt_mit_X tests and their _K variants,
 * which return the application lines. User passes (evaluieren_userkommentar, fehler) check the
 * proposed rule through folgt_mit_kommentarzeile and the folgt_mit_kommzeile_X methods. Each test
 * reads the availability of earlier lines, so passes must run in ascending order. The closing
 * rules NE, PB and SE make the block from the last available assumption unavailable before later
 * lines are tested.
 */
package challenge;

import java.util.Vector;

/** 
 * Eine Ableitung besteht aus einem Vector saetze aller Sätze der jeweiligen
 * Zeilen sowie einem Vector der Ziele. Zusätzlich werden in indexkomm für
 * jede Zeile die Indizes der noch offenen Annahmen geführt.
 */

public class Ableitung {

    /**
     * Creates an empty derivation; saetze, ziele and indexkomm all start empty through their field
     * initializers.
     */
    public Ableitung() {

    }

//Variablen------------------------------------------------------------------------------------------------
    Vector<Satz> saetze = new Vector<Satz>(); // Vektor mit den Sätzen der Ableitung
    /**
     * Goal statements, kept in insertion order or at the position passed to add_ziel(Satz, int).
     */
    Vector<Satz> ziele = new Vector<Satz>(); // Vektor der Ziele
    Vector<Vector<Integer>> indexkomm = new Vector<Vector < Integer>>();

//Konstruktor und Methoden----------------------------------------------------------------------------------

    /** Ein neues Ziel wird hinzugefügt. */
    public void add_ziel(Satz s) {
        ziele.add(s);
    }

    /** Ein neues Ziel wird an Position i hinzugefügt. */
    public void add_ziel(Satz s, int i) {
        // Vector.add(int, E) shifts the goal at i and all later goals up by one, and throws
        // ArrayIndexOutOfBoundsException when i is negative or larger than the current size.
        ziele.add(i, s);
    }

    /** Ein neuer Satz wird hinzugefügt. */
    public void add_Satz(Satz s) {
        // Appending moves no existing line, so the application line numbers stored in earlier
        // proposals stay valid.
        saetze.add(s);
    }

    public void add_Satz(Satz s, int zeile) {
        // Inserting at zeile moves that line and every later one down by one index. The line
        // numbers held in each kommvorschlag then point one line too early until
        // kommvorschlag_anpassen_bei_zeile_einfuegen(zeile) shifts them. zeile may range from 0 to
        // saetze.size().
        saetze.add(zeile, s);
    }

    // gibt alle Sätze der Ableitung auf der Konsole aus
    public void Konsolenausgabe() {
        // Each Satz prints itself, from the first line to the last.
        for (int i = 0; i < saetze.size(); i++) {
            saetze.elementAt(i).Konsolenausgabe();
        }
    }

    // gibt 2 zurück, sobald ein gefolgerter Satz Metazeichen enthält (Beweisschema),
    // 1, sobald ein gefolgerter Satz Prädikatoren enthält (Ableitung), sonst 0
    public int abl_oder_schema() {
        int result = 0;
        for (int i = 0; i < saetze.size(); i++) {
            if (saetze.elementAt(i).folgt && saetze.elementAt(i).aussage.enthaelt_metazeichen()) {
                return 2;
            }
            if (saetze.elementAt(i).folgt && saetze.elementAt(i).aussage.enthaelt_praeds()) {
                return 1;
            }
        }
        return result;
    }

    /** Für jeden Satz der Ableitung wird gesetzt, ob er gefolgert ist 
     * und ob er zur Verfügung steht; in indexkomm werden je Zeile die 
     * Indizes der offenen Annahmen geführt. 
     */
    public void evaluieren() {
        // indexkomm is rebuilt from scratch, so its entries line up with the current saetze even
        // after lines were inserted or deleted.
        indexkomm.clear();
        for (int i = 0; i < saetze.size(); i++) {
            // The entry for line i is created first, so the copy below and any append or removal
            // later in this iteration address index i.
            indexkomm.add(new Vector<Integer>());
            // Preliminary availability: the line needs a korrekt statement and a performator of at
            // least 0, where -1 stands for a missing performator (see folgt_mit_kommentarzeile).
            // Both branches of the folgt(i) test below assign verfuegbar again.
            if (saetze.elementAt(i).aussage.korrekt && saetze.elementAt(i).performator >= 0) {  //die Sätze müssen korrekt sein und einen Performator besitzen
                saetze.elementAt(i).verfuegbar = true;
            } else {
                saetze.elementAt(i).verfuegbar = false;
            }
            // Übertragung der Indizes aus der vorhergehenden Zeile
            if (i > 0) {
                // Open assumptions carry over from the line above. The copy is element by element,
                // so appending to or removing from entry i leaves entry i-1 unchanged.
                for (int j = 0; j < indexkomm.elementAt(i - 1).size(); j++) {
                    indexkomm.elementAt(i).add(indexkomm.elementAt(i - 1).elementAt(j));
                }
            }

            if (folgt(i)) {
                saetze.elementAt(i).verfuegbar = true;
                saetze.elementAt(i).folgt = true;
            } else {
                saetze.elementAt(i).verfuegbar = false;
                saetze.elementAt(i).folgt = false;
            }
            // Verfügbarkeit von Annahmen wird berücksichtigt:
            if (folgt_mit_Beh(i)) {  // die Behauptung ist nicht verfügbar
                saetze.elementAt(i).verfuegbar = false;
            }
            // An assumption opens a scope only if it is itself derivable. Its index is appended at
            // the end of the list, making it the innermost open assumption that the next closing
            // rule will discharge.
            if (folgt_mit_AR(i) && folgt(i)) { // eine neue verfügbare Annahme wird hinzugefügt
                indexkomm.elementAt(i).add(i);
            }
            if (folgt_mit_PB(i) || folgt_mit_Ne(i) || folgt_mit_SE(i)) { // Annahmen werden geschlossen
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
                // die letzte Annahme wird aus der Liste der Annahmenindizes gelöscht
                indexkomm.elementAt(i).remove(indexkomm.elementAt(i).size() - 1);
            }
        }
        for (int i = 0; i < indexkomm.size(); i++) {
            // After the pass, prints every line's list of open assumption indices to standard
            // output.
            System.out.println("aus evaluieren" + indexkomm.elementAt(i));
        }
    }

    // wie evaluieren, aber anhand der vom Anwender vorgeschlagenen Kommentare
    public void evaluieren_userkommentar() {
        // Rebuilt on every call, as in evaluieren, so indexkomm matches the current number of
        // lines.
        indexkomm.clear();
        for (int i = 0; i < saetze.size(); i++) {
            indexkomm.add(new Vector<Integer>());
            // Records whether any closing rule fired on this line, so exactly one index is popped
            // from indexkomm, even if more than one of NE, PB and SE applies.
            boolean folgtmittilgregel = false;
            // Same preliminary availability as in evaluieren; the result of the comment check
            // below assigns verfuegbar again in both branches.
            if (saetze.elementAt(i).aussage.korrekt && saetze.elementAt(i).performator >= 0) {  //die Sätze müssen korrekt sein und einen Performator besitzen
                saetze.elementAt(i).verfuegbar = true;
            } else {
                saetze.elementAt(i).verfuegbar = false;
            }
            // Übertragung der Indizes aus der vorhergehenden Zeile
            if (i > 0) {
                // Open assumptions carry over element by element from the line above, as in
                // evaluieren.
                for (int j = 0; j < indexkomm.elementAt(i - 1).size(); j++) {
                    indexkomm.elementAt(i).add(indexkomm.elementAt(i - 1).elementAt(j));
                }
            }
            // feststellen, ob der Satz mit dem Kommentar folgt: folgt=true, verfuegbar=true
            // dazu muss die Fehlervariable des Kommentars leer sein
            if (folgt_mit_kommentarzeile(i).isEmpty()) {
                saetze.elementAt(i).verfuegbar = true;
                saetze.elementAt(i).folgt = true;
            } else {
                saetze.elementAt(i).verfuegbar = false;
                saetze.elementAt(i).folgt = false;
            }
            // eine Behauptung ist nicht verfügbar
            if (folgt_mit_kommzeile_Beh(i).isEmpty()) {
                saetze.elementAt(i).verfuegbar = false;
            }
            // Verfügbarkeit von Annahmen wird berücksichtigt:
            if (folgt_mit_AR(i) && folgt_mit_kommentarzeile(i).isEmpty()) { // eine neue verfügbare Annahme wird hinzugefügt
                indexkomm.elementAt(i).add(i);
            }
            // folgt der Satz mit einer Tilgungsregel, werden die Sätze ab der letzten verfügbaren Annahme unverfügbar
            //Ne
            if (saetze.elementAt(i).verfuegbar && folgt_mit_Ne(i)) { // Annahmen werden geschlossen
                saetze.elementAt(i).kommvorschlag.regel = "NE";
                // folgt_mit_Ne_K applies the same tests as folgt_mit_Ne, without the availability
                // filter on the contradicting pair. It is therefore non-empty whenever
                // folgt_mit_Ne holds, and element 0 exists.
                saetze.elementAt(i).kommvorschlag.zeile1 = folgt_mit_Ne_K(i).elementAt(0).elementAt(0);
                saetze.elementAt(i).kommvorschlag.zeile2 = folgt_mit_Ne_K(i).elementAt(0).elementAt(1);
                // Closing before the next rule test matters: PB and SE recompute the last
                // available assumption from the updated flags, so they see the block just closed
                // as unavailable.
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
                folgtmittilgregel = true;
            }
            //PB
            if (saetze.elementAt(i).verfuegbar && folgt_mit_PB(i)) { // Annahmen werden geschlossen
                saetze.elementAt(i).kommvorschlag.regel = "PB";
                // folgt_mit_PB_K returns the triple [quantification line, assumption line, line
                // zeile-1]. The three slots of the proposal receive them in that order.
                saetze.elementAt(i).kommvorschlag.zeile1 = folgt_mit_PB_K(i).elementAt(0).elementAt(0);
                saetze.elementAt(i).kommvorschlag.zeile2 = folgt_mit_PB_K(i).elementAt(0).elementAt(1);
                saetze.elementAt(i).kommvorschlag.zeile3 = folgt_mit_PB_K(i).elementAt(0).elementAt(2);
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
                folgtmittilgregel = true;
            }

            // SE records [assumption line, line zeile-1] as its two application lines; zeile3 is
            // not touched.
            if (saetze.elementAt(i).verfuegbar && folgt_mit_SE(i)) { // Annahmen werden geschlossen
                saetze.elementAt(i).kommvorschlag.regel = "SE";
                saetze.elementAt(i).kommvorschlag.zeile1 = folgt_mit_SE_K(i).elementAt(0).elementAt(0);
                saetze.elementAt(i).kommvorschlag.zeile2 = folgt_mit_SE_K(i).elementAt(0).elementAt(1);
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
                folgtmittilgregel = true;
            }
            if (folgtmittilgregel) {  // die letzte Annahme wird aus der Liste der Annahmenindizes gelöscht
                indexkomm.elementAt(i).remove(indexkomm.elementAt(i).size() - 1);
            }
        }
    }

    /** Es wird ein Vector an Kommentarzeilen erzeugt; jede Kommentarzeile 
     * enthält die Regel, mit der der Satz folgt, und bis zu drei 
     * Anwendungszeilen (-1, wenn nicht belegt); zusätzlich wird in jedem 
     * Satz gesetzt, ob er zur Verfügung steht. 
     */
    public Vector<Kommentarzeile> kommentar() {
        // Runs the automatic evaluation once more and builds one Kommentarzeile per line. Unlike
        // evaluieren, it neither rebuilds indexkomm nor sets the folgt flags, so abl_oder_schema
        // inside folgt sees the flags left by an earlier evaluieren pass.
        Vector<Kommentarzeile> kommentar = new Vector();

        for (int i = 0; i < saetze.size(); i++) {
            // Set only by the closing rules PB, NE and SE. It decides whether the block from the
            // last available assumption is closed after the rule for this line has been chosen.
            boolean angleichen = false;

            if (saetze.elementAt(i).aussage.korrekt && saetze.elementAt(i).performator >= 0) {  //die Sätze müssen korrekt sein und einen Performator besitzen
                saetze.elementAt(i).verfuegbar = true;
            } else {
                saetze.elementAt(i).verfuegbar = false;
            }
            // feststellen, ob der Satz gefolgert ist: verfuegbar=true
            if (folgt(i)) {
                saetze.elementAt(i).verfuegbar = true;
            } else {
                saetze.elementAt(i).verfuegbar = false;
            }
            // Verfügbarkeit von Annahmen wird berücksichtigt:
            if (folgt_mit_Beh(i)) { // die Behauptung ist nicht verfügbar
                saetze.elementAt(i).verfuegbar = false;
            }
            // A fresh comment line per row. When no rule matches, regel stays empty and all three
            // application lines stay -1.
            Kommentarzeile kommzeile = new Kommentarzeile();
            kommzeile.regel = "";
            kommzeile.zeile1 = -1;
            kommzeile.zeile2 = -1;
            kommzeile.zeile3 = -1;

            // automatische Kommentargenerierung: die zuletzt passende Regel bestimmt die Kommentarzeile
            if (folgt_mit_AB(i)) {
                kommzeile.regel = "AB";
                // folgt_mit_AB_K lists triples of [adjunction line, subjunction from the left
                // disjunct, subjunction from the right disjunct].
                kommzeile.zeile1 = folgt_mit_AB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_AB_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = folgt_mit_AB_K(i).elementAt(0).elementAt(2);
            }
            if (folgt_mit_PE(i)) {
                kommzeile.regel = "PE";
                kommzeile.zeile1 = folgt_mit_PE_K(i).elementAt(0).elementAt(0);
                // Unused slots are reset to -1 because an earlier matching block may already have
                // filled them.
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_UE(i)) {
                kommzeile.regel = "UE";
                kommzeile.zeile1 = folgt_mit_UE_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_UB(i)) {
                kommzeile.regel = "UB";
                kommzeile.zeile1 = folgt_mit_UB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_NB(i)) {
                kommzeile.regel = "NB";
                kommzeile.zeile1 = folgt_mit_NB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_AE(i)) {
                kommzeile.regel = "AE";
                kommzeile.zeile1 = folgt_mit_AE_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_KB(i)) {
                kommzeile.regel = "KB";
                kommzeile.zeile1 = folgt_mit_KB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_BB(i)) {
                kommzeile.regel = "BB";
                // BB records [other side line, biconditional line] as produced by folgt_mit_BB_K.
                kommzeile.zeile1 = folgt_mit_BB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_BB_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_BE(i)) {
                kommzeile.regel = "BE";
                // BE records the line whose consequent is the right side first and the converse
                // subjunction second.
                kommzeile.zeile1 = folgt_mit_BE_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_BE_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_IB(i)) {
                kommzeile.regel = "IB";
                kommzeile.zeile1 = folgt_mit_IB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_IB_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_SB(i)) {
                kommzeile.regel = "SB";
                // SB records [antecedent line, subjunction line] as produced by anwzeilen_fuer_SB.
                kommzeile.zeile1 = folgt_mit_SB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_SB_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_KE(i)) {
                kommzeile.regel = "KE";
                kommzeile.zeile1 = folgt_mit_KE_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_KE_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_IE(i)) {
                kommzeile.regel = "IE";
                // IE, AR, Beh and Anz need no premise lines, so all three slots are -1.
                kommzeile.zeile1 = -1;
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_AR(i)) {
                kommzeile.regel = "AR";
                kommzeile.zeile1 = -1;
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_Beh(i)) {
                kommzeile.regel = "Beh";
                kommzeile.zeile1 = -1;
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_W(i)) {
                kommzeile.regel = "W";
                // The first available earlier line with the same statement is cited.
                kommzeile.zeile1 = folgt_mit_W_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }
            if (folgt_mit_Anz(i)) {
                kommzeile.regel = "Anz";
                kommzeile.zeile1 = -1;
                kommzeile.zeile2 = -1;
                kommzeile.zeile3 = -1;
            }

            if (folgt_mit_PB(i)) {
                kommzeile.regel = "PB";
                kommzeile.zeile1 = folgt_mit_PB_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_PB_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = folgt_mit_PB_K(i).elementAt(0).elementAt(2);
                // PB, NE and SE close a scope; the closing is applied once, after all tests.
                angleichen = true;

            }
            if (folgt_mit_Ne(i)) {
                kommzeile.regel = "NE";
                kommzeile.zeile1 = folgt_mit_Ne_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_Ne_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = -1;
                angleichen = true;
            }
            if (folgt_mit_SE(i)) {
                kommzeile.regel = "SE";
                kommzeile.zeile1 = folgt_mit_SE_K(i).elementAt(0).elementAt(0);
                kommzeile.zeile2 = folgt_mit_SE_K(i).elementAt(0).elementAt(1);
                kommzeile.zeile3 = -1;
                angleichen = true;
            }
            if (angleichen) {  // die Sätze ab der letzten verfügbaren Annahme werden unverfügbar
                // Closing happens after the rule is chosen but before the next line, so lines
                // below no longer see the discharged block as available.
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
            }

            // One entry per line, so index i of the result belongs to line i.
            kommentar.add(kommzeile);
        }

        return kommentar;
    }

    /** gibt die vom Anwender vorgeschlagenen Kommentare ohne Prüfung zurück
     */
    public Vector<Kommentarzeile> userkommentar() {
        // Each entry is the kommvorschlag object of its line itself, not a copy. Later changes to
        // a line's proposal are therefore visible through the returned Vector, including the
        // rewrites that evaluieren_userkommentar and fehler make on lines closed by NE, PB or SE.
        Vector<Kommentarzeile> userkomm = new Vector();
        for (int i = 0; i < saetze.size(); i++) {
            userkomm.add(saetze.elementAt(i).kommvorschlag);
        }
        return userkomm;
    }

    /** stellt fest, ob die eingegebene Ableitung ein Beweis ist. Voraussetzungen:
     * - am Anfang steht eine Behauptung (Performator 0)
     * - es ist keine Annahme mehr verfügbar
     * - am Ende steht mit 'Also' oder 'Da' verfügbar dieselbe Aussage wie in der ersten Zeile
     */
    public boolean is_Beweis() {
        boolean bew = false;
        if (saetze.size() > 0 && saetze.elementAt(0).performator == 0
                && letzte_verfuegbare_annahme(saetze.size() - 1) == -1
                && (saetze.lastElement().performator == 3 || saetze.lastElement().performator == 4)
                && saetze.lastElement().verfuegbar && saetze.lastElement().aussage.gleiche_Aussage(saetze.firstElement().aussage)) {
            bew = true;
        }
        return bew;
    }

    // liefert je Zeile die Fehlermeldungen zu den vom Anwender vorgeschlagenen Kommentaren
    public Vector<Vector<String>> fehler() {
        // Repeats the availability logic of evaluieren_userkommentar and returns, per line, the
        // messages from folgt_mit_kommentarzeile; an empty inner Vector means the proposal was
        // accepted. indexkomm and the folgt flags are left untouched. Entry i of the result
        // belongs to line i.
        Vector<Vector<String>> fehler = new Vector<Vector<String>>();
        for (int i = 0; i < saetze.size(); i++) {
            // Same preliminary availability as in the other passes, overwritten in both branches
            // of the comment check below.
            if (saetze.elementAt(i).aussage.korrekt && saetze.elementAt(i).performator >= 0) {  //die Sätze müssen korrekt sein und einen Performator besitzen
                saetze.elementAt(i).verfuegbar = true;
            } else {
                saetze.elementAt(i).verfuegbar = false;
            }
            // feststellen, ob der Satz mit dem Kommentar folgt: verfuegbar=true 
            // dazu muss die Fehlervariable des Kommentars leer sein 
            if (folgt_mit_kommentarzeile(i).isEmpty()) {
                saetze.elementAt(i).verfuegbar = true;
                fehler.add(new Vector<String>());
            } else {
                saetze.elementAt(i).verfuegbar = false;
                // The check runs a second time to obtain the messages. The rule checks consult
                // only lines above zeile, so setting this line's flag just before does not change
                // the result.
                fehler.add(folgt_mit_kommentarzeile(i));
            }
            if (folgt_mit_kommzeile_Beh(i).isEmpty()) { // eine Behauptung ist nicht verfügbar
                saetze.elementAt(i).verfuegbar = false;
            }
            //Ne
            if (saetze.elementAt(i).verfuegbar && folgt_mit_Ne(i)) { // Annahmen werden geschlossen
                saetze.elementAt(i).kommvorschlag.regel = "NE";
                saetze.elementAt(i).kommvorschlag.zeile1 = folgt_mit_Ne_K(i).elementAt(0).elementAt(0);
                saetze.elementAt(i).kommvorschlag.zeile2 = folgt_mit_Ne_K(i).elementAt(0).elementAt(1);
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
            }
            //PB
            if (saetze.elementAt(i).verfuegbar && folgt_mit_PB(i)) { // Annahmen werden geschlossen
                saetze.elementAt(i).kommvorschlag.regel = "PB";
                saetze.elementAt(i).kommvorschlag.zeile1 = folgt_mit_PB_K(i).elementAt(0).elementAt(0);
                saetze.elementAt(i).kommvorschlag.zeile2 = folgt_mit_PB_K(i).elementAt(0).elementAt(1);
                saetze.elementAt(i).kommvorschlag.zeile3 = folgt_mit_PB_K(i).elementAt(0).elementAt(2);
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
            }
            // SE
            if (saetze.elementAt(i).verfuegbar && folgt_mit_SE(i)) { // Annahmen werden geschlossen
                saetze.elementAt(i).kommvorschlag.regel = "SE";
                saetze.elementAt(i).kommvorschlag.zeile1 = folgt_mit_SE_K(i).elementAt(0).elementAt(0);
                saetze.elementAt(i).kommvorschlag.zeile2 = folgt_mit_SE_K(i).elementAt(0).elementAt(1);
                mache_unverfuegbar(letzte_verfuegbare_annahme(i), i);
            }
        }

        return fehler;
    }

    // ist eine Methode, mit der die Folgerbarkeit einer Zeile mit irgendeiner Regel getestet wird 
    private boolean folgt(int zeile) {
        // Every rule test is called, even after one has matched, and the result is true if any of
        // them holds. Each call to abl_oder_schema rescans all lines.
        boolean folgt = false;
        // Metazeichen und Prädikatoren dürfen nicht in einer Aussage gemischt werden
        if (saetze.elementAt(zeile).aussage.enthaelt_metazeichen() && saetze.elementAt(zeile).aussage.enthaelt_praeds()) {
            return false;
        }

        // A line with metacharacters cannot follow in a derivation already classified as using
        // predicators (1), and a line with predicators cannot follow in a schema (2). With 0,
        // neither restriction applies.
        if (abl_oder_schema() == 1 && saetze.elementAt(zeile).aussage.enthaelt_metazeichen()) {
            return false;
        }
        if (abl_oder_schema() == 2 && saetze.elementAt(zeile).aussage.enthaelt_praeds()) {
            return false;
        }

        // From here on, each matching rule only sets the flag; the order of the tests has no
        // effect on the result.
        if (folgt_mit_Anz(zeile)) {
            folgt = true;
        }
        if (folgt_mit_W(zeile)) {
            folgt = true;
        }
        if (folgt_mit_Beh(zeile)) {
            folgt = true;
        }
        if (folgt_mit_AR(zeile)) {
            folgt = true;
        }
        if (folgt_mit_KE(zeile)) {
            folgt = true;
        }
        if (folgt_mit_KB(zeile)) {
            folgt = true;
        }
        if (folgt_mit_AE(zeile)) {
            folgt = true;
        }
        if (folgt_mit_AB(zeile)) {
            folgt = true;
        }
        if (folgt_mit_SB(zeile)) {
            folgt = true;
        }
        if (folgt_mit_SE(zeile)) {
            folgt = true;
        }
        if (folgt_mit_BE(zeile)) {
            folgt = true;
        }
        if (folgt_mit_BB(zeile)) {
            folgt = true;
        }
        if (folgt_mit_NB(zeile)) {
            folgt = true;
        }
        if (folgt_mit_Ne(zeile)) {
            folgt = true;
        }
        if (folgt_mit_UB(zeile)) {
            folgt = true;
        }
        if (folgt_mit_UE(zeile)) {
            folgt = true;
        }
        if (folgt_mit_PE(zeile)) {
            folgt = true;
        }
        if (folgt_mit_PB(zeile)) {
            folgt = true;
        }
        if (folgt_mit_IE(zeile)) {
            folgt = true;
        }
        if (folgt_mit_IB(zeile)) {
            folgt = true;
        }
        return folgt;
    }

    // prüft die vom Anwender vorgeschlagene Kommentarzeile und liefert die Liste der Fehlermeldungen
    // (leer, wenn der Satz mit dem Kommentar folgt)
    Vector<String> folgt_mit_kommentarzeile(int zeile) {
        // Works in two stages. Rule-independent problems with the line are collected first and
        // returned alone if any exist, so rule-specific checks never run on a malformed line or an
        // unknown rule code. Otherwise exactly one folgt_mit_kommzeile_X method is selected by the
        // rule code, and its messages become the result; an empty Vector means the line follows.
        Vector<String> fehler = new Vector();
        // The user's proposal for this line: a rule code plus up to three application line
        // indices, -1 meaning unset.
        Kommentarzeile komm = saetze.elementAt(zeile).kommvorschlag;

        // -1 is the performator value of a line without a valid performator.
        if (saetze.elementAt(zeile).performator == -1) {
            fehler.add(" Kein gültiger Performator.");
        }
        // Fehlermeldungen, welche nicht regelabhängig sind
        if (!saetze.elementAt(zeile).aussage.korrekt) {
            fehler.add(" Keine korrekte Formel.");
        } else if (!saetze.elementAt(zeile).aussage.geschlossene_Formel()) {
            fehler.add(" Keine geschlossene Formel.");
        }
        //prüfen, ob Metazeichen in einer Aussage mit Prädikatoren, etc.. vorkommen  
        if (saetze.elementAt(zeile).aussage.enthaelt_metazeichen() && saetze.elementAt(zeile).aussage.enthaelt_praeds()) {
            fehler.add(" Metazeichen wie A, B, etc.. und Objektsprachliche Redeteile wie Prädikatoren und Terme dürfen nicht in einer Aussage vermischt werden.");
        }
        // The same two classification checks as in folgt, turned into messages.
        if (abl_oder_schema() == 1 && saetze.elementAt(zeile).aussage.enthaelt_metazeichen()) {
            fehler.add(" In einer Ableitung dürfen keine Metazeichen für Aussagen (z.B. A, B, ...) verwendet werden.");
        }
        if (abl_oder_schema() == 2 && saetze.elementAt(zeile).aussage.enthaelt_praeds()) {
            fehler.add(" In einem Beweisschema dürfen keine objektsprachlichen Redeteile (Prädikatoren, Quantoren, Terme) verwendet werden.");
        }
        // The rule code must equal one of 21 upper-case codes, compared with equals, so case
        // matters: 'BEH' and 'ANZ' pass, while 'Beh' or 'Anz' are reported as no valid rule.
        if (!komm.regel.equals("BEH") && !komm.regel.equals("ANZ") && !komm.regel.equals("W") && !komm.regel.equals("AR")
                && !komm.regel.equals("KE") && !komm.regel.equals("KB") && !komm.regel.equals("AE") && !komm.regel.equals("AB")
                && !komm.regel.equals("SB") && !komm.regel.equals("SE") && !komm.regel.equals("BE") && !komm.regel.equals("BB")
                && !komm.regel.equals("NB") && !komm.regel.equals("NE") && !komm.regel.equals("UB") && !komm.regel.equals("UE")
                && !komm.regel.equals("PE") && !komm.regel.equals("PB") && !komm.regel.equals("IE")
                && !komm.regel.equals("IB") && !komm.regel.equals("ZR1")) {
            fehler.add(" Keine gültige Regel.");
        }
        //Prüfen, ob genügend Anwendungszeilen angegeben wurden
        if (komm.anzahl_anwendungszeilen() < komm.erwartete_anzahl_anwendungszeilen()) {
            fehler.add(" Es wurden zu wenig Anwendungszeilen angegeben.");
        }

        // in diesen Fällen erst gar nicht zu den einzelnen Untermethoden kommen
        if (!fehler.isEmpty()) {
            return fehler;
        }

        // Wiederholungsregel
        if (komm.regel.equals("W")) {
            // fehler is empty at this point, so replacing it with the rule's own result loses
            // nothing. The codes are distinct, so at most one of the branches below applies.
            fehler = folgt_mit_kommzeile_W(zeile);
        }
        // Behauptungsregel
        if (komm.regel.equals("BEH")) {
            fehler = folgt_mit_kommzeile_Beh(zeile);
        }
        // Anziehungsregel
        if (komm.regel.equals("ANZ")) {
            fehler = folgt_mit_kommzeile_Anz(zeile);
        }

        // Annahmeregel
        if (komm.regel.equals("AR")) {
            fehler = folgt_mit_kommzeile_AR(zeile);
        }

        // Konjunktionseinführung
        if (komm.regel.equals("KE")) {
            fehler = folgt_mit_kommzeile_KE(zeile);
        }
        // Konjunktionsbeseitigung
        if (komm.regel.equals("KB")) {
            fehler = folgt_mit_kommzeile_KB(zeile);
        }

        //Adjunktionseinführung
        if (komm.regel.equals("AE")) {
            fehler = folgt_mit_kommzeile_AE(zeile);
        }

        //Adjunktionsbeseitigung
        if (komm.regel.equals("AB")) {
            fehler = folgt_mit_kommzeile_AB(zeile);
        }

        //Subjunktionseinführung
        if (komm.regel.equals("SE")) {
            fehler = folgt_mit_kommzeile_SE(zeile);
        }

        //Subjunktionsbeseitigung
        if (komm.regel.equals("SB")) {
            fehler = folgt_mit_kommzeile_SB(zeile);
        }

        //Bisubjunktionseinführung
        if (komm.regel.equals("BE")) {
            fehler = folgt_mit_kommzeile_BE(zeile);
        }

        //Bisubjunktionsbeseitigung
        if (komm.regel.equals("BB")) {
            fehler = folgt_mit_kommzeile_BB(zeile);
        }

        //Negationseinführung
        if (komm.regel.equals("NE")) {
            fehler = folgt_mit_kommzeile_NE(zeile);
        }

        //Negationsbeseitigung
        if (komm.regel.equals("NB")) {
            fehler = folgt_mit_kommzeile_NB(zeile);
        }

        //Universalquantifikationseinführung
        if (komm.regel.equals("UE")) {
            fehler = folgt_mit_kommzeile_UE(zeile);
        }

        //Universalquantifikationsbeseitigung
        if (komm.regel.equals("UB")) {
            fehler = folgt_mit_kommzeile_UB(zeile);
        }

        //Partikularquantifikationseinführung
        if (komm.regel.equals("PE")) {
            fehler = folgt_mit_kommzeile_PE(zeile);
        }

        // Partikularquantifikationsbeseitigung
        if (komm.regel.equals("PB")) {
            fehler = folgt_mit_kommzeile_PB(zeile);
        }

        //Identitätseinführung
        if (komm.regel.equals("IE")) {
            fehler = folgt_mit_kommzeile_IE(zeile);
        }

        //Identitätsbeseitigung
        if (komm.regel.equals("IB")) {
            fehler = folgt_mit_kommzeile_IB(zeile);
        }

        if (komm.regel.equals("ZR1")) {
            fehler = folgt_mit_kommzeile_ZR1(zeile);
        }

        return fehler;

    }

    /**
     * Accepts any statement as long as the performator is 3 ('Also'); no application lines are
     * examined.
     */
    private Vector<String> folgt_mit_kommzeile_ZR1(int zeile) {
        Vector<String> fehler = new Vector();
        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add(" ZR1 erfordert den Performator 'Also'.");
        }

        return fehler;

    }

    /**
     * Checks the identity rule with az1 and az2 in either role. One line must be an identity (main
     * operator 21), and the other must differ from the concluded statement F only in terms. The
     * premise's differing subformulas must all equal one term, and F's must all equal another. The
     * premise-side term must be the identity's left side and the F-side term its right side, and
     * replacing in F must give back the premise.
     */
    private Vector<String> folgt_mit_kommzeile_IB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;
        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("IB erfordert den Performator 'Also'. ");
            return fehler;
        }
        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Die Anwendugszeile " + az2 + " existiert nicht. ");
        }
        // Range errors return before availability is read, because elementAt would throw for such
        // indices.
        if (!fehler.isEmpty()) {
            return fehler;
        }

        // Both availability errors are collected, so the user sees every unusable line at once.
        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Zeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!saetze.elementAt(az2).verfuegbar) {
            fehler.add("Die Aussage in Zeile " + az2 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 21 && saetze.elementAt(az2).aussage.hauptoperator != 21) {
            fehler.add("In keiner der beiden Anwendungszeilen findet sich eine Identitätsaussage. ");
            return fehler;
        }
        // The three branches reject every combination without a valid reading: either neither line
        // matches F up to terms (IB1), or only one does while the other is not an identity
        // (IBneu).
        if (!F.aussage_gleich_bis_auf_terme(saetze.elementAt(az1).aussage) && !F.aussage_gleich_bis_auf_terme(saetze.elementAt(az2).aussage)) {
            fehler.add("Keine korrekte IB1. ");
            return fehler;
        } else if (F.aussage_gleich_bis_auf_terme(saetze.elementAt(az1).aussage) && !F.aussage_gleich_bis_auf_terme(saetze.elementAt(az2).aussage) && saetze.elementAt(az2).aussage.hauptoperator != 21) {
            fehler.add("Keine korrekte IBneu.");
            return fehler;
        } else if (F.aussage_gleich_bis_auf_terme(saetze.elementAt(az2).aussage) && !F.aussage_gleich_bis_auf_terme(saetze.elementAt(az1).aussage) && saetze.elementAt(az1).aussage.hauptoperator != 21) {
            fehler.add("Keine korrekte IBneu.");
            return fehler;
        }
        // First reading: az1 is the premise and az2 the identity. Example: if the only differing
        // subformulas are a in az1 and b in F, then a must equal the left side and b the right
        // side of the identity in az2.
        boolean ersteLesart = F.aussage_gleich_bis_auf_terme(saetze.elementAt(az1).aussage) && saetze.elementAt(az2).aussage.hauptoperator == 21;
        if (ersteLesart) {
            //Unterschiede finden
            Vector<Vector<Integer>> posunterschiede = F.finde_unterschiede(saetze.elementAt(az1).aussage);
            Vector<Aussage> utinz2 = new Vector();
            Vector<Aussage> utinF = new Vector();
            utinz2 = saetze.elementAt(az1).aussage.find_teilformeln(posunterschiede);
            utinF = F.find_teilformeln(posunterschiede);
            // If F equals the premise outright, the identity is not needed, and this reading
            // succeeds with no messages regardless of the second one.
            if (F.gleiche_Aussage(saetze.elementAt(az1).aussage)) {
                return fehler;
            } else {
                //prüfen, ob in Aussagen, die Aussagen aus denen die Terme ersetzt wurden, gleich sind
                boolean gleicheterme = true;
                for (int j = 0; j < utinz2.size(); j++) {
                    // Each subformula is compared with element 0, so all replaced positions must
                    // hold the same subformula on each side; a mix such as a and c on the premise
                    // side fails.
                    if (!utinz2.elementAt(0).gleiche_Aussage(utinz2.elementAt(j)) || !utinF.elementAt(0).gleiche_Aussage(utinF.elementAt(j))) {
                        gleicheterme = false;
                    }
                }
                if (!gleicheterme) {
                    fehler.add("Keine korrekte IB2. ");
                }
                //mit der ursprungsaussage vergleichen
                if (!utinz2.elementAt(0).gleiche_Aussage(saetze.elementAt(az2).aussage.teilaussagen.elementAt(0))) {
                    fehler.add("Keine korrekte IB3. ");
                }
                if (!utinF.elementAt(0).gleiche_Aussage(saetze.elementAt(az2).aussage.teilaussagen.elementAt(1))) {
                    fehler.add("Keine korrekte IB4. ");
                }
                // ersetze_terme, applied to F with the premise-side term at the difference
                // positions, must reproduce the premise. This confirms that the statements differ
                // only where recorded.
                if (!F.ersetze_terme(utinz2.elementAt(0), posunterschiede).gleiche_Aussage(saetze.elementAt(az1).aussage)) {
                    fehler.add("Keine korrekte IB5. ");
                }
            }
        }
        // Second reading with the roles of az1 and az2 swapped. Its errors are collected
        // separately so that success here overrides errors from the first reading; when the
        // first reading does not apply, its errors are the result.
        if (F.aussage_gleich_bis_auf_terme(saetze.elementAt(az2).aussage) && saetze.elementAt(az1).aussage.hauptoperator == 21) {
            Vector<String> fehler2 = new Vector<String>();
            //Unterschiede finden
            Vector<Vector<Integer>> posunterschiede = F.finde_unterschiede(saetze.elementAt(az2).aussage);
            Vector<Aussage> utinz2 = new Vector();
            Vector<Aussage> utinF = new Vector();
            utinz2 = saetze.elementAt(az2).aussage.find_teilformeln(posunterschiede);
            utinF = F.find_teilformeln(posunterschiede);
            if (F.gleiche_Aussage(saetze.elementAt(az2).aussage)) {
                // An outright match in this reading returns no messages, even if the first reading
                // produced some.
                return fehler2;
            } else {
                //prüfen, ob in Aussagen, die Aussagen aus denen die Terme ersetzt wurden, gleich sind
                boolean gleicheterme = true;
                for (int j = 0; j < utinz2.size(); j++) {
                    if (!utinz2.elementAt(0).gleiche_Aussage(utinz2.elementAt(j)) || !utinF.elementAt(0).gleiche_Aussage(utinF.elementAt(j))) {
                        gleicheterme = false;
                    }
                }
                if (!gleicheterme) {
                    // IB6 to IB9 mirror IB2 to IB5 with az1 and az2 swapped.
                    fehler2.add("Keine korrekte IB6. ");
                }
                //mit der ursprungsaussage vergleichen
                if (!utinz2.elementAt(0).gleiche_Aussage(saetze.elementAt(az1).aussage.teilaussagen.elementAt(0))) {
                    fehler2.add("Keine korrekte IB7. ");
                }
                if (!utinF.elementAt(0).gleiche_Aussage(saetze.elementAt(az1).aussage.teilaussagen.elementAt(1))) {
                    fehler2.add("Keine korrekte IB8. ");
                }
                if (!F.ersetze_terme(utinz2.elementAt(0), posunterschiede).gleiche_Aussage(saetze.elementAt(az2).aussage)) {
                    fehler2.add("Keine korrekte IB9. ");
                }
                // passt diese Lesart oder gilt die erste nicht, entscheidet diese Lesart
                if (fehler2.isEmpty() || !ersteLesart) {
                    return fehler2;
                }
            }
        }
        // Reached when the second reading does not apply, or when it failed while the first
        // applied. The first reading's messages are returned, and an empty list means that reading
        // succeeded.
        return fehler;
    }

    /**
     * Accepts an identity whose two sides are equal statements, with performator 3; no application
     * lines are used.
     */
    private Vector<String> folgt_mit_kommzeile_IE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("IE erfordert den Performator 'Also'. ");
            return fehler;
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(zeile).aussage.hauptoperator != 21) {
            fehler.add("Der Hauptoperator der gefolgerten Aussage ist nicht der Identitätsprädikator. ");
            return fehler;
        }
        // teilaussagen 0 and 1 are the two sides of the identity.
        if (!F.teilaussagen.elementAt(0).gleiche_Aussage(F.teilaussagen.elementAt(1))) {
            fehler.add("Non sequitur. ");
            return fehler;
        }

        return fehler;
    }

    /**
     * Checks particular-quantification elimination. az1 holds the particular quantification (main
     * operator 2). az2 is the last available assumption, which must be an instance of it. az3 is
     * the last available line before this one, and F must repeat it. The term put in for the
     * variable must occur neither in F nor in any line above the assumption.
     */
    private Vector<String> folgt_mit_kommzeile_PB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;
        int az3 = saetze.elementAt(zeile).kommvorschlag.zeile3;
        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("PB erfordert den Performator 'Also'. ");
            return fehler;
        }
        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Die Anwendugszeile " + az2 + " existiert nicht. ");
        }
        if (az3 >= zeile || az3 < 0) {
            fehler.add("Die Anwendugszeile " + az3 + " existiert nicht. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        // All three availability errors are collected before returning, so every unusable line is
        // named.
        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Zeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!saetze.elementAt(az2).verfuegbar) {
            fehler.add("Die Aussage in Zeile " + az2 + " ist nicht verfügbar. ");
        }
        if (!saetze.elementAt(az3).verfuegbar) {
            fehler.add("Die Aussage in Zeile " + az3 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        // These checks do not return early, so mismatches in the conclusion, the assumption and
        // the end of the block are reported together.
        if (!F.gleiche_Aussage(saetze.elementAt(az3).aussage)) {
            fehler.add("Die gefolgerte Aussage entspricht nicht der Aussage in Zeile " + az3 + ". ");
        }
        if (letzte_verfuegbare_annahme(zeile) != az2) {
            fehler.add("In Zeile " + az2 + " steht nicht die letzte verfuegbare Annahme. ");
        }

        // zuletzt_gewonnenen_aussage gives the nearest available line above zeile, so az3 must be
        // the end of the open block.
        if (az3 != zuletzt_gewonnenen_aussage(zeile)) {
            fehler.add("Der Prämissenabschnitt endet nicht bei der zuletzt gewonnenen Aussage. ");
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 2) {
            fehler.add("In Zeile " + az1 + " steht keine Partikularquantifikation. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }
        //Unterschiede finden
        Vector<Vector<Integer>> quantpos = new Vector();
        // position_quantifizierter_vars returns one index path per occurrence of the quantified
        // variable; only the first path is used below.
        quantpos = saetze.elementAt(az1).aussage.position_quantifizierter_vars();
        // wenn die quantifizierte Variable nicht vorkommt, muss in az2 die Teilaussage der Partikularquantifikation stehen
        if (quantpos.isEmpty() && !saetze.elementAt(az1).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az2).aussage)) {
            fehler.add("In Zeile " + az2 + " steht nicht das Ergebnis der Substitution eines geschlossenen Termes für die quantifizierte Variable in der partikularquantifizierten Aussage. ");
            return fehler;
        }
        //quantifizierte var von quantpos entfernen
        Aussage termkandidat = new Aussage();
        if (!quantpos.isEmpty()) {
            // The leading index of the first path is removed, and the shortened path is then
            // looked up in the assumption line az2 to find the substituted term.
            quantpos.elementAt(0).remove(0);

            termkandidat = saetze.elementAt(az2).aussage.find_teilformel(quantpos.elementAt(0));
        }

        // If substituting the found subformula for the variable in az1 reproduces the assumption,
        // only the side conditions on the term remain. Otherwise the substitution message at the
        // end is returned.
        if (termkandidat != null && saetze.elementAt(az1).aussage.substitution_von_fuer(termkandidat).gleiche_Aussage(saetze.elementAt(az2).aussage)) {
            if (termkandidat != null && F.enthaelt_teilformel(termkandidat)) {
                fehler.add("Der substituierte Term ist Teilterm der gefolgerten Aussage. ");
                return fehler;
            }
            //prüfen, ob der Term in einer Aussage vor der letzten verfügbaren Annahme vorkommt
            int la = letzte_verfuegbare_annahme(zeile);
            for (int i = 0; i < la; i++) {
                if (saetze.elementAt(la).korrekt && saetze.elementAt(i).aussage.enthaelt_teilformel(termkandidat)) {
                    fehler.add("Der substituierte Term ist Teilterm in der Aussage in Zeile " + i + ". ");
                    return fehler;
                }
            }
            return fehler;
        }

        // Reached when no subformula was found at the path, or the substitution did not reproduce
        // az2.
        fehler.add("In Zeile " + az2 + " steht nicht das Ergebnis der Substitution eines geschlossenen Termes für die quantifizierte Variable in der partikularquantifizierten Aussage. ");
        return fehler;
    }

    //gibt den Index der zuletzt gewonnenen (verfügbaren) Aussage vor zeile zurück, sonst -1
    private int zuletzt_gewonnenen_aussage(int zeile) {
        for (int i = zeile - 1; i > -1; i--) {
            if (saetze.elementAt(i).verfuegbar) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks particular-quantification introduction. F (main operator 2) must turn into the
     * statement of the available line az1 when its variable is replaced by the subformula that az1
     * holds at the variable's first position.
     */
    private Vector<String> folgt_mit_kommzeile_PE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("PE erfordert den Performator 'Also'. ");
            return fehler;
        }
        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (F.hauptoperator != 2) {
            fehler.add("Die gefolgerte Aussage ist keine Partikularquantifikation. ");
            return fehler;
        }
        //Unterschiede finden
        Vector<Vector<Integer>> quantpos = new Vector<Vector<Integer>>();
        quantpos = F.position_quantifizierter_vars();
        // wenn die quantifizierte Variable nicht vorkommt, muss in az1 die Teilaussage der Partikularquantifikation stehen
        if (quantpos.isEmpty() && saetze.elementAt(az1).aussage.gleiche_Aussage(F.teilaussagen.elementAt(0))) {
            return fehler;
        } else if (!quantpos.isEmpty()) { //quantifizierte var von quantpos entfernen
            // Only the first occurrence path is shortened and used; the others are not consulted.
            quantpos.elementAt(0).remove(0);
        } else if (quantpos.isEmpty()) {
            fehler.add("In Zeile " + az1 + " steht nicht das Ergebnis der Substitution eines geschlossenen Termes für die quantifizierte Variable in der partikularquantifizierten Aussage. ");
            return fehler;
        }
        // find_teilformel may return null when az1 has no subformula at that path, which is
        // reported as a failed substitution.
        Aussage termkandidat = saetze.elementAt(az1).aussage.find_teilformel(quantpos.elementAt(0));

        if (termkandidat == null || !F.substitution_von_fuer(termkandidat).gleiche_Aussage(saetze.elementAt(az1).aussage)) {
            fehler.add("In Zeile " + az1 + " steht nicht das Ergebnis der Substitution eines geschlossenen Termes für die quantifizierte Variable in der partikularquantifizierten Aussage. ");
            return fehler;
        }

        return fehler;
    }

    /**
     * Repetition rule: az1 must be an available earlier line whose statement equals F.
     */
    private Vector<String> folgt_mit_kommzeile_W(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("Die Wiederholungsregel W erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).aussage.gleiche_Aussage(F)) {
            fehler.add("Die gefolgerte Aussage entspricht nicht der Aussagae in Zeile " + az1 + ". ");
            return fehler;
        }

        return fehler;
    }

    /**
     * Checks universal-quantification elimination. az1 must be an available universal
     * quantification (main operator 3), and replacing its variable by the subformula that F holds
     * at the variable's first position must give F.
     */
    private Vector<String> folgt_mit_kommzeile_UB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("UB erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 3) {
            fehler.add("In Anwendungszeile " + az1 + " steht keine Universalquantifikation. ");
            return fehler;
        }

        //Unterschiede finden
        Vector<Vector<Integer>> quantpos = new Vector();
        quantpos = saetze.elementAt(az1).aussage.position_quantifizierter_vars();
        // wenn die quantifizierte Variable nicht vorkommt, muss die gefolgerte Aussage der Teilaussage der Universalquantifikation gleichen
        if (quantpos.isEmpty() && F.gleiche_Aussage(saetze.elementAt(az1).aussage.teilaussagen.elementAt(0))) {
            return fehler;
        } else if (!quantpos.isEmpty()) { //quantifizierte var von quantpos entfernen
            quantpos.elementAt(0).remove(0);
        } else if (quantpos.isEmpty()) {
            fehler.add("Die gefolgerte Aussage ist nicht das Substitutionsergebnis eines geschlossenen Terms für die universalquantifizierte Variable in der universalquantifizierten Aussage in Anwendungszeile" + az1 + ". ");
            return fehler;
        }
        // The candidate term is read from F at the shortened path, since F is the instance being
        // checked.
        Aussage termkandidat = saetze.elementAt(zeile).aussage.find_teilformel(quantpos.elementAt(0));

        if (termkandidat == null || !saetze.elementAt(az1).aussage.substitution_von_fuer(termkandidat).gleiche_Aussage(F)) {
            fehler.add("Die gefolgerte Aussage ist nicht das Substitutionsergebnis eines geschlossenen Terms für die universalquantifizierte Variable in der universalquantifizierten Aussage in Anwendungszeile" + az1 + ". ");
            return fehler;
        }

        return fehler;
    }

    /**
     * Checks universal-quantification introduction. F (main operator 3) must generalise the
     * available line az1 over a parameter, and that parameter must occur neither in F nor in any
     * available assumption above zeile.
     */
    private Vector<String> folgt_mit_kommzeile_UE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("UE erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }
        //Status der Anwendungszeilen
        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add(" Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (F.hauptoperator != 3) {
            fehler.add("Die gefolgerte Aussage ist keine Universalquantifikation. ");
            return fehler;
        }
        // When F's body equals az1 outright, the line is accepted before any parameter check; this
        // covers a vacuous quantification.
        if (F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az1).aussage)) {
            return fehler;
        }

        //Unterschiede finden
        Vector<Vector<Integer>> posquant = F.position_quantifizierter_vars();

        // ohne Vorkommen der quantifizierten Variable kann keine Substitution vorliegen
        if (posquant.isEmpty()) {
            fehler.add("In Anwendungszeile " + az1 + " steht nicht das Ergebnis der Substitution eines Parameters für die universalquantifizierte Variable in der universalquantifizierten Aussage in Zeile " + zeile + ". ");
            return fehler;
        } else { //quantifizierte var von quantpos entfernen
            // The leading index is removed from every path, although only the first path is used
            // for the lookup.
            for (int i = 0; i < posquant.size(); i++) {
                posquant.elementAt(i).remove(0);
            }
        }
        Aussage termkandidat = saetze.elementAt(az1).aussage.find_teilformel(posquant.elementAt(0));
        if (termkandidat == null) {
            fehler.add("In Anwendungszeile " + az1 + " steht nicht das Ergebnis der Substitution Parameters für die universalquantifizierte Variable in der universalquantifizierten Aussage in Zeile " + zeile + ". ");
            return fehler;
        } else if (!termkandidat.parameter(termkandidat.variable)) {
            fehler.add("In Anwendungszeile " + az1 + " steht nicht das Ergebnis der Substitution Parameters für die universalquantifizierte Variable in der universalquantifizierten Aussage in Zeile " + zeile + ". ");
            return fehler;
        } else {
            // Substituting the parameter into F must reproduce az1 exactly.
            Aussage sub = F.substitution_von_fuer(termkandidat);
            if (!sub.gleiche_Aussage(saetze.elementAt(az1).aussage)) {
                fehler.add("Der substituierte Term ist Teilterm der gefolgerten Aussage. ");
                return fehler;
            } else if (F.enthaelt_teilformel(termkandidat)) {
                fehler.add("Der substituierte Term ist Teilterm der gefolgerten Aussage. ");
                return fehler;
            } else {
                boolean teilterm = false;
                // Only available lines with performator 1 or 2, that is the open assumptions, are
                // searched for the parameter; other earlier lines may contain it.
                for (int j = 0; j < zeile; j++) {
                    if (saetze.elementAt(j).verfuegbar && (saetze.elementAt(j).performator == 1 || saetze.elementAt(j).performator == 2)) {
                        if (saetze.elementAt(j).aussage.enthaelt_teilformel(termkandidat)) {
                            teilterm = true;
                        }
                    }
                }
                if (teilterm) {
                    fehler.add("Der substituierte Term ist Teilterm einer noch verfügbaren Annahme. ");
                    return fehler;
                }
            }
        }

        return fehler;
    }

    /**
     * Double negation elimination: az1 must be an available statement whose main operator is
     * negation (1), whose part is again a negation, and whose innermost part equals F.
     */
    private Vector<String> folgt_mit_kommzeile_NB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("NB erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }
        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 1 || saetze.elementAt(az1).aussage.teilaussagen.elementAt(0).hauptoperator != 1
                || !saetze.elementAt(az1).aussage.teilaussagen.elementAt(0).teilaussagen.elementAt(0).gleiche_Aussage(F)) {
            fehler.add("In Zeile " + az1 + " steht nicht die doppelte Negation der gefolgerten Aussage. ");
            return fehler;
        }

        return fehler;
    }

    /**
     * Negation introduction. az1 must be the last available assumption, az2 the line directly
     * above, and F the negation of the assumption. The block az1..az2 must contain an available
     * statement together with its available negation.
     */
    private Vector<String> folgt_mit_kommzeile_NE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector<String>();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("NE erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Die Anwendugszeile " + az2 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }
        //feststellen, ob die Anwendungszeilen verfügbar sind
        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }

        if (!saetze.elementAt(az2).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az2 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        //prüfen, ob der Prämissenabschnitt richtig angegeben ist
        if (az1 != letzte_verfuegbare_annahme(zeile)) {
            fehler.add("Der angegebene Prämissenabschnitt startet nicht bei der letzten verfügbaren Annahme. ");
        }
        if (az2 != zeile - 1) {
            fehler.add("Der angegebene Prämissenabschnitt endet nicht bei Zeile " + (zeile - 1) + ". ");
        }

        //gefolgerte Aussage richtig gesetzt
        if (F.hauptoperator != 1) {
            fehler.add("Die gefolgerte Aussage ist keine Negation. ");
            return fehler;
        } else if (!F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az1).aussage)) {
            fehler.add("Die gefolgerte Aussage ist nicht die Negation der letzten verfügbaren Annahme in Zeile " + az1 + ". ");
            return fehler;
        }

        //Prüfen, ob im Prämissenabschnitt eine Aussage und ihre Negation verfügbar sind
        boolean widerspruch = false;
        for (int i = az1; i <= az2; i++) {
            for (int j = az1; j <= az2; j++) {
                if (saetze.elementAt(i).verfuegbar && saetze.elementAt(j).verfuegbar) {
                    if (saetze.elementAt(j).aussage.hauptoperator == 1 && saetze.elementAt(j).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(i).aussage)) {
                        widerspruch = true;
                    }
                }
            }
        }

        if (!widerspruch) {
            fehler.add("Im angegebenen Prämissenabschnitt findet sich nicht eine Aussage und ihre Negation, die beide verfügbar wären. ");
            return fehler;
        }
        return fehler;
    }

    /**
     * Biconditional elimination: one application line must be an available biconditional (main
     * operator 7). F must equal one of its sides, and the other application line must equal one of
     * its sides.
     */
    private Vector<String> folgt_mit_kommzeile_BB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("BB erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Anwendugszeile " + az2 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!saetze.elementAt(az2).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az2 + " ist nicht verfügbar. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 7 && saetze.elementAt(az2).aussage.hauptoperator != 7) {
            fehler.add("In den Anwendungszeilen muss für BB mindestens eine Bisubjunktion stehen. ");
            return fehler;
        } else {
            //Bisub finden
            int bisub = 0;
            int ant = 0;
            // When both lines are biconditionals, the one with the longer string is taken as the
            // biconditional, and az2 on equal length; otherwise the only biconditional is chosen.
            if (saetze.elementAt(az1).aussage.hauptoperator == 7) {
                bisub = az1;
                ant = az2;
            }
            if (saetze.elementAt(az2).aussage.hauptoperator == 7) {
                bisub = az2;
                ant = az1;
            }
            if (saetze.elementAt(az2).aussage.hauptoperator == 7 && saetze.elementAt(az1).aussage.hauptoperator == 7) {
                if (saetze.elementAt(az1).aussage.string.length() > saetze.elementAt(az2).aussage.string.length()) {
                    bisub = az1;
                    ant = az2;
                } else {
                    bisub = az2;
                    ant = az1;
                }
            }
            //prüfen, ob ergebnis entweder links oder recht steht
            if (!F.gleiche_Aussage(saetze.elementAt(bisub).aussage.teilaussagen.elementAt(0)) && !F.gleiche_Aussage(saetze.elementAt(bisub).aussage.teilaussagen.elementAt(1))) {
                fehler.add("Die gefolgerte Aussage ist weder Antezedens noch Sukzedens der Bisubjunktion in Zeile " + bisub + ". ");
                return fehler;
            }
            //prüfen, ob die andere Aussage Antezedens oder Sukzedens der Bisubjunktion ist
            if (!saetze.elementAt(ant).aussage.gleiche_Aussage(saetze.elementAt(bisub).aussage.teilaussagen.elementAt(0))
                    && !saetze.elementAt(ant).aussage.gleiche_Aussage(saetze.elementAt(bisub).aussage.teilaussagen.elementAt(1))) {
                fehler.add("Die Aussage in Zeile " + ant + " ist weder Antezedens noch Sukzedens der Bisubjunktion. ");
                return fehler;
            }
        }
        return fehler;
    }

    /**
     * Biconditional introduction: F must be a biconditional (main operator 7), and az1 and az2
     * must be subjunctions (6) that are converses of each other and whose antecedents supply F's
     * two sides.
     */
    private Vector<String> folgt_mit_kommzeile_BE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;
        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("BE erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Anwendugszeile " + az2 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!saetze.elementAt(az2).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az2 + " ist nicht verfügbar. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (F.hauptoperator != 7) {
            fehler.add("Die gefolgerte Aussage ist keine Bisubjunktion. ");
            return fehler;
        }
        // The converse check and the fit with F both run, so both messages can appear together.
        if (saetze.elementAt(az1).aussage.hauptoperator != 6 || saetze.elementAt(az2).aussage.hauptoperator != 6) {
            fehler.add("In beiden Anwendungszeilen müssen Subjunktionen stehen. ");
        } else {
            //das Antezedens der einen Subjunktion muss dem Sukzedens der anderen entsprechen
            if (!saetze.elementAt(az1).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az2).aussage.teilaussagen.elementAt(1))
                    || !saetze.elementAt(az1).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(az2).aussage.teilaussagen.elementAt(0))) {
                fehler.add("Das Antezedens der einen Subjunktion muss dem Sukzedens der anderen entsprechen. ");
            }
            //die gefolgerte Aussage muss zu den beiden Subjunktionen passen
            if ((!F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az1).aussage.teilaussagen.elementAt(0))
                    && !F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az2).aussage.teilaussagen.elementAt(0)))
                    || (!F.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(az1).aussage.teilaussagen.elementAt(0))
                    && !F.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(az2).aussage.teilaussagen.elementAt(0)))) {
                fehler.add("Die Subjunktionen passen nicht zu der gefolgerten Aussage. ");
            }
        }
        return fehler;
    }

    /**
     * Modus ponens: one line must be an available subjunction (main operator 6) whose antecedent
     * is the other line and whose consequent is F.
     */
    private Vector<String> folgt_mit_kommzeile_SB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("SB erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Anwendugszeile " + az2 + " existiert nicht. ");
        }

        // Range errors return before availability is read, because elementAt would throw for such
        // indices.
        if (!fehler.isEmpty()) {
            return fehler;
        } else {
            if (!saetze.elementAt(az1).verfuegbar) {
                fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
            }
            if (!saetze.elementAt(az2).verfuegbar) {
                fehler.add("Die Aussage in Anwendungszeile " + az2 + " ist nicht verfügbar. ");
            }
            if (!fehler.isEmpty()) {
                return fehler;
            }
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 6 && saetze.elementAt(az2).aussage.hauptoperator != 6) {
            fehler.add("In mindestens einer der Anwendungszeilen muss eine Subjunktion stehen. ");
        } else {
            int sub = 0;
            int ant = 0;
            if (saetze.elementAt(az1).aussage.hauptoperator == 6) {
                sub = az1;
                ant = az2;
            }
            if (saetze.elementAt(az2).aussage.hauptoperator == 6) {
                sub = az2;
                ant = az1;
            }
            // With two subjunctions, the one with the longer string is taken as the rule's
            // subjunction, and az2 on equal length; the other line serves as antecedent.
            if (saetze.elementAt(az1).aussage.hauptoperator == 6 && saetze.elementAt(az2).aussage.hauptoperator == 6) {
                if (saetze.elementAt(az1).aussage.string.length() > saetze.elementAt(az2).aussage.string.length()) {
                    sub = az1;
                    ant = az2;
                } else {
                    sub = az2;
                    ant = az1;
                }
            }

            //prüfen, ob die andere Aussage das Antezedens und die gefolgerte Aussage das Sukzedens der Subjunktion ist
            if (!saetze.elementAt(sub).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(ant).aussage)) {
                fehler.add("In Anwendungszeile " + ant + " steht nicht das Antezedens der Subjunktion. ");
            } else if (!saetze.elementAt(sub).aussage.teilaussagen.elementAt(1).gleiche_Aussage(F)) {
                fehler.add("Die gefolgerte Aussage entspricht nicht dem Sukzedens der Subjunktion. ");
            }
        }
        return fehler;
    }

    /**
     * Conditional proof: F must be a subjunction whose antecedent is the last available assumption
     * az1 and whose consequent is the line az2 directly above zeile.
     */
    private Vector<String> folgt_mit_kommzeile_SE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("SE erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Anwendugszeile " + az2 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!saetze.elementAt(az2).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az2 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (F.hauptoperator != 6) {
            fehler.add("Die gefolgerte Aussage ist keine Subjunktion. ");
            return fehler;
        } else if (az2 != zeile - 1) {
            fehler.add("In Anwendungszeile " + az2 + " muss die letzte Zeile vor der gefolgerten Aussage stehen. ");
            return fehler;
        } else if (az1 != letzte_verfuegbare_annahme(zeile)) {
            fehler.add("In Anwendungszeile " + az1 + " steht nicht die letzte verfügbare Annahme. ");
            return fehler;
        } else if (!saetze.elementAt(az2).aussage.gleiche_Aussage(F.teilaussagen.elementAt(1))) {
            fehler.add("In Anwendungszeile " + az2 + " steht nicht das Sukzedens der gefolgerten Aussage. ");
        }

        if (!saetze.elementAt(az1).aussage.gleiche_Aussage(F.teilaussagen.elementAt(0))) {
            fehler.add("In Anwendungszeile " + az1 + " steht nicht das Antezedens der gefolgerten Aussage. ");
        }

        return fehler;
    }

    /**
     * Case distinction: among az1..az3, one must be an adjunction (main operator 5) and the other
     * two subjunctions (6). Both consequents must equal F, and their antecedents must cover the
     * two disjuncts in either order.
     */
    private Vector<String> folgt_mit_kommzeile_AB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;
        int az3 = saetze.elementAt(zeile).kommvorschlag.zeile3;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("AB erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Die Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Die Anwendugszeile " + az2 + " existiert nicht. ");
        }
        if (az3 >= zeile || az3 < 0) {
            fehler.add("Die Anwendugszeile " + az3 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;

        } else {
            if (!saetze.elementAt(az1).verfuegbar) {
                fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
            }
            if (!saetze.elementAt(az2).verfuegbar) {
                fehler.add("Die Aussage in Anwendungszeile " + az2 + " ist nicht verfügbar. ");
            }
            if (!saetze.elementAt(az3).verfuegbar) {
                fehler.add("Die Aussage in Anwendungszeile " + az3 + " ist nicht verfügbar. ");
            }
            if (!fehler.isEmpty()) {
                return fehler;
            }
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 5 && saetze.elementAt(az2).aussage.hauptoperator != 5 && saetze.elementAt(az3).aussage.hauptoperator != 5) {

            fehler.add("In keiner der Anwendungszeilen steht eine Adjunktion. ");
        } else {
            int adj = 0;
            int sub1 = 0;
            int sub2 = 0;
            // If several lines are adjunctions, the last of az1, az2, az3 that is one decides, and
            // the remaining two are taken as subjunctions in their given order. Example: an
            // adjunction at az2 gives sub1 = az1 and sub2 = az3.
            if (saetze.elementAt(az1).aussage.hauptoperator == 5) {
                adj = az1;
                sub1 = az2;
                sub2 = az3;
            }
            if (saetze.elementAt(az2).aussage.hauptoperator == 5) {
                adj = az2;
                sub1 = az1;
                sub2 = az3;
            }
            if (saetze.elementAt(az3).aussage.hauptoperator == 5) {
                adj = az3;
                sub1 = az1;
                sub2 = az2;
            }
            //zwei Subjunktionen zu den Adjunktionen
            if (saetze.elementAt(sub1).aussage.hauptoperator != 6 || saetze.elementAt(sub2).aussage.hauptoperator != 6) {
                fehler.add("In den Anwendungszeilen müssen zwei Subjunktionen stehen. ");
            } else {
                //die Aussage muss Sukzedens der Subjunktionen sein
                if (!saetze.elementAt(sub1).aussage.teilaussagen.elementAt(1).gleiche_Aussage(F)) {
                    fehler.add("Die gefolgerte Aussage entspricht nicht dem Sukzedens der Aussage in Anwendungszeile " + sub1 + ". ");
                }
                if (!saetze.elementAt(sub2).aussage.teilaussagen.elementAt(1).gleiche_Aussage(F)) {
                    fehler.add("Die gefolgerte Aussage entspricht nicht dem Sukzedens der Aussage in Anwendungszeile " + sub2 + ". ");
                }

                //die Antezedentia der Subjunktionen müssen Adjunkten entsprechen
                if (!saetze.elementAt(adj).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(sub1).aussage.teilaussagen.elementAt(0))
                        && !saetze.elementAt(adj).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(sub1).aussage.teilaussagen.elementAt(0))) {
                    fehler.add("Das Antezedens in Anwendungszeile " + sub1 + " entspricht keinem der Adjunkte. ");
                }
                if (!saetze.elementAt(adj).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(sub2).aussage.teilaussagen.elementAt(0))
                        && !saetze.elementAt(adj).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(sub2).aussage.teilaussagen.elementAt(0))) {
                    fehler.add("Das Antezedens in Anwendungszeile " + sub2 + " entspricht keinem der Adjunkte. ");
                }
                //die Adjunkte müssen auch den Ant. der Sub. entsprechen
                if (!saetze.elementAt(adj).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(sub1).aussage.teilaussagen.elementAt(0))
                        && !saetze.elementAt(adj).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(sub2).aussage.teilaussagen.elementAt(0))) {
                    fehler.add("Dem linken Adjunkt in Zeile " + adj + " entspricht keines der Antezedentia der Subjunktionen. ");
                }
                if (!saetze.elementAt(adj).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(sub1).aussage.teilaussagen.elementAt(0))
                        && !saetze.elementAt(adj).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(sub2).aussage.teilaussagen.elementAt(0))) {
                    fehler.add("Dem rechten Adjunkt in Zeile " + adj + " entspricht keines der Antezedentia der Subjunktionen. ");
                }
            }
        }
        return fehler;
    }

    /**
     * Adjunction introduction: F must be an adjunction (main operator 5) with the available line
     * az1 as one of its disjuncts.
     */
    private Vector<String> folgt_mit_kommzeile_AE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("AE erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Anwendugszeile " + az1 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (F.hauptoperator != 5) {
            fehler.add("Die gefolgerte Aussage ist keine Adjunktion. ");
            return fehler;
        } else if (!F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az1).aussage) && !F.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(az1).aussage)) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " entspricht keinem der Adjunkte der gefolgerten Aussage. ");
        }
        return fehler;
    }

    /**
     * Conjunction elimination: az1 must be an available conjunction (main operator 4), and F must
     * be one of its conjuncts.
     */
    private Vector<String> folgt_mit_kommzeile_KB(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("KB erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Anwendugszeile " + az1 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (saetze.elementAt(az1).aussage.hauptoperator != 4) {
            fehler.add("In Anwendungszeile " + az1 + " steht keine Konjunktion. ");
            return fehler;
        } else if (!F.gleiche_Aussage(saetze.elementAt(az1).aussage.teilaussagen.elementAt(0)) && !F.gleiche_Aussage(saetze.elementAt(az1).aussage.teilaussagen.elementAt(1))) {
            fehler.add("Die gefolgerte Aussage entspricht keinem der Konjunkte aus der Anwendungszeile. ");
            return fehler;
        }
        return fehler;
    }

    /**
     * Conjunction introduction: both conjuncts of F must appear among az1 and az2, and both lines
     * must appear among F's conjuncts. Example: with F made of A twice and lines holding A and B,
     * the first pair of checks passes but the second fails for the B line.
     */
    private Vector<String> folgt_mit_kommzeile_KE(int zeile) {
        Aussage F = saetze.elementAt(zeile).aussage;
        Vector<String> fehler = new Vector();
        int az1 = saetze.elementAt(zeile).kommvorschlag.zeile1;
        int az2 = saetze.elementAt(zeile).kommvorschlag.zeile2;

        //Performator muss "Also" sein
        if (saetze.elementAt(zeile).performator != 3) {
            fehler.add("KE erfordert den Performator 'Also'. ");
            return fehler;
        }

        //Zeilenangaben
        if (az1 >= zeile || az1 < 0) {
            fehler.add("Anwendugszeile " + az1 + " existiert nicht. ");
        }
        if (az2 >= zeile || az2 < 0) {
            fehler.add("Anwendugszeile " + az2 + " existiert nicht. ");
        }

        if (!fehler.isEmpty()) {
            return fehler;
        }
        //Status der Anwendungszeilen
        if (!saetze.elementAt(az1).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " ist nicht verfügbar. ");
        }
        if (!saetze.elementAt(az2).verfuegbar) {
            fehler.add("Die Aussage in Anwendungszeile " + az2 + " ist nicht verfügbar. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        //Ordnung der Anwendungszeilen
        if (F.hauptoperator != 4) {
            fehler.add("Die gefolgerte Aussage ist keine konjunktion. ");
            return fehler;
        } else if (!F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az1).aussage) && !F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(az2).aussage)) {
            fehler.add("Das linke Konjunkt der gefolgerten Aussage entspricht keiner der Anwendungszeilen. ");
        }
        if (!F.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(az1).aussage) && !F.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(az2).aussage)) {
            fehler.add("Das rechte Konjunkt der gefolgerten Aussage entspricht keiner der Anwendungszeilen. ");
        }
        if (!fehler.isEmpty()) {
            return fehler;
        }

        // This second direction catches an application line that contributes nothing to F, as in
        // the example above.
        if (!saetze.elementAt(az1).aussage.gleiche_Aussage(F.teilaussagen.elementAt(0)) && !saetze.elementAt(az1).aussage.gleiche_Aussage(F.teilaussagen.elementAt(1))) {
            fehler.add("Die Aussage in Anwendungszeile " + az1 + " entspricht keinem der Konjunkte der gefolgerten Aussage. ");
        }
        if (!saetze.elementAt(az2).aussage.gleiche_Aussage(F.teilaussagen.elementAt(0)) && !saetze.elementAt(az2).aussage.gleiche_Aussage(F.teilaussagen.elementAt(1))) {
            fehler.add("Die Aussage in Anwendungszeile " + az2 + " entspricht keinem der Konjunkte der gefolgerten Aussage. ");
        }

        return fehler;
    }

    /**
     * The assumption rule accepts any statement; it only requires performator 1 or 2 ('Sei' or
     * 'Wäre').
     */
    private Vector<String> folgt_mit_kommzeile_AR(int zeile) {
        Vector<String> fehler = new Vector();
        if (saetze.elementAt(zeile).performator != 1 && saetze.elementAt(zeile).performator != 2) {
            fehler.add("Die Annahmeregel erfordert den Performator 'Sei' oder 'Wäre'. ");
        }
        return fehler;
    }

    /**
     * Performator 4 ('Da') is the only requirement.
     */
    private Vector<String> folgt_mit_kommzeile_Anz(int zeile) {
        Vector<String> fehler = new Vector();
        if (saetze.elementAt(zeile).performator != 4) {
            fehler.add("Die Anziehungsregel erfordert den Performator 'Da'. ");
        }
        return fehler;
    }

    /**
     * Returns no messages exactly for performator 0. evaluieren_userkommentar and fehler use that
     * emptiness to mark claims unavailable.
     */
    private Vector<String> folgt_mit_kommzeile_Beh(int zeile) {
        Vector<String> fehler = new Vector();
        if (saetze.elementAt(zeile).performator != 0) {
            fehler.add("Die Behauptungsregel erfordert den Performator 'Es-gilt'. ");
        }
        return fehler;
    }

    /** -------------------------------------------------------------------------------
     *  Die folgenden Methoden prüfen, ob der Satz in Zeile zeile mit der jeweiligen
     *  Regel folgt. Die Varianten mit Endung _K liefern die möglichen Anwendungszeilen
     *  (leer, wenn die Regel nicht anwendbar ist).
     ----------------------------------------------------------------------------------------------
     */
    private boolean folgt_mit_Anz(int zeile) {
        // Any line with performator 4 whose Satz-level korrekt flag is set follows; no premise is
        // needed.
        if (saetze.elementAt(zeile).korrekt) {
            if (saetze.elementAt(zeile).performator == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches for the identity rule without a proposal, using the same term-difference analysis
     * as folgt_mit_kommzeile_IB. The result is true if at least one pair of identity line and
     * premise line exists.
     */
    private boolean folgt_mit_IB(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            Vector<Vector<Integer>> anwzeilen = new Vector();
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;

                //mögliche Kandidaten finden: verfügbare Aussagen, die bis auf Terme gleich sind
                Vector<Integer> kandidaten = new Vector();
                for (int i = 0; i < zeile; i++) {
                    // Premise candidates are available earlier lines equal to F up to terms.
                    if (saetze.elementAt(i).verfuegbar && F.aussage_gleich_bis_auf_terme(saetze.elementAt(i).aussage)) {
                        kandidaten.add(i);
                    }
                }
                for (int i = 0; i < kandidaten.size(); i++) {
                    Vector<Vector<Integer>> posunterschiede = F.finde_unterschiede(saetze.elementAt(kandidaten.elementAt(i)).aussage);
                    Vector<Aussage> utinz2 = new Vector();
                    Vector<Aussage> utinF = new Vector();
                    utinz2 = saetze.elementAt(kandidaten.elementAt(i)).aussage.find_teilformeln(posunterschiede);
                    utinF = F.find_teilformeln(posunterschiede);
                    // If F equals the candidate outright, every earlier identity line is paired
                    // with it, whether available or not.
                    if (F.gleiche_Aussage(saetze.elementAt(kandidaten.elementAt(i)).aussage)) {
                        for (int l = 0; l < zeile; l++) {
                            if (saetze.elementAt(l).aussage.hauptoperator == 21) {
                                Vector<Integer> anwzeile = new Vector();
                                anwzeile.add(l);
                                anwzeile.add(kandidaten.elementAt(i));
                                anwzeilen.add(anwzeile);
                            }
                        }
                    } else {
                        //prüfen, ob in Aussagen, die Aussagen aus denen die Terme ersetzt wurden, gleich sind
                        boolean gleicheterme = true;
                        // All differing subformulas must agree on each side before identities are
                        // searched.
                        for (int j = 0; j < utinz2.size(); j++) {
                            if (!utinz2.elementAt(0).gleiche_Aussage(utinz2.elementAt(j)) || !utinF.elementAt(0).gleiche_Aussage(utinF.elementAt(j))) {
                                gleicheterme = false;
                            }
                        }
                        if (gleicheterme) {
                            Vector<Integer> idkandidaten = new Vector();
                            for (int j = 0; j < zeile; j++) {
                                // Otherwise, only available identities qualify, and only those
                                // whose left side equals the premise-side term and whose right
                                // side equals the F-side term.
                                if (saetze.elementAt(j).verfuegbar && saetze.elementAt(j).aussage.hauptoperator == 21 && saetze.elementAt(j).aussage.teilaussagen.elementAt(1).gleiche_Aussage(utinF.elementAt(0))
                                        && saetze.elementAt(j).aussage.teilaussagen.elementAt(0).gleiche_Aussage(utinz2.elementAt(0))) {
                                    idkandidaten.add(j);
                                }
                            }
//prüfen, ob die uterm. aussagen gleich sind und mit der ursprungsaussage vergleichen
                            if (F.ersetze_terme(utinz2.elementAt(0), posunterschiede).gleiche_Aussage(saetze.elementAt(kandidaten.elementAt(i)).aussage)) {
                                for (int k = 0; k < idkandidaten.size(); k++) {
                                    Vector<Integer> anwzeile = new Vector();
                                    anwzeile.add(idkandidaten.elementAt(k));
                                    anwzeile.add(kandidaten.elementAt(i));
                                    anwzeilen.add(anwzeile);
                                }
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_IB, but returns the pairs. Each pair lists the identity line first
     * and the premise second, the order that the second reading of folgt_mit_kommzeile_IB accepts.
     */
    private Vector<Vector<Integer>> folgt_mit_IB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;

                //mögliche Kandidaten finden: verfügbare Aussagen, die bis auf Terme gleich sind
                Vector<Integer> kandidaten = new Vector();
                for (int i = 0; i < zeile; i++) {
                    if (saetze.elementAt(i).verfuegbar && F.aussage_gleich_bis_auf_terme(saetze.elementAt(i).aussage)) {
                        kandidaten.add(i);
                    }
                }
                for (int i = 0; i < kandidaten.size(); i++) {
                    Vector<Vector<Integer>> posunterschiede = F.finde_unterschiede(saetze.elementAt(kandidaten.elementAt(i)).aussage);
                    Vector<Aussage> utinz2 = new Vector();
                    Vector<Aussage> utinF = new Vector();
                    utinz2 = saetze.elementAt(kandidaten.elementAt(i)).aussage.find_teilformeln(posunterschiede);
                    utinF = F.find_teilformeln(posunterschiede);
                    if (F.gleiche_Aussage(saetze.elementAt(kandidaten.elementAt(i)).aussage)) {
                        for (int l = 0; l < zeile; l++) {
                            if (saetze.elementAt(l).aussage.hauptoperator == 21) {
                                Vector<Integer> anwzeile = new Vector();
                                anwzeile.add(l);
                                anwzeile.add(kandidaten.elementAt(i));
                                anwzeilen.add(anwzeile);
                            }
                        }
                    } else {
                        //prüfen, ob in Aussagen, die Aussagen aus denen die Terme ersetzt wurden, gleich sind
                        boolean gleicheterme = true;
                        for (int j = 0; j < utinz2.size(); j++) {
                            if (!utinz2.elementAt(0).gleiche_Aussage(utinz2.elementAt(j)) || !utinF.elementAt(0).gleiche_Aussage(utinF.elementAt(j))) {
                                gleicheterme = false;
                            }
                        }
                        if (gleicheterme) {
                            Vector<Integer> idkandidaten = new Vector();
                            for (int j = 0; j < zeile; j++) {
                                if (saetze.elementAt(j).verfuegbar && saetze.elementAt(j).aussage.hauptoperator == 21 && saetze.elementAt(j).aussage.teilaussagen.elementAt(1).gleiche_Aussage(utinF.elementAt(0))
                                        && saetze.elementAt(j).aussage.teilaussagen.elementAt(0).gleiche_Aussage(utinz2.elementAt(0))) {
                                    idkandidaten.add(j);
                                }
                            }
//prüfen, ob die uterm. aussagen gleich sind und mit der ursprungsaussage vergleichen
                            if (F.ersetze_terme(utinz2.elementAt(0), posunterschiede).gleiche_Aussage(saetze.elementAt(kandidaten.elementAt(i)).aussage)) {
                                for (int k = 0; k < idkandidaten.size(); k++) {
                                    Vector<Integer> anwzeile = new Vector();
                                    anwzeile.add(idkandidaten.elementAt(k));
                                    anwzeile.add(kandidaten.elementAt(i));
                                    anwzeilen.add(anwzeile);
                                }
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                } else {
                    return anwzeilen;
                }
            }
        }
        return anwzeilen;
    }

    /**
     * An identity (main operator 21) with performator 3 whose two sides are equal follows without
     * premises.
     */
    private boolean folgt_mit_IE(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 21) {
                return false;
            } else if (!saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Finds the PB pattern without a proposal. F must repeat line zeile-1, and the last available
     * assumption la must have an available particular quantification (main operator 2) directly
     * above it at la-1. The assumption must be that quantification with a term in place of the
     * variable, and the term may occur neither in any line before la nor in F. Example:
     * quantification at 2, assumption at 3, repetition at 5 and zeile 6 give [2, 3, 5].
     */
    private boolean folgt_mit_PB(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            Vector<Vector<Integer>> anwzeilen = new Vector();
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else if (zeile < 2) {
                return false;
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                if (!F.gleiche_Aussage(saetze.elementAt(zeile - 1).aussage)) {
                    return false;
                } else {
                    int la = letzte_verfuegbare_annahme(zeile);
                    if (la < 1) {
                        return false;
                    } else if (!saetze.elementAt(la - 1).verfuegbar) {
                        return false;
                    } else if (saetze.elementAt(la - 1).aussage.hauptoperator != 2) {
                        return false;
                    } else {
                        // The leading index is removed from every occurrence path; the first path
                        // is then used to read the term from the assumption.
                        Vector<Vector<Integer>> posquant = saetze.elementAt(la - 1).aussage.position_quantifizierter_vars();
                        for (int i = 0; i < posquant.size(); i++) {
                            posquant.elementAt(i).remove(0);
                        }
                        if (posquant.isEmpty()) {
                            // Vacuous case: the assumption must equal the quantified body, and the
                            // method returns true immediately.
                            if (saetze.elementAt(la).aussage.gleiche_Aussage(saetze.elementAt(la - 1).aussage.teilaussagen.elementAt(0))) {
                                Vector<Integer> anwzeile = new Vector();
                                anwzeile.add((la - 1));
                                anwzeile.add(la);
                                anwzeile.add((zeile - 1));
                                anwzeilen.add(anwzeile);
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            Aussage termkandidat = saetze.elementAt(la).aussage.find_teilformel(posquant.elementAt(0));
                            // The subformula at the path must pass term(); otherwise no triple is
                            // added and the method returns false.
                            if (termkandidat == null || !termkandidat.term()) {
                            } else {
                                Aussage sub = saetze.elementAt(la - 1).aussage.substitution_von_fuer(termkandidat);
                                if (!sub.gleiche_Aussage(saetze.elementAt(la).aussage)) {
                                } else {
                                    //Term darf vor der Annahme nicht vorkommen
                                    boolean terminabl = false;
                                    // Unlike folgt_mit_kommzeile_PB, every line above la counts
                                    // here, whatever its availability.
                                    for (int i = 0; i < la; i++) {
                                        if (saetze.elementAt(i).aussage.enthaelt_teilformel(termkandidat)) {
                                            terminabl = true;
                                        }
                                    }
                                    //Term darf in der gefolgerten Aussage nicht vorkommen
                                    if (terminabl || F.enthaelt_teilformel(termkandidat)) {
                                    } else {
                                        Vector<Integer> anwzeile = new Vector();
                                        anwzeile.add((la - 1));
                                        anwzeile.add(la);
                                        anwzeile.add((zeile - 1));
                                        anwzeilen.add(anwzeile);
                                    }
                                }
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_PB, returning at most one triple. The guard on line la-1 skips only
     * when that line is available and not a particular quantification.
     */
    private Vector<Vector<Integer>> folgt_mit_PB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else if (zeile < 2) {
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                if (!F.gleiche_Aussage(saetze.elementAt(zeile - 1).aussage)) {
                } else {
                    int la = letzte_verfuegbare_annahme(zeile);
                    if (la < 1) {
                    } else if (saetze.elementAt(la - 1).verfuegbar && saetze.elementAt(la - 1).aussage.hauptoperator != 2) {
                    } else {
                        Vector<Vector<Integer>> posquant = saetze.elementAt(la - 1).aussage.position_quantifizierter_vars();
                        for (int i = 0; i < posquant.size(); i++) {
                            posquant.elementAt(i).remove(0);
                        }
                        if (posquant.isEmpty()) {
                            if (saetze.elementAt(la).aussage.gleiche_Aussage(saetze.elementAt(la - 1).aussage.teilaussagen.elementAt(0))) {
                                Vector<Integer> anwzeile = new Vector();
                                anwzeile.add((la - 1));
                                anwzeile.add(la);
                                anwzeile.add((zeile - 1));
                                anwzeilen.add(anwzeile);
                                return anwzeilen;
                            } else {
                            }
                        } else {
                            Aussage termkandidat = saetze.elementAt(la).aussage.find_teilformel(posquant.elementAt(0));
                            if (termkandidat == null || !termkandidat.term()) {
                            } else {
                                Aussage sub = saetze.elementAt(la - 1).aussage.substitution_von_fuer(termkandidat);
                                if (!sub.gleiche_Aussage(saetze.elementAt(la).aussage)) {
                                } else {
                                    //Term darf vor der Annahme nicht vorkommen
                                    boolean terminabl = false;
                                    for (int i = 0; i < la; i++) {
                                        if (saetze.elementAt(i).aussage.enthaelt_teilformel(termkandidat)) {
                                            terminabl = true;
                                        }
                                    }
                                    //Term darf in der gefolgerten Aussage nicht vorkommen
                                    if (terminabl || F.enthaelt_teilformel(termkandidat)) {
                                    } else {
                                        Vector<Integer> anwzeile = new Vector();
                                        anwzeile.add((la - 1));
                                        anwzeile.add(la);
                                        anwzeile.add((zeile - 1));
                                        anwzeilen.add(anwzeile);
                                    }
                                }
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                } else {
                    return anwzeilen;
                }
            }
        }
        return anwzeilen;
    }

    /**
     * Collects every available earlier line that F becomes when its variable is replaced by the
     * term found there. The term must pass term() and must fail variable(...) for its own variable
     * field.
     */
    private boolean folgt_mit_PE(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 2) {
                return false;
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                Vector<Vector<Integer>> posquant = F.position_quantifizierter_vars();
                for (int i = 0; i < posquant.size(); i++) {
                    posquant.elementAt(i).remove(0);
                }
                Vector<Vector<Integer>> anwzeilen = new Vector();
                // Vacuous case: any available earlier line equal to the body qualifies.
                if (posquant.isEmpty()) {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar && F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(i).aussage)) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeilen.add(anwzeile);
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar) {
                            Aussage termkandidat = saetze.elementAt(i).aussage.find_teilformel(posquant.elementAt(0));
                            if (termkandidat == null || !termkandidat.term() || termkandidat.variable(termkandidat.variable)) {
                            } else {
                                Aussage sub = F.substitution_von_fuer(termkandidat);
                                if (!sub.gleiche_Aussage(saetze.elementAt(i).aussage)) {
                                } else {
                                    Vector<Integer> anwzeile = new Vector();
                                    anwzeile.add(i);
                                    anwzeilen.add(anwzeile);
                                }
                            }
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_PE, returning one single-element list per qualifying line, in
     * ascending order.
     */
    private Vector<Vector<Integer>> folgt_mit_PE_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 2) {
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                Vector<Vector<Integer>> posquant = F.position_quantifizierter_vars();
                for (int i = 0; i < posquant.size(); i++) {
                    posquant.elementAt(i).remove(0);
                }
                if (posquant.isEmpty()) {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar && F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(i).aussage)) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeilen.add(anwzeile);
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                    } else {
                        return anwzeilen;
                    }
                } else {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar) {
                            Aussage termkandidat = saetze.elementAt(i).aussage.find_teilformel(posquant.elementAt(0));
                            if (termkandidat == null || !termkandidat.term() || termkandidat.variable(termkandidat.variable)) {
                            } else {
                                Aussage sub = F.substitution_von_fuer(termkandidat);
                                if (!sub.gleiche_Aussage(saetze.elementAt(i).aussage)) {
                                } else {
                                    Vector<Integer> anwzeile = new Vector();
                                    anwzeile.add(i);
                                    anwzeilen.add(anwzeile);
                                }
                            }
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                    } else {
                        return anwzeilen;
                    }
                }
            }
        }
        return anwzeilen;
    }

    /**
     * Like PE, but the term must pass parameter(...) and must not occur in F. It also must not
     * occur in any available assumption (performator 1 or 2) above zeile, which keeps the
     * parameter free of open assumptions.
     */
    private boolean folgt_mit_UE(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;

            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 3) {
                return false;
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                Vector<Vector<Integer>> posquant = F.position_quantifizierter_vars();
                for (int i = 0; i < posquant.size(); i++) {
                    posquant.elementAt(i).remove(0);
                }
                Vector<Vector<Integer>> anwzeilen = new Vector();
                if (posquant.isEmpty()) {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar && F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(i).aussage)) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeilen.add(anwzeile);
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar) {
                            Aussage termkandidat = saetze.elementAt(i).aussage.find_teilformel(posquant.elementAt(0));
                            if (termkandidat == null || !termkandidat.parameter(termkandidat.variable) || F.enthaelt_teilformel(termkandidat)) {
                            } else {
                                Aussage sub = F.substitution_von_fuer(termkandidat);
                                if (!sub.gleiche_Aussage(saetze.elementAt(i).aussage)) {
                                } else {
                                    boolean teilterm = false;
                                    for (int j = 0; j < zeile; j++) {
                                        if (saetze.elementAt(j).verfuegbar && (saetze.elementAt(j).performator == 1 || saetze.elementAt(j).performator == 2)) {
                                            if (saetze.elementAt(j).aussage.enthaelt_teilformel(termkandidat)) {
                                                teilterm = true;
                                            }
                                        }
                                    }
                                    if (teilterm) {
                                    } else {
                                        Vector<Integer> anwzeile = new Vector();
                                        anwzeile.add(i);
                                        anwzeilen.add(anwzeile);
                                    }
                                }
                            }
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_UE, returning one single-element list per qualifying line, in
     * ascending order.
     */
    private Vector<Vector<Integer>> folgt_mit_UE_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 3) {
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                Vector<Vector<Integer>> posquant = F.position_quantifizierter_vars();
                for (int i = 0; i < posquant.size(); i++) {
                    posquant.elementAt(i).remove(0);
                }
                if (posquant.isEmpty()) {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar && F.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(i).aussage)) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeilen.add(anwzeile);
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                    } else {
                        return anwzeilen;
                    }
                } else {
                    for (int i = 0; i < zeile; i++) {
                        if (saetze.elementAt(i).verfuegbar) {
                            Aussage termkandidat = saetze.elementAt(i).aussage.find_teilformel(posquant.elementAt(0));
                            if (termkandidat == null || !termkandidat.parameter(termkandidat.variable) || F.enthaelt_teilformel(termkandidat)) {
                            } else {
                                Aussage sub = F.substitution_von_fuer(termkandidat);
                                if (!sub.gleiche_Aussage(saetze.elementAt(i).aussage)) {
                                } else {
                                    boolean teilterm = false;
                                    for (int j = 0; j < zeile; j++) {
                                        if (saetze.elementAt(j).verfuegbar && (saetze.elementAt(j).performator == 1 || saetze.elementAt(j).performator == 2)) {
                                            if (saetze.elementAt(j).aussage.enthaelt_teilformel(termkandidat)) {
                                                teilterm = true;
                                            }
                                        }
                                    }
                                    if (teilterm) {
                                    } else {
                                        Vector<Integer> anwzeile = new Vector();
                                        anwzeile.add(i);
                                        anwzeilen.add(anwzeile);
                                    }
                                }
                            }
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                    } else {
                        return anwzeilen;
                    }
                }
            }
        }
        return anwzeilen;
    }

    /**
     * For each available universal quantification above zeile, reads F's subformulas at every
     * occurrence path of the variable and checks that substituting the first one gives F.
     */
    private boolean folgt_mit_UB(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else {
                Vector<Integer> uquantifikationen = new Vector();
                uquantifikationen = verfuegbare_uquantifikationen(zeile);
                Vector<Vector<Integer>> anwzeilen = new Vector();
                for (int i = 0; i < uquantifikationen.size(); i++) {
                    Vector<Vector<Integer>> posquantvars = new Vector();
                    posquantvars = saetze.elementAt(uquantifikationen.elementAt(i)).aussage.position_quantifizierter_vars();
                    Vector<Aussage> termkandidaten = new Vector();
                    for (int j = 0; j < posquantvars.size(); j++) {
                        if (!posquantvars.isEmpty()) {
                            posquantvars.elementAt(j).remove(0);
                        }
                        Aussage termkandidat = saetze.elementAt(zeile).aussage.find_teilformel(posquantvars.elementAt(j));
                        if (termkandidat != null) {
                            termkandidaten.add(termkandidat);
                        }
                    }
                    // Vacuous case: F must equal the quantified body.
                    if (posquantvars.isEmpty() && saetze.elementAt(zeile).aussage.gleiche_Aussage(saetze.elementAt(uquantifikationen.elementAt(i)).aussage.teilaussagen.elementAt(0))) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(uquantifikationen.elementAt(i));
                        anwzeilen.add(anwzeile);
                    }
                    // After the pair is added, the last entry is removed once for each occurrence
                    // whose subformula differs from the first, so a substitution that is not
                    // uniform across occurrences is not kept.
                    if (!termkandidaten.isEmpty() && saetze.elementAt(zeile).aussage.gleiche_Aussage(saetze.elementAt(uquantifikationen.elementAt(i)).aussage.substitution_von_fuer(termkandidaten.elementAt(0)))) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(uquantifikationen.elementAt(i));
                        anwzeilen.add(anwzeile);
                        for (int k = 0; k < termkandidaten.size(); k++) {
                            if (!termkandidaten.elementAt(0).gleiche_Aussage(termkandidaten.elementAt(k))) {
                                anwzeilen.remove(anwzeilen.size() - 1);
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_UB, returning single-element lists of quantification lines.
     */
    private Vector<Vector<Integer>> folgt_mit_UB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {

            } else if (saetze.elementAt(zeile).performator != 3) {

            } else {
                Vector<Integer> uquantifikationen = new Vector();
                uquantifikationen = verfuegbare_uquantifikationen(zeile);
                for (int i = 0; i < uquantifikationen.size(); i++) {
                    Vector<Vector<Integer>> posquantvars = new Vector();
                    posquantvars = saetze.elementAt(uquantifikationen.elementAt(i)).aussage.position_quantifizierter_vars();
                    Vector<Aussage> termkandidaten = new Vector();
                    for (int j = 0; j < posquantvars.size(); j++) {
                        if (!posquantvars.isEmpty()) {
                            posquantvars.elementAt(j).remove(0);
                        }
                        Aussage termkandidat = saetze.elementAt(zeile).aussage.find_teilformel(posquantvars.elementAt(j));
                        if (termkandidat != null) {
                            termkandidaten.add(termkandidat);
                        }
                    }
                    if (posquantvars.isEmpty() && saetze.elementAt(zeile).aussage.gleiche_Aussage(saetze.elementAt(uquantifikationen.elementAt(i)).aussage.teilaussagen.elementAt(0))) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(uquantifikationen.elementAt(i));
                        anwzeilen.add(anwzeile);
                    }
                    if (!termkandidaten.isEmpty() && saetze.elementAt(zeile).aussage.gleiche_Aussage(saetze.elementAt(uquantifikationen.elementAt(i)).aussage.substitution_von_fuer(termkandidaten.elementAt(0)))) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(uquantifikationen.elementAt(i));
                        anwzeilen.add(anwzeile);
                        for (int k = 0; k < termkandidaten.size(); k++) {
                            if (!termkandidaten.elementAt(0).gleiche_Aussage(termkandidaten.elementAt(k))) {
                                anwzeilen.remove(anwzeilen.size() - 1);
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                } else {
                    return anwzeilen;
                }
            }
        }
        return anwzeilen;
    }

    /**
     * F must negate the last available assumption. In addition, some negation line in the block
     * from la to zeile-1 must have its part on a line of the same block, with both lines
     * available. Each hit adds [la, zeile-1]; duplicates only affect the count, since only
     * emptiness is tested.
     */
    private boolean folgt_mit_Ne(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 1) {
                return false;
            } else {
                int la = letzte_verfuegbare_annahme(zeile);
                if (la == -1) {
                    return false;
                } else if (!saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(la).aussage)) {
                    return false;
                } else {
                    //prüfen, ob eine Aussage und ihre Negation vorkommen
                    Vector<Integer> negkandidaten = new Vector();
                    Vector<Vector<Integer>> anwzeilen = new Vector();
                    // Negation candidates are gathered regardless of availability; the
                    // availability of both partners is checked in the pairing loop.
                    for (int i = la; i < zeile; i++) {
                        if (saetze.elementAt(i).aussage.hauptoperator == 1) {
                            negkandidaten.add(i);
                        }
                    }
                    for (int i = 0; i < negkandidaten.size(); i++) {
                        for (int j = la; j < zeile; j++) {
                            if (saetze.elementAt(j).aussage.gleiche_Aussage(saetze.elementAt(negkandidaten.elementAt(i)).aussage.teilaussagen.elementAt(0))) {
                                if (saetze.elementAt(j).verfuegbar && saetze.elementAt(negkandidaten.elementAt(i)).verfuegbar) {
                                    Vector<Integer> anwzeile = new Vector();
                                    anwzeile.add(la);
                                    anwzeile.add(zeile - 1);
                                    anwzeilen.add(anwzeile);
                                }
                            }
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns [la, zeile-1] once per matching pair, with the pairing ignoring availability. Any
     * hit of folgt_mit_Ne is therefore also a hit here, and element 0 is always [la, zeile-1].
     */
    private Vector<Vector<Integer>> folgt_mit_Ne_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 1) {
            } else {
                int la = letzte_verfuegbare_annahme(zeile);
                if (la == -1) {
                } else if (!saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(la).aussage)) {
                } else {
                    //prüfen, ob eine Aussage und ihre Negation vorkommen
                    Vector<Integer> negkandidaten = new Vector();
                    for (int i = la; i < zeile; i++) {
                        if (saetze.elementAt(i).aussage.hauptoperator == 1) {
                            negkandidaten.add(i);
                        }
                    }
                    for (int i = 0; i < negkandidaten.size(); i++) {
                        for (int j = la; j < zeile; j++) {
                            if (saetze.elementAt(j).aussage.gleiche_Aussage(saetze.elementAt(negkandidaten.elementAt(i)).aussage.teilaussagen.elementAt(0))) {
                                Vector<Integer> anwzeile = new Vector();
                                anwzeile.add(la);
                                anwzeile.add(zeile - 1);
                                anwzeilen.add(anwzeile);
                            }
                        }
                    }
                    if (anwzeilen.isEmpty()) {
                    } else {
                        return anwzeilen;
                    }
                }
            }
        }
        return anwzeilen;
    }

    /**
     * Every available earlier double negation of F yields a candidate line.
     */
    private boolean folgt_mit_NB(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else {
                Vector<Vector<Integer>> anwzeilen = new Vector();
                for (int i = 0; i < zeile; i++) {
                    if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 1 && saetze.elementAt(i).aussage.teilaussagen.elementAt(0).hauptoperator == 1
                            && saetze.elementAt(i).aussage.teilaussagen.elementAt(0).teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(zeile).aussage)) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(i);
                        anwzeilen.add(anwzeile);
                    }
                }
                if (anwzeilen.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_NB, one single-element list per double negation found.
     */
    private Vector<Vector<Integer>> folgt_mit_NB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else {
                for (int i = 0; i < zeile; i++) {
                    if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 1 && saetze.elementAt(i).aussage.teilaussagen.elementAt(0).hauptoperator == 1
                            && saetze.elementAt(i).aussage.teilaussagen.elementAt(0).teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(zeile).aussage)) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(i);
                        anwzeilen.add(anwzeile);
                    }
                }
                if (anwzeilen.isEmpty()) {
                } else {
                    return anwzeilen;
                }
            }
        }
        return anwzeilen;
    }

    private boolean folgt_mit_BB(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                Vector<Integer> bsubkandidaten1 = new Vector();
                Vector<Integer> bsubkandidaten2 = new Vector();
                for (int i = 0; i < zeile; i++) {
                    if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 7 && saetze.elementAt(i).aussage.teilaussagen.elementAt(0).gleiche_Aussage(F)) {
                        bsubkandidaten1.add(i);
                    }
                    if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 7 && saetze.elementAt(i).aussage.teilaussagen.elementAt(1).gleiche_Aussage(F)) {
                        bsubkandidaten2.add(i);
                    }
                }
                Vector<Vector<Integer>> anwzeilen = new Vector();
                for (int i = 0; i < zeile; i++) {
                    for (int j = 0; j < bsubkandidaten1.size(); j++) {
                        if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.gleiche_Aussage(saetze.elementAt(bsubkandidaten1.elementAt(j)).aussage.teilaussagen.elementAt(1))) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeile.add(bsubkandidaten1.elementAt(j));
                            anwzeilen.add(anwzeile);
                        }
                    }
                    for (int j = 0; j < bsubkandidaten2.size(); j++) {
                        if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.gleiche_Aussage(saetze.elementAt(bsubkandidaten2.elementAt(j)).aussage.teilaussagen.elementAt(0))) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeile.add(bsubkandidaten2.elementAt(j));
                            anwzeilen.add(anwzeile);
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same pairs, each ordered [other side line, biconditional line].
     */
    private Vector<Vector<Integer>> folgt_mit_BB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else {
                Aussage F = saetze.elementAt(zeile).aussage;
                Vector<Integer> bsubkandidaten1 = new Vector();
                Vector<Integer> bsubkandidaten2 = new Vector();
                for (int i = 0; i < zeile; i++) {
                    if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 7 && saetze.elementAt(i).aussage.teilaussagen.elementAt(0).gleiche_Aussage(F)) {
                        bsubkandidaten1.add(i);
                    }
                    if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 7 && saetze.elementAt(i).aussage.teilaussagen.elementAt(1).gleiche_Aussage(F)) {
                        bsubkandidaten2.add(i);
                    }
                }
                for (int i = 0; i < zeile; i++) {
                    for (int j = 0; j < bsubkandidaten1.size(); j++) {
                        if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.gleiche_Aussage(saetze.elementAt(bsubkandidaten1.elementAt(j)).aussage.teilaussagen.elementAt(1))) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeile.add(bsubkandidaten1.elementAt(j));
                            anwzeilen.add(anwzeile);
                        }
                    }
                    for (int j = 0; j < bsubkandidaten2.size(); j++) {
                        if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.gleiche_Aussage(saetze.elementAt(bsubkandidaten2.elementAt(j)).aussage.teilaussagen.elementAt(0))) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(i);
                            anwzeile.add(bsubkandidaten2.elementAt(j));
                            anwzeilen.add(anwzeile);
                        }
                    }
                }
            }
        }
        if (anwzeilen.isEmpty()) {
        } else {
            return anwzeilen;
        }
        return anwzeilen;
    }

    /**
     * subkandidaten1 holds available subjunctions with consequent A, and subkandidaten2 those with
     * consequent B. A pair needs the B-consequent line to have antecedent A and the A-consequent
     * line antecedent B, and is recorded as [A to B line, B to A line].
     */
    private boolean folgt_mit_BE(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 7) {
                return false;
            } else {
                Aussage A = saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0);
                Aussage B = saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1);

                //Kandidaten für die beiden Subjunktionen
                Vector<Integer> subkandidaten1 = subjunktionen_fuer_AB_SB(A, zeile);
                Vector<Integer> subkandidaten2 = subjunktionen_fuer_AB_SB(B, zeile);

                Vector<Vector<Integer>> anwzeilen = new Vector();
                for (int i = 0; i < subkandidaten2.size(); i++) {
                    //Antezedens der Subjunktion 2 ist A
                    if (saetze.elementAt(subkandidaten2.elementAt(i)).aussage.teilaussagen.elementAt(0).gleiche_Aussage(A)) {
                        for (int j = 0; j < subkandidaten1.size(); j++) {
                            //Antezedens der Subjunktion 1 ist B
                            if (saetze.elementAt(subkandidaten1.elementAt(j)).aussage.teilaussagen.elementAt(0).gleiche_Aussage(B)) {
                                Vector<Integer> anwzeile = new Vector();
                                anwzeile.add(subkandidaten2.elementAt(i));
                                anwzeile.add(subkandidaten1.elementAt(j));
                                anwzeilen.add(anwzeile);
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_BE, returning every matching pair.
     */
    private Vector<Vector<Integer>> folgt_mit_BE_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else if (saetze.elementAt(zeile).aussage.hauptoperator != 7) {
            } else {
                Aussage A = saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0);
                Aussage B = saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1);

                //Kandidaten für die beiden Subjunktionen
                Vector<Integer> subkandidaten1 = subjunktionen_fuer_AB_SB(A, zeile);
                Vector<Integer> subkandidaten2 = subjunktionen_fuer_AB_SB(B, zeile);

                for (int i = 0; i < subkandidaten2.size(); i++) {
                    //Antezedens der Subjunktion 2 ist A
                    if (saetze.elementAt(subkandidaten2.elementAt(i)).aussage.teilaussagen.elementAt(0).gleiche_Aussage(A)) {
                        for (int j = 0; j < subkandidaten1.size(); j++) {
                            //Antezedens der Subjunktion 1 ist B
                            if (saetze.elementAt(subkandidaten1.elementAt(j)).aussage.teilaussagen.elementAt(0).gleiche_Aussage(B)) {
                                Vector<Integer> anwzeile = new Vector();
                                anwzeile.add(subkandidaten2.elementAt(i));
                                anwzeile.add(subkandidaten1.elementAt(j));
                                anwzeilen.add(anwzeile);
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                } else {
                    return anwzeilen;
                }
            }
        }
        return anwzeilen;
    }

    /**
     * Builds triples [adjunction, subjunction from the left disjunct, subjunction from the right
     * disjunct] from available subjunctions with consequent F. j and k may be the same line when
     * both disjuncts are equal.
     */
    private boolean folgt_mit_AB(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else {
                //Kandidaten für die beiden Subjunktionen
                Vector<Integer> subkandidaten = new Vector();
                subkandidaten = subjunktionen_fuer_AB_SB(saetze.elementAt(zeile).aussage, zeile);

                Vector<Integer> adjkandidaten = new Vector();
                adjkandidaten = adjunktionen_fuer_AB(zeile);

                Vector<Vector<Integer>> anwzeilen = new Vector();
                for (int i = 0; i < adjkandidaten.size(); i++) {
                    for (int j = 0; j < subkandidaten.size(); j++) {
                        if (saetze.elementAt(adjkandidaten.elementAt(i)).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(subkandidaten.elementAt(j)).aussage.teilaussagen.elementAt(0))) {
                            for (int k = 0; k < subkandidaten.size(); k++) {
                                if (saetze.elementAt(adjkandidaten.elementAt(i)).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(subkandidaten.elementAt(k)).aussage.teilaussagen.elementAt(0))) {
                                    Vector<Integer> anwzeile = new Vector();
                                    anwzeile.add(adjkandidaten.elementAt(i));
                                    anwzeile.add(subkandidaten.elementAt(j));
                                    anwzeile.add(subkandidaten.elementAt(k));
                                    anwzeilen.add(anwzeile);
                                }
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as folgt_mit_AB, returning every matching triple.
     */
    private Vector<Vector<Integer>> folgt_mit_AB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
            } else if (saetze.elementAt(zeile).performator != 3) {
            } else {
                //Kandidaten für die beiden Subjunktionen
                Vector<Integer> subkandidaten = new Vector();
                subkandidaten = subjunktionen_fuer_AB_SB(saetze.elementAt(zeile).aussage, zeile);

                Vector<Integer> adjkandidaten = new Vector();
                adjkandidaten = adjunktionen_fuer_AB(zeile);

                for (int i = 0; i < adjkandidaten.size(); i++) {
                    for (int j = 0; j < subkandidaten.size(); j++) {
                        if (saetze.elementAt(adjkandidaten.elementAt(i)).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(subkandidaten.elementAt(j)).aussage.teilaussagen.elementAt(0))) {
                            for (int k = 0; k < subkandidaten.size(); k++) {
                                if (saetze.elementAt(adjkandidaten.elementAt(i)).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(subkandidaten.elementAt(k)).aussage.teilaussagen.elementAt(0))) {
                                    Vector<Integer> anwzeile = new Vector();
                                    anwzeile.add(adjkandidaten.elementAt(i));
                                    anwzeile.add(subkandidaten.elementAt(j));
                                    anwzeile.add(subkandidaten.elementAt(k));
                                    anwzeilen.add(anwzeile);
                                }
                            }
                        }
                    }
                }
                if (anwzeilen.isEmpty()) {
                } else {
                    return anwzeilen;
                }
            }
        }
        return anwzeilen;
    }

    /**
     * Every korrekt line with performator 0 follows; the passes then mark it unavailable.
     */
    private boolean folgt_mit_Beh(int zeile) {
        if (saetze.elementAt(zeile).korrekt) {
            if (zeile >= saetze.size()) {
                return false;
            } else if (saetze.elementAt(zeile).performator != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean folgt_mit_W(int zeile) {
        if (zeile >= saetze.size()) {
            return false;
        } else if (saetze.elementAt(zeile).performator != 3) {
            return false;
        } else if (!saetze.elementAt(zeile).aussage.korrekt) {
            return false;
        } else {
            if (aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage, zeile - 1).isEmpty()) {
                return false;
            } else {
                Vector<Vector<Integer>> anwzeilen = new Vector();
                Vector<Integer> hv = aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage, zeile - 1);
                for (int i = 0; i < hv.size(); i++) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(hv.elementAt(i));
                    anwzeilen.add(anwzeile);
                }
            }
        }
        return true;
    }

    /**
     * One single-element list per available earlier line equal to F, in ascending order.
     */
    private Vector<Vector<Integer>> folgt_mit_W_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (zeile >= saetze.size()) {
        } else if (saetze.elementAt(zeile).performator != 3) {
        } else {
            if (aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage, zeile - 1).isEmpty()) {
            } else {
                Vector<Integer> hv = aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage, zeile - 1);
                for (int i = 0; i < hv.size(); i++) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(hv.elementAt(i));
                    anwzeilen.add(anwzeile);
                }
            }
        }
        return anwzeilen;
    }

    /**
     * Tests the statement's korrekt flag, not the Satz-level one used by most other automatic
     * tests.
     */
    private boolean folgt_mit_AR(int zeile) {
        if (zeile >= saetze.size()) {
            return false;
        } else if (saetze.elementAt(zeile).performator == 1 || saetze.elementAt(zeile).performator == 2) {
            if (saetze.elementAt(zeile).aussage.korrekt) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when each conjunct of F is available somewhere above zeile; the two lines may be the
     * same one when both conjuncts are equal.
     */
    private boolean folgt_mit_KE(int zeile) {
        if (zeile >= saetze.size()) {
            return false;
        } else if (saetze.elementAt(zeile).performator != 3) {
            return false;
        } else if (saetze.elementAt(zeile).aussage.hauptoperator != 4) {
            return false;
        } else {
            if (!aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1).isEmpty()) {
                if (!aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1).isEmpty()) {
                    Vector<Vector<Integer>> anwzeilen = new Vector();
                    Vector<Integer> hv1 = aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1);
                    Vector<Integer> hv2 = aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1);
                    for (int i = 0; i < hv1.size(); i++) {
                        for (int j = 0; j < hv2.size(); j++) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(hv1.elementAt(i));
                            anwzeile.add(hv2.elementAt(j));
                            anwzeilen.add(anwzeile);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private Vector<Vector<Integer>> folgt_mit_KE_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (zeile >= saetze.size()) {
        } else if (saetze.elementAt(zeile).performator != 3) {
        } else if (saetze.elementAt(zeile).aussage.hauptoperator != 4) {
        } else {
            if (!aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1).isEmpty()) {
                if (!aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1).isEmpty()) {
                    Vector<Integer> hv1 = aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1);
                    Vector<Integer> hv2 = aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1);
                    for (int i = 0; i < hv1.size(); i++) {
                        for (int j = 0; j < hv2.size(); j++) {
                            Vector<Integer> anwzeile = new Vector();
                            anwzeile.add(hv1.elementAt(i));
                            anwzeile.add(hv2.elementAt(j));
                            anwzeilen.add(anwzeile);
                        }
                    }
                } else {
                    return anwzeilen;
                }
            } else {
                return anwzeilen;
            }
        }
        return anwzeilen;
    }

    // Regel KB: die gefolgerte Aussage ist ein Konjunkt einer vorhergehenden Konjunktion
    private boolean folgt_mit_KB(int zeile) {
        // True when some available conjunction above zeile has F as one of its conjuncts.
        if (zeile >= saetze.size()) {
            return false;
        } else {
            if (saetze.elementAt(zeile).performator != 3) {
                return false;
            } else {
                if (finde_Konjunktionen_für_KB(saetze.elementAt(zeile).aussage, zeile).isEmpty()) {
                    return false;
                } else {
                    Vector<Vector<Integer>> anwzeilen = new Vector();
                    for (int i : finde_Konjunktionen_für_KB(saetze.elementAt(zeile).aussage, zeile)) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(i);
                        anwzeilen.add(anwzeile);
                    }
                }
            }
        }
        return true;
    }

    /**
     * One single-element list per matching conjunction, in ascending order.
     */
    private Vector<Vector<Integer>> folgt_mit_KB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (zeile >= saetze.size()) {
        } else if (saetze.elementAt(zeile).performator != 3) {
        } else {
            if (finde_Konjunktionen_für_KB(saetze.elementAt(zeile).aussage, zeile).isEmpty()) {
            } else {
                for (int i : finde_Konjunktionen_für_KB(saetze.elementAt(zeile).aussage, zeile)) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(i);
                    anwzeilen.add(anwzeile);
                }
            }
        }
        return anwzeilen;
    }

    /**
     * True when either disjunct of F is available above zeile.
     */
    private boolean folgt_mit_AE(int zeile) {
        if (zeile >= saetze.size()) {
            return false;
        } else if (saetze.elementAt(zeile).performator != 3) {
            return false;
        } else if (saetze.elementAt(zeile).aussage.hauptoperator != 5) {
            return false;
        } else {
            if (aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1).isEmpty()) {
                if (aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1).isEmpty()) {
                    return false;
                } else {
                    Vector<Vector<Integer>> anwzeilen = new Vector();
                    for (int i : aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1)) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(i);
                        anwzeilen.add(anwzeile);
                    }
                    for (int i : aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1)) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(i);
                        anwzeilen.add(anwzeile);
                    }
                    return true;
                }
            } else {
                Vector<Vector<Integer>> anwzeilen = new Vector();
                for (int i : aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1)) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(i);
                    anwzeilen.add(anwzeile);
                }
                for (int i : aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1)) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(i);
                    anwzeilen.add(anwzeile);
                }
                return true;
            }
        }
    }

    /**
     * Lists left-disjunct lines first and then right-disjunct lines, one per entry.
     */
    private Vector<Vector<Integer>> folgt_mit_AE_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (zeile >= saetze.size()) {
        } else if (saetze.elementAt(zeile).performator != 3) {
        } else if (saetze.elementAt(zeile).aussage.hauptoperator != 5) {
        } else {
            if (aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1).isEmpty()) {
                if (aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1).isEmpty()) {
                } else {
                    for (int i : aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1)) {
                        Vector<Integer> anwzeile = new Vector();
                        anwzeile.add(i);
                        anwzeilen.add(anwzeile);
                    }
                    return anwzeilen;
                }
            } else {
                for (int i : aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0), zeile - 1)) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(i);
                    anwzeilen.add(anwzeile);
                }
                for (int i : aussage_verfuegbar_in_ableitung_bis_zeile(saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1), zeile - 1)) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(i);
                    anwzeilen.add(anwzeile);
                }
            }
        }
        return anwzeilen;
    }

    /**
     * F must be a subjunction whose consequent is the available line directly above and whose
     * antecedent is the last available assumption; the pair is [la, zeile-1].
     */
    private boolean folgt_mit_SE(int zeile) {
        if (zeile >= saetze.size()) {
            return false;
        } else if (saetze.elementAt(zeile).performator != 3) {
            return false;
        } else if (zeile < 1) {
            return false;
        } else if (saetze.elementAt(zeile).aussage.hauptoperator != 6) {
            return false;
        } else if (!saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(zeile - 1).aussage) || !saetze.elementAt(zeile - 1).verfuegbar) {
            return false;
        } else {
            int la = letzte_verfuegbare_annahme(zeile);
            if (la == -1) {
                return false;
            } else if (!saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(la).aussage)) {
                return false;
            } else {
                Vector<Vector<Integer>> anwzeilen = new Vector();
                Vector<Integer> anwzeile = new Vector();
                anwzeile.add(la);
                anwzeile.add(zeile - 1);
                anwzeilen.add(anwzeile);
                return true;
            }
        }
    }

    /**
     * Same pattern as folgt_mit_SE, without requiring line zeile-1 to be available.
     */
    private Vector<Vector<Integer>> folgt_mit_SE_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (zeile >= saetze.size()) {
        } else if (saetze.elementAt(zeile).performator != 3) {
        } else if (zeile < 1) {
        } else if (saetze.elementAt(zeile).aussage.hauptoperator != 6) {
        } else if (!saetze.elementAt(zeile).aussage.teilaussagen.elementAt(1).gleiche_Aussage(saetze.elementAt(zeile - 1).aussage)) {
        } else {
            int la = letzte_verfuegbare_annahme(zeile);
            if (la == -1) {
            } else if (!saetze.elementAt(zeile).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(la).aussage)) {
            } else {
                Vector<Integer> anwzeile = new Vector();
                anwzeile.add(la);
                anwzeile.add(zeile - 1);
                anwzeilen.add(anwzeile);
            }
        }
        return anwzeilen;
    }

    /**
     * Pairs every available subjunction with consequent F with every available line equal to its
     * antecedent; true if any pair exists.
     */
    private boolean folgt_mit_SB(int zeile) {
        if (zeile >= saetze.size()) {
            return false;
        } else if (saetze.elementAt(zeile).performator != 3) {
            return false;
        } else {
            Vector<Integer> subkandidaten = new Vector();
            subkandidaten = subjunktionen_fuer_AB_SB(saetze.elementAt(zeile).aussage, zeile);
            Vector<Vector<Integer>> anwzeilen = new Vector();
            anwzeilen = anwzeilen_fuer_SB(subkandidaten, zeile);
            if (anwzeilen.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same pairs as folgt_mit_SB, each ordered [antecedent line, subjunction line].
     */
    private Vector<Vector<Integer>> folgt_mit_SB_K(int zeile) {
        Vector<Vector<Integer>> anwzeilen = new Vector();
        if (zeile >= saetze.size()) {
        } else if (saetze.elementAt(zeile).performator != 3) {
        } else {
            Vector<Integer> subkandidaten = new Vector();
            subkandidaten = subjunktionen_fuer_AB_SB(saetze.elementAt(zeile).aussage, zeile);
            anwzeilen = anwzeilen_fuer_SB(subkandidaten, zeile);
            if (anwzeilen.isEmpty()) {
            } else {
                return anwzeilen;
            }
        }
        return anwzeilen;
    }

    // Hilfsmethoden für die Regeln

    //verwendet für folgende regeln: KB
    private Vector<Integer> finde_Konjunktionen_für_KB(Aussage aussage, int z) {
        // Available conjunctions above z that have aussage as their left or right conjunct, in
        // ascending order.
        Vector<Integer> konjunktionen = new Vector();
        for (int i = 0; i < z; i++) {
            if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 4) {
                if (saetze.elementAt(i).aussage.teilaussagen.elementAt(0).gleiche_Aussage(aussage)
                        || saetze.elementAt(i).aussage.teilaussagen.elementAt(1).gleiche_Aussage(aussage)) {
                    konjunktionen.add(i);
                }
            }
        }
        return konjunktionen;
    }

    //verwendet für folgende regeln: AB
    private Vector<Integer> adjunktionen_fuer_AB(int zeile) {
        // Available adjunctions above zeile, in ascending order; matching them to F happens in the
        // caller.
        Vector<Integer> adjkandidaten = new Vector();

        for (int i = 0; i < zeile; i++) {
            if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 5) {
                adjkandidaten.add(i);
            }
        }

        return adjkandidaten;
    }

    //verwendet für folgende regeln: UB
    private Vector<Integer> verfuegbare_uquantifikationen(int zeile) {
        // Available universal quantifications above zeile, in ascending order.
        Vector<Integer> uquants = new Vector();

        for (int i = 0; i < zeile; i++) {
            if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 3) {
                uquants.add(i);
            }
        }
        return uquants;
    }

    //verwendet für folgende regeln: Ne, PB, SE
    // macht die Sätze von la bis i-1 unverfügbar
    private void mache_unverfuegbar(int la, int i) {
        // Line i itself keeps its flag, so the concluding line stays usable. la must be at least
        // 0: the closing rules that lead here reject an la of -1 (PB requires at least 1), and a
        // negative start would make elementAt throw.
        for (int j = la; j < i; j++) {
            saetze.elementAt(j).verfuegbar = false;
        }
    }

    //verwendet für folgende regeln: SB
    //gibt anwzeilen zurück
    private Vector<Vector<Integer>> anwzeilen_fuer_SB(Vector<Integer> subkandidaten, int zeile) {
        // Each pair is [antecedent line, subjunction line]. A subjunction whose antecedent appears
        // on several available lines yields one pair per line.
        Vector<Vector<Integer>> anwzeilen = new Vector();
        for (int i = 0; i < subkandidaten.size(); i++) {
            for (int j = 0; j < zeile; j++) {
                //Antezedens einer der Subjunktionen stimmt mit der Aussage überein
                if (saetze.elementAt(j).verfuegbar && saetze.elementAt(subkandidaten.elementAt(i)).aussage.teilaussagen.elementAt(0).gleiche_Aussage(saetze.elementAt(j).aussage)) {
                    Vector<Integer> anwzeile = new Vector();
                    anwzeile.add(j); //Antezedens
                    anwzeile.add(subkandidaten.elementAt(i)); //passende Sub.
                    anwzeilen.add(anwzeile);
                }
            }
        }
        return anwzeilen;
    }

    //verwendet für folgende regeln: BE,SB,AB
    private Vector<Integer> subjunktionen_fuer_AB_SB(Aussage aussage, int zeile) {
        //alle verfügbaren Subjunktionen finden, die die Aussage als Sukzedens besitzen
        Vector<Integer> subkandidaten = new Vector();
        for (int i = 0; i < zeile; i++) {
            //Aussage i in der Ableitung ist eine Subjunktion und verfügbar
            if (saetze.elementAt(i).verfuegbar && saetze.elementAt(i).aussage.hauptoperator == 6) {
                //Sukzedens ist gleich der Aussage
                if (saetze.elementAt(i).aussage.teilaussagen.elementAt(1).gleiche_Aussage(aussage)) {
                    subkandidaten.add(i);
                }
            }
        }
        return subkandidaten;
    }

    //gibt den Index der letzten verfügbaren Annahme vor zeile zurück, sonst -1
    private int letzte_verfuegbare_annahme(int zeile) {
        int result = -1;
        for (int i = 0; i < zeile; i++) {
            if (saetze.elementAt(i).performator == 1 || saetze.elementAt(i).performator == 2) {
                if (saetze.elementAt(i).verfuegbar) {
                    result = i;
                }
            }
        }
        return result;
    }

    //verwendet für folgende regeln: W, KE, AE
    private Vector<Integer> aussage_verfuegbar_in_ableitung_bis_zeile(Aussage a, int z) {
        Vector<Integer> verfuegbarinzeilen = new Vector();

        // The range includes z, and callers pass zeile - 1, so z = -1 gives an empty list.
        for (int i = 0; i <= z; i++) {
            if (a.gleiche_Aussage(saetze.elementAt(i).aussage) && saetze.elementAt(i).verfuegbar) {
                verfuegbarinzeilen.add(i);
            }
        }
        return verfuegbarinzeilen;
    }

    /**
     * wird aufgerufen, wenn eine neue Zeile in der Ableitung eingefügt wird;
     * die Zeilenangaben werden hochgezählt, wenn diese >= der neuen Zeile sind
     */
    public void kommvorschlag_anpassen_bei_zeile_einfuegen(int ind) {
        // Every reference at or after ind moves up by one, while -1 marks an empty slot and is
        // left alone. Example: inserting at 2 turns references 2 and 5 into 3 and 6, and 1 stays.
        // The loop also covers the new line if add_Satz has already run.
        for (int i = 0; i < saetze.size(); i++) {
            if (saetze.elementAt(i).kommvorschlag.zeile1 != -1 && saetze.elementAt(i).kommvorschlag.zeile1 >= ind) {
                saetze.elementAt(i).kommvorschlag.zeile1++;
            }
            if (saetze.elementAt(i).kommvorschlag.zeile2 != -1 && saetze.elementAt(i).kommvorschlag.zeile2 >= ind) {
                saetze.elementAt(i).kommvorschlag.zeile2++;
            }
            if (saetze.elementAt(i).kommvorschlag.zeile3 != -1 && saetze.elementAt(i).kommvorschlag.zeile3 >= ind) {
                saetze.elementAt(i).kommvorschlag.zeile3++;
            }
        }
    }

    /**
     * wird aufgerufen, nachdem eine Zeile gelöscht wurde
     */
    public void kommvorschlag_anpassen_bei_zeile_loeschen(int ind) {
        for (int i = 0; i < saetze.size(); i++) {
            if (saetze.elementAt(i).kommvorschlag.zeile1 != -1 && saetze.elementAt(i).kommvorschlag.zeile1 >= ind) {
                saetze.elementAt(i).kommvorschlag.zeile1--;
            }
            if (saetze.elementAt(i).kommvorschlag.zeile2 != -1 && saetze.elementAt(i).kommvorschlag.zeile2 >= ind) {
                saetze.elementAt(i).kommvorschlag.zeile2--;
            }
            if (saetze.elementAt(i).kommvorschlag.zeile3 != -1 && saetze.elementAt(i).kommvorschlag.zeile3 >= ind) {
                saetze.elementAt(i).kommvorschlag.zeile3--;
            }
        }
    }

}
