/*
 * A calculator main window whose constructor first runs startup checks and only builds the
 * interface if a usage license ends up active. The checks compare two remote numeric files with
 * local values, build a MAC-address string, and read a local license file. Once a license is
 * active, the constructor lays out a GridBag panel holding five MA and five ME memory slots around
 * a scrollable display container, plus button panels, a status pane, a file chooser and the core
 * keyboard. Static size fields track the first, last and current window and display sizes. The
 * resize adapter and the memory-panel collapse buttons both store a pixel offset and call
 * resizeDisplayAndItsContainer, which grows or shrinks the display by that offset.
 * MemoryKeyboardListener dispatches on action commands to store, recall, clear and collapse the
 * memory slots kept in IxleTiaCalcMemoriesForm.
 */
package it.ixletia.calculator;

import static it.ixletia.calculator.IxleTiaCalcMemoriesForm.fieldMAt;
import static it.ixletia.calculator.IxleTiaCalcMemoriesForm.fieldMAv;
import static it.ixletia.calculator.IxleTiaCalcMemoriesForm.fieldMEt;
import static it.ixletia.calculator.IxleTiaCalcMemoriesForm.fieldMEv;
import static it.ixletia.calculator.IxleTiaCalcMemoriesForm.mMA;
import static it.ixletia.calculator.IxleTiaCalcMemoriesForm.mME;
import static java.awt.Color.decode;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Main calculator window.
 * 
 */
public class IxleTiaCalcWindow extends JFrame implements ActionListener {

	/**
	 * Fixed serialization id for this JFrame subclass.
	 */
	static final long serialVersionUID = 1L;

    /**
     * Diagnostic flags.
     */
    final static boolean debugOn = false;
    /**
     * ORing with false leaves this equal to debugOn, so it is false while debugOn is false; beep
     * passes it to debug as the context flag.
     */
    final static boolean debugOnBeep = debugOn | false;

    /**
     * Kinds of item that can be inserted; the static whatInserting field holds one of these
     * values.
     */
    public enum insertype {
    	intypeNullo,
    	intypeIndnt,
    	intypeOprnd,
    	intypeOprtr
    }

    public static boolean windowReady = false;
	
	/**
	 * The resizeComponentListener and its related variables.
	 */
	public static ComponentAdapter resizeComponentListener;
	/**
	 * Pixel change to apply to the display. The resize adapter sets it to current minus last
	 * window size, and the collapse buttons set it to plus or minus 224.
	 * resizeDisplayAndItsContainer then adds it to the last sizes.
	 */
	public static int offsetWidth  = 0;
	public static int offsetHeight = 0;
	/**
	 * Stays true until firstResizeCaught has run once, so the baseline sizes and minimum sizes are
	 * taken only a single time.
	 */
	static boolean firstSizeSampling = true;
	/**
	 * Width left over after subtracting the display scroll pane and both memory panels from the
	 * window width; it is computed on resize and only printed.
	 */
	static int hmargin;

	/**
	 * Baseline window size. This file never assigns it, so it keeps whatever value other code
	 * gives it (0 by default). firstResizeCaught copies it into the last sizes and uses it as the
	 * frame's minimum size.
	 */
	public static int firstWindowWidth   ;
	public static int firstWindowHeight  ;
	/**
	 * Starting preferred sizes in pixels: 500x240 for the display container scroll pane and 350x55
	 * for the operand display. Resizing always works as offsets from these values.
	 */
	final static int firstDisplayContainerWidth  = 500;
	final static int firstDisplayContainerHeight = 240;
	final static int firstDisplayWidth           = 350;
	final static int firstDisplayHeight          = 55;

	/**
	 * Last applied sizes. resizeDisplayAndItsContainer adds the current offset to them each time,
	 * so they accumulate every resize since the baseline.
	 */
	public static int lastWindowWidth   ;                                                 
	public static int lastDisplayContainerWidth  = firstDisplayContainerWidth ;
	public static int lastDisplayWidth           = firstDisplayWidth          ; 

	public static int lastWindowHeight  ;
	public static int lastDisplayContainerHeight = firstDisplayContainerHeight;
	public static int lastDisplayHeight          = firstDisplayHeight         ;

	/**
	 * Sizes read from the frame inside the resize adapter; currWindowWidth and currWindowHeight
	 * become the new last window size when a resize is applied.
	 */
	public static int currWindowWidth  ;
	public static int currDisplayContainerWidth ;
	public static int currDisplayWidth          ;

	public static int currWindowHeight ;
	public static int currDisplayContainerHeight ;
	public static int currDisplayHeight          ;

	/**
	 * The resize adapter does nothing beyond firstResizeCaught unless this is true; it starts
	 * false and is not set in this file.
	 */
	public static boolean resizeEnabled = false;

	/**
	 * The popup menu related variables, attributes and components.
	 */
	public static JPopupMenu popupBigMenu, popupLitMenu;
	/**
	 * Component the popup menus act on. actionPerformed casts it to JTextField, so it must hold a
	 * text field whenever a popup item fires, or the cast fails.
	 */
	public static Component jTextSource;
	
	/**
	 * True while the MA or ME memory fields are shown; each collapse button flips its flag and
	 * picks the sign of the 224-pixel offset from it.
	 */
	public boolean mMAdisena, mMEdisena;
	/**
	 * Collapse toggles, orange with "> <" while the fields are shown and green with "< >" while
	 * they are hidden. The ACL buttons clear all five slots of their side.
	 */
	public JButton mMAdisenaJButton, mMEdisenaJButton;
	public JButton mMAallclrJButton, mMEallclrJButton;
	
	/**
	 * Last Dimension objects applied as minimum or preferred sizes to the operand display and the
	 * display container.
	 */
	public static Dimension dDisplay, dDisplayContainer;
	
	public IxleTiaCalcPanel _VSCCoreKeyboard;
	public IxleTiaCalcDisplaysContainer _VSCDisplaysContainer;
	/**
	 * Scroll pane that wraps the displays container and is resized by
	 * resizeDisplayAndItsContainer.
	 */
	public JScrollPane _VSCDisplaysContainerScrlPane;
	
	/**
	 * Not assigned in this file, but firstResizeCaught, resizeDisplayAndItsContainer and every
	 * memory store or recall dereference it, so it must be set before any of them run.
	 */
	public CalcuNucleo currentCalcuNucleo;
	public static int deepOpenParente;
	public static int deepClosParente;

	public static insertype whatInserting;
	
	/**
	 * resizeDisplayAndItsContainer passes the new display width to this stack through
	 * resizeHorizonDisplay.
	 */
	public CalcuNucleoStack cnst = new CalcuNucleoStack();

	public CalcuNucleoStack cnsb = new CalcuNucleoStack();

	public IxleTiaCalcFilesChooser _VSCfileChooserContainer;
	
	public IxleTiaCalcCheckButtons newContentPaneCheckButtons;

	public IxleTiaCalcRadioButtons newContentPaneRadioButtons;

	public IxleTiaCalcGenericButtons newContentPaneGenerButtons;

	public IxleTiaCalcMemoriesForm memoriesForm;
	
	public JPanel sub21VSCPanel, sub22VSCPanel;

	public long SystemTimeAtStart, SystemTimeAtEnd;
	
	public JPanel mainVSCPanel;

	/**
	 * Single-row HTML status area under the memories form, fixed at 1200x40 pixels.
	 */
	public JTextPane statusTextPane;


	// =========================================================================
	/**
	 * Constructor
	 * 
	 * @param titolo Titolo for window.
	 * @param appletContext The applet context.
	 */
	public IxleTiaCalcWindow(String titolo, Applet appletContext) {

		// Sets the frame title before any of the checks below run, since those checks can end the
		// constructor early.
		super (titolo);

		// Version check: the first line of the remote file is read as a long and compared with
		// IxleTiaCalcApplet.currentVersion. A strictly larger remote number shows the
		// newer-version notice.
		String websiteVersion = null;
		try {
	        URL url = new URL("http://www.calcsite.example/upfiles/IxleTiaCalc/IxleTiaCalc.ver.vsc.txt");
	        InputStream is = url.openStream();
	        BufferedReader br = new BufferedReader(new InputStreamReader(is));
	        websiteVersion = br.readLine();
	        br.close();
	        
	        // Long.parseLong throws NumberFormatException on a null line (empty file) or on
	        // non-digit text. The catch below treats that like a network failure.
	        long websiteVersionLong = Long.parseLong(websiteVersion);
	        long currentVersionLong = Long.parseLong(IxleTiaCalcApplet.currentVersion);
	        if(websiteVersionLong > currentVersionLong) {
	        	JOptionPane.showMessageDialog(null,
					"On website www.calcsite.example (menue IxleTiaCalc) there is a newer version of this software!                  Sul sito www.calcsite.example (men\u00f9 IxleTiaCalc) c'\u00e8 una versione nuova del software!",
					"Advice",
					JOptionPane.ERROR_MESSAGE
				    );
	        }
	    }
        catch (IOException | NumberFormatException ex) {
        	// Any IOException, including having no network, or a version file that holds no
        	// number only shows this notice, and startup goes on.
        	JOptionPane.showMessageDialog(null,
				"The IxleTiaCalc gets benefits being connected to the Internet! ... starting from verification of current sw version.     Il IxleTiaCalc trae grandi benefici con Internet connesso! .. a partire dalla verifica della versione di sw.",
				"Advice",
				JOptionPane.ERROR_MESSAGE
			    );
        }

	    
	    // License-stamp check: the remote stamp is compared as a long with the fixed stamp string
	    // that is also written to and expected in the local license file.
	    String websiteLicVers = null;
		try {
	        URL url = new URL("http://www.calcsite.example/upfiles/IxleTiaCalc/IxleTiaCalc.liv.vsc.txt");
	        InputStream is = url.openStream();
	        BufferedReader br = new BufferedReader(new InputStreamReader(is));
	        websiteLicVers = br.readLine();
	        br.close();
	        
	        // Only IOException is caught for this block, so a missing or non-numeric first line
	        // throws NumberFormatException out of the constructor instead of showing the notice.
	        long websiteLicVersLong = Long.parseLong(websiteLicVers);
	        long currentLicVersLong = Long.parseLong("201604162129");
	        if(websiteLicVersLong > currentLicVersLong) {
	        	JOptionPane.showMessageDialog(null,
					"The license of this software is older than the one present on the WebSite! Please renew your acceptance! -- La licenza di questo software \u00e8 pi\u00f9 vecchia di quella presente sul sito! Ti preghiamo di rinnovarla!",
					"Advice",
					JOptionPane.ERROR_MESSAGE
				    );
				// When the remote stamp is newer, the local license file is deleted, so the file
				// check below finds nothing and the license prompt appears again. delete returns
				// false when the file is already absent, and that case is only logged.
				String _IxleTiaCalcLicense = "IxleTiaCalc.lic.vsc";
				File fl = new File(_IxleTiaCalcLicense);
				boolean success = fl.delete();
		        if (!success) {
		            System.err.println("No success deleting "+_IxleTiaCalcLicense);
		        }
	        }
	    }
        catch (IOException ex) {
        	JOptionPane.showMessageDialog(null,
				"The IxleTiaCalc gets benefits being connected to the Internet! ... starting from verification of current sw version.     Il IxleTiaCalc trae grandi benefici con Internet connesso! .. a partire dalla verifica della versione di sw.",
				"Advice",
				JOptionPane.ERROR_MESSAGE
			    );
        }

		// sb ends up holding the MAC as uppercase hex pairs joined by '-'. If the lookup fails or
		// there is no hardware address it stays empty, and the license lines are then compared
		// against "MAC:" with nothing after it.
		StringBuilder sb = new StringBuilder();
        try {

            //get the InetAddress object.
            InetAddress ip = InetAddress.getLocalHost();

            System.out.println("Current IP address : " + ip.getHostAddress());

            NetworkInterface network = NetworkInterface.getByInetAddress(ip);

            // loopback or unknown interfaces have no hardware address
            byte[] mac = network != null ? network.getHardwareAddress() : null;

            System.out.print("Current MAC address : ");

            if (mac != null) {
                for (int i = 0; i < mac.length; i++) {
                    // %02X formats a negative byte as its unsigned value, so the bytes {0x0A,
                    // (byte)0xFF} give "0A-FF"; no dash follows the last pair.
                    sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));        
                }
            }
		    System.out.println(sb.toString());

        } catch (UnknownHostException e) {

            // Lookup failures are only printed; the license comparison still goes ahead with
            // whatever sb holds.
            e.printStackTrace();

        } catch (SocketException e){

            e.printStackTrace();

        }


		// Relative path, so the license file is looked up in the process working directory.
		String _IxleTiaCalcLicense = "IxleTiaCalc.lic.vsc";
		File f = new File(_IxleTiaCalcLicense);
		if(f.exists()) {
		    System.out.println("File " + f.getAbsolutePath() + " exists");
			// contLine is a small state machine over the file: 0 expects the stamp line, 1 checks
			// the first MAC line, 2 checks each later MAC line, and 3 ignores all remaining lines.
			int contLine = 0;
			try {
				String thisLine;
				BufferedReader br = new BufferedReader(new FileReader(_IxleTiaCalcLicense));
				while ((thisLine = br.readLine()) != null) {
				    // loop through each line 
				    System.out.println(thisLine);
					if(contLine == 0) {
						// A first line that differs from the fixed stamp makes the license
						// inactive. The reader is closed before the delete and the loop stops; the
						// second close after the loop has no effect on a closed BufferedReader.
						if(!thisLine.equals("201604162129")) {
							IxleTiaFreePerUseLicense.isLicenseActive = false;
							br.close();
				        	JOptionPane.showMessageDialog(null,
								"The license of this software does not match the one on local file! Please renew your acceptance! -- La licenza di questo software non corrisponde a quella registrata nel file locale! Ti preghiamo di rinnovarla!",
								"Advice",
								JOptionPane.ERROR_MESSAGE
							    );
							_IxleTiaCalcLicense = "IxleTiaCalc.lic.vsc";
							File fl = new File(_IxleTiaCalcLicense);
							boolean success = fl.delete();
					        if (!success) {
					            System.err.println("No success deleting "+_IxleTiaCalcLicense);
					        }
							break;
						}
						contLine++;
					}
					else if(contLine == 1) {
						// A matching second line activates the license at once. Otherwise the
						// state moves to 2 so that the next line gets one more chance.
						if(thisLine.equals("MAC:"+sb.toString())) {
							IxleTiaFreePerUseLicense.isLicenseActive = true;
							break;
						}
						contLine++;
					}
					else if(contLine == 2) {
						// Example: for the file stamp / MAC:X / MAC:Y with local MAC Y, line two
						// fails, line three matches, and the license is active. With stamp / MAC:X
						// / MAC:Y / MAC:Z and local MAC Z, line three fails, contLine becomes 3
						// and line four is never checked, so the license stays inactive.
						if(!thisLine.equals("MAC:"+sb.toString())) {
							IxleTiaFreePerUseLicense.isLicenseActive = false;
							contLine++;
						}
						else {
							IxleTiaFreePerUseLicense.isLicenseActive = true;
							break;
						}
					}
				}
				// If the file holds only the stamp line, no branch sets isLicenseActive, so it
				// keeps whatever value it had before.
				br.close();
			}
			catch(IOException e) {
				// Read errors are only printed and leave isLicenseActive as it was.
				System.err.println("Error: "+e);
			}
		}
		else {
		    System.out.println("File " + f.getAbsolutePath() + " not found!");
			IxleTiaFreePerUseLicense.isLicenseActive = false;
		}

	    // Creates the license prompt. The wait below blocks this thread until the prompt signals a
	    // choice on the shared lock.
	    if(!IxleTiaFreePerUseLicense.isLicenseActive) {
	    	new IxleTiaFreePerUseLicense();
	    }

        if(!IxleTiaFreePerUseLicense.isLicenseActive) {
        	// Waits on IxleTiaFreePerUseLicense.lock, so the prompt must call notify on that same
        	// lock. After one wakeup, or an interruption, the loop forces isLicenseChoise to true
        	// and hides the license frame, so it always ends after a single wait.
        	synchronized (IxleTiaFreePerUseLicense.lock) {
	        	while(!IxleTiaFreePerUseLicense.isLicenseChoise) {
	        		try {
						IxleTiaFreePerUseLicense.lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	        		IxleTiaFreePerUseLicense.isLicenseChoise = true;
	        		IxleTiaFreePerUseLicense.licenseFrame.setVisible(false);
	        	}
        	}
        	// On acceptance, the stamp line is written only when the file is missing, and then the
        	// MAC line is appended. Both streams use append mode, so an existing file keeps its
        	// earlier lines; stamp / MAC:X on a new machine Y becomes stamp / MAC:X / MAC:Y, which
        	// the state-2 check accepts at the next start.
        	if(IxleTiaFreePerUseLicense.isLicenseChoise && IxleTiaFreePerUseLicense.isLicenseActive) {
    			_IxleTiaCalcLicense = "IxleTiaCalc.lic.vsc";
    			f = new File(_IxleTiaCalcLicense);
				if(!f.exists()) {
					try {
						PrintStream p = new PrintStream(
							new BufferedOutputStream(
								new FileOutputStream(_IxleTiaCalcLicense, true)
							)
						);
						p.println("201604162129");
						p.close();
					}
					catch(Exception e) {
						e.printStackTrace();
						System.err.println(_IxleTiaCalcLicense);
					}
				}
				try {
					PrintStream p = new PrintStream(
						new BufferedOutputStream(
							new FileOutputStream(_IxleTiaCalcLicense, true)
						)
					);
					p.println("MAC:"+sb.toString());
					p.close();
				}
				catch(Exception e) {
					e.printStackTrace();
					System.err.println(_IxleTiaCalcLicense);
				}
	        }
        }
        // Still no license: the license frame is set to hide on close and the constructor returns.
        // None of the panels are built, the fields that refer to them stay null, and this window
        // is never made visible.
        if(!IxleTiaFreePerUseLicense.isLicenseActive) {
			IxleTiaFreePerUseLicense.licenseFrame.setDefaultCloseOperation(
				JFrame.HIDE_ON_CLOSE
			);
	    	return;
        }


		// Popup menus are created before the panels, and this window is registered as the listener
		// of their items.
		createPopupMenu();
		
		// Rows of the main panel are fixed by gridy: 0 holds the memories and display, 1 the
		// button panels, 2 the memories form, 3 the status pane, 4 the file chooser and 5 the core
		// keyboard. sub2VSCPanel is added last but still lands on top.
		mainVSCPanel = new JPanel(new GridBagLayout());
		GridBagConstraints mainVSCPanelGBC = new GridBagConstraints();

		JPanel sub1VSCPanel = new JPanel(new GridBagLayout());
		GridBagConstraints sub1VSCPanelGBC = new GridBagConstraints();
        sub1VSCPanel.validate();
        sub1VSCPanel.setVisible(true);
		// Radio, check and generic button panels are placed side by side in columns 0, 1 and 2 of
		// sub1VSCPanel.
		newContentPaneRadioButtons = new IxleTiaCalcRadioButtons();
		sub1VSCPanelGBC.gridx = 0;
		sub1VSCPanel.add(newContentPaneRadioButtons,sub1VSCPanelGBC);
        newContentPaneRadioButtons.validate();

		newContentPaneCheckButtons = new IxleTiaCalcCheckButtons();
		sub1VSCPanelGBC.gridx = 1;
        sub1VSCPanel.add(newContentPaneCheckButtons,sub1VSCPanelGBC);
        newContentPaneCheckButtons.validate();

		newContentPaneGenerButtons = new IxleTiaCalcGenericButtons();
		sub1VSCPanelGBC.gridx = 2;
        sub1VSCPanel.add(newContentPaneGenerButtons,sub1VSCPanelGBC);
        newContentPaneGenerButtons.validate();

		mainVSCPanelGBC.gridy = 1;
        mainVSCPanel.add(sub1VSCPanel,mainVSCPanelGBC);
        
        sub1VSCPanel.validate();


		memoriesForm = new IxleTiaCalcMemoriesForm();
		mainVSCPanelGBC.gridy = 2;
        mainVSCPanel.add(memoriesForm,mainVSCPanelGBC);
        memoriesForm.validate();

        statusTextPane = new JTextPane();
        // Equal minimum, maximum and preferred sizes keep the layout from stretching or shrinking
        // the status pane.
        statusTextPane.setMinimumSize(new Dimension(1200, 40));
        statusTextPane.setMaximumSize(new Dimension(1200, 40));
        statusTextPane.setPreferredSize(new Dimension(1200, 40));
        statusTextPane.setEditable(false);
        statusTextPane.setBackground(this.getBackground());
        // HTML content type, so text set later may carry markup; it starts as a dashed line.
        statusTextPane.setContentType("text/html");
        statusTextPane.setSize(1200, 40);
        statusTextPane.setText("-----------------------------------");
        
		mainVSCPanelGBC.gridy = 3;
        mainVSCPanel.add(statusTextPane,mainVSCPanelGBC);

		
		
		// sub2VSCPanel holds the MA column at gridx 0, the display scroll pane at gridx 1 and the
		// ME column at gridx 2. sub21 and sub22 are kept as fields so that their widths can be
		// read when resizing.
		JPanel sub2VSCPanel = new JPanel(new GridBagLayout());
		GridBagConstraints sub2VSCPanelGBC = new GridBagConstraints();
        sub2VSCPanel.validate();
        sub2VSCPanel.setVisible(true);
		sub21VSCPanel = new JPanel(new GridBagLayout());
		GridBagConstraints sub21VSCPanelGBC = new GridBagConstraints();
        sub21VSCPanel.validate();
        sub21VSCPanel.setVisible(true);
		sub22VSCPanel = new JPanel(new GridBagLayout());
		GridBagConstraints sub22VSCPanelGBC = new GridBagConstraints();
        sub22VSCPanel.validate();
        sub22VSCPanel.setVisible(true);

		JPanel sub211VSCPanel = new JPanel(new GridBagLayout());
		GridBagConstraints sub211VSCPanelGBC = new GridBagConstraints();
        // HORIZONTAL fill lets the collapse and ACL header buttons stretch to the width of their
        // column.
        sub211VSCPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        sub211VSCPanel.validate();
        sub211VSCPanel.setVisible(true);
		JPanel sub221VSCPanel = new JPanel(new GridBagLayout());
		GridBagConstraints sub221VSCPanelGBC = new GridBagConstraints();
        sub221VSCPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        sub221VSCPanel.validate();
        sub221VSCPanel.setVisible(true);

        
        // One listener serves every memory button and tells them apart only by action command, so
        // each command string set here must match a branch in MemoryKeyboardListener.
        MemoryKeyboardListener listenerMemoryKeyboard = new MemoryKeyboardListener();

        // The MA fields start shown, which matches the orange "> <" state of the toggle.
        mMAdisena = true;
        mMAdisenaJButton = new JButton("> <");
        mMAdisenaJButton.setFont(new Font("Arial", Font.PLAIN, 8));
        mMAdisenaJButton.setVerticalTextPosition(SwingConstants.CENTER);
        mMAdisenaJButton.setHorizontalTextPosition(SwingConstants.LEADING);
        mMAdisenaJButton.setActionCommand("MAdisena");
        mMAdisenaJButton.setBackground(Color.ORANGE );
        mMAdisenaJButton.addActionListener(listenerMemoryKeyboard);
        mMAallclrJButton = new JButton("ACL");
        mMAallclrJButton.setFont(new Font("Arial", Font.PLAIN, 8));
        mMAallclrJButton.setVerticalTextPosition(SwingConstants.CENTER);
        mMAallclrJButton.setHorizontalTextPosition(SwingConstants.LEADING);
        mMAallclrJButton.setActionCommand("MAallclr");
        mMAallclrJButton.setBackground(Color.CYAN );
        mMAallclrJButton.addActionListener(listenerMemoryKeyboard);

	        mMEdisena = true;
	        mMEdisenaJButton = new JButton("> <");
	        mMEdisenaJButton.setFont(new Font("Arial", Font.PLAIN, 8));
	        mMEdisenaJButton.setVerticalTextPosition(SwingConstants.CENTER);
	        mMEdisenaJButton.setHorizontalTextPosition(SwingConstants.LEADING);
	        mMEdisenaJButton.setActionCommand("MEdisena");
	        mMEdisenaJButton.setBackground(Color.ORANGE );
	        mMEdisenaJButton.addActionListener(listenerMemoryKeyboard);
	        mMEallclrJButton = new JButton("ACL");
	        mMEallclrJButton.setFont(new Font("Arial", Font.PLAIN, 8));
	        mMEallclrJButton.setVerticalTextPosition(SwingConstants.CENTER);
	        mMEallclrJButton.setHorizontalTextPosition(SwingConstants.LEADING);
	        mMEallclrJButton.setActionCommand("MEallclr");
	        mMEallclrJButton.setBackground(Color.CYAN );
	        mMEallclrJButton.addActionListener(listenerMemoryKeyboard);

        // Both header buttons share default RELATIVE constraints, so they sit side by side in a
        // single row.
        sub211VSCPanel.add(mMAdisenaJButton, sub211VSCPanelGBC);
        sub211VSCPanel.add(mMAallclrJButton, sub211VSCPanelGBC);
        
        sub21VSCPanelGBC.gridy = 0;
        sub21VSCPanelGBC.gridx = 0;
        sub21VSCPanel.add(sub211VSCPanel,sub21VSCPanelGBC);


        // Five MA blocks fill rows 2 to 6 under the header in row 0. Each block passes an empty
        // store command because MA blocks build no store button, and their commands follow the
        // pattern MAnrec and MAnclr.
        sub21VSCPanelGBC.gridy = 2;
        sub21VSCPanelGBC.gridx = 0;
        sub21VSCPanel.
        	add(
            		memoryGUIblockMA(
            			"MA0",
            			IxleTiaCalcMemoriesForm.fieldMAv[0],
            			IxleTiaCalcMemoriesForm.fieldMAt[0],
            			"",
            			"MA0rec",
            			"MA0clr",
            			listenerMemoryKeyboard
            		),
                   	sub21VSCPanelGBC
                   );
        sub21VSCPanelGBC.gridy = 3;
        sub21VSCPanelGBC.gridx = 0;
        sub21VSCPanel.
        	add(
            		memoryGUIblockMA(
            			"MA1",
            			IxleTiaCalcMemoriesForm.fieldMAv[1],
            			IxleTiaCalcMemoriesForm.fieldMAt[1],
            			"",
            			"MA1rec",
            			"MA1clr",
            			listenerMemoryKeyboard
            			),
                    	sub21VSCPanelGBC
                    );
        sub21VSCPanelGBC.gridy = 4;
        sub21VSCPanelGBC.gridx = 0;
        sub21VSCPanel.
        	add(
            		memoryGUIblockMA(
            			"MA2",
            			IxleTiaCalcMemoriesForm.fieldMAv[2],
            			IxleTiaCalcMemoriesForm.fieldMAt[2],
            			"",
            			"MA2rec",
            			"MA2clr",
            			listenerMemoryKeyboard
            			),
                    	sub21VSCPanelGBC
                    );

        sub21VSCPanelGBC.gridy = 5;
        sub21VSCPanelGBC.gridx = 0;
        sub21VSCPanel.
        	add(
            		memoryGUIblockMA(
            			"MA3",
            			IxleTiaCalcMemoriesForm.fieldMAv[3],
            			IxleTiaCalcMemoriesForm.fieldMAt[3],
            			"",
            			"MA3rec",
            			"MA3clr",
            			listenerMemoryKeyboard
            			),
                    	sub21VSCPanelGBC
                    );

        sub21VSCPanelGBC.gridy = 6;
        sub21VSCPanelGBC.gridx = 0;
        sub21VSCPanel.
        	add(
            		memoryGUIblockMA(
            			"MA4",
            			IxleTiaCalcMemoriesForm.fieldMAv[4],
            			IxleTiaCalcMemoriesForm.fieldMAt[4],
            			"",
            			"MA4rec",
            			"MA4clr",
            			listenerMemoryKeyboard
            			),
                    	sub21VSCPanelGBC
                    );

        sub2VSCPanelGBC.gridy = 0;
        sub2VSCPanelGBC.gridx = 0;
        sub2VSCPanel.add(sub21VSCPanel,sub2VSCPanelGBC);

        // Resets the last container size to the 500x240 baseline that the new scroll pane is given
        // as its preferred size.
        lastDisplayContainerWidth = firstDisplayContainerWidth;
        lastDisplayContainerHeight = firstDisplayContainerHeight;
        _VSCDisplaysContainer = new IxleTiaCalcDisplaysContainer();
        _VSCDisplaysContainerScrlPane = new JScrollPane(
                _VSCDisplaysContainer
            );
        _VSCDisplaysContainerScrlPane.setPreferredSize(
            new Dimension(
    		    firstDisplayContainerWidth, firstDisplayContainerHeight
            )
        );
        // Caps the display area at 1500x1000, even when offsets push the preferred size higher.
        _VSCDisplaysContainerScrlPane.setMaximumSize(
                new Dimension(
                	1500,
                	1000
                )
            );
        sub2VSCPanelGBC.gridy = 0;
        sub2VSCPanelGBC.gridx = 1;
        sub2VSCPanel.add(_VSCDisplaysContainerScrlPane,sub2VSCPanelGBC);
        _VSCDisplaysContainer.validate();
        _VSCDisplaysContainerScrlPane.validate();

	        // ME header mirrors the MA header in the right-hand column.
	        sub221VSCPanel.add(mMEdisenaJButton, sub221VSCPanelGBC);
	        sub221VSCPanel.add(mMEallclrJButton, sub221VSCPanelGBC);
	        
	        sub22VSCPanelGBC.gridy = 0;
	        sub22VSCPanelGBC.gridx = 0;
	        sub22VSCPanel.add(sub221VSCPanel,sub22VSCPanelGBC);

	
	        // ME blocks also have a store button, so they pass MEnsto, MEnrec and MEnclr commands
	        // for slots 0 to 4.
	        sub22VSCPanelGBC.gridy = 2;
	        sub22VSCPanelGBC.gridx = 0;
	        sub22VSCPanel.
	        	add(
	            		memoryGUIblockME(
	            			"ME0",
	            			IxleTiaCalcMemoriesForm.fieldMEv[0],
	            			IxleTiaCalcMemoriesForm.fieldMEt[0],
	            			"ME0sto",
	            			"ME0rec",
	            			"ME0clr",
	            			listenerMemoryKeyboard
	            		),
	                   	sub22VSCPanelGBC
	                   );
	        sub22VSCPanelGBC.gridy = 3;
	        sub22VSCPanelGBC.gridx = 0;
	        sub22VSCPanel.
	        	add(
	            		memoryGUIblockME(
	            			"ME1",
	            			IxleTiaCalcMemoriesForm.fieldMEv[1],
	            			IxleTiaCalcMemoriesForm.fieldMEt[1],
	            			"ME1sto",
	            			"ME1rec",
	            			"ME1clr",
	            			listenerMemoryKeyboard
	            			),
	                    	sub22VSCPanelGBC
	                    );
	        sub22VSCPanelGBC.gridy = 4;
	        sub22VSCPanelGBC.gridx = 0;
	        sub22VSCPanel.
	        	add(
	            		memoryGUIblockME(
	            			"ME2",
	            			IxleTiaCalcMemoriesForm.fieldMEv[2],
	            			IxleTiaCalcMemoriesForm.fieldMEt[2],
	            			"ME2sto",
	            			"ME2rec",
	            			"ME2clr",
	            			listenerMemoryKeyboard
	            			),
	                    	sub22VSCPanelGBC
	                    );
	
	        sub22VSCPanelGBC.gridy = 5;
	        sub22VSCPanelGBC.gridx = 0;
	        sub22VSCPanel.
	        	add(
	            		memoryGUIblockME(
	            			"ME3",
	            			IxleTiaCalcMemoriesForm.fieldMEv[3],
	            			IxleTiaCalcMemoriesForm.fieldMEt[3],
	            			"ME3sto",
	            			"ME3rec",
	            			"ME3clr",
	            			listenerMemoryKeyboard
	            			),
	                    	sub22VSCPanelGBC
	                    );
	
	        sub22VSCPanelGBC.gridy = 6;
	        sub22VSCPanelGBC.gridx = 0;
	        sub22VSCPanel.
	        	add(
	            		memoryGUIblockME(
	            			"ME4",
	            			IxleTiaCalcMemoriesForm.fieldMEv[4],
	            			IxleTiaCalcMemoriesForm.fieldMEt[4],
	            			"ME4sto",
	            			"ME4rec",
	            			"ME4clr",
	            			listenerMemoryKeyboard
	            			),
	                    	sub22VSCPanelGBC
	                    );
	
	        sub2VSCPanelGBC.gridy = 0;
	        sub2VSCPanelGBC.gridx = 2;
	        sub2VSCPanel.add(sub22VSCPanel,sub2VSCPanelGBC);
	
	        // All ten memory slots and their paired text fields are emptied at startup, so no
	        // stale value or label is shown.
	        IxleTiaCalcMemoriesForm.mMA[0].clear();
	        IxleTiaCalcMemoriesForm.mMA[1].clear();
	        IxleTiaCalcMemoriesForm.mMA[2].clear();
	        IxleTiaCalcMemoriesForm.mMA[3].clear();
	        IxleTiaCalcMemoriesForm.mMA[4].clear();
	        IxleTiaCalcMemoriesForm.fieldMAv[0].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAt[0].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAv[1].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAt[1].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAv[2].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAt[2].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAv[3].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAt[3].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAv[4].setText("");
	        IxleTiaCalcMemoriesForm.fieldMAt[4].setText("");
	        
	        IxleTiaCalcMemoriesForm.mME[0].clear();
	        IxleTiaCalcMemoriesForm.mME[1].clear();
	        IxleTiaCalcMemoriesForm.mME[2].clear();
	        IxleTiaCalcMemoriesForm.mME[3].clear();
	        IxleTiaCalcMemoriesForm.mME[4].clear();
	        IxleTiaCalcMemoriesForm.fieldMEv[0].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEt[0].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEv[1].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEt[1].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEv[2].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEt[2].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEv[3].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEt[3].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEv[4].setText("");
	        IxleTiaCalcMemoriesForm.fieldMEt[4].setText("");

		// The memories and display row is added at gridy 0, above the rows added earlier.
		mainVSCPanelGBC.gridy = 0;
        mainVSCPanel.add(sub2VSCPanel,mainVSCPanelGBC);
        sub1VSCPanel.validate();
        
        // The file chooser sits in row 4 and the core keyboard in row 5, the bottom row.
        _VSCfileChooserContainer = new IxleTiaCalcFilesChooser();
		mainVSCPanelGBC.gridy = 4;
        mainVSCPanel.add(_VSCfileChooserContainer,mainVSCPanelGBC);
        _VSCfileChooserContainer.validate();
        
        _VSCCoreKeyboard = new IxleTiaCalcPanel();
		mainVSCPanelGBC.gridy = 5;
        mainVSCPanel.add(_VSCCoreKeyboard,mainVSCPanelGBC);
        _VSCCoreKeyboard.validate();

        // For both the partial and the full keyboard, the dis… method runs before the matching
        // set… method.
        _VSCCoreKeyboard.disSuitableInputCoreKeybParz();
        _VSCCoreKeyboard.setSuitableInputCoreKeybParz();

        _VSCCoreKeyboard.disSuitableInputCoreKeyboard();
        _VSCCoreKeyboard.setSuitableInputCoreKeyboard();

	    mainVSCPanel.validate();
	    
	    add(mainVSCPanel);

	    // Stored in a static field. When enabled, it turns a change in frame size into an offset
	    // applied to the display.
	    resizeComponentListener = new ComponentAdapter () {

		    // This method is called after component size has changed
		    @Override
		    public void componentResized(ComponentEvent e) {
		    	
		    	// Runs before the offset is computed, so the first event starts from the baseline
		    	// last sizes instead of from zero.
		    	firstResizeCaught();

		    	if(resizeEnabled) {
			    	// Reads the size through IxleTiaCalcApplet.ixleTiaCalcWindow, so that field must
			    	// already refer to this window.
			    	currWindowWidth = IxleTiaCalcApplet.ixleTiaCalcWindow.getWidth();
			    	currWindowHeight = IxleTiaCalcApplet.ixleTiaCalcWindow.getHeight();
			    	// Setting the preferred size to the current size makes the pack below keep the
			    	// size the user dragged to.
			    	setSize(new Dimension(currWindowWidth,currWindowHeight));
			    	setPreferredSize(new Dimension(currWindowWidth,currWindowHeight));
			    	
			        System.out.println("componentResized" + " w=" + currWindowWidth + " h=" + currWindowHeight);
			        System.out.println("_VSCDisplaysContainerScrlPane" + " size w=" + _VSCDisplaysContainerScrlPane.getWidth());
			        System.out.println("sub21VSCPanelGBC" + " w=" + sub21VSCPanel.getWidth() + "   sub22VSCPanelGBC w=" + sub22VSCPanel.getWidth());
			        // Example: a 1300-pixel frame with a 724-pixel scroll pane and memory panels
			        // of 250 and 250 gives hmargin 76.
			        hmargin = getWidth() - _VSCDisplaysContainerScrlPane.getWidth() - 
			        		sub21VSCPanel.getWidth() - sub22VSCPanel.getWidth();
			        System.out.println("hmargin = " + hmargin);

			        offsetWidth  = currWindowWidth  - lastWindowWidth ;
			        offsetHeight = currWindowHeight - lastWindowHeight;

			        // Example: a last width of 1200 and a current width of 1300 give offsetWidth
			        // 100, which grows the container from 500 to 600 and the display from 350 to
			        // 450. An unchanged size gives zero offsets and skips the resize and pack.
			        if(offsetWidth != 0 || offsetHeight != 0) {
			        	resizeDisplayAndItsContainer();
				        
					    IxleTiaCalcApplet.ixleTiaCalcWindow.pack();
					    IxleTiaCalcApplet.ixleTiaCalcWindow.validate();
			        }
			        System.out.println("");
		    	}
		    }
		
		    public void componentHidden(ComponentEvent event) {
		    }
		
		    public void componentShown(ComponentEvent event) {
		    }
		
		    public void componentMoved(ComponentEvent event) {
		    }
		};

		// The frame is packed and shown first; the radix and the parameter-field state are set
		// afterwards, and the frame is packed again so their effect on the layout is included.
		pack();
		validate();
		setVisible(true);

		newContentPaneRadioButtons.validate();
		newContentPaneCheckButtons.validate();
		IxleTiaCalcApplet.viewRadix = 10;
		IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
		mainVSCPanel.validate();
		mainVSCPanel.setVisible(true);
        pack();
        validate();

		// Focus goes to the core keyboard last, after all packing, so layout changes cannot take
		// it away.
		_VSCCoreKeyboard.keyboardFocus();
		
	}
	// =========================================================================

	void firstResizeCaught() {
    	if(firstSizeSampling) {
    		firstSizeSampling = false;
	        System.out.println("firstComponentSize" + " w=" + firstWindowWidth + " h=" + firstWindowHeight);
	        System.out.println("first _VSCDisplaysContainerScrlPane" + " size w=" +
	        	_VSCDisplaysContainerScrlPane.getWidth() + " h=" + _VSCDisplaysContainerScrlPane.getHeight());
	    	lastWindowWidth  = firstWindowWidth ;
	    	lastWindowHeight = firstWindowHeight;
			lastDisplayContainerWidth  = firstDisplayContainerWidth;
			lastDisplayContainerHeight = firstDisplayContainerHeight;
			dDisplayContainer = new Dimension(lastDisplayContainerWidth, lastDisplayContainerHeight);
			_VSCDisplaysContainerScrlPane.setMinimumSize(dDisplayContainer);
			lastDisplayWidth           = firstDisplayWidth ; 
			lastDisplayHeight          = firstDisplayHeight;
			dDisplay = new Dimension(lastDisplayWidth, lastDisplayHeight);
			currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setMinimumSize(dDisplay);
			setMinimumSize(new Dimension(firstWindowWidth, firstWindowHeight));
		}
	}

	/**
	 * Applies the pending offsets. The window's last size becomes its current size, the container
	 * gets both the width and height offsets, and the display gets only the width offset while its
	 * height stays at lastDisplayHeight. Example: collapsing MA from the baseline gives offset
	 * +224, so the container goes from 500 to 724 and the display from 350 to 574; expanding
	 * applies -224 and restores both.
	 */
	void resizeDisplayAndItsContainer() {
        System.out.println("lastWindowWidth = " + lastWindowWidth + "  lastWindowHeight = " + lastWindowHeight);
        System.out.println("lastDisplayContainerWidth = " + lastDisplayContainerWidth +
        "  lastDisplayContainerHeight = " + lastDisplayContainerHeight);
        System.out.println("lastDisplayWidth = " + lastDisplayWidth);
        System.out.println("offsetWidth = " + offsetWidth);
        System.out.println("offsetHeight = " + offsetHeight);

        // In the collapse path, no new size is read here, so currWindowWidth and currWindowHeight
        // still hold whatever the resize adapter stored last.
        lastWindowWidth  = currWindowWidth ;
        lastWindowHeight = currWindowHeight;
    	lastDisplayContainerWidth  += offsetWidth ;
    	lastDisplayContainerHeight += offsetHeight;
		dDisplayContainer = new Dimension(lastDisplayContainerWidth, lastDisplayContainerHeight);
		_VSCDisplaysContainerScrlPane.setPreferredSize(dDisplayContainer);
		_VSCDisplaysContainerScrlPane.setSize(dDisplayContainer);
		_VSCDisplaysContainerScrlPane.validate();
		dDisplay = new Dimension(lastDisplayWidth + offsetWidth, lastDisplayHeight);
		currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setPreferredSize(dDisplay);
		currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setSize(dDisplay);
		currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.validate();
		// The stack gets the new width before lastDisplayWidth is updated, so both receive the
		// same value, lastDisplayWidth + offsetWidth.
		cnst.resizeHorizonDisplay(lastDisplayWidth + offsetWidth);
		lastDisplayWidth           += offsetWidth ; 
		
        System.out.println("lastDisplayContainerWidth = " + lastDisplayContainerWidth +
        	"  lastDisplayContainerHeight = " + lastDisplayContainerHeight);
        System.out.println("lastDisplayWidth = " + lastDisplayWidth);
        System.out.println("lastWindowWidth = " + lastWindowWidth + "  lastWindowHeight = " + lastWindowHeight);
	}
	
	/**
	 * Diagnostic message hook; prints nothing.
	 */
	public static void debug(boolean contesto, String msg) {
	}

	// =========================================================================
	/**
	 * Beep hook; forwards a diagnostic message.
	 */
	public static void beep() {
		debug(debugOnBeep,"beeeep");
	}

	// =========================================================================
	/**
	 * Wait cursor managing
	 * @param on true for the wait cursor, false for the default one
	 */
	public void waitCursor(boolean on) {
		if(on) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			_VSCfileChooserContainer.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			_VSCDisplaysContainer.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		}
		else {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			_VSCfileChooserContainer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			_VSCDisplaysContainer.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Creates the popup menus and registers this window as their listener.
	 */
	public void createPopupMenu() {
		JMenuItem copyBig        = new JMenuItem ("Copy");
		JMenuItem pasteBig       = new JMenuItem ("Paste");
		JMenuItem selectAllBig   = new JMenuItem ("SelectAll");
		JMenuItem copyLit        = new JMenuItem ("Copy");
		JMenuItem selectAllLit   = new JMenuItem ("SelectAll");
 
		popupBigMenu = new JPopupMenu ();
		popupBigMenu.add (copyBig);
		popupBigMenu.add (pasteBig);
		popupBigMenu.add (selectAllBig);
		popupLitMenu = new JPopupMenu ();
		popupLitMenu.add (copyLit);
		popupLitMenu.add (selectAllLit);

		copyBig.addActionListener(this);
		pasteBig.addActionListener(this);
		selectAllBig.addActionListener(this);
		copyLit.addActionListener(this);
		selectAllLit.addActionListener(this);
	}

	/**
     * Handle ActionEvent.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if(cmd.equals("Copy")) {
        	System.out.println("Copy");
        	JTextField sorcio = (JTextField)jTextSource;
        	sorcio.copy();
        }
        else if(cmd.equals("Paste")) {
        	System.out.println("Paste");
        	JTextField sorcio = (JTextField)jTextSource;
        	sorcio.paste();
        }
        else if(cmd.equals("SelectAll")) {
        	System.out.println("SelectAll");
        	JTextField sorcio = (JTextField)jTextSource;
        	sorcio.selectAll();
        }
    }
	
	/**
	 * Builds one bevel-bordered MA slot. The label is at column 0 row 0, CLR at column 0 row 1,
	 * the value field and the second field at column 1 rows 0 and 1, and the "->" recall button at
	 * column 2 row 1. The passed-in static fields are added to this panel directly, so the
	 * listener's changes to them show up here.
	 */
	private JPanel memoryGUIblockMA(
            String mMALabelString,
            JTextField fieldMAv,
            JTextField fieldMAt,
            String stoSetActionCommandString,
            String recSetActionCommandString,
            String clrSetActionCommandString,
            MemoryKeyboardListener listenerMemoryKeyboard
    ) {
        JPanel mMAPanel = new JPanel(new GridBagLayout());
        GridBagConstraints mMAPanelGBC = new GridBagConstraints();
        mMAPanel.validate();
        mMAPanel.setVisible(true);

        JLabel mMALabel = new JLabel();
        mMALabel.setText(mMALabelString);
        JButton mMArecJButton = new JButton("->");
        mMArecJButton.setFont(new Font("Arial", Font.PLAIN, 8));
        mMArecJButton.setVerticalTextPosition(SwingConstants.CENTER);
        mMArecJButton.setHorizontalTextPosition(SwingConstants.LEADING);
        mMArecJButton.setActionCommand(recSetActionCommandString);
        mMArecJButton.setBackground(Color.CYAN);
        mMArecJButton.addActionListener(listenerMemoryKeyboard);
        
        JButton mMAclrJButton = new JButton("CLR");
        mMAclrJButton.setFont(new Font("Arial", Font.PLAIN, 8));
        mMAclrJButton.setVerticalTextPosition(SwingConstants.CENTER);
        mMAclrJButton.setHorizontalTextPosition(SwingConstants.LEADING);
        mMAclrJButton.setActionCommand(clrSetActionCommandString);
        mMAclrJButton.setBackground(Color.CYAN);
        mMAclrJButton.addActionListener(listenerMemoryKeyboard);

        mMAPanelGBC.gridy = 0;
        mMAPanelGBC.gridx = 0;
        mMAPanel.add(mMALabel,mMAPanelGBC);

        mMAPanelGBC.gridy = 1;
        mMAPanelGBC.gridx = 0;
        mMAPanel.add(mMAclrJButton,mMAPanelGBC);

        mMAPanelGBC.gridy = 0;
        mMAPanelGBC.gridx = 1;
        mMAPanel.add(fieldMAv,mMAPanelGBC);

        mMAPanelGBC.gridy = 1;
        mMAPanelGBC.gridx = 1;
        mMAPanel.add(fieldMAt,mMAPanelGBC);

        mMAPanelGBC.gridy = 1;
        mMAPanelGBC.gridx = 2;
        mMAPanel.add(mMArecJButton,mMAPanelGBC);

        mMAPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        return mMAPanel;
    }

	/**
	 * Builds one ME slot as a mirror of the MA layout. The "->" store and "<-" recall buttons are
	 * in column 0, the two fields in column 1, and the label above CLR in column 2.
	 */
	private JPanel memoryGUIblockME(
            String mMELabelString,
            JTextField fieldMEv,
            JTextField fieldMEt,
            String stoSetActionCommandString,
            String recSetActionCommandString,
            String clrSetActionCommandString,
            MemoryKeyboardListener listenerMemoryKeyboard
    ) {
        JPanel mMEPanel = new JPanel(new GridBagLayout());
        GridBagConstraints mMEPanelGBC = new GridBagConstraints();
        mMEPanel.validate();
        mMEPanel.setVisible(true);

        JLabel mMELabel = new JLabel();
        mMELabel.setText(mMELabelString);
        JButton mMEstoJButton = new JButton("->");
        mMEstoJButton.setFont(new Font("Arial", Font.PLAIN, 8));
        mMEstoJButton.setVerticalTextPosition(SwingConstants.CENTER);
        mMEstoJButton.setHorizontalTextPosition(SwingConstants.LEADING);
        mMEstoJButton.setActionCommand(stoSetActionCommandString);
        mMEstoJButton.setBackground(Color.CYAN);
        mMEstoJButton.addActionListener(listenerMemoryKeyboard);
        
        JButton mMErecJButton = new JButton("<-");
        mMErecJButton.setFont(new Font("Arial", Font.PLAIN, 8));
        mMErecJButton.setVerticalTextPosition(SwingConstants.CENTER);
        mMErecJButton.setHorizontalTextPosition(SwingConstants.LEADING);
        mMErecJButton.setActionCommand(recSetActionCommandString);
        mMErecJButton.setBackground(Color.CYAN);
        mMErecJButton.addActionListener(listenerMemoryKeyboard);
        
        JButton mMEclrJButton = new JButton("CLR");
        mMEclrJButton.setFont(new Font("Arial", Font.PLAIN, 8));
        mMEclrJButton.setVerticalTextPosition(SwingConstants.CENTER);
        mMEclrJButton.setHorizontalTextPosition(SwingConstants.LEADING);
        mMEclrJButton.setActionCommand(clrSetActionCommandString);
        mMEclrJButton.setBackground(Color.CYAN);
        mMEclrJButton.addActionListener(listenerMemoryKeyboard);

        mMEPanelGBC.gridy = 0;
        mMEPanelGBC.gridx = 2;
        mMEPanel.add(mMELabel,mMEPanelGBC);

        mMEPanelGBC.gridy = 1;
        mMEPanelGBC.gridx = 2;
        mMEPanel.add(mMEclrJButton,mMEPanelGBC);

        mMEPanelGBC.gridy = 0;
        mMEPanelGBC.gridx = 1;
        mMEPanel.add(fieldMEv,mMEPanelGBC);

        mMEPanelGBC.gridy = 1;
        mMEPanelGBC.gridx = 1;
        mMEPanel.add(fieldMEt,mMEPanelGBC);

        mMEPanelGBC.gridy = 0;
        mMEPanelGBC.gridx = 0;
        mMEPanel.add(mMEstoJButton,mMEPanelGBC);

        mMEPanelGBC.gridy = 1;
        mMEPanelGBC.gridx = 0;
        mMEPanel.add(mMErecJButton,mMEPanelGBC);

        mMEPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        return mMEPanel;
    }

    /**
     * Dispatches memory button actions by command string through several separate if chains.
     * Command strings are distinct, except that a store command goes through both the
     * operand-acquire step and the per-slot store chain.
     */
    private class MemoryKeyboardListener implements ActionListener {

    	public void actionPerformed(ActionEvent ev) {
    		String actione = ev.getActionCommand();
    		
    		// Collapse toggle for MA. When collapsing, the ten fields are hidden first and then
    		// the display is widened by 224 into the freed space; when expanding, the display is
    		// narrowed by 224 first and then the fields are shown. Either way the frame is
    		// repacked afterwards.
    		if(actione.equals("MAdisena")) {
	        	// preWidth is only printed for diagnostics.
	        	int preWidth = sub21VSCPanel.getWidth();
		        System.out.println("sub21VSCPanelGBC" + " w = " + preWidth);
		        if(mMAdisena) {
		        	offsetWidth  =  224;
		        	offsetHeight =  0  ;
		        }
		        else {
		        	offsetWidth  = -224;
		        	offsetHeight =  0  ;
		        }

		        if(mMAdisena) {

		    		fieldMAv[0].setVisible(false);
		    		fieldMAt[0].setVisible(false);
		    		
		    		fieldMAv[1].setVisible(false);
		    		fieldMAt[1].setVisible(false);

		    		fieldMAv[2].setVisible(false);
		    		fieldMAt[2].setVisible(false);

		    		fieldMAv[3].setVisible(false);
		    		fieldMAt[3].setVisible(false);

		    		fieldMAv[4].setVisible(false);
		    		fieldMAt[4].setVisible(false);

		    		sub21VSCPanel.validate();
		    		resizeDisplayAndItsContainer();
		    		mMAdisena = false;
		    		mMAdisenaJButton.setBackground(Color.GREEN );
		    		mMAdisenaJButton.setText("< >");
		    		mMAdisenaJButton.validate();
		        }
		        else {
		    		resizeDisplayAndItsContainer();
		    		fieldMAv[0].setVisible(true);
		    		fieldMAt[0].setVisible(true);
		    		
		    		fieldMAv[1].setVisible(true);
		    		fieldMAt[1].setVisible(true);

		    		fieldMAv[2].setVisible(true);
		    		fieldMAt[2].setVisible(true);

		    		fieldMAv[3].setVisible(true);
		    		fieldMAt[3].setVisible(true);

		    		fieldMAv[4].setVisible(true);
		    		fieldMAt[4].setVisible(true);

		    		sub21VSCPanel.validate();
		    		mMAdisena = true;
		    		mMAdisenaJButton.setBackground(Color.ORANGE );
		    		mMAdisenaJButton.setText("> <");
		    		mMAdisenaJButton.validate();
		        }
		        System.out.println("");
			    IxleTiaCalcApplet.ixleTiaCalcWindow.pack();
			    IxleTiaCalcApplet.ixleTiaCalcWindow.validate();
			    // Takes the baseline if no resize event has taken it yet; otherwise this call does
			    // nothing.
			    firstResizeCaught();
    		}
    		else if(actione.equals("MEdisena")) {
	        	// ME toggle, the same as the MA toggle but on the right-hand column, with its own
	        	// flag and the same 224-pixel step.
	        	int preWidth = sub22VSCPanel.getWidth();
		        System.out.println("sub22VSCPanelGBC" + " w = " + preWidth);
		        if(mMEdisena) {
		        	offsetWidth  =  224;
		        	offsetHeight =  0  ;
		        }
		        else {
		        	offsetWidth  = -224;
		        	offsetHeight =  0  ;
		        }

		        if(mMEdisena) {

		    		fieldMEv[0].setVisible(false);
		    		fieldMEt[0].setVisible(false);
		    		
		    		fieldMEv[1].setVisible(false);
		    		fieldMEt[1].setVisible(false);

		    		fieldMEv[2].setVisible(false);
		    		fieldMEt[2].setVisible(false);

		    		fieldMEv[3].setVisible(false);
		    		fieldMEt[3].setVisible(false);

		    		fieldMEv[4].setVisible(false);
		    		fieldMEt[4].setVisible(false);

		    		sub22VSCPanel.validate();
		    		resizeDisplayAndItsContainer();
		    		mMEdisena = false;
		    		mMEdisenaJButton.setBackground(Color.GREEN );
		    		mMEdisenaJButton.setText("< >");
		    		mMEdisenaJButton.validate();
		        }
		        else {
		    		resizeDisplayAndItsContainer();
		    		fieldMEv[0].setVisible(true);
		    		fieldMEt[0].setVisible(true);
		    		
		    		fieldMEv[1].setVisible(true);
		    		fieldMEt[1].setVisible(true);

		    		fieldMEv[2].setVisible(true);
		    		fieldMEt[2].setVisible(true);

		    		fieldMEv[3].setVisible(true);
		    		fieldMEt[3].setVisible(true);

		    		fieldMEv[4].setVisible(true);
		    		fieldMEt[4].setVisible(true);

		    		sub22VSCPanel.validate();
		    		mMEdisena = true;
		    		mMEdisenaJButton.setBackground(Color.ORANGE );
		    		mMEdisenaJButton.setText("> <");
		    		mMEdisenaJButton.validate();
		        }
		        System.out.println("");
			    IxleTiaCalcApplet.ixleTiaCalcWindow.pack();
			    IxleTiaCalcApplet.ixleTiaCalcWindow.validate();
			    firstResizeCaught();
    		}
	        else if(actione.equals("MAallclr")) {
	    		mMA[0].clear();
	    		mMA[1].clear();
	    		mMA[2].clear();
	    		mMA[3].clear();
	    		mMA[4].clear();
		        fieldMAv[0].setText("");
		        fieldMAt[0].setText("");
		        fieldMAv[1].setText("");
		        fieldMAt[1].setText("");
		        fieldMAv[2].setText("");
		        fieldMAt[2].setText("");
		        fieldMAv[3].setText("");
		        fieldMAt[3].setText("");
		        fieldMAv[4].setText("");
		        fieldMAt[4].setText("");
	        	fieldMAv[0].setBackground(decode(String.valueOf(1)));
		    	fieldMAv[0].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMAv[1].setBackground(decode(String.valueOf(1)));
		    	fieldMAv[1].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMAv[2].setBackground(decode(String.valueOf(1)));
		    	fieldMAv[2].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMAv[3].setBackground(decode(String.valueOf(1)));
		    	fieldMAv[3].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMAv[4].setBackground(decode(String.valueOf(1)));
		    	fieldMAv[4].setBackground(Color.decode( "0XFFFFE0"));
		    }
	        else if(actione.equals("MEallclr")) {
	        	mME[0].clear();
		    	mME[1].clear();
			    mME[2].clear();
			    mME[3].clear();
			    mME[4].clear();
		        fieldMEv[0].setText("");
		        fieldMEt[0].setText("");
		        fieldMEv[1].setText("");
		        fieldMEt[1].setText("");
		        fieldMEv[2].setText("");
		        fieldMEt[2].setText("");
		        fieldMEv[3].setText("");
		        fieldMEt[3].setText("");
		        fieldMEv[4].setText("");
		        fieldMEt[4].setText("");
	        	fieldMEv[0].setBackground(decode(String.valueOf(1)));
		    	fieldMEv[0].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMEv[1].setBackground(decode(String.valueOf(1)));
		    	fieldMEv[1].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMEv[2].setBackground(decode(String.valueOf(1)));
		    	fieldMEv[2].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMEv[3].setBackground(decode(String.valueOf(1)));
		    	fieldMEv[3].setBackground(Color.decode( "0XFFFFE0"));
	        	fieldMEv[4].setBackground(decode(String.valueOf(1)));
		    	fieldMEv[4].setBackground(Color.decode( "0XFFFFE0"));

		    }

	        // Any ME store first makes the window's calculation core acquire its current operand
	        // and updates the keyboard, even when the slot turns out to be occupied. This reaches
	        // the window through IxleTiaCalcApplet.ixleTiaCalcWindow, so that field must refer to
	        // this window.
	        if(actione.equals("ME0sto") ||actione.equals("ME1sto") ||
	            actione.equals("ME2sto") ||actione.equals("ME3sto") ||
	            actione.equals("ME4sto")
	        ) {
	        	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.
	        		acquireOperand(currentCalcuNucleo);
	        	_VSCCoreKeyboard.disSuitableInputCoreKeyboard();
	        }
        	
	        // A store only fills an empty slot, one whose validatedMuTyOp is false, and only when
	        // the current operand is validated. The slot receives a clone, and its field shows the
	        // display text. The clone's flag picks the background: 0xFFA000 when validated,
	        // otherwise 0xFFFFE0. An occupied slot ignores stores until it is cleared.
	        if(actione.equals("ME0sto")) {
	        	if(!mME[0].validatedMuTyOp) {
	        		if (currentCalcuNucleo.
	        				currentOperando.validatedMuTyOp) {
		        		mME[0] = currentCalcuNucleo.
	        				currentOperando.clone();
			        	fieldMEv[0].setText(
					       currentCalcuNucleo.calcuNucleoVSCD.
				            	displayOprn.getText());
			        	fieldMEv[0].setBackground(decode(String.valueOf(1)));
		    			if(mME[0].validatedMuTyOp) {
					    	fieldMEv[0].setBackground(Color.decode( "0xFFA000"));
		    			}
		    			else {
			    			fieldMEv[0].setBackground(Color.decode( "0xFFFFE0"));
		    			}
	        		}
	        	}
	        } else if(actione.equals("ME1sto")) {
	        	if(!mME[1].validatedMuTyOp) {
	        		if (currentCalcuNucleo.
	        				currentOperando.validatedMuTyOp) {
		        		mME[1] = currentCalcuNucleo.
	        				currentOperando.clone();
			        	fieldMEv[1].setText(
					       currentCalcuNucleo.calcuNucleoVSCD.
				            	displayOprn.getText());
			        	fieldMEv[1].setBackground(decode(String.valueOf(1)));
		    			if(mME[1].validatedMuTyOp) {
					    	fieldMEv[1].setBackground(Color.decode( "0xFFA000"));
		    			}
		    			else {
			    			fieldMEv[1].setBackground(Color.decode( "0xFFFFE0"));
		    			}
	        		}
	        	}
	        } else if(actione.equals("ME2sto")) {
	        	if(!mME[2].validatedMuTyOp) {
	        		if (currentCalcuNucleo.
	        				currentOperando.validatedMuTyOp) {
		        		mME[2] =  currentCalcuNucleo.
	        				currentOperando.clone();
			        	fieldMEv[2].setText(
					       currentCalcuNucleo.calcuNucleoVSCD.
				            	displayOprn.getText());
			        	fieldMEv[2].setBackground(decode(String.valueOf(1)));
		    			if(mME[2].validatedMuTyOp) {
					    	fieldMEv[2].setBackground(Color.decode( "0xFFA000"));
		    			}
		    			else {
			    			fieldMEv[2].setBackground(Color.decode( "0xFFFFE0"));
		    			}
	        		}
	        	}
	        } else if(actione.equals("ME3sto")) {
	        	if(!mME[3].validatedMuTyOp) {
	        		if (currentCalcuNucleo.
	        				currentOperando.validatedMuTyOp) {
		        		mME[3] = currentCalcuNucleo.
	        				currentOperando.clone();
			        	fieldMEv[3].setText(
					       currentCalcuNucleo.calcuNucleoVSCD.
				            	displayOprn.getText());
			        	fieldMEv[3].setBackground(decode(String.valueOf(1)));
		    			if(mME[3].validatedMuTyOp) {
					    	fieldMEv[3].setBackground(Color.decode( "0xFFA000"));
		    			}
		    			else {
			    			fieldMEv[3].setBackground(Color.decode( "0xFFFFE0"));
		    			}
	        		}
	        	}
	        } else if(actione.equals("ME4sto")) {
	        	if(!mME[4].validatedMuTyOp) {
	        		if (currentCalcuNucleo.
	        				currentOperando.validatedMuTyOp) {
		        		mME[4] = currentCalcuNucleo.
	        				currentOperando.clone();
			        	fieldMEv[4].setText(
					       currentCalcuNucleo.calcuNucleoVSCD.
				            	displayOprn.getText());
			        	fieldMEv[4].setBackground(decode(String.valueOf(1)));
		    			if(mME[4].validatedMuTyOp) {
					    	fieldMEv[4].setBackground(Color.decode( "0xFFA000"));
		    			}
		    			else {
			    			fieldMEv[4].setBackground(Color.decode( "0xFFFFE0"));
		    			}
	        		}
	        	}
	        }
	        
	        // Clearing one MA slot empties both its fields but leaves the value field's background
	        // as it is, unlike the ME clear below.
	        if(actione.equals("MA0clr")) {
	        		mMA[0].clear();
			        fieldMAv[0].setText("");
			        fieldMAt[0].setText("");
	        } else if(actione.equals("MA1clr")) {
	        		mMA[1].clear();
			        fieldMAv[1].setText("");
			        fieldMAt[1].setText("");
	        } else if(actione.equals("MA2clr")) {
	        	mMA[2].clear();
			        fieldMAv[2].setText("");
			        fieldMAt[2].setText("");
	        } else if(actione.equals("MA3clr")) {
	        	mMA[3].clear();
			        fieldMAv[3].setText("");
			        fieldMAt[3].setText("");
	        } else if(actione.equals("MA4clr")) {
	        	mMA[4].clear();
				fieldMAv[4].setText("");
				fieldMAt[4].setText("");
	        }
	        
	        // Recall replaces the current operand with a clone of the slot and copies the slot's
	        // value text into the display. An empty slot is recalled too, giving a cleared operand
	        // and blank text.
	        if(actione.equals("MA0rec")) {
	        		currentCalcuNucleo.currentOperando = mMA[0].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMAv[0].getText());
	        } else if(actione.equals("MA1rec")) {
	        		currentCalcuNucleo.currentOperando = mMA[1].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMAv[1].getText());
	        } else if(actione.equals("MA2rec")) {
	        		currentCalcuNucleo.currentOperando = mMA[2].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMAv[2].getText());
	        } else if(actione.equals("MA3rec")) {
	        		currentCalcuNucleo.currentOperando = mMA[3].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMAv[3].getText());
	        } else if(actione.equals("MA4rec")) {
	        		currentCalcuNucleo.currentOperando = mMA[4].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMAv[4].getText());
	        } else if(actione.equals("ME0rec")) {
	        		currentCalcuNucleo.currentOperando = mME[0].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMEv[0].getText());
	        } else if(actione.equals("ME1rec")) {
	        		currentCalcuNucleo.currentOperando = mME[1].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMEv[1].getText());
	        } else if(actione.equals("ME2rec")) {
	        		currentCalcuNucleo.currentOperando = mME[2].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMEv[2].getText());
	        } else if(actione.equals("ME3rec")) {
	        		currentCalcuNucleo.currentOperando = mME[3].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMEv[3].getText());
	        } else if(actione.equals("ME4rec")) {
	        		currentCalcuNucleo.currentOperando = mME[4].clone();
		        	currentCalcuNucleo.calcuNucleoVSCD.
	            	displayOprn.setText(fieldMEv[4].getText());
	        }

	        // Clearing one ME slot empties the slot and both fields and resets the value field to
	        // the fixed 0XFFFFE0 background, so the slot accepts a new store.
	        if(actione.equals("ME0clr")) {
	        		mME[0].clear();
			        fieldMEv[0].setText("");
			        fieldMEt[0].setText("");
		        	fieldMEv[0].setBackground(decode(String.valueOf(1)));
			    	fieldMEv[0].setBackground(Color.decode( "0XFFFFE0"));
	        } else if(actione.equals("ME1clr")) {
	        		mME[1].clear();
			        fieldMEv[1].setText("");
			        fieldMEt[1].setText("");
		        	fieldMEv[1].setBackground(decode(String.valueOf(1)));
			    	fieldMEv[1].setBackground(Color.decode( "0XFFFFE0"));
	        } else if(actione.equals("ME2clr")) {
	        	mME[2].clear();
			        fieldMEv[2].setText("");
			        fieldMEt[2].setText("");
		        	fieldMEv[2].setBackground(decode(String.valueOf(1)));
			    	fieldMEv[2].setBackground(Color.decode( "0XFFFFE0"));
	        } else if(actione.equals("ME3clr")) {
	        	mME[3].clear();
			        fieldMEv[3].setText("");
			        fieldMEt[3].setText("");
		        	fieldMEv[3].setBackground(decode(String.valueOf(1)));
			    	fieldMEv[3].setBackground(Color.decode( "0XFFFFE0"));
	        } else if(actione.equals("ME4clr")) {
	        	mME[4].clear();
				fieldMEv[4].setText("");
				fieldMEt[4].setText("");
		        fieldMEv[4].setBackground(decode(String.valueOf(1)));
				fieldMEv[4].setBackground(Color.decode( "0XFFFFE0"));
		    }
	        
    	}

    };

}
