/*
 * Builds and runs the SWT windows for a challenge: a main window that lists the exercise
 * assignments, a window for entering a new exercise and its solutions, a modal window for solving
 * the chosen exercise, and a yes/no dialog that confirms an addition. run stores the challenge and
 * calls runChallenge, which builds everything with createGUI and keeps the event loop going until
 * the main window is disposed. Every createGUI call rebuilds all four shells, so runExercise,
 * runAdd and runAddDialog call it to refresh the list and titles around their own nested event
 * loops. Those loops block the calling listener until the window they wait on closes.
 */
package challenge;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class Fenster {

	/**
	 * Display that owns every shell here; runChallenge disposes it once the main window is gone.
	 */
	private Display display;
	/**
	 * The one long-lived window: it is created once in the constructor, and each createGUI call
	 * replaces only its children.
	 */
	private Shell challengeShell;
	/**
	 * Replaced on every createGUI call; runExercise opens the current one and waits until it is
	 * disposed.
	 */
	private Shell exerciseShell;
	/**
	 * Replaced on every createGUI call; runAdd's loop checks whichever shell this field holds at
	 * the time, so runAddDialog can swap in a rebuilt window.
	 */
	private Shell addShell;
	/**
	 * Created as a child of addShell, so it is disposed together with that add window.
	 */
	private Shell addDialog;
	private Font newFont;
	/**
	 * Must be set by run before createGUI runs, because createGUI reads its exercises to fill the
	 * table.
	 */
	private Challenge runChallenge;
	/**
	 * Starts as a new Exercise so that createGUI has an assignment to show in the exercise window
	 * before any exercise has been chosen.
	 */
	private Exercise runExercise = new Exercise();
	/**
	 * Row index of the exercise chosen with Los!; createGUI shows it one-based in the exercise
	 * window title, so index 0 gives "Übung Nr. 1".
	 */
	private int exerciseNumber;
	
	/**
	 * Creates only the main window; its contents need the challenge and are built later by
	 * createGUI, reached through run.
	 */
	public Fenster(Display display){
	
		this.display = display;  
		
		challengeShell = new Shell(display);
		challengeShell.setText("Challengename");
		challengeShell.setSize(700,500);
		challengeShell.setMinimumSize(200,150);
	}
	
	/**
	 * Rebuilds the main window's contents and creates fresh add, exercise and confirmation shells,
	 * wiring each button to a listener that captures the new widgets. The old widgets must be
	 * removed first, or a second build would add another full set to the same shell.
	 */
	private void createGUI(){
		
		// the main window is rebuilt, so the widgets of the previous build go first
		for (Control alt : challengeShell.getChildren()){
			alt.dispose();
		}
		// as do the windows of the previous build that are not open
		for (Shell alt : new Shell[] {exerciseShell, addShell}){
			if (alt != null && !alt.isDisposed() && !alt.isVisible()){
				alt.dispose();
			}
		}
		FormLayout fensterLayout = new FormLayout ();
		challengeShell.setLayout (fensterLayout);
		
		//mainElemente
		
		//Progressbar
		
		ProgressBar challengeProgressBar = new ProgressBar(challengeShell, SWT.SMOOTH);
		challengeProgressBar.setMinimum(0);
		challengeProgressBar.setMaximum(100);
		// Spans 25% to 75% of the shell width, 10 pixels above the bottom edge; in a
		// 700-pixel-wide window that is x 175 to 525.
		FormData data = new FormData();
		data.right = new FormAttachment(75);
		data.left = new FormAttachment(25);
		data.bottom = new FormAttachment(100,-10);
		challengeProgressBar.setLayoutData(data);
		
		//Container
		
		//losButtonContainer
		
		Composite losButtonContainer = new Composite(challengeShell, SWT.NONE);
		GridLayout losButtonContainerLayout = new GridLayout ();
		losButtonContainer.setLayout (losButtonContainerLayout);
		data = new FormData();
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100); 
		// Attached with no side given, so its left edge follows the progress bar's right edge; the
		// container fills the bottom-right corner and is 50 pixels tall.
		data.left = new FormAttachment(challengeProgressBar);
		data.height = 50;
		losButtonContainer.setLayoutData(data);
		
		//Buttons
		
		//losButton
		
		Button losButton = new Button(losButtonContainer, SWT.PUSH);
		losButton.setText("Los!");
		// Grabs spare space in both directions and aligns to the end, which puts the 60 by 40
		// button in the bottom-right corner of its container.
		GridData gdata = new GridData (SWT.END,SWT.END, true,true,1,1);
		gdata.heightHint = 40;
		gdata.widthHint = 60;
		losButton.setLayoutData(gdata);

		//change font size
		
		Font initialFont = losButton.getFont();
		FontData[] fontData = initialFont.getFontData();
		// Sets each FontData entry of the button's default font to 12 points; the result feeds
		// newFont, which all the larger texts share.
		for (int i = 0; i < fontData.length; i++){
			fontData[i].setHeight(12);
		}
		// newFont is created on the first createGUI call, kept by the rebuilds and disposed at the
		// end of runChallenge.
		if (newFont == null) newFont = new Font(display, fontData);
		losButton.setFont(newFont);
		
		//addButtonContainer
		
		Composite addButtonContainer = new Composite (challengeShell, SWT.NONE);
		FillLayout addButtonContainerLayout = new FillLayout ();
		addButtonContainer.setLayout (addButtonContainerLayout);
		data = new FormData();
		data.right = new FormAttachment(100,-5);
		data.top = new FormAttachment(0,5);
		data.height = 30;
		addButtonContainer.setLayoutData(data);
		
		//addButton
		
		Button addButton = new Button(addButtonContainer, SWT.PUSH);
		addButton.setText("Übung hinzufügen");
		
		//Table
		
		//exerciseTable
		
		final Table exerciseTable = new Table (challengeShell, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		exerciseTable.setFont(newFont);
		data = new FormData();
		// Fills the left half of the window, from the add button row down to 20 pixels above the
		// progress bar.
		data.top = new FormAttachment(addButtonContainer, 0, SWT.BOTTOM);
		data.left = new FormAttachment(0, 5);
		data.bottom = new FormAttachment(challengeProgressBar,-20,SWT.TOP);
		data.right = new FormAttachment(50);
		exerciseTable.setLayoutData(data);
		
		// Rows follow the order of getExerciseAssignments, and the Los! listener uses the selected
		// row's index to pick from getExercises, so both lists must line up.
		Vector<String> exerciseAssignments = runChallenge.getExerciseAssignments();
		int exerciseCount = runChallenge.getExerciseCount();
		for (int i = 0; i < exerciseCount; i++){
			TableItem item = new TableItem (exerciseTable, SWT.NONE);
			item.setText (exerciseAssignments.elementAt(i));
		}
		// On a rebuild the shell is already open, so this call places the new children.
		challengeShell.layout();
		
		//ZweitesFensterdasbeiAddgeöffnetwird
		
		addShell = new Shell(display);
		addShell.setText("Übung hinzufügen");
		addShell.setSize(700,500);
		addShell.setMinimumSize(355,150);
		
		FormLayout addLayout = new FormLayout ();
		addShell.setLayout (addLayout);
		
		//Creating GUI Elements of the new Window
		
		//Texts
		final Text newExerciseText = new Text (addShell, SWT.SINGLE | SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(15);
		data.right = new FormAttachment(80);
		data.left = new FormAttachment(20);
		newExerciseText.setLayoutData(data);
		// Hint text shown while the field is empty.
		newExerciseText.setMessage("Formel");
		newExerciseText.setFont(newFont);
		
		final Text addSolutionText = new Text (addShell, SWT.SINGLE | SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(newExerciseText, 10);
		data.left = new FormAttachment(newExerciseText, 0, SWT.LEFT);
		data.right = new FormAttachment(40);
		addSolutionText.setLayoutData(data);
		addSolutionText.setFont(newFont);
		addSolutionText.setMessage("Lösung");
		
		//Buttons
		
		Button addSolutionButton = new Button(addShell, SWT.FLAT);
		addSolutionButton.setText("Lösung hinzufügen");
		data = new FormData();
		data.top = new FormAttachment(newExerciseText, 10);
		data.left = new FormAttachment(addSolutionText, 10);
		// The bottom edge is aligned with the solution field's bottom, so the button matches the
		// field's height and starts 10 pixels to its right.
		data.bottom = new FormAttachment(addSolutionText, 0, SWT.BOTTOM);
		data.right = new FormAttachment(70);
		addSolutionButton.setLayoutData(data);
		
		//Labels
		
		Label addedSolutionsLabel = new Label(addShell, SWT.SHADOW_IN);
		addedSolutionsLabel.setText("Bisherige Lösungen:");
		data = new FormData();
		data.top = new FormAttachment(addSolutionText, 10);
		data.left = new FormAttachment(addSolutionText, 0, SWT.LEFT);
		addedSolutionsLabel.setFont(newFont);
		addedSolutionsLabel.setLayoutData(data);
		
		//table
		
		final Table addedSolutionsTable = new Table (addShell, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		addedSolutionsTable.setFont(newFont);
		data = new FormData();
		data.top = new FormAttachment(addedSolutionsLabel, 5);
		data.left = new FormAttachment(addSolutionText, 0, SWT.LEFT);
		data.bottom = new FormAttachment(90);
		data.right = new FormAttachment(80);
		addedSolutionsTable.setLayoutData(data);
		
		//addExerciseButtonContainer
		
		Composite addExerciseButtonContainer = new Composite(addShell, SWT.NONE);
		GridLayout addExerciseButtonContainerLayout = new GridLayout ();
		addExerciseButtonContainer.setLayout (addExerciseButtonContainerLayout);
		data = new FormData();
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100); 
		data.left = new FormAttachment(newExerciseText, 0, SWT.RIGHT);
		data.height = 50;
		addExerciseButtonContainer.setLayoutData(data);
		
		//addExerciseButton
		
		Button addExerciseButton = new Button(addExerciseButtonContainer, SWT.PUSH);
		addExerciseButton.setText("Hinzufügen");
		gdata = new GridData (SWT.END,SWT.END, true,true,1,1);
		gdata.heightHint = 40;
		gdata.widthHint = 60;
		addExerciseButton.setLayoutData(gdata);
		
		//removeSolutionButtonContainer
		
		Composite removeSolutionButtonContainer = new Composite (addShell, SWT.NONE);
		GridLayout removeSolutionButtonContainerLayout = new GridLayout ();
		removeSolutionButtonContainer.setLayout (removeSolutionButtonContainerLayout);
		data = new FormData();
		// The right edge attaches to the table's adjacent side, which is its left, so the delete
		// buttons sit left of the table, level with its top.
		data.right = new FormAttachment(addedSolutionsTable, 0);
		data.left = new FormAttachment(0, 5);
		data.top = new FormAttachment(addedSolutionsTable, 0, SWT.TOP);
		
		removeSolutionButtonContainer.setLayoutData(data);
		
		//removeSolutionButton
		
		Button removeSolutionButton = new Button(removeSolutionButtonContainer, SWT.PUSH);
		removeSolutionButton.setText("Lösung(en) löschen");
		gdata = new GridData (SWT.CENTER,SWT.CENTER, true,true,1,1);
		removeSolutionButton.setLayoutData(gdata);
		
		Button removeAllSolutionsButton = new Button(removeSolutionButtonContainer, SWT.PUSH);
		removeAllSolutionsButton.setText("Alle Lösungen löschen");
		gdata = new GridData (SWT.CENTER,SWT.CENTER, true,true,2,1);
		removeAllSolutionsButton.setLayoutData(gdata);
		
		//GUI Elemente des dritten Fensters, das bei "LOS!" geöffnet wird

		exerciseShell = new Shell(display, SWT.APPLICATION_MODAL | SWT.SHEET);
		exerciseShell.setText("Übung Nr. " + (exerciseNumber + 1));
		exerciseShell.setSize(400, 250);
		
		FormLayout exerciseLayout = new FormLayout ();
		exerciseShell.setLayout (exerciseLayout);
		
		//Progressbar
		
		ProgressBar exerciseProgressBar = new ProgressBar(exerciseShell, SWT.SMOOTH);
		exerciseProgressBar.setMinimum(0);
		exerciseProgressBar.setMaximum(100);
		data = new FormData();
		data.right = new FormAttachment(75);
		data.left = new FormAttachment(25);
		data.bottom = new FormAttachment(100,-10);
		exerciseProgressBar.setLayoutData(data);
		
		//Labels
		
		Label exerciseLabel = new Label(exerciseShell, SWT.SHADOW_IN);
		
		// Shows the assignment of runExercise, which runExercise sets just before calling
		// createGUI.
		exerciseLabel.setText(runExercise.getAssignment());
		data = new FormData();
		data.top = new FormAttachment(10);
		data.left = new FormAttachment(0,15);
		data.right = new FormAttachment(75);
		exerciseLabel.setFont(newFont);
		exerciseLabel.setLayoutData(data);
		
		//Texts
		
		final Text solutionText = new Text (exerciseShell, SWT.SINGLE | SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(exerciseLabel, 20);
		data.right = new FormAttachment(45,-3);
		data.left = new FormAttachment(0,15);
		solutionText.setLayoutData(data);
		solutionText.setMessage("Lösung");
		solutionText.setFont(newFont);
		
		Button solveButton = new Button (exerciseShell, SWT.PUSH);
		data = new FormData();
		data.top = new FormAttachment(exerciseLabel, 17);
		data.right = new FormAttachment(75);
		data.left = new FormAttachment(45,3);
		solveButton.setLayoutData(data);
		solveButton.setText("Lösen");
		solveButton.setFont(newFont);
		
		Label solvedLabel = new Label(exerciseShell, SWT.SHADOW_IN);
		solvedLabel.setText("Bisherige Lösungen:");
		data = new FormData();
		data.top = new FormAttachment(solveButton, 10);
		data.left = new FormAttachment(0,15);
		solvedLabel.setFont(newFont);
		solvedLabel.setLayoutData(data);
		
		//Table
		
		final Table solvedTable = new Table (exerciseShell, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		solvedTable.setFont(newFont);
		data = new FormData();
		data.top = new FormAttachment(solvedLabel, 8);
		data.left = new FormAttachment(0,15);
		// Attached 15 pixels above the progress bar, whose adjacent side here is its top.
		data.bottom = new FormAttachment(exerciseProgressBar, -15);
		data.right = new FormAttachment(75);
		solvedTable.setLayoutData(data);
		
		//Composite
		
		Composite genugButtonContainer = new Composite(exerciseShell, SWT.NONE);
		GridLayout genugButtonContainerLayout = new GridLayout ();
		genugButtonContainer.setLayout (genugButtonContainerLayout);
		data = new FormData();
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100); 
		data.left = new FormAttachment(exerciseProgressBar);
		data.height = 50;
		genugButtonContainer.setLayoutData(data);
		
		//Button
		
		Button genugButton = new Button(genugButtonContainer, SWT.PUSH);
		genugButton.setText("Genug!");
		genugButton.setFont(newFont);
		gdata = new GridData (SWT.END,SWT.END, true,true,1,1);
		gdata.heightHint = 40;
		gdata.widthHint = 60;
		genugButton.setLayoutData(gdata);
		
		//Vierte Shell, aufgerufen wenn Hinzufügenbutton des zweiten Frames gedrückt wird

		addDialog = new Shell(addShell, SWT.APPLICATION_MODAL | SWT.SHEET);
		addDialog.setText("Wirklich hinzufügen?");
		addDialog.setSize(300, 150);
		
		FormLayout addDialogLayout = new FormLayout ();
		addDialog.setLayout (addDialogLayout);
		
		Label addDialogLabel = new Label(addDialog, SWT.SHADOW_IN);
		addDialogLabel.setText("Willst du die Übung wirklich hinzufügen?");
		data = new FormData();
		data.top = new FormAttachment(10,5);
		data.left = new FormAttachment(0,5);
		data.right = new FormAttachment(100,-5);
		addDialogLabel.setFont(newFont);
		addDialogLabel.setLayoutData(data);
		
		Button addDialogYesButton = new Button (addDialog, SWT.PUSH);
		addDialogYesButton.setText("Ja");
		addDialogYesButton.setFont(newFont);
		data = new FormData();
		data.bottom = new FormAttachment(100,-5);
		data.right = new FormAttachment(50,-5);
		data.height = 30;
		data.width = 45;
		addDialogYesButton.setLayoutData(data);
		
		Button addDialogNoButton = new Button (addDialog, SWT.PUSH);
		addDialogNoButton.setText("Nein");
		addDialogNoButton.setFont(newFont);
		data = new FormData();
		data.bottom = new FormAttachment(100,-5);
		data.left = new FormAttachment(50,5);
		data.height = 30;
		data.width = 45;
		addDialogNoButton.setLayoutData(data);
		
		//Listeners
		
		final SelectionAdapter losButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				// Exactly one row must be selected; with zero or several selected rows, an error
				// box is shown instead.
				if (exerciseTable.getSelectionCount() == 0){
					MessageBox box = new MessageBox(challengeShell, SWT.OK);
					box.setText("Fehler");
					box.setMessage("Bitte eine Übung auswählen");
					box.open();
				} else if (exerciseTable.getSelectionCount() > 1){
					MessageBox box = new MessageBox(challengeShell, SWT.OK);
					box.setText("Fehler");
					box.setMessage("Bitte nur eine Übung auswählen");
					box.open();
				} else{
					exerciseNumber = exerciseTable.getSelectionIndex();
					// runExercise blocks in its own event loop until the exercise window is
					// disposed, so this listener returns only after Genug! or the window is
					// closed.
					runExercise(runChallenge.getExercises().elementAt(exerciseNumber));
				}
			}
			
		};
		losButton.addSelectionListener(losButtonListener);
		
		final SelectionAdapter addButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				// Blocks until the add window closes, then rebuilds, which refreshes the exercise
				// list.
				runAdd();
				
			}
			
		};
		addButton.addSelectionListener(addButtonListener);
		
		final SelectionAdapter addSolutionButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				String solution = addSolutionText.getText();
				// Appends the text as a new row even when it is empty or already listed, then
				// returns focus to the field for the next entry.
				TableItem item = new TableItem (addedSolutionsTable, SWT.NONE);
				item.setText (0, solution);
				addSolutionText.setFocus();
				
			}
			
		};
		addSolutionButton.addSelectionListener(addSolutionButtonListener);
		
		final SelectionAdapter addExerciseButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				runAddDialog();
				
			}
			
		};
		addExerciseButton.addSelectionListener(addExerciseButtonListener);
		
		final SelectionAdapter removeSolutionButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				// Removes every selected row; with nothing selected, the index array is empty and
				// nothing changes.
				addedSolutionsTable.remove (addedSolutionsTable.getSelectionIndices());
				
			}
			
		};
		removeSolutionButton.addSelectionListener(removeSolutionButtonListener);
		
		final SelectionAdapter removeAllSolutionsButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				addedSolutionsTable.removeAll();
				
			}
			
		};
		removeAllSolutionsButton.addSelectionListener(removeAllSolutionsButtonListener);
		
		final SelectionAdapter addDialogYesButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				// Collects the assignment and every row of the solutions table, in row order, as
				// the new exercise's solutions; itemCount passes how many there are.
				String assignment = newExerciseText.getText();
				int itemCount = addedSolutionsTable.getItemCount();
				Vector<String> solutions = new Vector<String>();
				for(int i = 0; i < itemCount; i++){
					solutions.add(addedSolutionsTable.getItem(i).getText());
				}
				Exercise exercise = new Exercise(runChallenge, assignment, solutions, itemCount);
				
				runChallenge.addExercise(exercise);
				// Closing disposes the dialog, which ends the wait loop in runAddDialog.
				addDialog.close();
				addedSolutionsTable.removeAll();
				addSolutionText.setText("");
				newExerciseText.setText("");
				
				TableItem item = new TableItem (exerciseTable, SWT.NONE);
				Vector<String> exerciseAssignments = runChallenge.getExerciseAssignments();
				int exerciseCount = runChallenge.getExerciseCount();
				// Shows the entry at getExerciseCount()-1; with three exercises after the
				// addition, that is index 2.
				item.setText(exerciseAssignments.elementAt(exerciseCount-1));
				
			}
			
		};
		addDialogYesButton.addSelectionListener(addDialogYesButtonListener);
		
		final SelectionAdapter addDialogNoButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				// Closes without adding anything and clears the inputs; runAddDialog still
				// rebuilds the windows afterwards.
				addDialog.close();
				addedSolutionsTable.removeAll();
				addSolutionText.setText("");
				newExerciseText.setText("");
				
			}
			
		};
		addDialogNoButton.addSelectionListener(addDialogNoButtonListener);
		
		final SelectionAdapter solveButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				String solutionProposal = solutionText.getText();
				boolean correct = false;
				// Compares the proposal with each stored solution, ignoring case. The correct flag
				// lets only the first match add a row, so one click adds at most one row: with
				// solutions A and a and the proposal a, a single row appears. A wrong proposal
				// adds nothing and shows no message.
				for(int i = 0; i < runExercise.getAmmountSolutions(); i++){
					if(solutionProposal.equalsIgnoreCase(runExercise.getSolutions().elementAt(i)) && !correct){
						correct = true;
						TableItem item = new TableItem (solvedTable, SWT.NONE);
						item.setText (0, solutionProposal);
					}
				}
				
			}
			
		};
		solveButton.addSelectionListener(solveButtonListener);
		
		final SelectionAdapter genugButtonListener = new SelectionAdapter(){
			
			@Override
			public void widgetSelected(SelectionEvent event){
				
				// Closing disposes the exercise window, which ends the loop in runExercise.
				exerciseShell.close();
			
			}
			
		};
		genugButton.addSelectionListener(genugButtonListener);
		
	}
	
	/**
	 * Requires runChallenge to be set, since createGUI reads it. Returns only after the main
	 * window is disposed, then disposes the display and the shared font.
	 */
	public void runChallenge(){
		
		createGUI();
		challengeShell.open ();
		while (!challengeShell.isDisposed ()) {
			if (!display.readAndDispatch ()) display.sleep ();
		}
		display.dispose ();
		newFont.dispose();
	}
	
	/**
	 * Stores the exercise before calling createGUI so that the rebuilt window shows its
	 * assignment, then blocks until that window is disposed.
	 */
	public void runExercise(Exercise toRunExercise){
		
		runExercise = toRunExercise;
		createGUI();
		exerciseShell.open ();
		while (!exerciseShell.isDisposed ()) {
			if (!display.readAndDispatch ()) display.sleep ();
		}
	}
	
	/**
	 * Opens the add window from the last createGUI call, then rebuilds so the main table lists any
	 * exercises added in the meantime.
	 */
	public void runAdd(){
		addShell.open ();
		// runAddDialog puts the rebuilt add window in the open one's place, so the loop waits while the one in addShell is open
		while (!addShell.isDisposed () && addShell.isVisible ()) {
			if (!display.readAndDispatch ()) display.sleep ();
		}
		createGUI();
	}
	
	/**
	 * Blocks until the confirmation dialog closes, then rebuilds the shells with createGUI and
	 * shows the rebuilt add window, whose dialog reads its own fields, in place of the open one.
	 */
	public void runAddDialog(){
		// Keeps the open add window, because createGUI below replaces the field but leaves a
		// visible window undisposed.
		Shell offen = addShell;
		addDialog.open ();
		while (!addDialog.isDisposed()) {
			if (!display.readAndDispatch ()) display.sleep ();
		}
		createGUI();
		// Gives the new add window the open one's position and size before showing it, then
		// disposes the old window.
		addShell.setBounds(offen.getBounds());
		addShell.open();
		offen.dispose();
	}
	
	public void run(Challenge toRunChallenge){
		
		// The challenge is set first because createGUI, reached through runChallenge, reads it.
		runChallenge = toRunChallenge;
		runChallenge();
		
	}
}
