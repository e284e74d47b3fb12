package challenge;

import java.util.Vector;

/**
 * Keeps the current level and a table of proved target formulas, and supplies the formulas to
 * prove for each level. get_zubeweisendeAussagen builds each list fresh from string literals, with
 * the arrow character held in a local variable. Levels 1 to 8 fit the first dimension of
 * bewieseneAussagen, and no level lists more than ten formulas, which fits the second.
 */
public class Spiel {
	int aktuellesLevel;
	/**
	 * Sized 8 by 10: the level lists hold 8, 10, 10, 10, 10, 7, 9 and 10 entries, in order.
	 */
	boolean[][] bewieseneAussagen = new boolean[8][10];
	//speichert ab, ob entsprechende Aussage schon bewiesen wurde

	public Spiel(){
		aktuellesLevel=1;
		// Java already fills a new boolean array with false; the loop sets that state explicitly.
		for(int i = 0;i<8;i++)
			for(int j = 0;j<10;j++)
				bewieseneAussagen[i][j] = false;
	}

	/**
	 * The Vector's order is the order of the add calls below; a level outside 1 to 8 matches no
	 * case and gives an empty Vector.
	 */
	public Vector<String>get_zubeweisendeAussagen(int level){
		Vector<String>zubewAus = new Vector<String>();
		// U+2192 RIGHTWARDS ARROW, so "A"+subjunktor+"A" yields "A→A".
		String subjunktor="\u2192";	//&#8594;
		switch (level)
		{
		// Level 1 uses only the arrow, with parentheses grouping nesting; the second entry builds
		// "A→((A→B)→B)".
		case 1:
			zubewAus.add("A"+subjunktor+"A");
			zubewAus.add("A"+subjunktor+"((A"+subjunktor+"B)"+subjunktor+"B)");
			zubewAus.add("(A"+subjunktor+"(A"+subjunktor+"B))"+subjunktor+"(A"+subjunktor+"B)");
			zubewAus.add("A"+subjunktor+"((A"+subjunktor+"(A"+subjunktor+"B))"+subjunktor+"(A"+subjunktor+"B))");
			zubewAus.add("(A"+subjunktor+"B)"+subjunktor+"((B"+subjunktor+"C)"+subjunktor+"(A"+subjunktor+"C))");
			zubewAus.add("(A"+subjunktor+"B)"+subjunktor+"((C"+subjunktor+"A)"+subjunktor+"(C"+subjunktor+"B))");
			zubewAus.add("(A"+subjunktor+"(B"+subjunktor+"C))"+subjunktor+"(B"+subjunktor+"(A"+subjunktor+"C))");
			zubewAus.add("(A"+subjunktor+"(B"+subjunktor+"C))"+subjunktor+"((A"+subjunktor+"B)"+subjunktor+"(A"+subjunktor+"C))");
			break;
		// From level 2 on, U+028C (ʌ) joins operands as a further binary connective.
		case 2:
			zubewAus.add("(A\u028CB)"+subjunktor+"A");
			zubewAus.add("(A\u028CB)"+subjunktor+"B");
			zubewAus.add("((A"+subjunktor+"B)\u028CA)"+subjunktor+"B");
			zubewAus.add("A"+subjunktor+"(B"+subjunktor+"(A\u028CB))");
			zubewAus.add("(A"+subjunktor+"C)"+subjunktor+"((A\u028CB)"+subjunktor+"C)");
			zubewAus.add("((A"+subjunktor+"B)\u028C(B"+subjunktor+"C))"+subjunktor+"(A"+subjunktor+"C)");
			zubewAus.add("(A"+subjunktor+"(B"+subjunktor+"C))"+subjunktor+"((A\u028CB)"+subjunktor+"C)");
			zubewAus.add("((A\u028CB)"+subjunktor+"C)"+subjunktor+"(A"+subjunktor+"(B"+subjunktor+"C))");
			zubewAus.add("(A"+subjunktor+"B)"+subjunktor+"((A\u028CC)"+subjunktor+"(B\u028CC))");
			zubewAus.add("((A"+subjunktor+"B)\u028C(A"+subjunktor+"C))"+subjunktor+"(A"+subjunktor+"(B\u028CC))");
			break;
		// Level 3 adds U+2194 (↔), written directly as an escape rather than through a variable.
		case 3:
			zubewAus.add("A\u2194A");
			zubewAus.add("A\u2194(A\u028CA)");
			zubewAus.add("(A\u028CB)\u2194(B\u028CA)");
			zubewAus.add("(A\u2194B)\u2194(B\u2194A)");
			zubewAus.add("(A\u028CB)"+subjunktor+"(A\u2194B)");
			zubewAus.add("B"+subjunktor+"((A\u028CB)\u2194A)");
			zubewAus.add("((A\u2194B)\u028CA)"+subjunktor+"B");
			zubewAus.add("(A"+subjunktor+"B)\u2194((A\u028CB)\u2194A)");
			zubewAus.add("(A\u2194B)\u2194((A"+subjunktor+"B)\u028C(B"+subjunktor+"A))");
			zubewAus.add("(A\u2194B)\u2194((A\u2194C)\u2194(B\u2194C))");
			break;
		// Level 4 adds a plain letter a between operands, as in "(AaB)".
		case 4:
			zubewAus.add("A\u2194(AaA)");
			zubewAus.add("(A\u028CB)"+subjunktor+"(AaB)");
			zubewAus.add("(AaB)\u2194(BaA)");
			zubewAus.add("A\u2194(A\u028C(AaB))");
			zubewAus.add("A\u2194(Aa(A\u028CB))");
			zubewAus.add("(A"+subjunktor+"B)\u2194((AaB)\u2194B)");
			zubewAus.add("(A\u2194B)"+subjunktor+"((AaC)\u2194(BaC))");
			zubewAus.add("((A"+subjunktor+"B)\u028C(C"+subjunktor+"B))\u2194((AaC)"+subjunktor+"B)");
			zubewAus.add("((A"+subjunktor+"B)a(C"+subjunktor+"B))"+subjunktor+"((A\u028CC)"+subjunktor+"B)");
			zubewAus.add("((AaB)\u028C((A"+subjunktor+"C)\u028C(B"+subjunktor+"C)))"+subjunktor+"C");
			break;
		// Level 5 adds U+00AC (¬) before operands, doubled in the first entry "A↔¬¬A".
		case 5:
			zubewAus.add("A\u2194\u00AC\u00ACA");
			zubewAus.add("\u00AC(A\u028C\u00ACA)");
			zubewAus.add("Aa\u00ACA");
			zubewAus.add("(A\u028C\u00ACA)"+subjunktor+"\u00ACD");
			zubewAus.add("(A\u028C\u00ACA)"+subjunktor+"D");
			zubewAus.add("A"+subjunktor+"(\u00ACA"+subjunktor+"D)");
			zubewAus.add("(A"+subjunktor+"\u00ACA)\u2194\u00ACA");
			zubewAus.add("\u00AC(A"+subjunktor+"B)"+subjunktor+"A");
			zubewAus.add("((A"+subjunktor+"B)"+subjunktor+"A)"+subjunktor+"A");
			zubewAus.add("(AaB)\u2194(\u00ACA"+subjunktor+"B)");
			break;
		// Levels 6 and 7 add U+039B (Λ) and V before a variable, with predicate forms like F(x)
		// and relations like x>x.
		case 6:
			zubewAus.add("\u039Bx\u00AC(x>x\u028C\u00ACx>x)");
			zubewAus.add("\u039Bx(F(x)\u2194G(x))"+subjunktor+"(\u039BxF(x)\u2194\u039BxG(x))");
			zubewAus.add("(\u039BxxRxa\u039Bxx>x)"+subjunktor+"\u039Bx(xRxax>x)");
			zubewAus.add("\u039Bx(F(x)\u028CG(x))\u2194(\u039BxF(x)\u028C\u039BxG(x))");
			zubewAus.add("(\u039Bx(F(x)aG(x))\u028C\u039Bx\u00ACF(x))"+subjunktor+"\u039BxG(x)");
			zubewAus.add("(\u039Bx(x=x"+subjunktor+"F(x))\u028C\u039Bxx=x)"+subjunktor+"\u039BxF(x)");
			zubewAus.add("\u039Bx\u00ACF(x)"+subjunktor+"(\u039Bx(G(x)"+subjunktor+"F(x))"+subjunktor+"\u039Bx\u00ACG(x))");
			break;
		case 7:
			zubewAus.add("\u039BxF(x)"+subjunktor+"VxF(x)");
			zubewAus.add("\u039BxF(x)\u2194\u00ACVx\u00ACF(x)");
			zubewAus.add("\u00AC\u039Bxx>x\u2194Vx\u00ACx>x");
			zubewAus.add("\u00ACVx\u039By(x>y\u2194\u00ACx>x)");
			zubewAus.add("Vx(F(x)aG(x))\u2194(VxF(x)aVxG(x))");
			zubewAus.add("(\u039BxF(x)"+subjunktor+"\u039BxG(x))"+subjunktor+"Vx(F(x)"+subjunktor+"G(x))");
			zubewAus.add("\u039Bx(F(x)"+subjunktor+"G(x))"+subjunktor+"(VxF(x)"+subjunktor+"VxG(x))");
			zubewAus.add("(\u00ACVxF(x)\u028C\u00ACVxG(x))"+subjunktor+"\u039Bx(F(x)\u2194G(x))");
			zubewAus.add("VxF(x)\u2194VyF(y)");
			break;
		// Level 8 formulas are built around =, with up to three variables x, y and z.
		case 8:
			zubewAus.add("\u039Bxx=x");
			zubewAus.add("Vxx=x");
			zubewAus.add("\u039BxVyx=y");
			zubewAus.add("VxVyx=y");
			zubewAus.add("Vx\u039Byx=y\u2194\u039Bx\u039Byx=y");
			zubewAus.add("\u039Bx\u039By(x=y\u2194y=x)");
			zubewAus.add("\u039Bx\u039By\u039Bz((x=y\u028Cy=z)"+subjunktor+"x=z)");
			zubewAus.add("\u039Bx\u039By\u039Bz((x=y\u028Cy=z)"+subjunktor+"z=x)");
			zubewAus.add("\u039Bx\u039By(x=y\u2194\u039Bz(x=z\u2194y=z))");
			zubewAus.add("\u039Bx\u039By(x=y\u2194Vz(x=z\u028Cy=z))");
			break;
		}


		// Each call returns a new Vector, so a caller may change it without affecting later calls.
		return zubewAus;
	}
}
