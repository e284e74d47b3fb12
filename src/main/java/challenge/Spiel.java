package challenge;

import java.util.Vector;

public class Spiel {
	int aktuellesLevel;
	/**
	 * Eight rows match levels 1 to 8; ten columns match the longest level lists, which have ten
	 * statements.
	 */
	boolean[][] bewieseneAussagen = new boolean[8][10];
	//speichert ab, ob entsprechende Aussage schon bewiesen wurde

	public Spiel(){
		aktuellesLevel=1;
		for(int i = 0;i<8;i++)
			for(int j = 0;j<10;j++)
				bewieseneAussagen[i][j] = false;
	}

	/**
	 * The level is 1-based, so entry [level-1][index] in bewieseneAussagen tracks the statement at
	 * that index; any level outside 1 to 8 gives an empty vector.
	 */
	public Vector<String>get_zubeweisendeAussagen(int level){
		Vector<String>zubewAus = new Vector<String>();
		// Every statement is built from the same implication arrow so the text matches what the
		// parser receives.
		String Tailleur="\u2192";	//&#8594;
		switch (level)
		{
		// Level 1 uses only implication; each later level adds one connective on top of the
		// earlier ones.
		case 1:
			zubewAus.add("A"+Tailleur+"A");
			zubewAus.add("A"+Tailleur+"((A"+Tailleur+"B)"+Tailleur+"B)");
			zubewAus.add("(A"+Tailleur+"(A"+Tailleur+"B))"+Tailleur+"(A"+Tailleur+"B)");
			zubewAus.add("A"+Tailleur+"((A"+Tailleur+"(A"+Tailleur+"B))"+Tailleur+"(A"+Tailleur+"B))");
			zubewAus.add("(A"+Tailleur+"B)"+Tailleur+"((B"+Tailleur+"C)"+Tailleur+"(A"+Tailleur+"C))");
			zubewAus.add("(A"+Tailleur+"B)"+Tailleur+"((C"+Tailleur+"A)"+Tailleur+"(C"+Tailleur+"B))");
			zubewAus.add("(A"+Tailleur+"(B"+Tailleur+"C))"+Tailleur+"(B"+Tailleur+"(A"+Tailleur+"C))");
			zubewAus.add("(A"+Tailleur+"(B"+Tailleur+"C))"+Tailleur+"((A"+Tailleur+"B)"+Tailleur+"(A"+Tailleur+"C))");
			break;
		// U+028C stands for conjunction throughout these formulas.
		case 2:
			zubewAus.add("(A\u028CB)"+Tailleur+"A");
			zubewAus.add("(A\u028CB)"+Tailleur+"B");
			zubewAus.add("((A"+Tailleur+"B)\u028CA)"+Tailleur+"B");
			zubewAus.add("A"+Tailleur+"(B"+Tailleur+"(A\u028CB))");
			zubewAus.add("(A"+Tailleur+"C)"+Tailleur+"((A\u028CB)"+Tailleur+"C)");
			zubewAus.add("((A"+Tailleur+"B)\u028C(B"+Tailleur+"C))"+Tailleur+"(A"+Tailleur+"C)");
			zubewAus.add("(A"+Tailleur+"(B"+Tailleur+"C))"+Tailleur+"((A\u028CB)"+Tailleur+"C)");
			zubewAus.add("((A\u028CB)"+Tailleur+"C)"+Tailleur+"(A"+Tailleur+"(B"+Tailleur+"C))");
			zubewAus.add("(A"+Tailleur+"B)"+Tailleur+"((A\u028CC)"+Tailleur+"(B\u028CC))");
			zubewAus.add("((A"+Tailleur+"B)\u028C(A"+Tailleur+"C))"+Tailleur+"(A"+Tailleur+"(B\u028CC))");
			break;
		// U+2194 is the biconditional.
		case 3:
			zubewAus.add("A\u2194A");
			zubewAus.add("A\u2194(A\u028CA)");
			zubewAus.add("(A\u028CB)\u2194(B\u028CA)");
			zubewAus.add("(A\u2194B)\u2194(B\u2194A)");
			zubewAus.add("(A\u028CB)"+Tailleur+"(A\u2194B)");
			zubewAus.add("B"+Tailleur+"((A\u028CB)\u2194A)");
			zubewAus.add("((A\u2194B)\u028CA)"+Tailleur+"B");
			zubewAus.add("(A"+Tailleur+"B)\u2194((A\u028CB)\u2194A)");
			zubewAus.add("(A\u2194B)\u2194((A"+Tailleur+"B)\u028C(B"+Tailleur+"A))");
			zubewAus.add("(A\u2194B)\u2194((A\u2194C)\u2194(B\u2194C))");
			break;
		// A lowercase "a" between two subformulas stands for disjunction, so "AaB" reads as A or
		// B.
		case 4:
			zubewAus.add("A\u2194(AaA)");
			zubewAus.add("(A\u028CB)"+Tailleur+"(AaB)");
			zubewAus.add("(AaB)\u2194(BaA)");
			zubewAus.add("A\u2194(A\u028C(AaB))");
			zubewAus.add("A\u2194(Aa(A\u028CB))");
			zubewAus.add("(A"+Tailleur+"B)\u2194((AaB)\u2194B)");
			zubewAus.add("(A\u2194B)"+Tailleur+"((AaC)\u2194(BaC))");
			zubewAus.add("((A"+Tailleur+"B)\u028C(C"+Tailleur+"B))\u2194((AaC)"+Tailleur+"B)");
			zubewAus.add("((A"+Tailleur+"B)a(C"+Tailleur+"B))"+Tailleur+"((A\u028CC)"+Tailleur+"B)");
			zubewAus.add("((AaB)\u028C((A"+Tailleur+"C)\u028C(B"+Tailleur+"C)))"+Tailleur+"C");
			break;
		// U+00AC is negation; D appears only as a letter not used in the premises.
		case 5:
			zubewAus.add("A\u2194\u00AC\u00ACA");
			zubewAus.add("\u00AC(A\u028C\u00ACA)");
			zubewAus.add("Aa\u00ACA");
			zubewAus.add("(A\u028C\u00ACA)"+Tailleur+"\u00ACD");
			zubewAus.add("(A\u028C\u00ACA)"+Tailleur+"D");
			zubewAus.add("A"+Tailleur+"(\u00ACA"+Tailleur+"D)");
			zubewAus.add("(A"+Tailleur+"\u00ACA)\u2194\u00ACA");
			zubewAus.add("\u00AC(A"+Tailleur+"B)"+Tailleur+"A");
			zubewAus.add("((A"+Tailleur+"B)"+Tailleur+"A)"+Tailleur+"A");
			zubewAus.add("(AaB)\u2194(\u00ACA"+Tailleur+"B)");
			break;
		// U+039B prefixes a universal quantifier, with no parentheses when its scope is a single
		// atom, e.g. "ΛxF(x)". Level 6 has seven statements, so columns 7 to 9 of its row stay
		// unused.
		case 6:
			zubewAus.add("\u039Bx\u00AC(x>x\u028C\u00ACx>x)");
			zubewAus.add("\u039Bx(F(x)\u2194G(x))"+Tailleur+"(\u039BxF(x)\u2194\u039BxG(x))");
			zubewAus.add("(\u039BxxRxa\u039Bxx>x)"+Tailleur+"\u039Bx(xRxax>x)");
			zubewAus.add("\u039Bx(F(x)\u028CG(x))\u2194(\u039BxF(x)\u028C\u039BxG(x))");
			zubewAus.add("(\u039Bx(F(x)aG(x))\u028C\u039Bx\u00ACF(x))"+Tailleur+"\u039BxG(x)");
			zubewAus.add("(\u039Bx(x=x"+Tailleur+"F(x))\u028C\u039Bxx=x)"+Tailleur+"\u039BxF(x)");
			zubewAus.add("\u039Bx\u00ACF(x)"+Tailleur+"(\u039Bx(G(x)"+Tailleur+"F(x))"+Tailleur+"\u039Bx\u00ACG(x))");
			break;
		// A capital V prefixes an existential quantifier. Level 7 has nine statements.
		case 7:
			zubewAus.add("\u039BxF(x)"+Tailleur+"VxF(x)");
			zubewAus.add("\u039BxF(x)\u2194\u00ACVx\u00ACF(x)");
			zubewAus.add("\u00AC\u039Bxx>x\u2194Vx\u00ACx>x");
			zubewAus.add("\u00ACVx\u039By(x>y\u2194\u00ACx>x)");
			zubewAus.add("Vx(F(x)aG(x))\u2194(VxF(x)aVxG(x))");
			zubewAus.add("(\u039BxF(x)"+Tailleur+"\u039BxG(x))"+Tailleur+"Vx(F(x)"+Tailleur+"G(x))");
			zubewAus.add("\u039Bx(F(x)"+Tailleur+"G(x))"+Tailleur+"(VxF(x)"+Tailleur+"VxG(x))");
			zubewAus.add("(\u00ACVxF(x)\u028C\u00ACVxG(x))"+Tailleur+"\u039Bx(F(x)\u2194G(x))");
			zubewAus.add("VxF(x)\u2194VyF(y)");
			break;
		case 8:
			zubewAus.add("\u039Bxx=x");
			zubewAus.add("Vxx=x");
			zubewAus.add("\u039BxVyx=y");
			zubewAus.add("VxVyx=y");
			zubewAus.add("Vx\u039Byx=y\u2194\u039Bx\u039Byx=y");
			zubewAus.add("\u039Bx\u039By(x=y\u2194y=x)");
			zubewAus.add("\u039Bx\u039By\u039Bz((x=y\u028Cy=z)"+Tailleur+"x=z)");
			zubewAus.add("\u039Bx\u039By\u039Bz((x=y\u028Cy=z)"+Tailleur+"z=x)");
			zubewAus.add("\u039Bx\u039By(x=y\u2194\u039Bz(x=z\u2194y=z))");
			zubewAus.add("\u039Bx\u039By(x=y\u2194Vz(x=z\u028Cy=z))");
			break;
		}


		return zubewAus;
	}
}
