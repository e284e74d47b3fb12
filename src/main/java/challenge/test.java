/*
 * Entry point: main calls run on a Challenge created eagerly in a static field.
 */
package challenge;

public class test {
	
	public static Challenge challenge = new Challenge();

	public static void main(String[] args) {
		challenge.run();
	}
}
