/*
 * Validates a formula string against a grammar of statements and terms and, when it is valid,
 * encodes it as a flat list of integer codes. The constructor rewrites shorthand names first.
 * aussage_rekursion and term_rekursion then walk the string top-down: ho_position picks the main
 * operator by operatorp priority, and teilausdruecke splits around it, returning an empty list
 * when a nesting rule is broken. set_aussagenvector then repeats that splitting to emit the codes
 * in pre-order.
 */
package challenge;

import java.util.Vector;

public class StringinFormel{
	
	
	
	/**
	 * The rewritten formula; all checks and the encoding read this, not the constructor argument.
	 */
	String formel;
	/**
	 * Pre-order codes of the formula; left empty when the formula is invalid.
	 */
	Vector<Integer> aussagenvector = new Vector<>();
	
	/**
	 * formel must be set first because validation reads the field; codes are only built for a
	 * valid formula.
	 */
	StringinFormel (String s){
		this.formel = formel_anpassen(s);
		if(!regulaere_aussage()) aussagenvector.clear();
		else set_aussagenvector(formel);
	}
	/**
	 * Expands shorthands to the numbered Pn.m( and fn.m( form, e.g. "F(x)" becomes "P1.98(x)" with
	 * operatorcode 198; matches are replaced anywhere in the string.
	 */
	private String formel_anpassen(String s) {
		s = s.replace("P(","P1.99(");
		s = s.replace("F(","P1.98(");
		s = s.replace("G(","P1.97(");
		s = s.replace("f(","f1.99(");
		s = s.replace("g(","f1.98(");
		s = s.replace("h(","f1.97(");
		return s;
	}
	
	public boolean regulaere_aussage() {
		return aussage_rekursion(formel);
	}
	
	/**
	 * Returns the field itself, so changes made by the caller affect this object.
	 */
	public Vector<Integer> get_aussagenvector(){
		return aussagenvector;
	}
	
	
	/**
	 * An atom adds 0 and then its code; an operator adds its code, then its operands are encoded
	 * in turn. Example: "qxP1.1(x)" gives 2, -10000 for the quantifier and its variable, 101 for
	 * the predicate, then 0, -10000 for x.
	 */
	private void set_aussagenvector(String s) {
		boolean atom = false;
		Vector<String> teilaussagen = teilausdruecke(s);
		if (variablenschaft(s)) {
			aussagenvector.add(0);
			aussagenvector.add(varcode(s));
			atom = true;
		}
		if (parameterschaft(s)){
			aussagenvector.add(0);
			aussagenvector.add(parcode(s));
			atom = true;
		}
		if (konstantenschaft(s)) {
			aussagenvector.add(0);
			aussagenvector.add(konstcode(s));
			atom = true;
		}
		if (aussagenvariable(s)) {
			aussagenvector.add(0);
			aussagenvector.add(ausvarcode(s));
			atom = true;
		}
		// k, a, s and b map to 4 to 7, n to 1, q and Q to 2 and 3 plus the bound variable's code,
		// relations to 21 to 24, arithmetic to -21 to -24, P to its n*100+m code and f to the
		// negative of it.
		if (ho_position(s,false)!= -1) {
			switch(s.charAt(ho_position(s,false))) {
			case '<' : aussagenvector.add(22);
						break;
			case '=' : aussagenvector.add(21);
						break;
			case '>' : aussagenvector.add(23);
						break;
			case '+' : aussagenvector.add(-21);
						break;
			case '*' : aussagenvector.add(-22);
						break;
			case '-' : aussagenvector.add(-23);
						break;
			case '/' : aussagenvector.add(-24);
						break;
			case 'R' : aussagenvector.add(24);
						break;
			case 'k' : aussagenvector.add(4);
						break;
			case 'a' : aussagenvector.add(5);
						break;
			case 's' : aussagenvector.add(6);
						break;
			case 'b' : aussagenvector.add(7);
						break;
			case 'n' : aussagenvector.add(1);
						break;
			case 'q' : aussagenvector.add(2);
					   aussagenvector.add(quantvar(s));
						break;
			case 'Q' : aussagenvector.add(3);
					   aussagenvector.add(quantvar(s));
						break;
			case 'P' : aussagenvector.add(operatorcode(s));
						break;
			case 'f' : aussagenvector.add(-operatorcode(s));
						break;
			}
		}
		// Operands are visited only for non-atoms, left to right as teilausdruecke returns them.
		if (!atom) {
			for(int i = 0; i < teilaussagen.size(); i++) {
				set_aussagenvector(teilaussagen.elementAt(i));
			}
		}
	}
	/**
	 * Index 1 holds the variable letter and its digits start at 2, so "qx3A1" yields "x3", code
	 * -10003.
	 */
	private Integer quantvar(String s) {
		int zaehler = 2;
		while(zahl(s.charAt(zaehler)))zaehler++;
		return varcode(s.substring(1,zaehler)); 
	}
	/**
	 * "c" plus index n maps to -22000 - n, e.g. "c5" gives -22005; an n above 10999 leaves the
	 * range checked below and gives -1.
	 */
	private Integer konstcode(String s) {
		int result = -1;
		if(s.charAt(0)!= 'c')
			return -1;
		result = -22000;
		if(s.length()>1) {
			result-= Integer.parseInt(s.substring(1));
		}
		if (result <= -22000 && result >= -32999)return result;
		else return -1;
	}
	/**
	 * U to Z map to bases from -16000 to -21000, minus an index of at most 999, e.g. "X12" gives
	 * -16012; Integer.parseInt throws for indexes beyond the int range.
	 */
	private Integer parcode(String s) {
		int result = -1;
		switch(s.charAt(0)) {
		case 'Z' : result = -18000;
					break;
		case 'Y' : result = -17000;
					break;
		case 'X' : result = -16000;
					break;
		case 'W' : result = -21000;
					break;
		case 'V' : result = -20000;
					break;
		case 'U' : result = -19000;
					break;
		default	 : return -1;
		}
		if(s.length()>1) {
			result-= Integer.parseInt(s.substring(1));
			if(Integer.parseInt(s.substring(1))>999)result = -1;
		}
		return result;
	}
	/**
	 * Same scheme for u to z with bases -10000 to -15000, e.g. "y7" gives -11007.
	 */
	private Integer varcode(String s) {
		int result = -1;
		switch(s.charAt(0)) {
		case 'z' : result = -12000;
					break;
		case 'y' : result = -11000;
					break;
		case 'x' : result = -10000;
					break;
		case 'w' : result = -15000;
					break;
		case 'v' : result = -14000;
					break;
		case 'u' : result = -13000;
					break;
		default	 : return -1;
		}
		if(s.length()>1) {
			result-= Integer.parseInt(s.substring(1));
			if(Integer.parseInt(s.substring(1))>999)result = -1;
		}
		return result;
	}
	
	/**
	 * Picks the main operator: among characters outside all brackets, the highest operatorp value
	 * wins, and ties keep the leftmost because only a strictly higher value replaces it. In
	 * "AkBaC" k and a both rate 6, so k at index 1 is chosen. -1 means none was found.
	 */
	private int ho_position(String s, boolean kulant){
		
		int hopos=-1;
		int klammerzaehler=0;
		
		// ho operator finden
		for(int i=0;i<s.length();i++) {
			if(s.charAt(i)=='(') klammerzaehler++;

			if(s.charAt(i)==')') klammerzaehler--;
						
			if(klammerzaehler==0) {
				if(operatorp(s.charAt(i))>0&&hopos==-1) hopos=i;
				else if(operatorp(s.charAt(i))>0&&operatorp(s.charAt(i))>operatorp(s.charAt(hopos))) hopos=i;
			}
			
		}
		// With kulant set, an empty result retries one bracket level deep, so "(x+y)" reports the
		// + at index 2; callers use this to inspect a bracketed operand.
		if(kulant&&hopos==-1) {
			klammerzaehler=0;
			for(int j=0;j<s.length();j++) {
				if(s.charAt(j)=='(') klammerzaehler++;
			
				if(s.charAt(j)==')') klammerzaehler--;
							
				if(klammerzaehler==1) {
					if(operatorp(s.charAt(j))>0&&hopos==-1) hopos=j;
					else if(operatorp(s.charAt(j))>0&&operatorp(s.charAt(j))>operatorp(s.charAt(hopos))) hopos=j;
				}
				
			}
		}

		return hopos;
	}

	private boolean zahl (char c) {
		if(c=='0'||c=='1'||c=='2'||c=='3'||c=='4'||c=='5'||c=='6'||c=='7'||c=='8'||c=='9') return true;
		return false;
	}
	/**
	 * Returns zero for non-operators. A higher value is chosen as the split first, so it binds
	 * more loosely: k, a, s and b first, then n and quantifiers, relations, P, arithmetic, and f
	 * last.
	 */
	private int operatorp (char c) {
		if(c=='k'||c=='a'||c=='s'||c=='b') return 6;
		if(c=='n'||c=='q'||c=='Q') return 5;
		if(c=='='||c=='<'||c=='>'||c=='R') return 4;
		if(c=='P') return 3;
		if(c=='+'||c=='*'||c=='-'||c=='/') return 2;
		if(c=='f') return 1;
		return 0;
	}
	/**
	 * Arity n of a Pn.m or fn.m prefix, e.g. 2 for "P2.5(x,y)"; 0 without the prefix or below 6
	 * characters.
	 */
	private int operatorstelligkeit(String s){
		int zaehler=1;
		int stelligkeit=0;
		if(s.charAt(0)!='P'&&s.charAt(0)!='f') return stelligkeit;
		if(s.length()<6) return stelligkeit;

		
		while(zahl(s.charAt(zaehler))) {zaehler++;}
		if(zaehler==1) return 0; 
		
		stelligkeit=Integer.parseInt(s.substring(1,zaehler));
		return stelligkeit;
	}
	/**
	 * Returns n*100+m, e.g. 205 for "P2.5(x,y)" and 199 for "P1.99(x)"; any missing number or dot
	 * returns 0, which tfextraktion reads as no operator.
	 */
	private int operatorcode(String s) {
		// "Pn.m(teilaussage1, teilaussage2,)"
		int zaehler=1;
		int z2=0;
		int code=0;
		if(s.charAt(0)!='P'&&s.charAt(0)!='f') return code;
		if(s.length()<6) return 0;
		
		
		while(zaehler<s.length()&&zahl(s.charAt(zaehler))) {zaehler++;}
		if(zaehler==1) return 0; 
		
		code=Integer.parseInt(s.substring(1,zaehler))*100;
		
		if(zaehler+1<s.length()) {
			z2=zaehler+1;
			if(s.charAt(zaehler)!='.') return 0;
			zaehler+=1;
			while(zaehler<s.length()&&zahl(s.charAt(zaehler))) {zaehler++;}
			if(zaehler==z2) return 0;
			code=code+Integer.parseInt(s.substring(z2,zaehler));
			return code;
		}

		return 0;
	}
	/**
	 * Index just past n.m, where the argument list starts: in "P2.5(x,y)" the digits end at 2, the
	 * dot is skipped and the second number ends at 4. Returns 0 when the first number or the dot
	 * is missing.
	 */
	private int cutoff(String s) {
		int zaehler=1;
		while(zaehler<s.length()&&zahl(s.charAt(zaehler))) {zaehler++;}
		if(zaehler==1) return 0;
		if(zaehler>=s.length()||s.charAt(zaehler)!='.') return 0;
		zaehler++;
		while(zaehler<s.length()&&zahl(s.charAt(zaehler))) {zaehler++;}
		return zaehler;
		}
	
	private boolean variablenschaft(char c) {
		if (c=='v'||c=='x'||c=='y'||c=='z'||c=='u'||c=='w') return true;
		return false;
	}
	private boolean aussagenvariable(String s) {
		int zaehler=1;
		if(s.isEmpty()) return false;
		if(s.charAt(0)!='A'&&s.charAt(0)!='B'&&s.charAt(0)!='C'&&s.charAt(0)!='D') return false;
		while(zaehler<s.length()) {
			if(!zahl(s.charAt(zaehler))) return false;
			zaehler++;
		}
		if(ausvarcode(s)<10000||ausvarcode(s)>13999) return false;
		return true;
	}
	/**
	 * A to D map to 10000 to 13000 plus an index of at most 999, e.g. "B3" gives 11003; these are
	 * the only positive atom codes.
	 */
	private Integer ausvarcode(String s) {
		int result = -1;
		switch(s.charAt(0)) {
		case 'A' : result = 10000;
					break;
		case 'B' : result = 11000;	
					break;
		case 'C' : result = 12000;
					break;
		case 'D' : result = 13000;
					break;
		default	 : return -1;
		}
		if(s.length()>1) {
			result+= Integer.parseInt(s.substring(1));
			if(Integer.parseInt(s.substring(1))>999)result = -1;
		}
		return result;
	}
	private boolean atomterm(String s) {
		if(variablenschaft(s)||parameterschaft(s)||konstantenschaft(s)) return true;
		return false;
	}
	private boolean konstantenschaft(String s) {
		int i=1;
		if(s.isEmpty()) return false;
		if(s.charAt(0)!='c') return false;
		while(i<s.length()) {
			if(!zahl(s.charAt(i))) return false;
			i++;
		}
		if(konstcode(s)==-1)return false;

		return true;
	}
	private boolean parameterschaft(String s) {
		int i=1;
		if(s.isEmpty()) return false;
		if(!parameterschaft(s.charAt(0))) return false;
		while(i<s.length()) {
			if(!zahl(s.charAt(i))) return false;
			i++;
		}
		if(parcode(s)==-1)return false;

		
		return true;
	}
	private boolean parameterschaft(char c) {
		if(c=='X'||c=='Y'||c=='Z'||c=='V'||c=='W'||c=='U') return true;
		return false;
	}
	private boolean variablenschaft(String s) {
		int i=1;
		if(s.isEmpty()) return false;
		if(!variablenschaft(s.charAt(0))) return false;
		while(i<s.length()) {
			if(!zahl(s.charAt(i))) return false;
			i++;
		}
		if(varcode(s)==-1)return false;
		return true;
	}
	
	/**
	 * Splits s around its main operator and checks the shape of each operand, stripping one
	 * required bracket pair. An empty result marks an invalid shape; with no operator the result
	 * is s alone.
	 */
	private Vector<String> teilausdruecke(String s){
		int hopos=ho_position(s,false);
		Vector<String> teilformeln = new Vector<String>();
		StringBuffer lformel = new StringBuffer();
		
		if(hopos==-1) {
			teilformeln.add(s);
			return teilformeln;
		}

		// An arithmetic operand may contain f, or another arithmetic operator only inside
		// brackets, which are removed; statement-level operators invalidate it. Because ties split
		// leftmost, "x+y+z" fails unless bracketed.
		switch(s.charAt(hopos)) {
		case '+':
		case '*':
		case '-':
		case '/':	teilformeln.add(s.substring(0,hopos));
					teilformeln.add(s.substring(hopos+1));
					for(int i=0;i<teilformeln.size();i++) {
						lformel = new StringBuffer(teilformeln.elementAt(i));
						if(ho_position(lformel.toString(),true)!=-1) {
 							switch(operatorp(lformel.charAt(ho_position(lformel.toString(),true)))) {
							case  6:
							case  5:
							case  4:
							case  3:teilformeln.clear();
									return teilformeln;
							case  2:
							if(lformel.toString().startsWith("(")&&lformel.toString().endsWith(")")) {
									lformel.deleteCharAt(0);
									lformel.deleteCharAt(lformel.length()-1);
									teilformeln.setElementAt(lformel.toString(), i);
									}
								else {
									teilformeln.clear();
									return teilformeln;
									}
								break;
							case  1: break;
							case  0: break;
						}}
					}
					break;
					
		// The argument count from tfextraktion must equal the arity n.
		case 'f': 	teilformeln=tfextraktion(s);
					if(teilformeln.size()!=operatorstelligkeit(s)) {
						teilformeln.clear();
						return teilformeln;
					}
					break;
			
		// Operands of k, a, s and b may hold a relation, predicate, n or quantifier as is; a
		// nested k, a, s or b must be bracketed and is unwrapped; a term operator here is invalid.
		case 'k':
		case 'a':
		case 's':
		case 'b':	teilformeln.add(s.substring(0,hopos));
					teilformeln.add(s.substring(hopos+1));
					for(int i=0;i<teilformeln.size();i++) {
						lformel = new StringBuffer(teilformeln.elementAt(i));
						if(ho_position(lformel.toString(),true)!=-1) {
							switch(operatorp(lformel.charAt(ho_position(lformel.toString(),true)))) {
							case  5:
							case  3:
							case  4:	teilformeln.setElementAt(lformel.toString(), i);
										break;
							case  6: 	if(lformel.toString().startsWith("(")&&lformel.toString().endsWith(")")) {
											lformel.deleteCharAt(0);
											lformel.deleteCharAt(lformel.length()-1);
											teilformeln.setElementAt(lformel.toString(), i);
										}
										else {
											teilformeln.clear();
											return teilformeln;
										}
										break;
							case  2:
							case  1: 	teilformeln.clear();
										return teilformeln;							
							case  0: break;
		}}}break;
	    
		// The quantifier must open the string and be followed by a variable. The body is kept for
		// priorities 3 to 5, unwrapped for a bracketed k, a, s or b, rejected for terms, and kept
		// when it has no operator, as A1 in "qxA1".
		case 'Q':
		case 'q':	{
					int zaehler=1;
					lformel = new StringBuffer(s.substring(1));
					if(hopos!=0) return teilformeln;
					if(lformel.length()<2||!variablenschaft(lformel.charAt(0))) return teilformeln;
					while(zaehler<lformel.length()&&zahl(lformel.charAt(zaehler)))zaehler++;
					if(!variablenschaft(lformel.substring(0,zaehler))) return teilformeln;
					lformel.delete(0, zaehler);
					if(ho_position(lformel.toString(),true)!=-1) {
					switch(operatorp(lformel.charAt(ho_position(lformel.toString(),true)))) {
					case  5:
					case  3:
					case  4: 	teilformeln.add(lformel.toString());																			
							 	return teilformeln;
					
					case  6: if(lformel.toString().startsWith("(")&&lformel.toString().endsWith(")")) {
									lformel.deleteCharAt(0);
									lformel.deleteCharAt(lformel.length()-1);
									teilformeln.add(lformel.toString());
									return teilformeln;
									}
								else {
									return teilformeln;
									}
					
					case  2:
					case  1: return teilformeln;							
					case  0:	return teilformeln;
					}}else {teilformeln.add(lformel.toString());
							return teilformeln;}
					}
		// Negation must open the string; its body follows the quantifier body rules.
		case 'n':	{
					if(hopos!=0) return teilformeln;
					lformel = new StringBuffer(s.substring(1));
					if(ho_position(lformel.toString(),true)!=-1) {
							switch(operatorp(lformel.charAt(ho_position(lformel.toString(),true)))) {
							case  5:
							case  3:
							case  4: 	teilformeln.add(lformel.toString());																			
									 	return teilformeln;
							
							case  6: if(lformel.toString().startsWith("(")&&lformel.toString().endsWith(")")) {
											lformel.deleteCharAt(0);
											lformel.deleteCharAt(lformel.length()-1);
											teilformeln.add(lformel.toString());
											return teilformeln;
											}
										else {
											return teilformeln;
											}
							case  2:
							case  1: return teilformeln;							
							case  0:	teilformeln.add(lformel.toString());
										return teilformeln;
							}
					}else {teilformeln.add(lformel.toString());
							return teilformeln;}
					}
		
			
		case 'P':		teilformeln=tfextraktion(s);
						if(teilformeln.size()!=operatorstelligkeit(s)) {
							teilformeln.clear();
							return teilformeln;
						}
						break;
		
		// Both sides must be terms: a main operator of priority 3 or more, even one bracket level
		// deep, rejects the split.
		case '<':
		case '=':
		case '>':
		case 'R': teilformeln.add(s.substring(0,hopos));
				  teilformeln.add(s.substring(hopos+1));
				  for(int i=0;i<teilformeln.size();i++) {
					  lformel = new StringBuffer(teilformeln.elementAt(i));
					  if(ho_position(lformel.toString(),true)!=-1) 
						switch(operatorp(lformel.charAt(ho_position(lformel.toString(),true)))) {
							case 6:
							case 5:
							case 4:
							case 3: teilformeln.clear();
									return teilformeln;
							case 2:
							case 1:
							case 0:break;
		}}break;}
		return teilformeln;
	}
	
	
	/**
	 * Splits the argument list after the prefix at depth-1 commas. For "P2.5(x,y)" the list is
	 * "(x,y)": the comma at 2 yields x and the closing bracket at 4 yields y. An empty argument
	 * empties the result.
	 */
	private Vector<String> tfextraktion(String s){
		String gecuttet = s.substring(cutoff(s));
		Vector<String> teilformeln = new Vector<String>();
		int klammerzaehler=0;
		int von=0;
		//Bestimmen ob ueberhaupt operator fest-gelegt
		if(operatorcode(s)==0) return teilformeln;
		//Teilformeln rausschneiden	
		if(!(gecuttet.startsWith("(")&&gecuttet.endsWith(")")))return teilformeln;

		for(int i=0;i<gecuttet.length();i++) {
			if(gecuttet.charAt(i)=='(') klammerzaehler++;

			if(gecuttet.charAt(i)==')') klammerzaehler--;
							
			if(klammerzaehler==1&&gecuttet.charAt(i)==',' || klammerzaehler==0&&gecuttet.charAt(i)==')') {
	    						if(von+1>=gecuttet.length()) {
	    							teilformeln.clear();
	    							return teilformeln;}
	    						if(gecuttet.substring(von+1,i).isEmpty()) {
	    							teilformeln.clear();
	    							return teilformeln;}
	    						teilformeln.add(gecuttet.substring(von+1,i));
	    						von=i;
	    					}
		}
		// The last split must be at the final character, so trailing text invalidates everything.
		if(von!=gecuttet.length()-1) {
			teilformeln.clear();
		}

		return teilformeln;

		}

	/**
	 * A term is an atom, or an arithmetic or f expression whose operands are all terms.
	 */
	private boolean term_rekursion(String s) {
		int hopos=ho_position(s,false);
		Vector<String> teilaussagen = teilausdruecke(s);
		if(atomterm(s)) return true;
		if(hopos==-1||s.isEmpty()) return false;
		
		if(teilaussagen.isEmpty())return false;
		if(operatorp(s.charAt(hopos))>2) return false;
		for(int i=0; i<teilaussagen.size() ;i++) {
			if(!term_rekursion(teilaussagen.elementAt(i))) return false;
		}
		return true;
	}
	
	/**
	 * A statement is a statement variable or has a main operator of priority 3 or more: k, a, s,
	 * b, n and quantifiers need statement operands, while relations and P need term operands.
	 */
	private boolean aussage_rekursion(String f) {
		int hopos=ho_position(f,false);
		Vector<String> teilaussagen = teilausdruecke(f);
		if(aussagenvariable(f)) {
			return true;
		}
		
		if(hopos==-1||f.isEmpty()) {
			return false;
		}
		if(teilaussagen.isEmpty())return false;
		
		if(operatorp(f.charAt(hopos))>4) {
			for(int i=0; i<teilaussagen.size() ;i++) {
				if(!aussage_rekursion(teilaussagen.elementAt(i))){
					return false;}
			}
		}
		if(operatorp(f.charAt(hopos))==4||operatorp(f.charAt(hopos))==3) {
			for(int i=0; i<teilaussagen.size() ;i++) {
				if(!term_rekursion(teilaussagen.elementAt(i))) {
					return false ;}
			}
		}
		// An arithmetic or f expression on its own is not a statement.
		if(operatorp(f.charAt(hopos))<3) return false;
	
		return true;
	}

}
