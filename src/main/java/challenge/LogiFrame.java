package challenge;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class LogiFrame {

	public static Ableitung abl = new Ableitung();
	public static Satz satz;
	boolean skomm = true;
	public Spiel spiel = new Spiel();
	
	private Text hilfeText;
	private Text copyrigthText;
	protected Shell shlLogitrain;
	private Label lblNewLabel;
	private Text text_1;
	private Table table;
	private TableColumn tblclmnNewColumn_2;
	private TableColumn tblclmnNewColumn_3;
	private TableColumn tblclmnNewColumn_4;
 
	private TableColumn tblclmnNewColumn_5;
	private TableColumn tblclmnNewColumn_6;
	private Menu menu_2;
	private MenuItem mntmLschen;
	private MenuItem mntmZeileEinfgen;
	private Text regel;
	private Text az1;
	private Text az2;
	private Text az3;
	private MenuItem mntmAbleitung;
	private Menu menu_4;
	private MenuItem mntmZwischenziel;
	private MenuItem mntmAlleZwischenzieleAnschlieen;
	private Button btnuniquant;
	private Button btnsub;
	private Button btnpartquant;
	private Button btnB;
	private Button btnA;
	private Button btnD;
	private Button btnC;
	private MenuItem mntmVollbild;
	Eingabehilfe eingabeh = new Eingabehilfe(null);
	private Button btn_Klammerlinksh;
	private Button btn_Klammerrechts;
	private Group grpKlammern;
	private Button btnX;
	private Group grpParameter;
	private Button btnY;
	private Button btnZ;
	private CCombo performatorcombo;
	private Button btnP;
	private Button btnF;
	private Button button;
	private Button button_1;
	private Button btnP_1;
	private Button btnF_1;
	private Group grpPrdikatoren;
	private Group grpAussagenvariablen;
	private Group grpFunktoren;
	private Group grpjunktoren;
	private Label fehlerlabel;
	private Group grpQuantoren;
	private Group grpVariablen;
	private Label Bild;
	private Label lblNewLabel_1;
	private MenuItem mntmSpielmodus;
	private Combo zubeweisencombo;
	private Button btnNchstesLevel;
	private Button btnNewButton;
	private Shell eingabeHilfeShell;
	private Display display;
	private Button btnEnter;
	private FormData data_1;
	private FormData data_2;
	private MenuItem mntmSelbstKommentieren;
	private Shell addDialog;
	private Font newFont;
	private Combo trophycombo;
	private FormData data_3;
	private FormData data_5;
	private Label lblTrophensammlung;
	private FormData data_6;
	private MenuItem mntmHilfe;
	private Menu menu_5;
	private MenuItem mntmRegeln;
	private Shell hilfeShell;
	private Shell copyrigthShell;
	private Shell substitutionsShell;

	private FormData data_4;


	private MenuItem mntmNeueAbleitung_1;
	private MenuItem mntmAbleitungSpeichern_1;
	private MenuItem mntmAbleitungLaden_1;
	private MenuItem mntmEingabehilfe_1;
	
	/**
	 * Builds the main window and its helper shells, then runs the SWT event loop until the main
	 * shell is disposed.
	 */
	public void open() {		
		display = Display.getDefault();
		createContents();
		// The helper shells are created before the main shell opens, because menu handlers open
		// them directly and a null shell would throw.
		createEingabeHilfeShell();
		createCopyrigth();
		createAddDialog();
		createHilfe();
		shlLogitrain.open();
		shlLogitrain.layout();
		while (!shlLogitrain.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * Builds every widget of the main window and wires its handlers. Table rows hold sentences
	 * first and then goals. Column 1 holds the performator, column 2 the display formula, and
	 * columns 3 to 6 the rule and up to three line numbers.
	 */
	protected void createContents() {
		shlLogitrain = new Shell();
		FormLayout logiFensterLayout = new FormLayout();
		shlLogitrain.setLayout(logiFensterLayout);
		shlLogitrain.setSize(1100, 700);
		shlLogitrain.setText("Logitrain");
		shlLogitrain.setMinimumSize(680, 400);
		
		// --------------- Enter(Button) ----------------------------
		btnEnter = new Button(shlLogitrain, SWT.NONE);
		btnEnter.setText("Enter");
		FormData data = new FormData();
		data.right = new FormAttachment(66);
		data.bottom = new FormAttachment(100, -5);
		data.height = 40;
		data.width = 70;
		btnEnter.setLayoutData(data);
		btnEnter.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				enter_gedrückt();
			}
		});

		// --------------- Eingabefeld ------------------------------
		text_1 = new Text(shlLogitrain, SWT.BORDER);
		// Shows the typed input in symbol notation while the user types.
		text_1.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				lblNewLabel.setText(string_formatieren(text_1.getText()));
			}
		});
		text_1.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		text_1.setToolTipText("Gib hier eine korrekte Aussage ein.\r\nz.B. 'AsA' oder 'Qxx=x'");
		text_1.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// While the input helper is open, its buttons place the caret, so it is kept.
				if (!eingabeHilfeShell.isVisible()) {
					text_1.selectAll();
				}
			}
		});

		// --------------- Performator ------------------------------
		performatorcombo = new CCombo(shlLogitrain, SWT.BORDER);
		performatorcombo.setToolTipText("Gib hier einen Performator ein oder wähle aus der Liste.");
		performatorcombo.setItems(new String[] {"Sei", "Wäre", "Also", "Da", "Es-gilt"});
		data = new FormData();
		data.top = new FormAttachment(text_1, 0, SWT.TOP);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(0, 75);
		performatorcombo.setLayoutData(data);
		data = new FormData();
		data.bottom = new FormAttachment(100, -15);
		data.left = new FormAttachment(performatorcombo, 5, SWT.RIGHT);
		data.right = new FormAttachment(35);
		text_1.setLayoutData(data);

		// --------------- Fehleranzeige ----------------------------
		fehlerlabel = new Label(shlLogitrain, SWT.NONE);
		fehlerlabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		data_2 = new FormData();
		data_2.top = new FormAttachment(text_1, -45, SWT.TOP);
		data_2.right = new FormAttachment(100, -6);
		data_2.bottom = new FormAttachment(text_1, -5, SWT.TOP);
		data_2.left = new FormAttachment(0, 5);
		fehlerlabel.setLayoutData(data_2);
	
		// --------------- Tabelle ----------------------------------
		table = new Table(shlLogitrain, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		table.setToolTipText("Dies ist das Ableitungsfenster. Gib unten in den Eingabefeldern Sätze ein, die hier erscheinen sollen.\r\nEditiere Sätze, indem du sie doppelklickst.");
		// On hover, shows the errors of the sentence under the pointer in the error label. Goal
		// rows, whose index is at or beyond saetze.size(), show no errors.
		table.addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseHover(MouseEvent e) {
				Point point = new Point(e.x, e.y);
				TableItem item = table.getItem(point);
				if (item != null) {
					int index = table.indexOf(item);
					// The index check keeps elementAt within fehler(), which is assumed to have
					// one entry per sentence.
					if (skomm==true && index<abl.saetze.size()) {
						Vector<Vector<String>> fehler = abl.fehler();
						System.out.println("aus mousehovertabelle: " + index + fehler.size());
						 fehlerlabel.setText("");
						for (int i = 0; i < fehler.elementAt(index).size(); i++) {
							 fehlerlabel.setText(fehlerlabel.getText() + fehler.elementAt(index).elementAt(i));
						}
					}					 
					// Column 2 holds the display form of the formula.
					lblNewLabel.setText(item.getText(2));
				}
				else {
					 fehlerlabel.setText("");
				}
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// A single click copies the selected formula into the input field in input
				// notation. A double click opens an inline editor on the clicked cell.
				if (e.button == 1) {
					if (table.getSelectionIndex()!=-1) {
						TableItem item= table.getItem(table.getSelectionIndex());						
						text_1.setText(string_entformatieren(item.getText(2)));
					}					
					if (e.count == 2) {
						if (table.getSelectionIndex()!=-1) {
							final TableCursor cursor = new TableCursor(table, SWT.NONE);
							final ControlEditor editor = new ControlEditor(cursor);
							editor.grabHorizontal = true;
							editor.grabVertical = true;
							cursor.addSelectionListener(new SelectionAdapter() {
								public void widgetSelected(SelectionEvent event) {
									// Column 0 is the row number, so it is never edited and the
									// cursor moves to the performator column instead.
									if (cursor.getColumn() == 0) {
										cursor.setSelection(cursor.getRow(), 1);
									}
									final Text text = new Text(cursor, SWT.NONE);
									text.setText(cursor.getRow().getText(cursor.getColumn()));
									cursor.getRow().setText(cursor.getColumn(), text.getText());
									text.setFocus();
									text.selectAll();
									editor.setEditor(text);
									
									// ------ KeyListener des Text-Fensters in der Tabelle...
									text.addKeyListener(new KeyAdapter() {
			
										public void keyPressed(KeyEvent event) {
											switch (event.keyCode) {
											// Enter writes the edited text back into the row and
											// rebuilds the derivation from the table. Escape drops
											// the edit.
											case SWT.CR:
												cursor.getRow().setText(cursor.getColumn(), text.getText());
												ableitung_aktualisieren();
												if (abl.is_Beweis()) {
													createAddDialog();
													addDialog.open();
												}
												// ----- Schließen des Eingabefeldes
												text.dispose();
												cursor.dispose();
												break;
											case SWT.ESC:
												text.dispose();
												cursor.dispose();
												break;
											default:
												}
											}
											// A copy of the class-level ableitung_aktualisieren
											// that this editor calls. Changes must be made in both
											// places.
											public void ableitung_aktualisieren() {
												
												if (skomm==false) {													
													int ablsize = abl.saetze.size();
													abl.saetze.clear(); // ------ abl_zurücksetzen
													for (int i = 0; i < ablsize; i++) {
														StringinFormel formel = new StringinFormel(string_entformatieren(table.getItem(i).getText(2)));
														Aussage aussage = new Aussage(formel);
														// ------- Performator--------
														String performator = new String();
														performator =table.getItem(i).getText(1);					
														if (performator.toUpperCase().startsWith("SEI")) {
															performator="SEI";
														}
														if (performator.toUpperCase().startsWith("ALSO")) {
															performator="ALSO";
														}
														if (performator.toUpperCase().startsWith("DA")) {
															performator="DA";
														}
														if (performator.toUpperCase().startsWith("WÄRE")) {
															performator="WÄRE";
														}
														if (performator.toUpperCase().startsWith("ES-GILT")) {
															performator="ES-GILT";
														}
														// Strings are immutable and these results are
														// discarded, so they leave performator unchanged.
														performator.replaceAll(" ", "");
														performator.replaceAll("₀", "");
														performator.replaceAll("₁", "");
														performator.replaceAll("₂", "");
														performator.replaceAll("₃", "");
														performator.replaceAll("₄", "");
														performator.replaceAll("₅", "");
														performator.replaceAll("₆", "");
														performator.replaceAll("₇", "");
														performator.replaceAll("₈", "");
														performator.replaceAll("₉", "");
														
														Satz satz = new Satz(performator, aussage, false, true);
														abl.add_Satz(satz);
														}
													zwischenziele_aktualisieren();
													abl.evaluieren();
													tabelle_aktualisieren(true);
													return;
												}
												
												int ablsize = abl.saetze.size();												
												abl.saetze.clear();												
												for (int i = 0; i < ablsize; i++) {															
													StringinFormel formel = new StringinFormel(string_entformatieren(table.getItem(i).getText(2)));
													Aussage aussage = new Aussage(formel);
													String performator = new String();															
													performator =table.getItem(i).getText(1);					
													if (performator.toUpperCase().startsWith("SEI")) {
														performator="SEI";
													}
													if (performator.toUpperCase().startsWith("ALSO")) {
														performator="ALSO";
													}
													if (performator.toUpperCase().startsWith("DA")) {
														performator="DA";
													}
													if (performator.toUpperCase().startsWith("WÄRE")) {
														performator="WÄRE";
													}
													if (performator.toUpperCase().startsWith("ES-GILT")) {
														performator="ES-GILT";
													}
													System.out.println(performator + " perf aus abl_aktualisieren1 " +performator.indexOf("₀"));
													// Same as above: these results are discarded.
													performator.replace('₀', ' ');
													performator.replaceAll(" ", "");
													performator.replaceAll("₀", "");
													performator.replaceAll("₀", "");
													performator.replaceAll("₁", "");
													performator.replaceAll("₂", "");
													performator.replaceAll("₃", "");
													performator.replaceAll("₄", "");
													performator.replaceAll("₅", "");
													performator.replaceAll("₆", "");
													performator.replaceAll("₇", "");
													performator.replaceAll("₈", "");
													performator.replaceAll("₉", "");
													
													System.out.println(performator + " perf aus abl_aktualisieren2");
													String reg = table.getItem(i).getText(3).replaceAll(" ", "").toUpperCase();
													String awz1 = table.getItem(i).getText(4).replaceAll(" ", "").toUpperCase();
													String awz2 = table.getItem(i).getText(5).replaceAll(" ", "").toUpperCase();
													String awz3 = table.getItem(i).getText(6).replaceAll(" ", "").toUpperCase();
													Kommentarzeile kommz = new Kommentarzeile(reg, awz1, awz2, awz3);
													Satz satz = new Satz(performator, aussage, false, true,kommz);
													abl.add_Satz(satz);
													
												}
												zwischenziele_aktualisieren();
												abl.evaluieren_userkommentar();
												tabelle_aktualisieren(true);
											}

												
										});
									}
									});
								}

							}
					}
				}
			
		}
	);
		table.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		table.setForeground(SWTResourceManager.getColor(0, 0, 0));
		data_1 = new FormData();
		data_1.top = new FormAttachment(0, 10);
		data_1.left = new FormAttachment(0, 10);
		data_1.right = new FormAttachment(0, 649);
		table.setLayoutData(data_1);

		// -------------- Spaltenüberschriften der Tabelle ---------------
		TableColumn tblclmnNewColumn = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn.setResizable(false);
		tblclmnNewColumn.setWidth(34);
		tblclmnNewColumn.setText("New Column");

		TableColumn tblclmnNewColumn_1 = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn_1.setResizable(false);
		tblclmnNewColumn_1.setWidth(110);
		tblclmnNewColumn_1.setText("New Column");

		tblclmnNewColumn_2 = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn_2.setResizable(false);
		tblclmnNewColumn_2.setWidth(300);
		tblclmnNewColumn_2.setText("New Column");
		
		tblclmnNewColumn_5 = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn_5.setResizable(false);
		tblclmnNewColumn_5.setWidth(56);
		tblclmnNewColumn_5.setText("New Column");

		tblclmnNewColumn_3 = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn_3.setResizable(false);
		tblclmnNewColumn_3.setWidth(45);
		tblclmnNewColumn_3.setText("New Column");

		tblclmnNewColumn_4 = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn_4.setResizable(false);
		tblclmnNewColumn_4.setWidth(45);
		tblclmnNewColumn_4.setText("New Column");

		tblclmnNewColumn_6 = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn_6.setResizable(false);
		tblclmnNewColumn_6.setWidth(45);
		tblclmnNewColumn_6.setText("New Column");
	
		// ---------------- Kontextmenu der Tabelle -----------------
		menu_2 = new Menu(table);
		table.setMenu(menu_2);

		mntmLschen = new MenuItem(menu_2, SWT.NONE);
		mntmLschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				zeile_loeschen();
			}
			// The selected row is either a sentence (index below saetze.size()) or a goal, which
			// is mapped to goal index ind - saetze.size().
			private void zeile_loeschen() {
							int ind = table.getSelectionIndex();
							if (ind != -1 && ind <= abl.saetze.size() - 1) {
								abl.saetze.remove(table.getSelectionIndex());
								if (skomm==true) {
									// With self-commenting, the line references of later sentences
									// are shifted before evaluation to account for the removed
									// row.
									abl.kommvorschlag_anpassen_bei_zeile_loeschen(ind);
								abl.evaluieren_userkommentar();
								}
								else {
								abl.evaluieren();}
								tabelle_aktualisieren(true);
								if (abl.is_Beweis()) {
									createAddDialog();
									addDialog.open();
								}
							}
							// Only a goal row reaches this branch.
							else if (ind != -1 && ind > abl.saetze.size() - 1 && ind <= (abl.ziele.size() + (abl.saetze.size() - 1))) {
								abl.ziele.remove(ind - abl.saetze.size());
								tabelle_aktualisieren(true);
								// Removing a goal shifts rows, so the table is redrawn first. Then
								// ableitung_aktualisieren reads back the new row layout.
								ableitung_aktualisieren();
								if (skomm==false) {
									abl.evaluieren();
								}
								else {
									abl.evaluieren_userkommentar();
								}	
								tabelle_aktualisieren(true);
								if (abl.is_Beweis()) {
									createAddDialog();
									addDialog.open();
								}
							
							}
						}
						});
		mntmLschen.setText("Zeile löschen");

		mntmZeileEinfgen = new MenuItem(menu_2, SWT.NONE);
		mntmZeileEinfgen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				zeile_einfuegen();
			}

			// Inserts a row at the selected position. A selection past the last sentence adds a
			// "?" goal at that goal position instead.
			private void zeile_einfuegen() {
								int ind = table.getSelectionIndex();
								if (ind < 0)
									return;
								// --------- Spezialfall: es soll ein Zwischenziel an neuer Stelle erstellt
								// werden
								if (ind + 1 > abl.saetze.size()) {
									StringinFormel formeltest = new StringinFormel("?");
									Aussage aussage = new Aussage(formeltest);
									Satz satz = new Satz("", aussage, false, true);
									abl.add_ziel(satz, ind - abl.saetze.size());
									if (skomm==true) {
										abl.evaluieren_userkommentar();
									}
									else {
										abl.evaluieren();
									}
									tabelle_aktualisieren(true);
									return;
								}
								// Cannot be reached after the return above, since ind is already
								// below saetze.size() here.
								if (ind >= abl.saetze.size()) {
									ind = abl.saetze.size() - 1;
								}
								// ---------- Normalfall: ein Satz soll an neuer Stelle eingefügt
								// werden
								StringinFormel formel = new StringinFormel(text_1.getText());
								Aussage aussage = new Aussage(formel);
								if(skomm==false) {					
									Satz satz = new Satz(performatorcombo.getText(), aussage, false, true);
									abl.add_Satz(satz, ind);
									abl.evaluieren();
								}
								else {
									String reg = regel.getText().replaceAll(" ", "").toUpperCase();
									String awz1 = az1.getText().replaceAll(" ", "");
									String awz2 = az2.getText().replaceAll(" ", "");
									String awz3 = az3.getText().replaceAll(" ", "");
									Kommentarzeile kommz = new Kommentarzeile(reg, awz1, awz2, awz3);
									Satz satz = new Satz(performatorcombo.getText(), aussage, false, true,kommz);								
									abl.add_Satz(satz, ind);
									// The line references of later sentences are shifted to
									// account for the inserted row.
									abl.kommvorschlag_anpassen_bei_zeile_einfuegen(ind);
									abl.evaluieren_userkommentar();
								}
								tabelle_aktualisieren(true);
							}
						});
		mntmZeileEinfgen.setText("Zeile einfügen");

		mntmAlleZwischenzieleAnschlieen = new MenuItem(menu_2, SWT.NONE);
		mntmAlleZwischenzieleAnschlieen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes every goal that is still "?" while keeping the filled-in ones.
				for (int i = 0; i < abl.ziele.size(); i++) {
					if (abl.ziele.elementAt(i).aussage.string.equals("?")) {
						abl.ziele.remove(i);
						i--; //sonst wird das nachfolgende Zwischenziel übersprungen
					}
				}
				tabelle_aktualisieren(true);
				// The table is redrawn before reading it back, so the row positions match the
				// shortened goal list.
				ableitung_aktualisieren();
				tabelle_aktualisieren(true);
			}
		});
		mntmAlleZwischenzieleAnschlieen.setText("Zwischenziele anschließen");

		// ---------------- Menu der Shell -------------------------

		Menu menu = new Menu(shlLogitrain, SWT.BAR);
		shlLogitrain.setMenuBar(menu);

		MenuItem mntmDatei = new MenuItem(menu, SWT.CASCADE);
		mntmDatei.setText("Datei");

		Menu menu_1 = new Menu(mntmDatei);
		mntmDatei.setMenu(menu_1);

		MenuItem mntmSpielstandPeichern = new MenuItem(menu_1, SWT.NONE);
		mntmSpielstandPeichern.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(shlLogitrain, SWT.SAVE);
				fileDialog.setText("Save");
				File file = null;
				String fileName = fileDialog.open();
				if (fileName != null) {
					file = new File(fileName);
					try {
						file.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				if(file!= null) {
					try {
						// Save-game layout: the level, then one boolean per line for each entry of
						// bewieseneAussagen in row order, then the trophy count and one trophy per
						// line in input notation.
						FileWriter writer = new FileWriter(file);
						writer.write(String.valueOf(spiel.aktuellesLevel));
						writer.write(System.lineSeparator());
						for (int i= 0; i< spiel.bewieseneAussagen.length; i++){
							for (int j= 0; j< spiel.bewieseneAussagen[i].length ;j++){
								writer.write(String.valueOf(spiel.bewieseneAussagen[i][j]));
								writer.write(System.lineSeparator());
							}
						}
						writer.write(String.valueOf(trophycombo.getItemCount()));
						writer.write(System.lineSeparator());
						for (int i= 0; i< trophycombo.getItemCount(); i++) {
							writer.write(string_entformatieren(trophycombo.getItem(i)));
							writer.write(System.lineSeparator());
						}
						writer.flush();
						writer.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		});
		mntmSpielstandPeichern.setText("Spielstand speichern");

		MenuItem mntmSpiestandLaden = new MenuItem(menu_1, SWT.NONE);
		mntmSpiestandLaden.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Starts from a fresh Spiel once the file's level is read. Loading expects the same
				// array shape and line order as the save format above.
				FileDialog fileDialog = new FileDialog(shlLogitrain, SWT.OPEN);
				fileDialog.setText("Spielstand laden");
				String fileName = fileDialog.open(); 
				if (fileName!=null) {
					BufferedReader bufferedReader = null;
					String line;
					try {
						bufferedReader = new BufferedReader(new FileReader(fileName));
					line = bufferedReader.readLine();
					// A missing or non-numeric first line throws NumberFormatException, which
					// ends the loading like an IOException before the game is replaced.
					int level = Integer.parseInt(line);
					spiel = new Spiel();
					spiel.aktuellesLevel = level;
					for (int i= 0; i< spiel.bewieseneAussagen.length; i++){
						for (int j= 0; j< spiel.bewieseneAussagen[i].length ;j++){
							spiel.bewieseneAussagen[i][j] = Boolean.valueOf(bufferedReader.readLine());
						}
					}
					// The level view is refreshed before the trophies are read, so a trophy list
					// that fails to load leaves the level already updated.
					spiel_anzeigen();	
					trophycombo.removeAll();
					int l = Integer.parseInt(bufferedReader.readLine());
					for (int i= 0; i<l; i++) {
						trophycombo.add(string_formatieren(bufferedReader.readLine()));
					}				
				} catch (IOException | NumberFormatException e1) {
					e1.printStackTrace();				
				} finally {
					if (bufferedReader != null){
						try {
							bufferedReader.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
					
				}
				
						
			}
		});
		mntmSpiestandLaden.setText("Spielstand laden");

		MenuItem mntmLogitrainVerlassen = new MenuItem(menu_1, SWT.NONE);
		mntmLogitrainVerlassen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shlLogitrain.close();
			}
		});
		mntmLogitrainVerlassen.setText("Logitrain verlassen");

		MenuItem mntmEinstellungen = new MenuItem(menu, SWT.CASCADE);
		mntmEinstellungen.setText("Einstellungen");

		Menu menu_3 = new Menu(mntmEinstellungen);
		mntmEinstellungen.setMenu(menu_3);

		mntmSelbstKommentieren = new MenuItem(menu_3, SWT.CHECK);
		mntmSelbstKommentieren.setEnabled(false);
		mntmSelbstKommentieren.setSelection(true);
		mntmSelbstKommentieren.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (mntmSelbstKommentieren.getSelection()==true) {
					regel.setVisible(true);					
					skomm = true;
					abl.evaluieren_userkommentar();
					tabelle_aktualisieren(true);
				}
				else {
					regel.setVisible(false);	
					az1.setVisible(false);
					az2.setVisible(false);
					az3.setVisible(false);
					skomm = false;
					abl.evaluieren();
					tabelle_aktualisieren(true);
				}
			}
			});
		mntmSelbstKommentieren.setText("selbst kommentieren");

		mntmSpielmodus = new MenuItem(menu_3, SWT.CHECK);
		mntmSpielmodus.setSelection(true);
		mntmSpielmodus.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				spielmodus_aktivieren();
			}
			});
		mntmSpielmodus.setText("Spielmodus");

		mntmVollbild = new MenuItem(menu_3, SWT.CHECK);
		mntmVollbild.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shlLogitrain.setFullScreen(mntmVollbild.getSelection());
			}
		});
		mntmVollbild.setText("Vollbild");

		mntmAbleitung = new MenuItem(menu, SWT.CASCADE);
		mntmAbleitung.setText("Ableitung");

		menu_4 = new Menu(mntmAbleitung);
		mntmAbleitung.setMenu(menu_4);

		mntmNeueAbleitung_1 = new MenuItem(menu_4, SWT.NONE);
		mntmNeueAbleitung_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				neue_Ableitung();
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				neue_Ableitung();
			}
		});
		mntmNeueAbleitung_1.setText("Neue Ableitung");

		mntmAbleitungSpeichern_1 = new MenuItem(menu_4, SWT.NONE);
		mntmAbleitungSpeichern_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(shlLogitrain, SWT.SAVE);
				fileDialog.setText("Ableitung speichern");
				File file = null;
				String fileName = fileDialog.open();
				if (fileName != null) {
					file = new File(fileName);
					try {
						file.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				if(file!= null) {
					try {
						// Derivation file layout: the sentence count, then a performator line and
						// a statement line per sentence, then per sentence the rule and three line
						// numbers, with -1 meaning no line.
						FileWriter writer = new FileWriter(file);
						writer.write(String.valueOf(abl.saetze.size()));
						writer.write(System.lineSeparator());
						for (int i=0; i< abl.saetze.size(); i++){
							writer.write(abl.saetze.elementAt(i).perfstring);
							writer.write(System.lineSeparator());
							writer.write(abl.saetze.elementAt(i).aussage.string);
							writer.write(System.lineSeparator());
							
						}
						for (int i=0; i< abl.saetze.size(); i++){
							writer.write(abl.userkommentar().elementAt(i).regel);
							writer.write(System.lineSeparator());
							writer.write(String.valueOf(abl.userkommentar().elementAt(i).zeile1));
							writer.write(System.lineSeparator());
							writer.write(String.valueOf(abl.userkommentar().elementAt(i).zeile2));
							writer.write(System.lineSeparator());
							writer.write(String.valueOf(abl.userkommentar().elementAt(i).zeile3));
							writer.write(System.lineSeparator());
						}
						writer.flush();
						writer.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(shlLogitrain, SWT.SAVE);
				fileDialog.setText("Ableitung speichern");
				File file = null;
				String fileName = fileDialog.open();
				if (fileName != null) {
					file = new File(fileName);
					try {
						file.createNewFile();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				if(file!= null) {
					try {
						FileWriter writer = new FileWriter(file);
						// Same layout as the default-selection handler above. The load handler
						// reads exactly this order.
						writer.write(String.valueOf(abl.saetze.size()));
						writer.write(System.lineSeparator());
						for (int i=0; i< abl.saetze.size(); i++){
							writer.write(abl.saetze.elementAt(i).perfstring);
							writer.write(System.lineSeparator());
							writer.write(abl.saetze.elementAt(i).aussage.string);
							writer.write(System.lineSeparator());
						}
						for (int i=0; i< abl.saetze.size(); i++){
							writer.write(abl.userkommentar().elementAt(i).regel);
							writer.write(System.lineSeparator());
							writer.write(String.valueOf(abl.userkommentar().elementAt(i).zeile1));
							writer.write(System.lineSeparator());
							writer.write(String.valueOf(abl.userkommentar().elementAt(i).zeile2));
							writer.write(System.lineSeparator());
							writer.write(String.valueOf(abl.userkommentar().elementAt(i).zeile3));
							writer.write(System.lineSeparator());
						}
						writer.flush();
						writer.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}				
			}
			
		});
		mntmAbleitungSpeichern_1.setText("Ableitung speichern");

		mntmAbleitungLaden_1 = new MenuItem(menu_4, SWT.NONE);
		mntmAbleitungLaden_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(shlLogitrain, SWT.OPEN);
				fileDialog.setText("Ableitung laden");
				String fileName = fileDialog.open(); 
				if (fileName!=null) {
					BufferedReader bufferedReader = null;
					String line;
					String perf;
					Aussage aussage;
					int l;
					try {
						bufferedReader = new BufferedReader(new FileReader(fileName));
					line = bufferedReader.readLine();
					l = Integer.parseInt(line);
					// The loaded derivation replaces abl only after the count line has been
					// parsed. Goals are not saved and start empty.
					abl = new Ableitung();
					for (int i=0; i< l ; i++){
						line = bufferedReader.readLine();
						perf = line;
						line = bufferedReader.readLine();
						StringinFormel formel = new StringinFormel(line);
						aussage = new Aussage(formel);
						Satz satz = new Satz(perf,aussage,false,true);
						abl.add_Satz(satz);
					}
					for (int i=0; i< l ; i++){
						String reg = bufferedReader.readLine();
						String az1 = bufferedReader.readLine();
						String az2 = bufferedReader.readLine();
						String az3 = bufferedReader.readLine();
						Kommentarzeile kommz = new Kommentarzeile(reg, az1, az2, az3);
						// The saved comment lines are attached as each sentence's comment
						// proposal.
						abl.saetze.elementAt(i).kommvorschlag = kommz;
					}
					table.clearAll();
					fehlerlabel.setText("");
					if (skomm==true) {
						abl.evaluieren_userkommentar();
					}
					else {
						abl.evaluieren();
					}
					tabelle_aktualisieren(true);
				} catch (IOException | NumberFormatException e1) {
					e1.printStackTrace();				
				} finally {
					if (bufferedReader != null){
						try {
							bufferedReader.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
					
				}
				
			}
		});
		mntmAbleitungLaden_1.setText("Ableitung laden");
		
		mntmZwischenziel = new MenuItem(menu_4, SWT.NONE);
		mntmZwischenziel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				zwischenzieldefinieren();
			}
		});
		mntmZwischenziel.setText("Zwischenziel");

		mntmHilfe = new MenuItem(menu, SWT.CASCADE);
		mntmHilfe.setText("Hilfe");

		menu_5 = new Menu(mntmHilfe);
		mntmHilfe.setMenu(menu_5);

		mntmRegeln = new MenuItem(menu_5, SWT.NONE);
		mntmRegeln.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				hilfeShell.open();
				createHilfe();
			}
		});
		mntmRegeln.setText("Regeln");
		
		mntmEingabehilfe_1 = new MenuItem(menu_5, SWT.NONE);
		mntmEingabehilfe_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				runEingabeHilfe();
			}
		});
		mntmEingabehilfe_1.setText("Eingabehilfe");

		MenuItem mntmCopyrigth = new MenuItem(menu_5, SWT.NONE);
		mntmCopyrigth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				copyrigthShell.open();
				createCopyrigth();
			}
		});
		mntmCopyrigth.setText("copyrigth");

		
		// --------- Regel Auswahl -------------
		
		regel = new Text(shlLogitrain, SWT.BORDER);
		regel.setToolTipText("Gib hier eine gültige Regel ein.\r\nz.B. 'AR', 'KB', 'SE'");
		data = new FormData();
		data.top = new FormAttachment(text_1,0, SWT.TOP);
		data.left = new FormAttachment(text_1,5, SWT.RIGHT);
		data.bottom = new FormAttachment(text_1, 0, SWT.BOTTOM);
		data.width = 20;
		regel.setLayoutData(data);
		regel.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				regel.selectAll();
			}
		});
		regel.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String reg = regel.getText().replaceAll(" ", "");
				az1.setVisible(false);
				az1.setText("");
				az2.setVisible(false);
				az2.setText("");
				az3.setVisible(false);
				az3.setText("");
				// Shows as many line fields as the typed rule needs: one, two or three. Each reset
				// above clears hidden fields so stale numbers are not submitted with the sentence.
				if (reg.equalsIgnoreCase("W") || reg.equalsIgnoreCase("PE") || reg.equalsIgnoreCase("UE") || reg.equalsIgnoreCase("UB") || reg.equalsIgnoreCase("NB") || reg.equalsIgnoreCase("AE") || reg.equalsIgnoreCase("KB")) {
					az1.setVisible(true);
					az2.setVisible(false);
					az2.setText("");
					az3.setVisible(false);
					az3.setText("");
				}
				if (reg.equalsIgnoreCase("Beh") ||reg.equalsIgnoreCase("Anz") || reg.equalsIgnoreCase("AR") || reg.equalsIgnoreCase("IE")) {
					az1.setVisible(false);
					az1.setText("");
					az2.setVisible(false);
					az2.setText("");
					az3.setVisible(false);
					az3.setText("");
				}
				if (reg.equalsIgnoreCase("KE") || reg.equalsIgnoreCase("NE")|| reg.equalsIgnoreCase("SE") || reg.equalsIgnoreCase("SB")|| reg.equalsIgnoreCase("BB")|| reg.equalsIgnoreCase("IB")|| reg.equalsIgnoreCase("BE")) {
					az1.setVisible(true);
					az2.setVisible(true);
					az3.setVisible(false);
					az3.setText("");
				}
				if (reg.equalsIgnoreCase("AB") || reg.equalsIgnoreCase("PB")) {
					az1.setVisible(true);
					az2.setVisible(true);
					az3.setVisible(true);
				}
			}
		});



		Composite regelFelderContainer = new Composite(shlLogitrain, SWT.NONE);
		FormLayout regelFelderContainerLayout = new FormLayout();
		regelFelderContainer.setLayout(regelFelderContainerLayout);
		 data_4 = new FormData();
		data_4.top = new FormAttachment(text_1, 0, SWT.TOP);
		data_4.left = new FormAttachment(regel, 6);
		regelFelderContainer.setLayoutData(data_4);

		az1 = new Text(regelFelderContainer, SWT.BORDER);
		az1.setToolTipText("Gib hier eine Anwendungszeile für die eingegebene Regel ein.");
		az1.setVisible(false);
		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(0, 25);
		az1.setLayoutData(data);
		

		az2 = new Text(regelFelderContainer, SWT.BORDER);
		az2.setToolTipText("Gib hier eine Anwendungszeile für die eingegebene Regel ein.");
		az2.setVisible(false);
		data = new FormData();
		data.left = new FormAttachment(az1, 3, SWT.RIGHT);
		data.right = new FormAttachment(az1, 28, SWT.RIGHT);
		az2.setLayoutData(data);

		az3 = new Text(regelFelderContainer, SWT.BORDER);
		az3.setToolTipText("Gib hier eine Anwendungszeile für die eingegebene Regel ein.");
		az3.setVisible(false);
		data = new FormData();
		data.left = new FormAttachment(az2, 3, SWT.RIGHT);
		data.right = new FormAttachment(az2, 28, SWT.RIGHT);
		az3.setLayoutData(data);
		
		// ------------- select Level
		Composite levelButtonContainer = new Composite(shlLogitrain, SWT.PUSH);
		FormLayout levelButtonContainerLayout = new FormLayout();
		levelButtonContainer.setLayout(levelButtonContainerLayout);
		data_6= new FormData();
		data_6.top = new FormAttachment(0, 129);
		levelButtonContainer.setLayoutData(data_6);
		
		btnNchstesLevel = new Button(levelButtonContainer, SWT.NONE);
		btnNchstesLevel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 8 is the last level, in line with the labels in spiel_anzeigen.
				if (spiel.aktuellesLevel<8) {
					spiel.aktuellesLevel=spiel.aktuellesLevel+1;
				}
				spiel_anzeigen();
				
			}
		});
		data_5 = new FormData();
		data_5.left = new FormAttachment(50, 3);
		data_5.right = new FormAttachment(100);
		btnNchstesLevel.setLayoutData(data_5);
		btnNchstesLevel.setText("nächstes Level  >>");
		
		
		
		// --------- Combo mit den zu beweisenden Aussagen -------
		
		zubeweisencombo = new Combo(shlLogitrain, SWT.NONE);
		// The level buttons sit just above the goal combo and share its width.
		data_6.right = new FormAttachment(zubeweisencombo, 0, SWT.RIGHT);
		data_6.bottom = new FormAttachment(zubeweisencombo, -15);
		data_6.left = new FormAttachment(zubeweisencombo,0, SWT.LEFT);		
		zubeweisencombo.setItems(new String[] {"A\u2192A", 			
												"A\u2192((A\u2192B)\u2192B)", 
												"(A\u2192(A\u2192B))\u2192(A\u2192B)", 
												"A\u2192((A\u2192(A\u2192B))\u2192(A\u2192B))", 												
												"(A\u2192B)\u2192((B\u2192C)\u2192(A\u2192C))", 
												"(A\u2192B)\u2192((C\u2192A)\u2192(C\u2192B))", 
												"(A\u2192(B\u2192C))\u2192(B\u2192(A\u2192C))", 
												"(A\u2192(B\u2192C))\u2192((A\u2192B)\u2192(A\u2192C))"});
		zubeweisencombo.setToolTipText("Diese Aussagen musst Du beweisen um das Level zu meistern.\r\nKlicke eine Aussage an um sie in das Eingabefeld zu kopieren.");
		zubeweisencombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Choosing a goal statement fills in a ready-made assertion line.
				text_1.setText(string_entformatieren(zubeweisencombo.getText()));
				performatorcombo.setText("Es-gilt");
				regel.setText("BEH");
				btnEnter.setFocus();
			}
		});
		 data_3 = new FormData();
		data_3.top = new FormAttachment(0, 169);
		data_3.right = new FormAttachment(100, -99);
		data_3.left = new FormAttachment(table, 20);
		zubeweisencombo.setLayoutData(data_3);
		zubeweisencombo.setText("Wähle eine Tautologie, die Du beweisen möchtest.\r\n");
		
		// ---------- Label zur Anzeige der formatierten Aussage
		
		lblNewLabel = new Label(shlLogitrain, SWT.NONE);
		data_1.bottom = new FormAttachment(lblNewLabel, -13);
		lblNewLabel.setFont(SWTResourceManager.getFont("Segoe UI", 16, SWT.NORMAL));
		FormData fd_lblNewLabel = new FormData();
		fd_lblNewLabel.right = new FormAttachment(100, -456);

		fd_lblNewLabel.left = new FormAttachment(0, 10);
		fd_lblNewLabel.top = new FormAttachment(0, 521);
		fd_lblNewLabel.bottom = new FormAttachment(fehlerlabel, -6);
		lblNewLabel.setLayoutData(fd_lblNewLabel);
		
				
		// ------------ trophenauswahl --------
		
		trophycombo = new Combo(shlLogitrain, SWT.NONE);
		trophycombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The kind of trophy entry comes from abl. A schema with metacharacters opens the
				// substitution window, while a plain statement is cited directly with rule Anz.
				if (abl.abl_oder_schema()==1) {
					String aus=trophycombo.getText();
					Aussage aussage = new Aussage(new StringinFormel(string_entformatieren(aus)));
					if (aussage.enthaelt_metazeichen()) {						
						createSubstitutionsShell(aus);
						substitutionsShell.open();					
					}
					else {
						String aus2=trophycombo.getText();
						text_1.setText(string_entformatieren(aus2));
						performatorcombo.setText("Da");
						regel.setText("Anz");						
					}
				}
				if (abl.abl_oder_schema()==2) {
					String aus = trophycombo.getText();
					text_1.setText(string_entformatieren(aus));
					performatorcombo.setText("Also");
					regel.setText("ZR1");
				}
			}
		});
		trophycombo.setToolTipText("Dies ist Deine Trophäensammlung, in die Du bewiesene Aussagen aufnehmen kannst.\r\nKlicke eine Aussage an, um sie in einem Beweis anzuziehen.");
		 FormData fd_trophycombo = new FormData();
		fd_trophycombo.bottom = new FormAttachment(levelButtonContainer, -58);
		fd_trophycombo.right = new FormAttachment(levelButtonContainer, 0, SWT.RIGHT);
		fd_trophycombo.left = new FormAttachment(0, 672);
		trophycombo.setLayoutData(fd_trophycombo);
		
		// ----------Levellabel ----------
		
		lblNewLabel_1 = new Label(shlLogitrain, SWT.NONE);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("Segoe UI", 13, SWT.NORMAL));
		 FormData fd_lblNewLabel_1 = new FormData();
		fd_lblNewLabel_1.bottom = new FormAttachment(levelButtonContainer, -6);
		fd_lblNewLabel_1.right = new FormAttachment(table, 312, SWT.RIGHT);
		fd_lblNewLabel_1.left = new FormAttachment(table, 17);
		lblNewLabel_1.setLayoutData(fd_lblNewLabel_1);
		lblNewLabel_1.setText("Level 1: Der Subjunktor");
		
		// ------------- Trophaensamlung Label -------------------------

		lblTrophensammlung = new Label(shlLogitrain, SWT.NONE);
		lblTrophensammlung.setText("Trophäensammlung");
		lblTrophensammlung.setFont(SWTResourceManager.getFont("Segoe UI", 13, SWT.NORMAL));
		FormData fd_lblTrophensammlung = new FormData();
		fd_lblTrophensammlung.top = new FormAttachment(0, 10);
		fd_lblTrophensammlung.left = new FormAttachment(0, 669);
		lblTrophensammlung.setLayoutData(fd_lblTrophensammlung);
		
		// ---------- vorheriges Level Button ----------
		
		btnNewButton = new Button(levelButtonContainer, SWT.NONE);
		FormData fd_btnNewButton = new FormData();
		fd_btnNewButton.top = new FormAttachment(0);
		fd_btnNewButton.left = new FormAttachment(0);
		fd_btnNewButton.right = new FormAttachment(50, -3);
		btnNewButton.setLayoutData(fd_btnNewButton);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Level 1 is the lowest.
				if (spiel.aktuellesLevel>1) {
					spiel.aktuellesLevel=spiel.aktuellesLevel-1;
				}
				spiel_anzeigen();
			}
		});
		btnNewButton.setText("<<  vorheriges Level");
		// Tab order follows the input row from left to right.
		shlLogitrain.setTabList(new Control[]{performatorcombo, text_1, regel, regelFelderContainer, btnEnter});

	}
	
	/**
	 * Builds a new modal "add to trophies" dialog on each call. Callers always call this before
	 * open(), because the "Nein" button disposes the shell.
	 */
	protected void createAddDialog () {
		addDialog = new Shell(shlLogitrain, SWT.SHEET | SWT.APPLICATION_MODAL);
		addDialog.setLayoutData(new FormData());
		addDialog.setText("Glückwunsch Dude!");
		addDialog.setSize(500, 150);

		FormLayout addDialogLayout = new FormLayout();
		addDialog.setLayout(addDialogLayout);

		// Labeltext
		final Label addDialogLabel = new Label(addDialog, SWT.SHADOW_IN);
		addDialogLabel.setText("Möchtest Du die bewiesene Aussage in deine Trophäensammlung aufnehmen?");
		FormData data = new FormData();
		data.top = new FormAttachment(10, 5);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		addDialogLabel.setFont(newFont);
		addDialogLabel.setLayoutData(data);

		// Ja
		final Button addDialogYesButton = new Button(addDialog, SWT.PUSH);
		addDialogYesButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				System.out.println(trophycombo.getItemCount() + " aus dialog yes");
				// Adds the proved statement in its display form and skips duplicates. indexOf
				// returns -1 when the text is missing, and that case also covers an empty combo.
				if(trophycombo.getItemCount()==0 || trophycombo.indexOf(string_formatieren(abl.saetze.lastElement().aussage.string))==-1) {
					trophycombo.add(string_formatieren(abl.saetze.lastElement().aussage.string));
				}
				haekchen_setzen();
				addDialog.close();
			}
		});
		addDialogYesButton.setText("Ja");
		addDialogYesButton.setFont(newFont);
		data = new FormData();
		data.bottom = new FormAttachment(100, -5);
		data.right = new FormAttachment(50, -5);
		data.height = 30;
		data.width = 45;
		addDialogYesButton.setLayoutData(data);

		// Nein
		final Button addDialogNoButton = new Button(addDialog, SWT.PUSH);
		addDialogNoButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Marking as solved happens whether or not the statement is added to the trophies.
				haekchen_setzen();
				addDialog.dispose();
			}
		});
		addDialogNoButton.setText("Nein");
		addDialogNoButton.setFont(newFont);		
		data = new FormData();
		data.bottom = new FormAttachment(100, -5);
		data.left = new FormAttachment(50, 5);
		data.height = 30;
		data.width = 45;
		addDialogNoButton.setLayoutData(data);
	}
	/**
	 * Builds the rules help window. The menu opens the current shell and then builds a fresh one
	 * for the next time.
	 */
	protected void createHilfe() {
		hilfeShell = new Shell(shlLogitrain);
		FormLayout hilfeShellLayout = new FormLayout();
		hilfeShell.setLayout(hilfeShellLayout);
		
		hilfeText = new Text(hilfeShell, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		hilfeText.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		hilfeText.setEditable(false);
		FormData data = new FormData();
		data.top = new FormAttachment(0,20);
		data.left= new FormAttachment(0,20);
		data.right= new FormAttachment(100,-20);
		data.bottom= new FormAttachment(100,-50);
		hilfeText.setLayoutData(data);
		hilfeText.setText("Die Annahmeregel: AR\n" + 
				"Man darf jede Aussage \u2206 annehmen.\n" + 
				"\n" + 
				"Die Behauptungsregel: BEH\n" + 
				"Wenn es eine Begründung für eine Aussage \u0394 gibt, dann darf man \u0394 behaupten. \n" + 
				"\n" + 
				"Die Wiederholungsregel: W\n" + 
				"Wenn man eine Aussage \u0391 gewonnen hat, dann darf man \u0391 folgern.\n" + 
				"\n" + 
				"Die Subjunktorbeseitigung: SB \n" + 
				"Wenn man die Subjunktion aus einer Aussage \u0391 und einer Aussage \u0392 sowie die Aussage \u0391 gewonnen hat, dann darf man \u0392 folgern.\n" + 
				"\n" + 
				"Die Subjunktoreinführung: SE \n" + 
				"Wenn man zuletzt eine Aussage \u0392 im Ausgang von der Annahme einer Aussage \u0391 gewonnen hat,\n" + 
				"dann darf man die Subjunktion aus \u0391 und \u0392 folgern.\n" + 
				"\n" + 
				"Die Konjunktorbeseitigung: KB\n" + 
				"Wenn man die Konjunktion aus einer Aussage \u0391 und einer Aussage \u0392 gewonnen hat, dann darf man sowohl \u0391 als auch \u0392 folgern.\n" + 
				"\n" + 
				"Die Konjunktoreinführung: KE \n" + 
				"Wenn man eine Aussage \u0391 und eine Aussage \u0392 gewonnen hat, dann darf man die Konjunktion aus \u0391 und \u0392 folgern.\n" + 
				"\n" + 
				"Die Bisubjunktorbeseitigung: BB\n" + 
				"Wenn man die Bisubjunktion aus einer Aussage \u0391 und einer Aussage \u0392 sowie das linke bzw. das rechte Bisubjunkt, also \u0391 bzw. \u0392, \n" + 
				"gewonnen hat, dann darf man das rechte bzw. linke Bisubjunkt, also \u0392 bzw. \u0391, folgern.\n" + 
				"\n" + 
				"Die Bisubjunktoreinführung: BE\n" + 
				"Wenn man die Subjunktion aus einer Aussage \u0391 und einer Aussage \u0392 sowie die Subjunktion aus \u0392 und \u0391 gewonnen hat, \n" + 
				"dann darf man die Bisubjunktion aus \u0391 und \u0392 folgern.\n" + 
				"\n" + 
				"Die Adjunktobeseitugung: AB\n" + 
				"Wenn man die Adjunktion einer Aussage \u0391 und einer Aussage \u0392 sowie die Subjunktion aus \u0391 und einer Aussage \u2206 und \n" + 
				"die Subjunktion aus \u0392 und \u2206 gewonnen hat, dann darf man \u2206 folgern.\n" + 
				"\n" + 
				"Die Adjunktoreinführung: AE\n" + 
				"Wenn man eine Aussage \u0391 gewonnen hat und \u0392 eine Aussage ist, dann darf man sowohl die Adjunktion aus \u0391 und \u0392 als auch\n" + 
				"die Adjunktion aus \u0392 und \u0391 folgern.\n" + 
				"\n" + 
				"Die Negatorbeseitigung: NB\n" + 
				"Wenn man die Negation der Negation einer Aussage \u2206 gewonnen hat, dann darf man \u2206 folgern.\n" + 
				"\n" + 
				"Die Negatoreinführung: NE\n" + 
				"Wenn man zuletzt eine Aussage \u2206 resp. \u00ac\u2206 im Ausgang von der Annahme einer Aussage \u0391 gewonnen hat und wenn man außerdem \n" + 
				"im Ausgang von derselben Annahme \u00ac\u2206 resp. \u2206 gewonnen hat, dann darf man die Negation von \u0391 folgern.\n" + 
				"\n" + 
				"Die Universalquantorbeseitigung: UB\n" + 
				"Wenn man die Universalquantifikation einer Formel \u2206 bezüglich \u03be gewonnen hat und \u03b8 eingeschlossener Term ist, \n" + 
				"dann darf man das Ergebnis der Substitution von \u03b8 für \u03be in \u2206 folgern.\n" + 
				"\n" + 
				"Die Universalquantoreinführung: UE\n" + 
				"Wenn man das Ergebnis der Substitution eines Parameters \u03b2 für eine Variable \u03be in einer Formel \u2206 gewonnen hat, \n" + 
				"wobei \u03b2 weder Teilterm von \u2206 noch Teilterm einer verfügbaren Annahme ist, dann darf man die Universalquantifikation von \u2206 bezüglich \u03be folgern.\n" + 
				"\n" + 
				"Die Partikularquantorbeseitigung: PB\n" + 
				"Wenn man die Partikularquantifikation einer Formel \u2206 bezüglich einer Variable \u03be gewonnen hat und wenn man \n" + 
				"unmittelbar danach das Ergebnis der Substitution eines Parameters \u03b2 für \u03be in \u2206 angenommen hat und wenn \n" + 
				"man im Ausgang von dieser Annahme zuletzt eine Aussage \u0393 gewonnen hat, wobei \u03b2 weder Teilterm von \u0393 noch von \n" + 
				"irgendeiner Satzaussage vor der als letzter verfügbaren Annahme ist, dann darf man nochmals \u0393 folgern.\n" + 
				"\n" + 
				"Die Partikularquantoreinführung: PE\n" + 
				"Wenn man das Ergebnis der Substitution eines geschlossenen Terms \u03b8 für eine Variable \u03be in einer Formel \u2206 gewonnen hat, \n" + 
				"dann darf man die Partikularquantifikation von \u2206 bezüglich \u03be folgern.\n" + 
				"\n" + 
				"Die Identitätsbeseitigung: IB\n" + 
				"Wenn man die Identitätsaussage aus \u03b81 und \u03b82 und das Ergebnis der Substitution von \u03b81 für \u03be in einer Formel \u2206 gewonnen hat, \n" + 
				"dann darf man das Ergebnis der Substitution von \u03b82 für \u03be in \u2206 folgern.\n" + 
				"\n" + 
				"Die Identitätseinführung: IE\n" + 
				"Wenn \u03b8 ein geschlossener Term ist, dann darf man die Identitätsaussage \u03b8=\u03b8 folgern.");
		Link link = new Link(hilfeShell, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(100, -35);
		data.left = new FormAttachment(0,20);
		link.setLayoutData(data);
		link.setText("<a>Denkwerkzeuge</a> - Onlinedokumentation zum verwendeten Kalkül");
		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens the online calculus document in the system browser.
				URI myUri= URI.create("http://www.phil.uni-greifswald.de/fileadmin/mediapool/ifp/pdf/Denkwerkzeuge2012.pdf");
				openWebpage(myUri);
			}
		});
		
	}
	/**
	 * Builds the license window. Like the help window, it is rebuilt after each opening.
	 */
	protected void createCopyrigth() {
		copyrigthShell = new Shell(shlLogitrain);
		FormLayout copyrigthShellLayout = new FormLayout();
		copyrigthShell.setLayout(copyrigthShellLayout);
		
		copyrigthText = new Text(copyrigthShell, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		copyrigthText.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		copyrigthText.setEditable(false);
		FormData data = new FormData();
		data.top = new FormAttachment(0,20);
		data.left= new FormAttachment(0,20);
		data.right= new FormAttachment(100,-20);
		data.bottom= new FormAttachment(100,-50);
		copyrigthText.setLayoutData(data);
		copyrigthText.setText("Diese(r) Software/Quellcode steht unter folgender BSD-Lizenz:\n" + 
				"\n" + 
				"Copyright (c) 2015, Max Mustermann\n" + 
				"All rights reserved.\n" + 
				"Redistribution and use in source and binary forms, with or without\n" + 
				"modification, are permitted provided that the following conditions are met:\n" + 
				"   * Redistributions of source code must retain the above copyright\n" + 
				"     notice, this list of conditions and the following disclaimer.\n" + 
				"   * Redistributions in binary form must reproduce the above copyright\n" + 
				"     notice, this list of conditions and the following disclaimer in the\n" + 
				"     documentation and/or other materials provided with the distribution.\n" + 
				"   * Neither the name of Max Mustermann nor the\n" + 
				"     names of its contributors may be used to endorse or promote products\n" + 
				"     derived from this software without specific prior written permission.\n" + 
				"\n" + 
				"THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS 'AS IS' AND\n" + 
				"ANY EXPRESS OR IMPLIED WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED\n" + 
				"WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE ARE\n" + 
				"DISCLAIMED. IN NO EVENT SHALL MAX MUSTERMANN BE LIABLE FOR ANY\n" + 
				"DIRECT, INDIRECT, INCIDENTAL, SPECIAL, EXEMPLARY, OR CONSEQUENTIAL DAMAGES\n" + 
				"(INCLUDING, BUT NOT LIMITED TO, PROCUREMENT OF SUBSTITUTE GOODS OR SERVICES;\n" + 
				"LOSS OF USE, DATA, OR PROFITS; OR BUSINESS INTERRUPTION) HOWEVER CAUSED AND\n" + 
				"ON ANY THEORY OF LIABILITY, WHETHER IN CONTRACT, STRICT LIABILITY, OR TORT\n" + 
				"(INCLUDING NEGLIGENCE OR OTHERWISE) ARISING IN ANY WAY OUT OF THE USE OF THIS\n" + 
				"SOFTWARE, EVEN IF ADVISED OF THE POSSIBILITY OF SUCH DAMAGE.\n" + 
				"\n" + 
				"");
	}
	/**
	 * Builds a window in which the user enters formulas for the statement variables of a schema
	 * from the trophy list. At most four variables get input fields, and any further ones stay
	 * unreplaced.
	 */
	protected void createSubstitutionsShell(String aussage) {
		substitutionsShell = new Shell(shlLogitrain, SWT.SHEET);
		substitutionsShell.setSize(500,350);
		FormLayout substitutionsShellLayout = new FormLayout();
		substitutionsShell.setLayout(substitutionsShellLayout);
		
		final Label aussageLabelstatic = new Label(substitutionsShell, SWT.NONE);
		FormData data = new FormData();
		data.top= new FormAttachment(0,20);
		data.left = new FormAttachment(0, 50);
		data.right = new FormAttachment(100, -50);
		aussageLabelstatic.setLayoutData(data);
		aussageLabelstatic.setFont(SWTResourceManager.getFont("Segoe UI", 13, SWT.NORMAL));
		aussageLabelstatic.setText(aussage);
		
		
		final Aussage aussage2 = new Aussage(new StringinFormel(string_entformatieren(aussage)));
		// The field order follows the order of this vector. text1 belongs to element 0, text2 to
		// element 1, and so on.
		final Vector<String> variablenVektor = aussage2.aussagenVarToStringVec();
				
		final Label label1 = new Label(substitutionsShell, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment (aussageLabelstatic, 30);
		data.left = new FormAttachment(0, 20);
		label1.setLayoutData(data);
		
		final Text text1 = new Text(substitutionsShell, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(label1, 0, SWT.TOP);
		data.left = new FormAttachment(0, 200);
		text1.setLayoutData(data);
		if (variablenVektor.size()>0) {
			label1.setText("Gib hier eine Formel für " +variablenVektor.elementAt(0) + " ein.");
			label1.setVisible(true);
			text1.setVisible(true);
		}
		else {
			label1.setVisible(false);
			text1.setVisible(false);
		}
		final Label label2 = new Label(substitutionsShell, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment (label1, 20);
		data.left = new FormAttachment(0, 20);
		label2.setLayoutData(data);
		
		final Text text2 = new Text(substitutionsShell, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(label2,0, SWT.TOP);
		data.left = new FormAttachment(0, 200);
		text2.setLayoutData(data);
		
		if (variablenVektor.size()>1) {
			label2.setText("Gib hier eine Formel für " +variablenVektor.elementAt(1) + " ein.");
			label2.setVisible(true);
			text2.setVisible(true);
		}
		else {
			label2.setVisible(false);
			text2.setVisible(false);
		}
		
		final Label label3 = new Label(substitutionsShell, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment (label2, 20);
		data.left = new FormAttachment(0, 20);
		label3.setLayoutData(data);
		
		final Text text3 = new Text(substitutionsShell, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(label3,0, SWT.TOP);
		data.left = new FormAttachment(0, 200);
		text3.setLayoutData(data);
		
		if (variablenVektor.size()>2) {
			label3.setText("Gib hier eine Formel für " +variablenVektor.elementAt(2) + " ein.");
			label3.setVisible(true);
			text3.setVisible(true);
		}
		else {
			label3.setVisible(false);
			text3.setVisible(false);
		}
		final Label label4 = new Label(substitutionsShell, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment (label3, 20);
		data.left = new FormAttachment(0, 20);
		label4.setLayoutData(data);
		
		final Text text4 = new Text(substitutionsShell, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(label4,0, SWT.TOP);
		data.left = new FormAttachment(0, 200);
		text4.setLayoutData(data);
		
		if (variablenVektor.size()>3) {
			label4.setText("Gib hier eine Formel für " +variablenVektor.elementAt(3) + " ein.");
			label4.setVisible(true);
			text4.setVisible(true);
		}
		else {
			label4.setVisible(false);
			text4.setVisible(false);
		}
		final Label aussageLabel = new Label(substitutionsShell, SWT.NONE);
		data = new FormData();
		data.top= new FormAttachment(label4, 30);
		data.left = new FormAttachment(0, 50);
		data.right = new FormAttachment(100, -50);
		aussageLabel.setLayoutData(data);
		aussageLabel.setFont(SWTResourceManager.getFont("Segoe UI", 13, SWT.NORMAL));
		aussageLabel.setText(aussage);
		

		// ---------- Enter -----------
		
		Button Enter = new Button(substitutionsShell, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(aussageLabel, 30);
		data.left= new FormAttachment(0, 200);
		Enter.setLayoutData(data);
		Enter.setFont(SWTResourceManager.getFont("Segoe UI", 13, SWT.NORMAL));
		Enter.setText("Enter");
		
		// Vorschau: jede Variable wird durch die eingegebene Formel ersetzt, leere Felder bleiben unberücksichtigt;
		// erst stehen Marken für die Formeln, damit eine eingesetzte Formel nicht noch einmal ersetzt wird
		text1.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				String hstring = string_entformatieren(aussage);
				if (!text1.getText().isEmpty()) {
				// text1 is visible only when the vector is not empty, so it only has text to apply
				// when element 0 exists.
				hstring = hstring.replaceAll(variablenVektor.elementAt(0),"\u0001");
				}
				if(variablenVektor.size()>1 && !text2.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(1), "\u0002");
				}
				if (variablenVektor.size()>2 && !text3.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(2), "\u0003");
				}
				if (variablenVektor.size()>3 && !text4.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(3), "\u0004");
				}
				hstring = hstring.replace("\u0001", text1.getText()).replace("\u0002", text2.getText()).replace("\u0003", text3.getText()).replace("\u0004", text4.getText());
				aussageLabel.setText(string_formatieren(hstring));
			}
		}
		);
		
		text2.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				String hstring = string_entformatieren(aussage);
				if (!text1.getText().isEmpty()) {
				hstring = hstring.replaceAll(variablenVektor.elementAt(0),"\u0001");
				}
				if(variablenVektor.size()>1 && !text2.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(1), "\u0002");
				}
				if (variablenVektor.size()>2 && !text3.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(2), "\u0003");
				}
				if (variablenVektor.size()>3 && !text4.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(3), "\u0004");
				}
				hstring = hstring.replace("\u0001", text1.getText()).replace("\u0002", text2.getText()).replace("\u0003", text3.getText()).replace("\u0004", text4.getText());
				aussageLabel.setText(string_formatieren(hstring));
			}
		}
		);
		
		text3.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				String hstring = string_entformatieren(aussage);
				if (!text1.getText().isEmpty()) {
				hstring = hstring.replaceAll(variablenVektor.elementAt(0),"\u0001");
				}
				if(variablenVektor.size()>1 && !text2.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(1), "\u0002");
				}
				if (variablenVektor.size()>2 && !text3.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(2), "\u0003");
				}
				if (variablenVektor.size()>3 && !text4.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(3), "\u0004");
				}
				hstring = hstring.replace("\u0001", text1.getText()).replace("\u0002", text2.getText()).replace("\u0003", text3.getText()).replace("\u0004", text4.getText());
				aussageLabel.setText(string_formatieren(hstring));
			}
		}
		);
		
		
		text4.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent arg0) {
				String hstring = string_entformatieren(aussage);
				if (!text1.getText().isEmpty()) {
				hstring = hstring.replaceAll(variablenVektor.elementAt(0),"\u0001");
				}
				if(variablenVektor.size()>1 && !text2.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(1), "\u0002");
				}
				if (variablenVektor.size()>2 && !text3.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(2), "\u0003");
				}
				if (variablenVektor.size()>3 && !text4.getText().isEmpty()) {
					hstring = hstring.replaceAll(variablenVektor.elementAt(3), "\u0004");
				}
				hstring = hstring.replace("\u0001", text1.getText()).replace("\u0002", text2.getText()).replace("\u0003", text3.getText()).replace("\u0004", text4.getText());
				aussageLabel.setText(string_formatieren(hstring));
			}
		}
		);
		
		Enter.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {		
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The previewed text is read back from the label and added as an "Also" sentence
				// with rule ZR1. The line values of -1 mean that no reference lines are set.
				Aussage aus = new Aussage(new StringinFormel(string_entformatieren(aussageLabel.getText())));
				Kommentarzeile kommzeile = new Kommentarzeile("ZR1", -1,-1,-1);
				Satz satz = new Satz("Also", aus, false, true, kommzeile);
				abl.add_Satz(satz);
				if (skomm==true) {
					abl.evaluieren_userkommentar();
				}
				else {
				abl.evaluieren(); }
				// Passing skomm means the comment columns are filled only when self-commenting is
				// on.
				tabelle_aktualisieren(skomm);
				substitutionsShell.close();
			}
		});
	}
	/**
	 * Builds the input-helper palette. Each button inserts notation letters into text_1 in place
	 * of the current selection.
	 */
	protected void createEingabeHilfeShell() {
		
		eingabeHilfeShell = new Shell(shlLogitrain);
		eingabeHilfeShell.setSize(490, 367);
		FormLayout eingabeHilfeShellLayout = new FormLayout();
		eingabeHilfeShell.setLayout(eingabeHilfeShellLayout);
		
		grpjunktoren = new Group(eingabeHilfeShell, SWT.NONE);
		grpjunktoren .setText("Junktoren");
		FormData data = new FormData();
		data.top = new FormAttachment(0,10);
		data.left = new FormAttachment(0,10);
		grpjunktoren.setLayoutData(data);
		final Button btnkon = new Button(grpjunktoren , SWT.NONE);
		btnkon.setToolTipText("Der Konjunktor (logisches und).\r\nShortcut 'k'");
		btnkon.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The selection start is stored before setText, because replacing the text resets
				// the selection.
				int anfang = text_1.getSelection().x;
				// Replaces the selected range [x, y) with the letter, for example "AsB" with B
				// selected becomes "Ask".
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "k" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				// Puts the caret just after the inserted character.
				text_1.setSelection(anfang+1);
			}
		});
		btnkon.setBounds(92, 21, 35, 43);
		btnkon.setText("\u028C");
		btnkon.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		Button btnadj = new Button(grpjunktoren, SWT.NONE);
		btnadj.setToolTipText("Der Adjunktor (logisches oder).\r\nShortcut 'a'");
		btnadj.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "a" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btnadj.setBounds(51, 21, 35, 43);
		btnadj.setText("v");
		btnadj.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnsub = new Button(grpjunktoren, SWT.NONE);
		btnsub.setToolTipText("Der Subjunktor (wenn,dann).\r\nShortcut 's'");
		btnsub.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "s" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btnsub.setBounds(10, 21, 35, 43);
		btnsub.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		btnsub.setText("\u2192");
		
		Button btnbisub = new Button(grpjunktoren, SWT.NONE);
		btnbisub.setToolTipText("Der Bisubjunktor (genau dann, wenn).\r\nShortcut 'b'");
		btnbisub.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "b" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		
		btnbisub.setBounds(133, 21, 35, 43);
		btnbisub.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		btnbisub.setText("\u2194");
		
		Button btnneg = new Button(grpjunktoren, SWT.NONE);
		btnneg.setToolTipText("Der Negator (logisches nicht).\r\nShortcut 'n'");
		btnneg.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "n" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		
		btnneg.setBounds(174, 21, 35, 43);
		btnneg.setText("\u00AC");
		btnneg.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));


		//Group: Aussagenvariablen
		
		grpAussagenvariablen = new Group(eingabeHilfeShell, SWT.NONE);
		grpAussagenvariablen.setVisible(true);
		grpAussagenvariablen.setToolTipText("Aussagenvariablen stehen stellvertretend für Aussagen, denen ein Wahrheitswert zukommt.");
		grpAussagenvariablen.setText("Aussagenvariablen");
		data = new FormData();
		data.top = new FormAttachment(0,10);
		data.left = new FormAttachment(grpjunktoren, 10, SWT.RIGHT);
		data.bottom = new FormAttachment(grpjunktoren, 0, SWT.BOTTOM);
		grpAussagenvariablen.setLayoutData(data);
		
		btnA = new Button(grpAussagenvariablen, SWT.NONE);
		btnA.setBounds(8, 20, 29, 47);
		btnA.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "A" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btnA.setText("A");
		btnA.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnB = new Button(grpAussagenvariablen, SWT.NONE);
		btnB.setBounds(42, 20, 27, 47);
		btnB.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "B" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btnB.setText("B");
		btnB.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnC = new Button(grpAussagenvariablen, SWT.NONE);
		btnC.setBounds(74, 20, 29, 47);
		btnC.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "C" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btnC.setText("C");
		btnC.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnD = new Button(grpAussagenvariablen, SWT.NONE);
		btnD.setBounds(108, 20, 31, 47);
		btnD.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "D" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btnD.setText("D");
		btnD.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		//Group: Quantoren
		grpQuantoren = new Group (eingabeHilfeShell, SWT.NONE);
		grpQuantoren.setVisible(true);
		grpQuantoren.setText("Quantoren");
		data = new FormData();
		data.top = new FormAttachment(grpjunktoren, 10, SWT.BOTTOM);
		data.left = new FormAttachment(0,10);
		grpQuantoren.setLayoutData(data);
		
		
		btnpartquant = new Button(grpQuantoren, SWT.NONE);
		btnpartquant.setToolTipText("Der Partikularquantor (Es-gibt-ein..).\r\nShortcut 'q'");
		btnpartquant.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				// Inserts the quantifier letter followed by two placeholder dots.
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "q.." + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				//setzt die selection des Textes auf die Platzhalter
				text_1.setSelection(anfang+1,anfang+3);
				
			}
		});
		btnpartquant.setBounds(10, 21, 35, 43);
		btnpartquant.setText("V");
		btnpartquant.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnuniquant = new Button(grpQuantoren, SWT.NONE);
		btnuniquant.setToolTipText("Der Universalquantor (Für-alle..).\r\nShortcut 'Q' ");
		btnuniquant.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "Q.." + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				//setzt die selection des Textes auf die Platzhalter
				text_1.setSelection(anfang+1,anfang+3);
			}
		});
		btnuniquant.setBounds(51, 21, 35, 43);
		btnuniquant.setText("\u039B");
		btnuniquant.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		
		// Gruppe Variablen
		grpVariablen = new Group(eingabeHilfeShell, SWT.NONE);
		grpVariablen.setVisible(true);
		grpVariablen.setText("Variablen");
		data = new FormData();
		data.top = new FormAttachment(grpjunktoren, 10, SWT.BOTTOM);
		data.left = new FormAttachment(grpQuantoren,10);
		grpVariablen.setLayoutData(data);
		final Button btnx = new Button(grpVariablen, SWT.NONE);
		btnx.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Unlike the junctor buttons, the variable and parameter buttons put the caret at
				// the end of the text, not after the inserted character.
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "x" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(text_1.getText().length());
				
			}
		});
		btnx.setBounds(10, 21, 35, 43);
		btnx.setText("\uD835\uDCB3");
		btnx.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		final Button btny = new Button(grpVariablen, SWT.NONE);
		btny.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "y" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(text_1.getText().length());
				
			}
		});
		btny.setBounds(51, 21, 35, 43);
		btny.setText("\uD835\uDCB4");
		btny.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		Button btnz = new Button(grpVariablen,SWT.NONE);
		btnz.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "z" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(text_1.getText().length());
				
			}
		});
		btnz.setBounds(92,21,35,43);
		btnz.setText("\uD835\uDCB5");
		btnz.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		// Gruppe Klammern
		
		grpKlammern = new Group(eingabeHilfeShell, SWT.NONE);
		grpKlammern.setVisible(true);
		grpKlammern.setText("Klammern");
		data = new FormData();
		data.top = new FormAttachment(0,10);
		data.left = new FormAttachment(grpAussagenvariablen, 10);
		data.bottom = new FormAttachment(grpAussagenvariablen, 0, SWT.BOTTOM);
		grpKlammern.setLayoutData(data);
		
		btn_Klammerlinksh = new Button(grpKlammern, SWT.NONE);
		btn_Klammerlinksh.setBounds(6, 21, 35, 43);
		btn_Klammerlinksh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "(" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btn_Klammerlinksh.setText("(");
		btn_Klammerlinksh.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btn_Klammerrechts = new Button(grpKlammern, SWT.NONE);
		btn_Klammerrechts.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, text_1.getSelection().x) + ")" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		btn_Klammerrechts.setBounds(47, 21, 35, 43);
		btn_Klammerrechts.setText(")");
		btn_Klammerrechts.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		//Gruppe Parameter
		
		grpParameter = new Group(eingabeHilfeShell, SWT.NONE);
		grpParameter.setVisible(true);
		grpParameter.setText("Parameter");
		data = new FormData();
		data.top = new FormAttachment(grpjunktoren, 10, SWT.BOTTOM);
		data.left = new FormAttachment(grpVariablen,10);
		data.bottom = new FormAttachment(grpVariablen, 0, SWT.BOTTOM);
		grpParameter.setLayoutData(data);
		
		btnX = new Button(grpParameter, SWT.NONE);
		btnX.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "X" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(text_1.getText().length());
				
			}
		});
		btnX.setBounds(10, 22, 35, 43);
		btnX.setText("X");
		btnX.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnY = new Button(grpParameter, SWT.NONE);
		btnY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "Y" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(text_1.getText().length());
			}
		});
		btnY.setBounds(51, 22, 35, 43);
		btnY.setText("Y");
		btnY.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnZ = new Button(grpParameter, SWT.NONE);
		btnZ.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "Z" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(text_1.getText().length());
			}
		});
		btnZ.setBounds(93, 22, 35, 43);
		btnZ.setText("Z");
		btnZ.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		// Gruppe Prädikatoren
		grpPrdikatoren = new Group(eingabeHilfeShell, SWT.NONE);
		grpPrdikatoren.setText("Prädikatoren");
		grpPrdikatoren.setVisible(true);
		data = new FormData();
		data.top = new FormAttachment(grpQuantoren, 10, SWT.BOTTOM);
		data.left = new FormAttachment(0,10);
		grpPrdikatoren.setLayoutData(data);
		
		// Prädikat
		btnP = new Button(grpPrdikatoren, SWT.NONE);
		btnP.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				// Inserts "P(..)". The selection anfang+2 to anfang+4 covers the two dots inside
				// the parentheses.
				String str = text_1.getText().substring(0, anfang) + "P(..)" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+2,anfang+4);
			}
		});
		btnP.setBounds(10, 21, 86, 43);
		btnP.setToolTipText("Ein einstelliger Prädikator in polnischer Notation.");
		btnP.setText("P(..)");
		btnP.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		button = new Button(grpPrdikatoren, SWT.NONE);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "=" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(text_1.getText().length());
			}
		});
		button.setBounds(10, 70, 86, 43);
		button.setToolTipText("Der Identitätsprädikator.");
		button.setText("..=..");
		button.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnP_1 = new Button(grpPrdikatoren, SWT.NONE);
		btnP_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				// Inserts "P2.1(..,..)". Offsets 5 to 7 select the first argument placeholder.
				String str = text_1.getText().substring(0, anfang) + "P2.1(..,..)" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+5,anfang+7);
			}
		});
		btnP_1.setBounds(10, 119, 86, 43);
		btnP_1.setToolTipText("Ein zweistelliger Prädikator in polnischer Notation.");
		btnP_1.setText("P2(..,..)");
		btnP_1.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		//Gruppe Funktoren
		grpFunktoren = new Group(eingabeHilfeShell, SWT.NONE);
		grpFunktoren.setText("Funktoren");
		grpFunktoren.setVisible(true);
		data = new FormData();
		data.top = new FormAttachment(grpQuantoren, 10, SWT.BOTTOM);
		data.left = new FormAttachment(grpPrdikatoren,10);
		data.bottom = new FormAttachment(grpPrdikatoren,0,SWT.BOTTOM);
		grpFunktoren.setLayoutData(data);
		
		// Funktor
		btnF = new Button(grpFunktoren, SWT.NONE);
		btnF.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				String str = text_1.getText().substring(0, anfang) + "f(..)" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+2,anfang+4);
			}
		});
		btnF.setBounds(10, 21, 86, 43);
		btnF.setToolTipText("Ein einstelliger Funktor in polnischer Notation.");
		btnF.setText("f(..)");
		btnF.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		

		button_1 = new Button(grpFunktoren, SWT.NONE);
		button_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				// Inserts the infix functor. The caret goes right after it, so the second operand
				// can be typed straight away.
				String str = text_1.getText().substring(0, text_1.getSelection().x) + "+" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+1);
			}
		});
		button_1.setBounds(10, 70, 86, 43);
		button_1.setToolTipText("Ein zweistelliger Funktor in infix-Notation.");
		button_1.setText("..+..");
		button_1.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
		
		btnF_1 = new Button(grpFunktoren, SWT.NONE);
		btnF_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int anfang = text_1.getSelection().x;
				// Same layout as the two-place predicator, so the same offsets 5 to 7 select the
				// first placeholder.
				String str = text_1.getText().substring(0, anfang) + "f2.1(..,..)" + 
						text_1.getText(text_1.getSelection().y, text_1.getText().length());
				text_1.setText(str);
				text_1.setFocus();
				text_1.setSelection(anfang+5,anfang+7);
			}
		});
		btnF_1.setBounds(10, 119, 86, 43);
		btnF_1.setToolTipText("Ein zweistelliger Funktor in polnischer Notation.");
		btnF_1.setText("f2(..,..)");
		btnF_1.setFont(SWTResourceManager.getFont("Segoe UI", 20, SWT.NORMAL));
	}
	/**
	 * Fills the level combo from spiel and marks proved entries with a check mark. Levels run from
	 * 1 to 8, and row index aktuellesLevel-1 of bewieseneAussagen belongs to the current level.
	 */
	protected void spiel_anzeigen() {
		Vector<String> zubewaus = spiel.get_zubeweisendeAussagen(spiel.aktuellesLevel);
		zubeweisencombo.removeAll();
		for (int i=0; i<zubewaus.size() ; i++){
			// The inner index i must stay below the row length of bewieseneAussagen for this
			// level. The combo positions are later used as the same index in haekchen_setzen.
			if(!spiel.bewieseneAussagen[spiel.aktuellesLevel-1][i]) {
				zubeweisencombo.add(string_formatieren(zubewaus.elementAt(i)));
			}
			else {
				zubeweisencombo.add(string_formatieren(zubewaus.elementAt(i))+" \u2713");
			}
		}
		zubeweisencombo.select(0);
		String levellabel= "";
		switch (spiel.aktuellesLevel) {
		case 1: levellabel= "Level 1: Der Subjunktor";
			break;
		case 2: levellabel= "Level 2: Der Konjunktor";
			break;
		case 3 : levellabel= "Level 3: Der Bisubjunktor";
			break;
		case 4: levellabel= "Level 4: Der Adjunktor";
			break;
		case 5: levellabel= "Level 5: Der Negator";
			break;
		case 6: levellabel= "Level 6: Der Universalquantor";
			break;
		case 7: levellabel= "Level 7: Der Partikularquantor";
			break;
		case 8: levellabel= "Level 8: Der Identitätsprädikator";
			break;
		}
		lblNewLabel_1.setText(levellabel);	
		// Level 8 is the last one, so "next" is disabled there. This matches the <8 guard in the
		// button handler.
		if (spiel.aktuellesLevel>7) {
			btnNchstesLevel.setEnabled(false);
		}
		else {
			btnNchstesLevel.setEnabled(true);
		}
		if (spiel.aktuellesLevel<2) {
			btnNewButton.setEnabled(false);
		}
		else {
			btnNewButton.setEnabled(true);
		}
	}
	
	/**
	 * One checkbox drives both game mode and self-commenting. In game mode commenting is forced on
	 * and its menu item is disabled, so the two flags cannot differ while the game is active.
	 */
	protected void spielmodus_aktivieren() {
		zubeweisencombo.setVisible(mntmSpielmodus.getSelection());
		btnNchstesLevel.setVisible(mntmSpielmodus.getSelection());
		btnNewButton.setVisible(mntmSpielmodus.getSelection());	
		lblNewLabel_1.setVisible(mntmSpielmodus.getSelection());
		spiel_anzeigen();
		regel.setVisible(mntmSpielmodus.getSelection());		
		skomm = mntmSpielmodus.getSelection();
		mntmSelbstKommentieren.setSelection(mntmSpielmodus.getSelection());
		mntmSelbstKommentieren.setEnabled(!mntmSpielmodus.getSelection());
		}
	
	/**
	 * Resets the derivation and clears the rows. clearAll blanks the texts but keeps the row
	 * count, until the next tabelle_aktualisieren sets it to 0.
	 */
	protected void neue_Ableitung() {
		abl = new Ableitung();
		table.clearAll();
		fehlerlabel.setText("");
	}

	/**
	 * Appends one sentence from the input fields. With self-commenting, the errors for just this
	 * new line are shown at once. Then the whole derivation is evaluated again and the table is
	 * redrawn.
	 */
	protected void enter_gedrückt() {
		StringinFormel formel = new StringinFormel(text_1.getText());
		Aussage aussage = new Aussage(formel);
		if (skomm==true) {
			String reg = regel.getText().replaceAll(" ", "").toUpperCase();
			String awz1 = az1.getText().replaceAll(" ", "");
			String awz2 = az2.getText().replaceAll(" ", "");
			String awz3 = az3.getText().replaceAll(" ", "");
			Kommentarzeile kommz = new Kommentarzeile(reg, awz1, awz2, awz3);
			Satz satz = new Satz(performatorcombo.getText(), aussage, false, true,kommz);
			abl.add_Satz(satz);
			// The index is size()-1 because add_Satz has just appended the new sentence at the
			// end.
			Vector<String> fehler = abl.folgt_mit_kommentarzeile(abl.saetze.size()-1);
			fehlerlabel.setText("");
			for (int i=0; i < fehler.size();i++) {
				fehlerlabel.setText(fehlerlabel.getText() + fehler.elementAt(i));
			}			
			
			abl.evaluieren_userkommentar();
			tabelle_aktualisieren(true);
		}
		else {
			Satz satz = new Satz(performatorcombo.getText(),aussage,false,true);
			abl.add_Satz(satz);
			abl.evaluieren();
			tabelle_aktualisieren(true);
		}
		// Runs after evaluation, so the proof check sees the updated derivation. A new dialog
		// shell is built each time because the previous one may have been disposed by "Nein".
		if (abl.is_Beweis()) {
			System.out.println("Beweis! (aus enter_gedrueckt)");
			createAddDialog();
			addDialog.open();
		}
	}
	
	/**
	 * Runs a nested event loop until the helper window is closed. The shell is then rebuilt, so
	 * the menu can open it again after disposal.
	 */
	protected void runEingabeHilfe() {
		eingabeHilfeShell.open();
		while (!eingabeHilfeShell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		createEingabeHilfeShell();
	}
	protected void ableitung_aktualisieren() {
		
		// Without self-commenting, only performator and statement are read back. The rule and line
		// columns are ignored and abl computes its own comment.
		if (skomm==false) {													
			int ablsize = abl.saetze.size();
			abl.saetze.clear(); // ------ abl_zurücksetzen
			for (int i = 0; i < ablsize; i++) {
				StringinFormel formel = new StringinFormel(string_entformatieren(table.getItem(i).getText(2)));
				Aussage aussage = new Aussage(formel);
				// ------- Performator--------
				String performator = new String();
				// The performator cell may carry subscript line numbers after the keyword. The
				// startsWith checks reduce it to the bare keyword, for example "Also₁ ₂" becomes
				// "ALSO".
				performator =table.getItem(i).getText(1);					
				if (performator.toUpperCase().startsWith("SEI")) {
					performator="SEI";
				}
				if (performator.toUpperCase().startsWith("ALSO")) {
					performator="ALSO";
				}
				if (performator.toUpperCase().startsWith("DA")) {
					performator="DA";
				}
				if (performator.toUpperCase().startsWith("WÄRE")) {
					performator="WÄRE";
				}
				if (performator.toUpperCase().startsWith("ES-GILT")) {
					performator="ES-GILT";
				}
				// Strings are immutable and these results are discarded, so only the startsWith
				// reduction above changes the value.
				performator.replaceAll(" ", "");
				performator.replaceAll("₀", "");
				performator.replaceAll("₁", "");
				performator.replaceAll("₂", "");
				performator.replaceAll("₃", "");
				performator.replaceAll("₄", "");
				performator.replaceAll("₅", "");
				performator.replaceAll("₆", "");
				performator.replaceAll("₇", "");
				performator.replaceAll("₈", "");
				performator.replaceAll("₉", "");
				
				Satz satz = new Satz(performator, aussage, false, true);
				abl.add_Satz(satz);
				}
			zwischenziele_aktualisieren();
			abl.evaluieren();
			tabelle_aktualisieren(true);
			return;
		}
		
		int ablsize = abl.saetze.size();												
		abl.saetze.clear();												
		// With self-commenting, rule and line columns 3 to 6 are read as well. They are
		// upper-cased and stripped of spaces to match how enter_gedrückt builds a comment line.
		for (int i = 0; i < ablsize; i++) {															
			StringinFormel formel = new StringinFormel(string_entformatieren(table.getItem(i).getText(2)));
			Aussage aussage = new Aussage(formel);
			String performator = new String();															
			performator =table.getItem(i).getText(1);					
			if (performator.toUpperCase().startsWith("SEI")) {
				performator="SEI";
			}
			if (performator.toUpperCase().startsWith("ALSO")) {
				performator="ALSO";
			}
			if (performator.toUpperCase().startsWith("DA")) {
				performator="DA";
			}
			if (performator.toUpperCase().startsWith("WÄRE")) {
				performator="WÄRE";
			}
			if (performator.toUpperCase().startsWith("ES-GILT")) {
				performator="ES-GILT";
			}
			System.out.println(performator + " perf aus abl_aktualisieren1 " +performator.indexOf("₀"));
			// The results of replace and replaceAll below are discarded, so performator keeps the
			// value set by the startsWith checks.
			performator.replace('₀', ' ');
			performator.replaceAll(" ", "");
			performator.replaceAll("₀", "");
			performator.replaceAll("₀", "");
			performator.replaceAll("₁", "");
			performator.replaceAll("₂", "");
			performator.replaceAll("₃", "");
			performator.replaceAll("₄", "");
			performator.replaceAll("₅", "");
			performator.replaceAll("₆", "");
			performator.replaceAll("₇", "");
			performator.replaceAll("₈", "");
			performator.replaceAll("₉", "");
			
			System.out.println(performator + " perf aus abl_aktualisieren2");
			String reg = table.getItem(i).getText(3).replaceAll(" ", "").toUpperCase();
			String awz1 = table.getItem(i).getText(4).replaceAll(" ", "").toUpperCase();
			String awz2 = table.getItem(i).getText(5).replaceAll(" ", "").toUpperCase();
			String awz3 = table.getItem(i).getText(6).replaceAll(" ", "").toUpperCase();
			Kommentarzeile kommz = new Kommentarzeile(reg, awz1, awz2, awz3);
			Satz satz = new Satz(performator, aussage, false, true,kommz);
			abl.add_Satz(satz);
			
		}
		// Goals are refreshed before evaluation, because a filled-in goal may add a sentence that
		// the evaluation has to see.
		zwischenziele_aktualisieren();
		abl.evaluieren_userkommentar();
		tabelle_aktualisieren(true);
	}

	/**
	 * Moves filled-in goals into the sentence list and rebuilds the goals from the remaining table
	 * rows.
	 */
	private void zwischenziele_aktualisieren() {
		// Table rows are laid out as all sentences first, then all goals, so the row at index
		// saetze.size() is the first goal. A first goal that is no longer "?" has been filled in
		// by the user: it becomes a real sentence, leaves the goal list, and the method recurses
		// so the next goal is checked the same way.
		if (!abl.ziele.isEmpty() && !table.getItem(abl.saetze.size()).getText(2).equals("?")) {
			StringinFormel formel = new StringinFormel(string_entformatieren(table.getItem(abl.saetze.size()).getText(2)));
			Aussage aussage = new Aussage(formel);
			
			String reg = table.getItem(abl.saetze.size()).getText(3).replaceAll(" ", "").toUpperCase();
			String awz1 = table.getItem(abl.saetze.size()).getText(4).replaceAll(" ", "").toUpperCase();
			String awz2 = table.getItem(abl.saetze.size()).getText(5).replaceAll(" ", "").toUpperCase();
			String awz3 = table.getItem(abl.saetze.size()).getText(6).replaceAll(" ", "").toUpperCase();
			Kommentarzeile kommz = new Kommentarzeile(reg, awz1, awz2, awz3);
			Satz satz = new Satz(table.getItem(abl.saetze.size()).getText(1), aussage, false, true,kommz);
			abl.add_Satz(satz);
			abl.ziele.remove(0);
			zwischenziele_aktualisieren();
		}
		// After any filled goals have moved over, the goal list is rebuilt from every table row
		// past the last sentence. This relies on the table still holding the pre-update rows.
		abl.ziele.clear();
		for (int k = abl.saetze.size(); k < table.getItemCount(); k++) {
			StringinFormel formel = new StringinFormel(
					string_entformatieren(table.getItem(k).getText(2)));
			Aussage aussage = new Aussage(formel);
			String reg = table.getItem(k).getText(3).replaceAll(" ", "").toUpperCase();
			String awz1 = table.getItem(k).getText(4).replaceAll(" ", "").toUpperCase();
			String awz2 = table.getItem(k).getText(5).replaceAll(" ", "").toUpperCase();
			String awz3 = table.getItem(k).getText(6).replaceAll(" ", "").toUpperCase();
			Kommentarzeile kommz = new Kommentarzeile(reg, awz1, awz2, awz3);
			Satz satz = new Satz(table.getItem(k).getText(1), aussage, false,
					true,kommz);
			abl.add_ziel(satz);
		}
	}
	/**
	 * Appends four placeholder goals shown as "?". They become sentences once the user edits their
	 * statement cell away from "?".
	 */
	protected void zwischenzieldefinieren() {
		System.out.println("zwischenziel");
		for (int i = 0; i < 4; i++) {
			StringinFormel formel = new StringinFormel("?");
			Aussage aussage = new Aussage(formel);
			Satz satz = new Satz("", aussage, false, true);
			abl.add_ziel(satz);
		}
		tabelle_aktualisieren(true);
	}
	
	/**
	 * Maps the display symbols back to the single-letter input notation that StringinFormel reads.
	 * The order matters: "v" (the displayed adjunctor) must become "a" before the script-v symbol
	 * is turned back into "v". Otherwise a variable v would be read as an adjunctor.
	 */
	protected String string_entformatieren(String text) {
		String string = text;
		string = string.replaceAll("\uD835\uDCB3", "x");
		string = string.replaceAll("\uD835\uDCB4", "y");
		string = string.replaceAll("\uD835\uDCB5", "z");
		string = string.replaceAll("\uD835\uDCB0", "u");
		string = string.replaceAll("\uD835\uDCB2", "w");
		string = string.replaceAll("\u00AC", "n");
		// Must run before the script-v replacement at the end, as explained above.
		string = string.replaceAll("v", "a");
		string = string.replaceAll("\u2192","s");
		string = string.replaceAll("\u2194", "b");
		string = string.replaceAll("V", "q");
		string = string.replaceAll("\u039B", "Q" );
		string = string.replaceAll("\u028C", "k");
		// Strips the check mark that marks proved statements in the level combo, and all spaces,
		// so a combo entry can be parsed directly.
		string = string.replaceAll("\u2713", "");
		string = string.replaceAll(" ","");
		string = string.replaceAll("\uD835\uDCB1", "v");
		// The "P1.99(" style prefixes are rewritten to short predicate and functor names. Here
		// this runs after the symbol replacements, so only text that still has these exact
		// prefixes is affected.
		string = string.replace("P1.99(", "P(");
		string = string.replace("P1.98(", "F(");
		string = string.replace("P1.97(", "G(");
		string = string.replace("f1.99(", "f(");
		string = string.replace("f1.98(", "g(");
		string = string.replace("f1.97(", "h(");
		return string;
	}
	
	/**
	 * Reverse of string_entformatieren for display. Each replaceAll works on the whole string, so
	 * any lowercase letter with a symbol meaning is replaced wherever it occurs.
	 */
	protected String string_formatieren(String text) {
		String string = text;
		string = string.replaceAll("x", "\uD835\uDCB3");
		string = string.replaceAll("y", "\uD835\uDCB4");
		string = string.replaceAll("z", "\uD835\uDCB5");
		string = string.replaceAll( "u", "\uD835\uDCB0");
		// Variable letters become script symbols before "a" is mapped to "v". The "v" produced for
		// the adjunctor is therefore not turned into a script v.
		string = string.replaceAll( "v", "\uD835\uDCB1");
		string = string.replaceAll( "w", "\uD835\uDCB2");
		string = string.replaceAll("n", "\u00AC" );
		// Runs after the "n" and "s" mappings, so the letters inside the replacement symbols are
		// not touched again.
		string = string.replaceAll("a", "v");
		string = string.replaceAll("s", "\u2192");
		string = string.replaceAll("b", "\u2194");
		string = string.replaceAll("q", "V");
		string = string.replaceAll("Q", "\u039B");
		string = string.replaceAll("k", "\u028C");
		string = string.replace("P1.99(", "P(");
		string = string.replace("P1.98(", "F(");
		string = string.replace("P1.97(", "G(");
		string = string.replace("f1.99(", "f(");
		string = string.replace("f1.98(", "g(");
		string = string.replace("f1.97(", "h(");
		return string;
	}
	
	/**
	 * Rebuilds every row from abl, so table row order always equals saetze followed by ziele.
	 * Callers that map a selection index back to a sentence or goal depend on this order.
	 */
	protected void tabelle_aktualisieren(boolean komm) {
		table.clearAll();
		table.setItemCount(0);
		Vector<Kommentarzeile> kommentar = new Vector<Kommentarzeile>();
		// The skomm field, not the komm parameter, chooses between the user's own comment and the
		// computed one. komm only decides whether columns 3 to 6 are filled.
		if (skomm==true) {
			kommentar = abl.userkommentar();
		}
		else {
			kommentar = abl.kommentar();
		}
		for (int i = 0; i < abl.saetze.size(); i++) {
			TableItem item = new TableItem(table, SWT.NONE, table.getItemCount());
			// The row number shown in column 0 is the zero-based table index, so the first
			// sentence is shown as 0.
			Integer j = table.getItemCount() - 1;
			if (!abl.saetze.elementAt(i).verfuegbar) {
				item.setForeground(0, SWTResourceManager.getColor(0, 0, 200));
				item.setForeground(1, SWTResourceManager.getColor(0, 0, 200));
				item.setForeground(2, SWTResourceManager.getColor(0, 0, 200));
			}
			// Later colour settings override earlier ones for the same column. A sentence that is
			// both unavailable and does not follow ends up orange in columns 0 to 2.
			if (!abl.saetze.elementAt(i).folgt) {
				item.setForeground(0, SWTResourceManager.getColor(250,140,0));
				item.setForeground(1, SWTResourceManager.getColor(250,140,0));
				item.setForeground(2, SWTResourceManager.getColor(250,140,0));				
			}
			if (!abl.saetze.elementAt(i).aussage.korrekt) {
				item.setForeground(2, SWTResourceManager.getColor(255,0,0));
			}
			if(abl.saetze.elementAt(i).performator<0) {
				item.setForeground(1, SWTResourceManager.getColor(255,0,0));
			}
			String index_kommentar_string = new String();
			// indexkomm must hold one entry per sentence, or elementAt(i) throws.
			for (int j1 = 0; j1 < abl.indexkomm.elementAt(i).size(); j1++) {
				Integer k = abl.indexkomm.elementAt(i).elementAt(j1);
				index_kommentar_string = index_kommentar_string + Int_to_subscript(k) + " ";
			}
			item.setText(0, j.toString());
			// Subscript line references are appended to the performator only for sentences that
			// follow. Rebuilding from the table therefore has to cut everything after the
			// performator keyword.
			if (abl.saetze.elementAt(i).folgt==true) {
				item.setText(1,abl.saetze.elementAt(i).get_perf_string() + index_kommentar_string);
			}
			else {
				item.setText(1, abl.saetze.elementAt(i).get_perf_string());
			}
			item.setText(2, string_formatieren(abl.saetze.elementAt(i).get_aus_string_formatiert()));
			if (komm == true) {
				// A comment line uses -1 to mean "no line", which is shown as an empty cell.
				String reg=kommentar.elementAt(i).regel;
				String z1str = "";
				String z2str  ="";
				String z3str = "";
				Integer z1 = kommentar.elementAt(i).zeile1;
				Integer z2 = kommentar.elementAt(i).zeile2;
				Integer z3 = kommentar.elementAt(i).zeile3;
				if (z1!=-1) {
					z1str = z1.toString();
				}
				if (z2!=-1) {
					z2str = z2.toString();
				}
				if (z3!=-1) {
					z3str = z3.toString();
				}  
				item.setText(3, reg);
				item.setText(4, z1str);
				item.setText(5, z2str);
				item.setText(6, z3str);
			}
		}
		for (int i = 0; i < abl.ziele.size(); i++) {
			TableItem item = new TableItem(table, SWT.NONE, table.getItemCount());
			item.setForeground(1, SWTResourceManager.getColor(100, 100, 100));
			item.setForeground(2, SWTResourceManager.getColor(100, 100, 100));
			item.setForeground(3, SWTResourceManager.getColor(100, 100, 100));
			item.setForeground(4, SWTResourceManager.getColor(100, 100, 100));
			item.setText(1, abl.ziele.elementAt(i).get_perf_string());
			item.setText(2, string_formatieren(abl.ziele.elementAt(i).get_aus_string_formatiert()));
			if (komm == true) {
				String reg=abl.ziele.elementAt(i).kommvorschlag.regel;
				String z1str = "";
				String z2str  ="";
				String z3str = "";
				Integer z1 = abl.ziele.elementAt(i).kommvorschlag.zeile1;
				Integer z2 = abl.ziele.elementAt(i).kommvorschlag.zeile2;
				Integer z3 = abl.ziele.elementAt(i).kommvorschlag.zeile3;
				if (z1!=-1) {
					z1str = z1.toString();
				}
				if (z2!=-1) {
					z2str = z2.toString();
				}
				if (z3!=-1) {
					z3str = z3.toString();
				}  
				item.setText(3, reg);
				item.setText(4, z1str);
				item.setText(5, z2str);
				item.setText(6, z3str);
			}
		}
		// Scrolls so the newest row is visible. This is skipped when both lists are empty, since
		// getItem(-1) would throw.
		if (table.getItemCount() > 0) {
			table.showItem(table.getItem(table.getItemCount() - 1));
		}
	}
	
	/**
	 * Turns each decimal digit into its Unicode subscript digit, for example 12 becomes "₁₂". A
	 * negative number reaches parseInt("-") and throws NumberFormatException.
	 */
	public String Int_to_subscript(Integer integer) {
		String s = new String();
		String integer_string = integer.toString();
		int integer_string_length = integer_string.length();
		for (int i = 0; i < integer_string_length; i++) {
			int hilf = Integer.parseInt(integer_string.substring(i, i + 1));
			switch (hilf) {
			case 0:
				s = s + "₀";
				break;
			case 1:
				s = s + "₁";
				break;
			case 2:
				s = s + "₂";
				break;
			case 3:
				s = s + "₃";
				break;
			case 4:
				s = s + "₄";
				break;
			case 5:
				s = s + "₅";
				break;
			case 6:
				s = s + "₆";
				break;
			case 7:
				s = s + "₇";
				break;
			case 8:
				s = s + "₈";
				break;
			case 9:
				s = s + "₉";
				break;
			}
		}
		return s;
	}
	/**
	 * Records the last sentence of a finished proof as solved when it matches an entry of the
	 * current level's combo. The combo index is used as the column in bewieseneAussagen, so the
	 * combo order must match get_zubeweisendeAussagen.
	 */
	private void haekchen_setzen() {
		String bewAussage = abl.saetze.lastElement().aussage.string;
		int stelleInCombobox = zubeweisencombo.indexOf(string_formatieren(bewAussage));
		// Only counts in game mode, and only once per statement, so the check mark is not appended
		// twice.
		if (stelleInCombobox !=-1 && mntmSpielmodus.getSelection() && !spiel.bewieseneAussagen[spiel.aktuellesLevel-1][stelleInCombobox]) {
			spiel.bewieseneAussagen[spiel.aktuellesLevel-1][stelleInCombobox]=true;
			zubeweisencombo.setItem(stelleInCombobox, string_formatieren(bewAussage+" \u2713"));
		}
	}
	
	/**
	 * Opens the URI in the system browser when the desktop supports browsing. Otherwise it does
	 * nothing, and any failure is only printed.
	 */
	public static void openWebpage(URI uri) {
	    Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
	    if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
	        try {
	            desktop.browse(uri);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	}

	/**
	 * A URL that cannot be turned into a URI is printed and ignored.
	 */
	public static void openWebpage(URL url) {
	    try {
	        openWebpage(url.toURI());
	    } catch (URISyntaxException e) {
	        e.printStackTrace();
	    }
	}
}
