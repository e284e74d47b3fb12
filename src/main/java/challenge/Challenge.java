/*
 * Holds a named list of exercises and keeps it in the text file src\<name>-Exercises.txt, relative
 * to the working directory, where each exercise is an assignment line, a line with the solution
 * count, then that many solution lines. run reloads the list from that file before handing this
 * object to a Fenster window on the default SWT display. addExercise appends to both the list and
 * the file, and exerciseCount follows every entry added or read.
 */
package challenge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.eclipse.swt.widgets.Display;

public class Challenge {
	private String name = "name";
	private Vector<Exercise> exercises = new Vector<Exercise>();
	/**
	 * Updated only by addExercise and readExercises; adding to the vector returned by getExercises
	 * does not change it.
	 */
	private int exerciseCount = 0;
	
	public Vector<String> getExerciseAssignments(){
		Vector<String> exerciseAssignments = new Vector<String>();
		for(int j = 0; j<this.exerciseCount; j++) {
			exerciseAssignments.add(this.exercises.elementAt(j).getAssignment());
		}
		return exerciseAssignments;
	}
	
	public int getExerciseCount() {
		return this.exerciseCount;
	}
	public Vector<Exercise> getExercises(){
		return this.exercises;
	}
	
	public void run() {
		readExercises();
		Fenster fenster = new Fenster( Display.getDefault());
		fenster.run(this);
	}
	
	public void addExercise(Exercise exerciseToAdd) {
		exercises.add(exerciseToAdd);
		this.exerciseCount += 1;
		File file = new File("src\\" +this.name +"-Exercises.txt");
		// Append mode keeps earlier records; solutions must hold at least getAmmountSolutions
		// entries.
		try (FileWriter fw = new FileWriter(file, true)) {
			fw.write(exerciseToAdd.getAssignment());
			fw.write(System.getProperty( "line.separator" ));
			int i = exerciseToAdd.getAmmountSolutions();
			fw.write(Integer.toString(i));
			fw.write(System.getProperty( "line.separator" ));
			Vector<String> solutions = exerciseToAdd.getSolutions();
			for(int j = 0; j<i; j++) {
				fw.write(solutions.elementAt(j));
				fw.write(System.getProperty( "line.separator" ));
			}
			fw.flush();
			fw.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void readExercises() {
		// Clearing first makes a reread replace the list rather than duplicate it.
		this.exerciseCount = 0;
		this.exercises.clear();
		File file = new File("src\\" +this.name +"-Exercises.txt");
		if(file.canRead()) {
			if(file.isFile()) {
				
			}
		}
		
		BufferedReader in = null;
		
		
		try {
			in = new BufferedReader( new FileReader("src\\"+ this.name +"-Exercises.txt"));
			String line;
			
			// Each pass reads one record, starting with its assignment line.
			while((line = in.readLine()) != null)
			{
				String assignment;
				assignment = line;
				
				line = in.readLine();
				// A truncated file gives null here and Integer.parseInt throws
				// NumberFormatException; the exercises read before it are kept.
				int ammountSolutions = Integer.parseInt(line);
				
				Vector<String> solutions = new Vector<String>();
				for(int j = 0; j<ammountSolutions; j++) {
					// A solution line missing at end of file adds null.
					line = in.readLine();
					solutions.add(line);
				}
				
				Exercise exercise = new Exercise(this, assignment, solutions, ammountSolutions);
				this.exercises.add(exercise);
				this.exerciseCount += 1;	
			}

		} catch (IOException | NumberFormatException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}		
	}
		
}
