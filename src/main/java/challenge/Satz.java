/*
 * Holds one proof line: a performator keyword coded as an int, an Aussage and display flags. The
 * String constructors parse the typed keyword into a code and derive korrekt from it.
 * get_perf_string and Konsolenausgabe turn the code back into text, and get_aus_string_formatiert
 * renames internal symbols for display.
 */
package challenge;

//Diese Klasse enthält die Daten, die einen Satz ausmachen
public class Satz{
	int performator;		// 0=es-gilt; 1=sei; 2=wäre; 3=also; 4=da; -1=manuell
	String perfstring; 		// Performator wie eingegeben; wird bei performator == -1 ausgegeben
	Aussage aussage;		// Aussage gehört zu diesem Satz
	boolean folgt=false; 		// ob der Satz folgt;
	boolean verfuegbar;		// true wenn Satz einsetzbar
	boolean grau;
	boolean korrekt;
	/**
	 * The initializer means even the no-argument constructor leaves a non-null comment line.
	 */
	Kommentarzeile kommvorschlag = new Kommentarzeile();

	Satz(){
	}
	
	/**
	 * The code is taken directly, so perfstring stays null and korrekt keeps its default false.
	 */
	Satz(int perf, Aussage aus, boolean g){
		performator = perf;
		aussage = aus;
		grau = g;
		verfuegbar = true;
		kommvorschlag = new Kommentarzeile();
	}
	
	Satz(String perf, Aussage aus, boolean g, boolean verf){
		performator = -1;
		// Spaces are stripped and case is ignored, so " es - GILT" gives 0, and input matching
		// none of the five keeps -1; perf and aus must not be null.
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Es-gilt"))){
			performator = 0;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Sei"))){
			performator = 1;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Wäre"))){
			performator = 2;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Also"))){
			performator = 3;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Da"))){
			performator = 4;}

		kommvorschlag = new Kommentarzeile();

		aussage = aus;
		perfstring = perf;
		grau = g;
		verfuegbar = verf;
	
		// A sentence is correct only when its Aussage is correct and its keyword was recognised.
		if ((aussage.korrekt) && (performator != -1)){
			korrekt = true;}
		else{
			korrekt = false;}
	}

	Satz(String perf, Aussage aus, boolean g, boolean verf, Kommentarzeile komm){
		performator = -1;
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Es-gilt"))){
			performator = 0;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Sei"))){
			performator = 1;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Wäre"))){
			performator = 2;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Also"))){
			performator = 3;}
		if(((perf.replaceAll(" ","")).equalsIgnoreCase("Da"))){
			performator = 4;}

		kommvorschlag = komm;

		aussage = aus;
		perfstring = perf;
		grau = g;
		verfuegbar = verf;
	
		if ((aussage.korrekt) && (performator != -1)){
			korrekt = true;}
		else{
			korrekt = false;}
	}
	public String get_aus_string_formatiert(){
		String string = new String();
		string = aussage.string;
		
		// These are literal, non-regex replacements, e.g. "P1.98(x)" becomes "F(x)" and "f1.97(y)"
		// becomes "h(y)".
		string = string.replace("P1.99(", "P(");
		string = string.replace("P1.98(", "F(");
		string = string.replace("P1.97(", "G(");
		string = string.replace("f1.99(", "f(");
		string = string.replace("f1.98(", "g(");
		string = string.replace("f1.97(", "h(");
		
		return string;
	}
	
	public String get_perf_string(){
		String perf = "";
		// Known codes yield the canonical spelling, so a typed " sei" shows as "Sei"; a code
		// outside -1..4 yields "".
		switch(performator){
			case -1:
				perf = perfstring;
				break;
			case 0:
				perf = "Es-gilt";
				break;
			case 1:
				perf = "Sei";
				break;
			case 2:
				perf = "Wäre";
				break;
			case 3:
				perf = "Also";
				break;
			case 4:
				perf = "Da";
				break;
		}
	
		return perf;
	}
	
	public void Konsolenausgabe(){
		String perf = "";
		switch(performator){
		case -1:
			perf = perfstring;
			break;
		case 0:
			perf = "Es-gilt";
			break;
		case 1:
			perf = "Sei";
			break;
		case 2:
			perf = "Wäre";
			break;
		case 3:
			perf = "Also";
			break;
		case 4:
			perf = "Da";
			break;
		}
		// Prints the raw aussage.string, without the renaming done by get_aus_string_formatiert.
		System.out.println(perf+" "+aussage.string);
	}
}
