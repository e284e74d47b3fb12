/*
 * Holds one comment line of a derivation: a rule name and up to three line numbers, with -1
 * marking a missing number. The string constructor turns empty or non-numeric numbers into -1, and
 * anzahl_anwendungszeilen counts the numbers present, for comparison with
 * erwartete_anzahl_anwendungszeilen.
 */
package challenge;

public class Kommentarzeile {					/*Klasse, die zur Kommentarzeile gehörige Daten behandelt*/
	
	String regel;			/*oberste Ordnung der regel*/
	int zeile1;					/*übergebene Zeile, aber als Zahl*/
	int zeile2;					/*wie oben*/
	int zeile3;					/*wie oben*/
	
	Kommentarzeile(){
		regel = "";
		zeile1 = -1;
		zeile2 = -1;
		zeile3 = -1;
	}
	
	Kommentarzeile(String reg, String z1, String z2, String z3){
		
		// Strips spaces and uppercases the rule, so " ke" becomes "KE".
		regel = (reg.replaceAll(" ", "")).toUpperCase();
		
		// Compares references, but an empty string that misses this branch makes parseInt throw,
		// and so does null, so both end up as -1.
		if(z1 == ""){
			zeile1 = -1;
		} else {														/*falls keine Zahl übergeben, Exceptions abfangen*/
			try{
				zeile1 = Integer.parseInt(z1);
			}
			catch(NumberFormatException e){
				zeile1 = -1;
			}
		}
		if(z2 == ""){
			zeile2 = -1;
		} else {
			try{
				zeile2 = Integer.parseInt(z2);
			}
			catch(NumberFormatException e){
				zeile2 = -1;
			}
		}
		
		if(z3 == ""){
			zeile3 = -1;
		} else {
			try{
				zeile3 = Integer.parseInt(z3);
			}
			catch(NumberFormatException e){
				zeile3 = -1;
			}
		}
		
	}
	
	/**
	 * Takes every value as given; the rule is not stripped or uppercased here.
	 */
	Kommentarzeile(String reg, int z1, int z2, int z3){
		
		regel = reg;
		zeile1 = z1;
		zeile2 = z2;
		zeile3 = z3;
		
	}
	
	/**
	 * Counts the numbers that are not -1; for 3, -1, 5 it returns 2, while a negative value other
	 * than -1 still counts as present.
	 */
	public int anzahl_anwendungszeilen(){
		
		int anz = 3;
		
		if(zeile1 == -1){
			anz--;
		}
		if(zeile2 == -1){
			anz--;
		}
		if(zeile3 == -1){
			anz--;
		}
		return anz;
		
	}
	
	/*Anzahl der Zeilen, auf die die jeweilige Regel angewendet wird; 0 bei unbekannter Regel*/
	public int erwartete_anzahl_anwendungszeilen(){
		
		String reg = this.regel;
		
		if(reg.equalsIgnoreCase("W") || (reg.equalsIgnoreCase("PE")) || (reg.equalsIgnoreCase("UE")) || (reg.equalsIgnoreCase("UB")) || (reg.equalsIgnoreCase("NB")) || (reg.equalsIgnoreCase("AE")) || (reg.equalsIgnoreCase("KB"))){
			return 1;
		} else{
			if(reg.equalsIgnoreCase("KE") || reg.equalsIgnoreCase("NE") || reg.equalsIgnoreCase("SE") || reg.equalsIgnoreCase("SB") || reg.equalsIgnoreCase("BB") || reg.equalsIgnoreCase("IB") || reg.equalsIgnoreCase("BE")){
				return 2;
			} else{
				if(reg.equalsIgnoreCase("AB") || reg.equalsIgnoreCase("PB")){
					return 3;
				} else{
					return 0;
				}
			}
		}
		
	}
	
	public void Konsolenausgabe(){
		
		// Prints with no separators, so rule KE with 3, -1, 5 prints "KE3-15".
		System.out.println(regel + zeile1 + zeile2 + zeile3);
		
	}
	
}
