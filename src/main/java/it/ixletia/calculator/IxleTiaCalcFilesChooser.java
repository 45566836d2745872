/*
 * A Swing panel that lets the user pick one input file and one output file, opens them, and turns
 * on the playback controls when the input is a script. The INP and OUT buttons toggle. When no
 * file name is held, a click shows a chooser and opens the file: a read-only RandomAccessFile for
 * input, a BufferedWriter for output. When a name is held, the click closes that file through
 * closeInpFile or closeOutFile. nmFileInp and nmFileOut decide which branch runs, and both null
 * and "" mean no file. Play, Step and Stop pass their command to
 * IxleTiaCalcPanel.manageKeyboardEvents.
 */
package it.ixletia.calculator;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class IxleTiaCalcFilesChooser extends JPanel implements ActionListener,FocusListener, KeyListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Only read in the two debug printers, where each event source is compared against it.
	 */
	JFormattedTextField field;
    
	/**
	 * Initialised before the constructor body runs, so the two browse buttons can share it. The
	 * path resolves against IxleTiaCalcPanel's package.
	 */
	ImageIcon fileBrowseButtonIcon   = createImageIcon("images/Scegli file small.gif");

   JTextField fileInput;
   JTextField fileOutput;
   
   JButton fileInputCaption;
   JButton fileOutputCaption;
   
   JButton playButton;
   JButton stepButton;
   JButton pausButton;
   JButton stopButton;
   JButton recoButton;
   
   public JLabel lineInputLabel;
   public JLabel lineOutputLabel;
   public JTextField lineInput;
   public JTextField lineOutput;
   
   /**
    * Static, so it is shared by every instance; it is reset to 1 each time an input file is
    * opened.
    */
   public static long inputLine;
   
   /**
    * When true, both choosers start in a test folder built from env's HOMEPATH instead of the
    * remembered folders.
    */
   boolean testExec = false;
   
   /**
    * Stays null until an OUT choice succeeds; closeOutFile flushes and closes it.
    */
   BufferedWriter BRout = null;
   FileWriter FileOut;
   RandomAccessFile FileInp;

   /**
    * Folder of the last accepted input file; the output chooser also falls back to it.
    */
   public File fdFileInp = null;
   public File flFileInp;
   /**
    * Last result of the open dialog; the retry loop in actionPerformed tests it.
    */
   int rtFileInp;
   String nmFileInp;
  
   public File fdFileOut = null;
   public File flFileOut;
   int rtFileOut;
   String nmFileOut;
   
   /**
    * Read only when testExec is true, so it must be set before that flag is turned on.
    */
   public static Map<String, String> env;

    public IxleTiaCalcFilesChooser() {
	    super(new BorderLayout());

        fileInput = new JTextField(30);
        fileOutput = new JTextField(30);
        
     JLabel fileInputLabel = new JLabel("Input file");
     JLabel fileOutputLabel = new JLabel("Output file");
     
        fileInputCaption = new JButton("INP", fileBrowseButtonIcon);
        fileOutputCaption = new JButton("OUT", fileBrowseButtonIcon);
        fileInput.addFocusListener(this);
        fileOutput.addFocusListener(this);
        fileInputCaption.addActionListener(this);
        fileOutputCaption.addActionListener(this);
        // With the text cleared, the action command of these buttons is empty, so actionPerformed
        // identifies them by source rather than by command.
        fileInputCaption.setText("");
        fileOutputCaption.setText("");

        playButton = new JButton ("Play");
        playButton.setEnabled(false);
        stepButton = new JButton ("Step");
        stepButton.setEnabled(false);
        pausButton = new JButton ("Pause");
        pausButton.setEnabled(false);
        stopButton = new JButton ("Stop");
        stopButton.setEnabled(false);
        recoButton = new JButton ("Record");
        recoButton.setEnabled(false);
		
		playButton.addActionListener(this);
		stepButton.addActionListener(this);
		pausButton.addActionListener(this);
		stopButton.addActionListener(this);
		recoButton.addActionListener(this);
        
        lineInputLabel = new JLabel("Cmd");
        lineInputLabel.setEnabled(false);
        lineInput = new JTextField(30);
        lineInput.setEnabled(false);
        lineOutputLabel = new JLabel("Out");
        lineOutputLabel.setEnabled(false);
        lineOutput = new JTextField(30);
        lineOutput.setEnabled(false);
        
        //Lay out the button caption components.
        JPanel filesChooserComponentsPanel = new JPanel(new GridBagLayout());
        // Grid: row 0 holds the input label, field and browse button, then Play, Step, Pause and
        // Stop in columns 3-6, then Cmd in columns 7-8. Row 1 mirrors it with the output widgets,
        // Record and Out. All cells share the same 4-pixel insets.
        GridBagConstraints fileChooserGBC = new GridBagConstraints();
        fileChooserGBC.insets = new Insets(4,4,4,4);
        fileChooserGBC.gridy=0;
        fileChooserGBC.gridx=0;
        filesChooserComponentsPanel.add(fileInputLabel, fileChooserGBC);
        fileChooserGBC.gridx = 1;
        filesChooserComponentsPanel.add(fileInput, fileChooserGBC);
        fileChooserGBC.gridx = 2;
        filesChooserComponentsPanel.add(fileInputCaption, fileChooserGBC);
        fileChooserGBC.gridy=1;
        fileChooserGBC.gridx=0;
        filesChooserComponentsPanel.add(fileOutputLabel, fileChooserGBC);
        fileChooserGBC.gridx = 1;
        filesChooserComponentsPanel.add(fileOutput, fileChooserGBC);
        fileChooserGBC.gridx = 2;
        filesChooserComponentsPanel.add(fileOutputCaption, fileChooserGBC);
        
        fileChooserGBC.gridy=0;
        fileChooserGBC.gridx=3;
        filesChooserComponentsPanel.add(playButton, fileChooserGBC);
        fileChooserGBC.gridx=4;
        filesChooserComponentsPanel.add(stepButton, fileChooserGBC);
        fileChooserGBC.gridx=5;
        filesChooserComponentsPanel.add(pausButton, fileChooserGBC);
        fileChooserGBC.gridx=6;
        filesChooserComponentsPanel.add(stopButton, fileChooserGBC);
        fileChooserGBC.gridy=1;
        fileChooserGBC.gridx=3;
        filesChooserComponentsPanel.add(recoButton, fileChooserGBC);

        fileChooserGBC.gridy=0;
        fileChooserGBC.gridx=7;
        filesChooserComponentsPanel.add(lineInputLabel, fileChooserGBC);
        fileChooserGBC.gridx=8;
        filesChooserComponentsPanel.add(lineInput, fileChooserGBC);
        fileChooserGBC.gridy=1;
        fileChooserGBC.gridx=7;
        filesChooserComponentsPanel.add(lineOutputLabel, fileChooserGBC);
        fileChooserGBC.gridx=8;
        filesChooserComponentsPanel.add(lineOutput, fileChooserGBC);
        
		add(filesChooserComponentsPanel, BorderLayout.BEFORE_LINE_BEGINS);
		
		}
    
/**
 * INP and OUT are matched by source first; the other buttons are matched by their label text,
 * which serves as their action command.
 */
public void actionPerformed(ActionEvent ev) {
	if (ev.getSource() == fileInputCaption) {
		if (nmFileInp==null || nmFileInp.equals("")) {
			// If playCmd is true while no input name is held, nothing opens and only the message
			// below is printed.
			if (IxleTiaCalcKeyExecThread.playCmd == false) {
			// Repeats the chooser while the user approves a file that is missing or lacks the
			// ".vsc.txt" suffix; cancelling ends the loop. For example, picking "a.txt" shows the
			// warning and reopens, while an existing "b.vsc.txt" ends it.
			do {
				// Create a file chooser
				final JFileChooser fileChooser = new JFileChooser();
				FileFilter fip = new VscTxtFileFilter();
				fileChooser.setFileFilter(fip);
				if (testExec==true) {
					String pathUser = "";
					// "\\\\" in source is two backslash characters; if HOMEPATH is absent,
					// concatenating the null gives the text "null".
					pathUser += env.get("HOMEPATH");
					pathUser += "\\\\";
					pathUser += "Documents";
					pathUser += "\\\\";
					pathUser += "IxleTia_Calculator Test";
					fileChooser.setCurrentDirectory(new File(pathUser));
				} else {
					// The input chooser prefers the last input folder, then the output folder,
					// then the working directory. The output chooser below uses the reverse
					// order.
					if (fdFileInp != null)
						fileChooser.setCurrentDirectory(fdFileInp);
					else if (fdFileOut != null)
						fileChooser.setCurrentDirectory(fdFileOut);
					else
						fileChooser.setCurrentDirectory(new File("."));
				}
		
				// In response to a button click:
				rtFileInp = fileChooser.showOpenDialog(null);
				if (rtFileInp==JFileChooser.APPROVE_OPTION) {
					flFileInp = fileChooser.getSelectedFile();
					// Only a file that passes both checks updates the remembered folder and the
					// name.
					if (flFileInp.exists() && flFileInp.getName().endsWith(".vsc.txt")) {
						fdFileInp = fileChooser.getCurrentDirectory();
						nmFileInp = fileChooser.getName(flFileInp);
						fileInput.setText("" + nmFileInp);
					} else {
						JOptionPane.showMessageDialog(null, "Devi scegliere un file .vsc.txt esistente!", "Avviso", JOptionPane.ERROR_MESSAGE);
					}
				}
			} while (rtFileInp==JFileChooser.APPROVE_OPTION && (!flFileInp.exists() || !flFileInp.getName().endsWith(".vsc.txt")));
			// After the loop, approval means the file passed the checks, so it is opened for
			// reading and the line counter restarts at 1.
			if (rtFileInp==JFileChooser.APPROVE_OPTION && flFileInp.exists()) {
				try {
					FileInp = new RandomAccessFile(flFileInp, "r");
					inputLine = 1;
					// Script files (".script.vsc.txt", which also ends in ".vsc.txt") enable the
					// playback controls and the Cmd/Out lines; other .vsc.txt files open but leave
					// them disabled.
					if (nmFileInp.endsWith(".script.vsc.txt")) {
						playButton.setEnabled(true);
						stepButton.setEnabled(true);
						pausButton.setEnabled(true);
						stopButton.setEnabled(true);
						lineInputLabel.setEnabled(true);
						lineInput.setEnabled(true);
						lineOutputLabel.setEnabled(true);
						lineOutput.setEnabled(true);
					}
				} catch (FileNotFoundException ex1) {
					// No file is open, so the name is dropped and the next INP click opens the
					// chooser again.
					System.out.println("File non trovato!");
					nmFileInp = "";
					fileInput.setText("");
				}
			} else {
				// On cancel, the state is cleared so the next click shows the chooser again.
				flFileInp = null;
				rtFileInp = 0;
				nmFileInp = "";
			}
			} else {
				System.out.println("Non può essere che playCmd sia true e non sia definito un nome di file di input in nmFileInp.");
			}
		} else {
			// A held name turns the button into a close action.
			closeInpFile();
		}
	} else if (ev.getSource() == fileOutputCaption) {
		// Unlike the input side, there is no retry loop and no suffix check: each click shows one
		// dialog, and the filter only narrows what is listed.
		if (nmFileOut ==null || nmFileOut.equals("")) {
			boolean acceptable = false;
				// Create a file chooser
				final JFileChooser fileChooser = new JFileChooser();
				FileFilter fip = new VscTxtFileFilter();
				fileChooser.setFileFilter(fip);
				if (testExec==true) {
					String pathUser = "";
					pathUser += env.get("HOMEPATH");
					pathUser += "\\\\";
					pathUser += "Documents";
					pathUser += "\\\\";
					pathUser += "IxleTia_Calculator Test";
					fileChooser.setCurrentDirectory(new File(pathUser));
				} else {
					if (fdFileOut != null) 
						fileChooser.setCurrentDirectory(fdFileOut);
					else if (fdFileInp != null)
						fileChooser.setCurrentDirectory(fdFileInp);
					else
						fileChooser.setCurrentDirectory(new File("."));
				}
		
				// In response to a button click:
				rtFileOut = fileChooser.showOpenDialog(null);
				if (rtFileOut==JFileChooser.APPROVE_OPTION) {
					flFileOut = fileChooser.getSelectedFile();
					if (flFileOut.exists()) {
						// NO or CANCEL leaves acceptable false, so no name is stored and nothing
						// is opened.
						int result = JOptionPane.showConfirmDialog(null,"The file exists, overwrite?","Existing file",JOptionPane.YES_NO_CANCEL_OPTION);
						if(result == JOptionPane.YES_OPTION){
							acceptable = true;
						}
					} else {
						acceptable = true;
					}
					if (acceptable) {
						nmFileOut = fileChooser.getName(flFileOut);
						fileOutput.setText("" + nmFileOut);
						try {
							// FileWriter on a File truncates any existing content, which is why an
							// existing file needs the overwrite confirmation.
							BRout = new BufferedWriter(new FileWriter(flFileOut)); // create a FileWriter instance
						} catch (IOException ex) {
							// No writer was created, so the name is dropped and the next OUT click
							// opens the chooser again.
							JOptionPane.showMessageDialog(null, "Problemi ad assegnare come BufferedWriter il file!", "Avviso", JOptionPane.ERROR_MESSAGE);
							nmFileOut = null;
							fileOutput.setText("");
						}
					}
				} else {
					// On cancel only the File is cleared; the name is already unset, so the next
					// click reopens the chooser.
					flFileOut = null;
				}
		} else {
			closeOutFile();
		}
	} else if (ev.getActionCommand().equals("Play")) {
		IxleTiaCalcPanel.manageKeyboardEvents("Play");
	} else if (ev.getActionCommand().equals("Step")) {
		IxleTiaCalcPanel.manageKeyboardEvents("Step");
	} else if (ev.getActionCommand().equals("Pause")) {
		
	} else if (ev.getActionCommand().equals("Stop")) {
		IxleTiaCalcPanel.manageKeyboardEvents("Stop");
	} else if (ev.getActionCommand().equals("Record")) {
		
	}
}

public void focusGained(FocusEvent e) {
}

public void focusLost(FocusEvent e) {
    // Prints a debug line whenever fileInput or fileOutput loses focus.
    displayMessageFocus("Focus", "lost", e);
}

	public void keyTyped(KeyEvent e){
	}
	public void keyPressed(KeyEvent e){
}
	public void keyReleased(KeyEvent e){
}
	
    /**
     * Prints the listener and event words, "(temporary)" for temporary focus changes, the
     * component class, whether the source is field, and the opposite component's class or "null".
     */
    void displayMessageFocus(String ascoltatore, String eventore, FocusEvent e) {
	System.out.println(ascoltatore + " " + eventore
			+ (e.isTemporary() ? " (temporary):" : ":")
			+ e.getComponent().getClass().getName() + " " 
			+ e.getSource().equals(field) + " "
			+ "; Opposite component: "
			+ (e.getOppositeComponent() != null ?
					e.getOppositeComponent().getClass().getName() : "null"));
}

    /**
     * Same format as displayMessageFocus, without the temporary flag or the opposite component.
     */
    void displayMessageKey(String ascoltatore, String eventore, KeyEvent e) {
	System.out.println(ascoltatore + " " + eventore
			+ e.getComponent().getClass().getName() + " " 
			+ e.getSource().equals(field) + " ");
}

    /** Returns an ImageIcon for a resource path relative to IxleTiaCalcPanel. */
protected static ImageIcon createImageIcon(String path) {
    URL imgURL = IxleTiaCalcPanel.class.getResource(path);
    return new ImageIcon(imgURL);
}

	/**
	 * Acts only while a name is held. A NullPointerException here means FileInp was never opened.
	 * The state is reset even after an error, and the Cmd/Out labels and fields keep their enabled
	 * state.
	 */
	public void closeInpFile() {
		if (nmFileInp != null && !nmFileInp.equals("")) {
			try {
				FileInp.close();
			} catch (NullPointerException ey) {
				System.out.println("Problemi nel chiudere il file");
				JOptionPane.showMessageDialog(null, "NullPointerException #2", "Avviso", JOptionPane.ERROR_MESSAGE);
			} catch (IOException ey) {
				System.out.println("Ho provato a chiudere il file ma forse il file non è mai stato aperto");
				JOptionPane.showMessageDialog(null, "IOException #2", "Avviso", JOptionPane.ERROR_MESSAGE);
			}
			flFileInp = null;
			rtFileInp = 0;
			nmFileInp = "";
			// Ends as null. Both null and "" count as "no file", in actionPerformed and above.
			nmFileInp = null;
			fileInput.setText("");
			// With no input file there is nothing to play.
			playButton.setEnabled(false);
			stepButton.setEnabled(false);
			pausButton.setEnabled(false);
			stopButton.setEnabled(false);
		}
	}
	
	/**
	 * Runs whatever the current state is. close sits in finally so it runs even when flush throws,
	 * and a null BRout (never opened) is caught as NullPointerException. The fields below are
	 * reset in every case.
	 */
	public void closeOutFile(){
		try {
			try {
				BRout.flush();
			} finally {
				BRout.close();
			}
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(null, "Problema IOException a chiudere il fileOut!", "Avviso", JOptionPane.ERROR_MESSAGE);
			System.out.println("Problemi nel chiudere il fileOut");
		} catch (NullPointerException ex) {
			JOptionPane.showMessageDialog(null, "Problema NullPointerException a chiudere il fileOut!", "Avviso", JOptionPane.ERROR_MESSAGE);
			System.out.println("Ho provato a chiudere il file ma forse il file non è mai stato aperto");
		}
		flFileOut = null;
		rtFileOut = 0;
		nmFileOut = "";
		// Ends as null, matching closeInpFile; both null and "" count as no output file.
		nmFileOut = null;
		fileOutput.setText("");
	}

}
