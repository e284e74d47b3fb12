/*
 * Holds one exercise's assignment text and solution strings, a solution count kept apart from the
 * vector that Challenge uses when writing them out, and the owning Challenge.
 */
package challenge;

import java.util.Vector;

public class Exercise {
	
	private Challenge vaterChallenge;
	private String assignment;
	private Vector<String> solutions;
	private int ammountSolutions;
	
	public Exercise() {
		this.assignment = "null";
		this.vaterChallenge = null;
		this.solutions = new Vector<String>();
		this.ammountSolutions = 0;
	}
	public Exercise(Challenge kvaterChallenge, String kassignment, Vector<String> ksolutions, int kammountSolutions) {
		this.vaterChallenge = kvaterChallenge;
		this.assignment = kassignment;
		// The vector is stored as given, so the caller and this exercise share it.
		this.solutions = ksolutions;
		this.ammountSolutions = kammountSolutions;
	}
	
	public String getAssignment() {
		return this.assignment;
	}
	public int getAmmountSolutions() {
		return this.ammountSolutions;
	}
	public Vector<String> getSolutions(){
		return this.solutions;
	}

}
