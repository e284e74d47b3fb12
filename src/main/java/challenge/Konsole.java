package challenge;

import java.io.IOException;

public class Konsole {
	
	/**
	 * Shared static instances, visible to every class in the package.
	 */
	public static Ableitung abl = new Ableitung();
	public static Satz satz;
	
	public static void main(String[] args) throws IOException{
		
	}
	
}
