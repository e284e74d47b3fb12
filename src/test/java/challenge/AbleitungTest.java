/*
 * Exercises the derivation rules through Ableitung the way LogiFrame drives them: the helper
 * ableitung turns pipe-separated lines into Satz objects, adds them in order and evaluates the
 * whole derivation. fehler passes the user's own rule and line numbers as a Kommentarzeile and
 * runs evaluieren_userkommentar. kommentar leaves them out and runs evaluieren, so the evaluation
 * infers the comment itself. Both look only at the last line. Most rule tests pair an accepted
 * line with a rejected one, in both modes, and full proofs are checked with is_Beweis.
 */
package challenge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Regeln der Ableitung, angesprochen wie LogiFrame sie anspricht. Jede Zeile lautet
 * Performator|Aussage|Regel|Zeile1|Zeile2|Zeile3 (Zeilen ab 0 wie in der Tabelle); Regel und
 * Zeilen gelten nur beim Selbstkommentieren.
 */
class AbleitungTest {

	/**
	 * Builds and evaluates one derivation. selbst decides whether the rule and cited lines after
	 * the statement reach the sentence and get checked, or are ignored and inferred.
	 */
	static Ableitung ableitung(boolean selbst, String... zeilen) {
		Ableitung abl = new Ableitung();
		for (String zeile : zeilen) {
			// The five appended pipes guarantee at least six fields, and the -1 limit keeps
			// trailing empty ones. For example, "Sei|A" splits into Sei, A and then empty strings,
			// so t[2] to t[5] never go out of range.
			String[] t = (zeile + "|||||").split("\\|", -1);
			Aussage aussage = new Aussage(new StringinFormel(t[1]));
			if (selbst) {
				// Only in this branch do t[2] to t[5] reach the sentence; an absent number arrives
				// as an empty string.
				abl.add_Satz(new Satz(t[0], aussage, false, true, new Kommentarzeile(t[2], t[3], t[4], t[5])));
			} else {
				abl.add_Satz(new Satz(t[0], aussage, false, true));
			}
		}
		// The evaluation must match how the sentences were built: given comments are checked only
		// by evaluieren_userkommentar.
		if (selbst) {
			abl.evaluieren_userkommentar();
		} else {
			abl.evaluieren();
		}
		return abl;
	}

	/** Fehler der letzten Zeile mit eigenen Kommentaren, wie sie das Fehlerlabel zeigt. */
	static Vector<String> fehler(String... zeilen) {
		// fehler() holds one vector of messages per line; the last one is an empty list when that
		// line passes.
		return ableitung(true, zeilen).fehler().lastElement();
	}

	/** Berechneter Kommentar der letzten Zeile, z.B. "SB 1 0"; "" wenn sie nicht folgt. */
	static String kommentar(String... zeilen) {
		// The Kommentarzeile is rebuilt as text: the rule name followed by each cited line.
		Kommentarzeile k = ableitung(false, zeilen).kommentar().lastElement();
		String s = k.regel;
		for (int z : new int[] {k.zeile1, k.zeile2, k.zeile3}) {
			// -1 marks an unused slot and is skipped. For example, regel "SB", zeile1 1, zeile2 0
			// and zeile3 -1 give "SB 1 0".
			if (z != -1) {
				s += " " + z;
			}
		}
		return s;
	}

	@Test
	void behauptungAnnahmeWiederholungAnziehung() {
		String[] beweis = {"Es-gilt|AsA|BEH", "Sei|A|AR", "Also|A|W|1", "Also|AsA|SE|1|2"};
		Ableitung abl = ableitung(true, beweis);
		// Each of the four lines has an empty error list.
		assertEquals(List.of(List.of(), List.of(), List.of(), List.of()), abl.fehler());
		assertTrue(abl.is_Beweis());
		// The same lines without their comments also count as a proof, so the inferred comments
		// reach the same verdict.
		assertTrue(ableitung(false, beweis).is_Beweis());
		assertEquals("W 1", kommentar("Es-gilt|AsA", "Sei|A", "Also|A"));
		// The inferred comment for a lone Da line is Anz, while the rule the user types is ANZ.
		assertEquals("Anz", kommentar("Da|AsA"));
		assertEquals(List.of(), fehler("Da|AsA|ANZ"));
		assertEquals(List.of("Die gefolgerte Aussage entspricht nicht der Aussagae in Zeile 1. "), fehler("Es-gilt|AsA|BEH", "Sei|A|AR", "Also|B|W|1"));
		assertEquals(List.of("Die Annahmeregel erfordert den Performator 'Sei' oder 'Wäre'. "), fehler("Also|A|AR"));
		assertEquals(List.of("Die Behauptungsregel erfordert den Performator 'Es-gilt'. "), fehler("Sei|A|BEH"));
		assertEquals(List.of("Die Anziehungsregel erfordert den Performator 'Da'. "), fehler("Also|AsA|ANZ"));
		// A statement that follows by no rule gets the empty comment.
		assertEquals("", kommentar("Sei|A", "Also|B"));
	}

	@Test
	void allgemeineFehler() {
		// Messages about malformed input start with a space, whereas rule-specific messages end
		// with one.
		assertEquals(List.of(" Kein gültiger Performator."), fehler("Vielleicht|A|AR"));
		assertEquals(List.of(" Keine korrekte Formel."), fehler("Sei|As|AR"));
		assertEquals(List.of(" Keine gültige Regel."), fehler("Sei|A|XY"));
		assertEquals(List.of("Die Aussage in Anwendungszeile 1 ist nicht verfügbar. "),
				fehler("Es-gilt|AsA|BEH", "Sei|A|AR", "Also|AsA|SE|1|1", "Also|A|W|1"));
		// Once the derivation holds predicate formulas, the sentence letter A in the last line is
		// rejected.
		assertEquals(List.of(" In einer Ableitung dürfen keine Metazeichen für Aussagen (z.B. A, B, ...) verwendet werden."),
				fehler("Sei|P(c)|AR", "Also|P(c)|W|0", "Sei|A|AR"));
		// Prädikator ohne Argumente, Quantor ohne Aussage dahinter
		assertEquals(List.of(" Keine korrekte Formel."), fehler("Sei|P12|AR"));
		assertEquals(List.of(" Keine korrekte Formel."), fehler("Sei|qx1|AR"));
	}

	@Test
	void konjunktor() {
		assertEquals(List.of(), fehler("Sei|A|AR", "Sei|B|AR", "Also|AkB|KE|0|1"));
		assertEquals(List.of("Das rechte Konjunkt der gefolgerten Aussage entspricht keiner der Anwendungszeilen. "), fehler("Sei|A|AR", "Sei|B|AR", "Also|AkC|KE|0|1"));
		assertEquals(List.of(), fehler("Sei|AkB|AR", "Also|A|KB|0"));
		assertEquals(List.of("Die gefolgerte Aussage entspricht keinem der Konjunkte aus der Anwendungszeile. "), fehler("Sei|AkB|AR", "Also|C|KB|0"));
		// The inferred comment names the conjunct lines in order, 0 then 1.
		assertEquals("KE 0 1", kommentar("Sei|A", "Sei|B", "Also|AkB"));
		assertEquals("", kommentar("Sei|A", "Sei|B", "Also|AkC"));
		assertEquals("KB 0", kommentar("Sei|AkB", "Also|A"));
		assertEquals("", kommentar("Sei|AkB", "Also|C"));
	}

	@Test
	void adjunktor() {
		assertEquals(List.of(), fehler("Sei|A|AR", "Also|AaB|AE|0"));
		assertEquals(List.of("Die Aussage in Anwendungszeile 0 entspricht keinem der Adjunkte der gefolgerten Aussage. "), fehler("Sei|A|AR", "Also|BaC|AE|0"));
		// AB cites the adjunction and then the two subjunctions; the consequents of both must
		// equal the conclusion.
		assertEquals(List.of(), fehler("Sei|AaB|AR", "Sei|AsC|AR", "Sei|BsC|AR", "Also|C|AB|0|1|2"));
		assertEquals(List.of("Die gefolgerte Aussage entspricht nicht dem Sukzedens der Aussage in Anwendungszeile 2. "), fehler("Sei|AaB|AR", "Sei|AsC|AR", "Sei|BsD|AR", "Also|C|AB|0|1|2"));
		assertEquals("AE 0", kommentar("Sei|A", "Also|AaB"));
		assertEquals("", kommentar("Sei|A", "Also|BaC"));
		assertEquals("AB 0 1 2", kommentar("Sei|AaB", "Sei|AsC", "Sei|BsC", "Also|C"));
		assertEquals("", kommentar("Sei|AaB", "Sei|AsC", "Sei|BsD", "Also|C"));
	}

	@Test
	void subjunktor() {
		assertEquals(List.of(), fehler("Sei|AsB|AR", "Sei|A|AR", "Also|B|SB|0|1"));
		assertEquals(List.of("Die gefolgerte Aussage entspricht nicht dem Sukzedens der Subjunktion. "), fehler("Sei|AsB|AR", "Sei|A|AR", "Also|C|SB|0|1"));
		assertEquals(List.of("In Anwendungszeile 1 steht nicht das Sukzedens der gefolgerten Aussage. "), fehler("Es-gilt|AsB|BEH", "Sei|A|AR", "Also|AsB|SE|1|1"));
		assertEquals("SB 1 0", kommentar("Sei|AsB", "Sei|A", "Also|B"));
		assertEquals("", kommentar("Sei|AsB", "Sei|A", "Also|C"));
		assertEquals("SE 1 1", kommentar("Es-gilt|AsA", "Sei|A", "Also|AsA"));
		assertEquals("", kommentar("Es-gilt|AsB", "Sei|A", "Also|AsB"));
	}

	@Test
	void bisubjunktor() {
		assertEquals(List.of(), fehler("Sei|AsB|AR", "Sei|BsA|AR", "Also|AbB|BE|0|1"));
		// Only the first message is compared, so further messages for this line do not matter.
		assertEquals("Das Antezedens der einen Subjunktion muss dem Sukzedens der anderen entsprechen. ", fehler("Sei|AsB|AR", "Sei|AsB|AR", "Also|AbB|BE|0|1").firstElement());
		assertEquals(List.of(), fehler("Sei|AbB|AR", "Sei|A|AR", "Also|B|BB|0|1"));
		assertEquals(List.of("Die gefolgerte Aussage ist weder Antezedens noch Sukzedens der Bisubjunktion in Zeile 0. "), fehler("Sei|AbB|AR", "Sei|A|AR", "Also|C|BB|0|1"));
		assertEquals("BE 0 1", kommentar("Sei|AsB", "Sei|BsA", "Also|AbB"));
		assertEquals("", kommentar("Sei|AsB", "Sei|AsB", "Also|AbB"));
		assertEquals("BB 1 0", kommentar("Sei|AbB", "Sei|A", "Also|B"));
		assertEquals("", kommentar("Sei|AbB", "Sei|A", "Also|C"));
	}

	@Test
	void negator() {
		assertEquals(List.of(), fehler("Sei|nnA|AR", "Also|A|NB|0"));
		assertEquals(List.of("In Zeile 0 steht nicht die doppelte Negation der gefolgerten Aussage. "), fehler("Sei|nA|AR", "Also|A|NB|0"));
		assertEquals(List.of(), fehler("Sei|nA|AR", "Sei|A|AR", "Also|nA|W|0", "Also|A|W|1", "Also|nA|NE|1|3"));
		assertEquals(List.of("Im angegebenen Prämissenabschnitt findet sich nicht eine Aussage und ihre Negation, die beide verfügbar wären. "), fehler("Sei|A|AR", "Sei|B|AR", "Also|nB|NE|1|1"));
		assertEquals("NB 0", kommentar("Sei|nnA", "Also|A"));
		assertEquals("", kommentar("Sei|nA", "Also|A"));
		assertEquals("NE 1 3", kommentar("Sei|nA", "Sei|A", "Also|nA", "Also|A", "Also|nA"));
		assertEquals("", kommentar("Sei|A", "Sei|B", "Also|nB"));
	}

	@Test
	void universalquantor() {
		// UB instantiates x with the closed term c.
		assertEquals(List.of(), fehler("Sei|QxP(x)|AR", "Also|P(c)|UB|0"));
		assertEquals(List.of("Die gefolgerte Aussage ist nicht das Substitutionsergebnis eines geschlossenen Terms für die universalquantifizierte Variable in der universalquantifizierten Aussage in Anwendungszeile0. "), fehler("Sei|QxP(x)|AR", "Also|F(c)|UB|0"));
		assertEquals(List.of(), fehler("Sei|QxP(x)|AR", "Also|P(X)|UB|0", "Also|QxP(x)|UE|1"));
		assertEquals(List.of("Der substituierte Term ist Teilterm einer noch verfügbaren Annahme. "), fehler("Sei|P(X)|AR", "Also|QxP(x)|UE|0"));
		assertEquals("UB 0", kommentar("Sei|QxP(x)", "Also|P(c)"));
		assertEquals("", kommentar("Sei|QxP(x)", "Also|F(c)"));
		assertEquals("UE 2", kommentar("Sei|QxnnP(x)", "Also|nnP(X)", "Also|P(X)", "Also|QxP(x)"));
		assertEquals("", kommentar("Sei|P(X)", "Also|QxP(x)"));
	}

	@Test
	void partikularquantor() {
		assertEquals(List.of(), fehler("Sei|P(c)|AR", "Also|qxP(x)|PE|0"));
		assertEquals(List.of("In Zeile 0 steht nicht das Ergebnis der Substitution eines geschlossenen Termes für die quantifizierte Variable in der partikularquantifizierten Aussage. "), fehler("Sei|F(c)|AR", "Also|qxP(x)|PE|0"));
		assertEquals(List.of(), fehler("Sei|qxP(x)|AR", "Sei|P(X)|AR", "Also|qxP(x)|PE|1", "Also|qxP(x)|PB|0|1|2"));
		assertEquals(List.of("Der substituierte Term ist Teilterm der gefolgerten Aussage. "), fehler("Sei|qxP(x)|AR", "Sei|P(X)|AR", "Also|P(X)|W|1", "Also|P(X)|PB|0|1|2"));
		assertEquals("PE 0", kommentar("Sei|P(c)", "Also|qxP(x)"));
		assertEquals("", kommentar("Sei|F(c)", "Also|qxP(x)"));
		assertEquals("PB 0 1 2", kommentar("Sei|qxP(x)", "Sei|P(X)", "Also|qxP(x)", "Also|qxP(x)"));
		// PB stünde nach W; so folgt die Zeile nur durch Wiederholung
		assertEquals("W 1", kommentar("Sei|qxP(x)", "Sei|P(X)", "Also|P(X)", "Also|P(X)"));
	}

	@Test
	void identitaet() {
		assertEquals(List.of(), fehler("Also|c=c|IE"));
		// The two sides are different terms, so IE fails with the generic message.
		assertEquals(List.of("Non sequitur. "), fehler("Also|c=c1|IE"));
		assertEquals(List.of(), fehler("Sei|X=Y|AR", "Sei|P(X)|AR", "Also|P(Y)|IB|1|0"));
		assertEquals(List.of("In keiner der beiden Anwendungszeilen findet sich eine Identitätsaussage. "), fehler("Sei|P(Y)|AR", "Sei|P(X)|AR", "Also|P(Y)|IB|1|0"));
		assertEquals("IE", kommentar("Also|c=c"));
		assertEquals("", kommentar("Also|c=c1"));
		assertEquals("IB 0 1", kommentar("Sei|X=Y", "Sei|P(X)", "Also|P(Y)"));
		assertEquals("", kommentar("Sei|X=Y", "Sei|P(X)", "Also|P(Z)"));
	}

	@Test
	void zr1() {
		// ZR1 needs the performator Also and no cited lines.
		assertEquals(List.of(), fehler("Also|AsA|ZR1"));
		assertEquals(List.of(" ZR1 erfordert den Performator 'Also'."), fehler("Sei|AsA|ZR1"));
	}

	// ---------- Fehler, die behoben wurden: jeder Test schlug vorher fehl ----------

	@Test
	void kbNurAusVerfuegbarerKonjunktion() {
		Ableitung abl = ableitung(false, "Es-gilt|B", "Sei|AkB", "Also|A", "Also|(AkB)sA", "Also|B");
		assertEquals("", abl.kommentar().lastElement().regel);
		assertFalse(abl.is_Beweis());
	}

	@Test
	void seNurNachGewonnenerZeile() {
		assertFalse(ableitung(false, "Es-gilt|AsB", "Sei|A", "Also|B", "Also|AsB").is_Beweis());
	}

	@Test
	void pbNurAusVerfuegbarerPartikularquantifikation() {
		assertFalse(ableitung(false, "Es-gilt|qxP(x)", "Also|qxP(x)", "Sei|P(X)", "Also|qxP(x)", "Also|qxP(x)").is_Beweis());
	}

	@Test
	void neKommentarOhneDritteZeile() {
		assertEquals("NE 4 6", kommentar("Sei|D", "Sei|nD", "Sei|AaA", "Sei|AsnC", "Sei|C", "Also|D", "Also|nD", "Also|nC"));
	}

	@Test
	void keErwartetZweiZeilen() {
		// KE given one line reports too few lines instead of running its content checks.
		assertEquals(List.of(" Es wurden zu wenig Anwendungszeilen angegeben."), fehler("Es-gilt|AkB|BEH", "Sei|A|AR", "Also|AkB|KE|1"));
	}

	@Test
	void ibMitIdentitaetZuerst() {
		assertFalse(fehler("Es-gilt|X=Ys(P(Y)sP(Z))|BEH", "Sei|X=Y|AR", "Sei|P(Y)|AR", "Also|P(Z)|IB|1|2").isEmpty());
		assertEquals(List.of(), fehler("Sei|X=Y|AR", "Sei|P(X)|AR", "Also|P(Y)|IB|0|1"));
	}

	@Test
	void ubMitLeeremQuantor() {
		// In QxP(c) the quantifier binds nothing, so substitution leaves P(c), and P(X) is no
		// instance of it.
		assertEquals(List.of("Die gefolgerte Aussage ist nicht das Substitutionsergebnis eines geschlossenen Terms für die universalquantifizierte Variable in der universalquantifizierten Aussage in Anwendungszeile1. "),
				fehler("Es-gilt|QxP(c)sP(X)|BEH", "Sei|QxP(c)|AR", "Also|P(X)|UB|1"));
	}

	@Test
	void neOhneOffeneAnnahme() {
		assertFalse(fehler("Es-gilt|AsA|BEH", "Sei|A|AR", "Also|A|W|1", "Also|AsA|SE|1|2", "Also|nA|NE|3|3").isEmpty());
	}

	@Test
	void ersetzterTermBehaeltSeinePosition() {
		Aussage aussage = new Aussage(new StringinFormel("c=c1"));
		// The term at position [0] is replaced by a copy of element 1 of teilaussagen.
		// finde_unterschiede must report that same position as the only difference.
		Aussage ersetzt = aussage.ersetze_terme(aussage.teilaussagen.elementAt(1).klonen(), new Vector<Vector<Integer>>(List.of(new Vector<Integer>(List.of(0)))));
		assertEquals(List.of(List.of(0)), ersetzt.finde_unterschiede(aussage));
	}

	@Test
	void level6Aussage7IstBeweisbar() {
		// The claim comes from entry 6 of level 6 and goes through string_entformatieren before it
		// is typed into the proof lines.
		String behauptung = new LogiFrame().string_entformatieren(new Spiel().get_zubeweisendeAussagen(6).elementAt(6));
		String[] beweis = {"Es-gilt|" + behauptung + "|BEH", "Sei|QxnF(x)|AR", "Sei|Qx(G(x)sF(x))|AR", "Sei|G(X)|AR",
				"Also|G(X)sF(X)|UB|2", "Also|F(X)|SB|3|4", "Also|nF(X)|UB|1", "Also|nG(X)|NE|3|6", "Also|QxnG(x)|UE|7",
				"Also|Qx(G(x)sF(x))sQxnG(x)|SE|2|8", "Also|" + behauptung + "|SE|1|9"};
		assertTrue(ableitung(true, beweis).is_Beweis());
		// The proof must also hold when every comment is inferred.
		assertTrue(ableitung(false, beweis).is_Beweis());
	}
}
