/*
 * Builds and shows a window holding the bilingual HTML license text in a scroll pane, with a No
 * button and an accept button. The accept button is enabled only while the vertical scrollbar is
 * at its bottom, and its label switches to "OK!" then. A button click either records a first-time
 * choice or acts on a license that is already active. A first-time choice sets the static flags
 * and then notifies the shared lock object, so a thread waiting on it can read the result. The
 * window parts are static fields, so each new instance replaces those of the previous one, and
 * licenceTextAtTop works on whichever was built last.
 */
package it.ixletia.calculator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public final class IxleTiaFreePerUseLicense {
	/**
	 * Empty class whose only instance, lock, serves as the monitor for the notify that reports the
	 * user's choice.
	 */
	public static final class Lock { }

	/**
	 * Static, so the anonymous listeners and the static licenceTextAtTop can reach them; they stay
	 * null until the constructor has run.
	 */
	public static JFrame licenseFrame;
	public static JPanel licensePanel;
	public static JScrollPane licenseScrollPane;
	public static JTextPane licenseTextPane;

	/**
	 * Per-instance buttons; the scroll listener changes okButton's state and label.
	 */
	public JButton noButton;
	public JButton okButton;

	/**
	 * Chooses what the buttons do: while false a click records a first-time choice; once true, OK
	 * hides the window and No deletes a license file and exits.
	 */
	public  static boolean isLicenseActive = false;
	/**
	 * Set to true by either button on the first-time path and never reset here, so a reader can
	 * tell that a choice was made as opposed to the default.
	 */
	public  static boolean isLicenseChoise = false;

	/**
	 * Monitor for the hand-off: the flags are written before notify, inside the same synchronized
	 * block.
	 */
	public  static final Lock lock = new Lock();

	/**
	 * Both constants are shown in the frame title.
	 */
	public  static final String currentLicense = "IxleTiaFreePerUse v1.6";
	public  static final String currentLicVers = "201604162129";

	public IxleTiaFreePerUseLicense() {

		// The sizes nest in every dimension: frame larger than panel, panel larger than text pane.
		// pack at the end uses the preferred values.
		int licenseFrameMinWidth = 500;
		int licensePanelMinWidth = 400;
		int licenseTextPaneMinWidth = 350;
		int licenseFramePreWidth = 700;
		int licensePanelPreWidth = 600;
		int licenseTextPanePreWidth = 450;
		int licenseFrameMaxWidth = 1100;
		int licensePanelMaxWidth = 1000;
		int licenseTextPaneMaxWidth = 900;
		int licenseFrameMinHeight = 300;
		int licensePanelMinHeight = 200;
		int licenseTextPaneMinHeight = 100;
		int licenseFramePreHeight = 500;
		int licensePanelPreHeight = 400;
		int licenseTextPanePreHeight = 300;
		int licenseFrameMaxHeight = 1000;
		int licensePanelMaxHeight = 900;
		int licenseTextPaneMaxHeight = 800;

		licenseFrame = new JFrame("IxleTiaCalc 0.4.0.0.0 201606202329 - License: "+currentLicense+" "+currentLicVers);
		// Kept hidden until it is fully built and packed; it is shown only at the end of the
		// constructor.
		licenseFrame.setVisible(false);
		// Closing from the title bar only disposes the window; it neither changes the flags nor
		// notifies lock.
		licenseFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		licenseFrame.setSize(new Dimension(licenseFramePreWidth, licenseFramePreHeight));
		licenseFrame.setMinimumSize(new Dimension(licenseFrameMinWidth, licenseFrameMinHeight));
		licenseFrame.setMaximumSize(new Dimension(licenseFrameMaxWidth, licenseFrameMaxHeight));
		licenseFrame.setPreferredSize(new Dimension(licenseFramePreWidth, licenseFramePreHeight));

		// One listener serves both buttons and tells them apart by action command, which defaults
		// to the button text because none is set.
		LicenseButtonsListener listenerLicenseButtons = new LicenseButtonsListener();

		noButton = new JButton("No!");
		noButton.setSize(new Dimension(70, 50));
		noButton.setPreferredSize(new Dimension(70,50));
		noButton.setMaximumSize(new Dimension(70,50));
		noButton.setBackground(Color.RED);
		// Compound border: a 5-pixel outer line in the frame background colour acts as a gap, and
		// a 4-pixel black line sits inside it.
		noButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(licenseFrame.getBackground(), 5), BorderFactory.createLineBorder(Color.BLACK, 4)));
		noButton.addActionListener(listenerLicenseButtons);

		// The Java literal gives the two characters \ and / as the label. It differs from "OK!",
		// so the listener ignores clicks made while this label is shown.
		okButton = new JButton("\\/");
		okButton.setSize(new Dimension(70, 50));
		okButton.setPreferredSize(new Dimension(70,50));
		okButton.setMaximumSize(new Dimension(70,50));
		okButton.setBackground(Color.ORANGE);
		okButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(licenseFrame.getBackground(), 5), BorderFactory.createLineBorder(Color.BLACK, 4)));

		okButton.addActionListener(listenerLicenseButtons);
		// Stays disabled until the adjustment listener sees the view at its bottom.
		okButton.setEnabled(false);

		licensePanel = new JPanel();
		licensePanel.setMinimumSize(new Dimension(licensePanelMinWidth, licensePanelMinHeight));
		licensePanel.setMaximumSize(new Dimension(licensePanelMaxWidth, licensePanelMaxHeight));
		licensePanel.setPreferredSize(new Dimension(licensePanelPreWidth, licensePanelPreHeight));

		licenseTextPane = new JTextPane();
		licenseTextPane.setMinimumSize(new Dimension(licenseTextPaneMinWidth, licenseTextPaneMinHeight));
		licenseTextPane.setMaximumSize(new Dimension(licenseTextPaneMaxWidth, licenseTextPaneMaxHeight));
		licenseTextPane.setPreferredSize(new Dimension(licenseTextPanePreWidth, licenseTextPanePreHeight));
		licenseTextPane.setEditable(false);
		licenseTextPane.setBackground(licenseFrame.getBackground());
		// HTML content type makes the font tags render and lets anchors produce hyperlink events;
		// it must be set before setText.
		licenseTextPane.setContentType("text/html");
		licenseTextPane.setSize(300, 200);

		// Both scrollbars are always shown, so the vertical bar and its model exist from the
		// start.
		licenseScrollPane = new JScrollPane(licenseTextPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		// the OK button is enabled only once the text has been scrolled to the bottom
		AdjustmentListener adjustmentListener = new AdjustmentListener() {
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Extent is the visible span in scrollbar units, so value + extent reaches maximum
				// only when the last part of the text is on screen.
				int extent = licenseScrollPane.getVerticalScrollBar().getModel().getExtent();

				// Writes a diagnostic line to standard output on every adjustment.
				System.out.println(" Min: "+licenseScrollPane.getVerticalScrollBar().getMinimum()+"  Value: "+(licenseScrollPane.getVerticalScrollBar().getValue()+extent)+"  Max: "+licenseScrollPane.getVerticalScrollBar().getMaximum());

				// Exact equality check. With maximum 1200 and extent 400, the button turns on only
				// at value 800; scrolling back to 799 disables it again and restores the label.
				// The label change matters because the listener matches "OK!".
				if(licenseScrollPane.getVerticalScrollBar().getValue()+extent==licenseScrollPane.getVerticalScrollBar().getMaximum()) {
					okButton.setEnabled(true);
					okButton.setBackground(Color.GREEN);
					okButton.setText("OK!");
				} else {
					okButton.setEnabled(false);
					okButton.setBackground(Color.ORANGE);
					okButton.setText("\\/");
				}
			}
		};

		// Fires on every value change, including setValue(0) and layout changes from pack. If the
		// text fits without scrolling, value 0 plus extent already equals maximum, so OK is
		// enabled at once.
		licenseScrollPane.getVerticalScrollBar().addAdjustmentListener(adjustmentListener);
		licenseScrollPane.setMaximumSize(new Dimension(licensePanelMaxWidth, licensePanelMaxHeight));
		licenseScrollPane.setMinimumSize(new Dimension(licensePanelMinWidth, licensePanelMinHeight));
		licenseScrollPane.setPreferredSize(new Dimension(licensePanelPreWidth, licensePanelPreHeight));

		// Sets the text pane as the viewport view a second time; it was already passed to the
		// constructor.
		licenseScrollPane.setViewportView(licenseTextPane);

		licensePanel.add(licenseScrollPane);

		// The text pane gets an inner margin of 5 plus 30 pixels in the background colour.
		licenseTextPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(licenseFrame.getBackground(), 5), BorderFactory.createLineBorder(licenseFrame.getBackground(), 30)));
		// BorderLayout regions: No on the east, OK on the west, the panel on the north; the center
		// stays empty.
		licenseFrame.add(noButton, BorderLayout.EAST);
		licenseFrame.add(okButton, BorderLayout.WEST);

		licenseFrame.add(licensePanel, BorderLayout.NORTH);

		// Replaces the whole document with one HTML string holding the English text and then the
		// Italian text, each ending with a prompt to scroll down.
		licenseTextPane.setText("<font face=\"Verdana\" size=\"6\" color=\"black\"><b>USER LICENSE,<br>TERMS OF USE AND DISTRIBUTION,<br>RESPONSIBILITY DISCLAIMERS <br><b>WITH CREDITS GIVEN TO ALL RIGHTS OWNER (i.e. INTEGRATED OPEN SOURCE LIBRARIES) <br>in ENGLISH LANGUAGE</b> - (IxleTiaFreePerUse v1.6 - English language)<br><br></font>"
				+"<font face=\"Verdana\" size=\"5\" color=\"black\">This software is <b>freely downloadable and free per usage at its last release</b>. This might be enough for you but it is necessary that you read the entire license agreement and the terms of use before you choose to use it or not. <b>Read the license, scrolling the text to the bottom, and make your choise!</b><br></font>"
				+"<font face=\"Verdana\" size=\"4\" color=\"black\">This license is integrating part of the distribuited software. Due to how the software and the license are designed, the user cannot unconsciously be unaware of this license, unless being unfaithfull or in case of imprudent use: in both cases the use of the software is not legal and so not allowed. For the same reason and with the same intention the author disclaim any responsibility even if this text should not totally or clearly displayed on computer screen. The software is property of the author Mario Rossi (alias CalcAuthor - owner as well of the website <a href='http://www.calcauthor.example' title='The website'>www.calcauthor.example</a>) whom name may also be shown in some Code Signing Certificate if applicable and available. The author disclaims any responsability due to fraudolent usage of the software i.e. breaking some access code to security critical mission systems. No reverse engineering is allowed. <b>The software is distributed AS IT IS, WITHOUT WARRANTY OF ANY KIND, either express or implied.</b> This software is free per use but not as meaning given by Free Software Foundation. This is not Open Source software. When the software is launched and the User is on-line by Internet connection, if there will be available a new release, the software will be automatically and mandatorily updated. The usage of the older release may be blocked. In current release or in some of the next releases, at its launch, the software may ask user credential for accessing as well as the activation of a specific license relaying on MAC address or whatever available tecnology. The author owns the rights to modify such license and conditions at any time he would like without any prior advice to the User that so accept to stop using the software, even if used in older release, if he/she doesn’t agree the new terms of license and of related conditions. The software may store inside the user's computer, in a known position that's the same in which the user install it, the setting of eventually accepted license as well as some setting related to the functionalities thus facilitating a convenient use of the software. The User must read carefully and understand the herein terms of license and conditions as well as the <a href='http://www.calcauthor.example/upfiles/IxleTiaCalc/IxleTiaCalc%20User%20Manual%20current%20revision%20-%20ENG.pdf' title='IxleTiaCalc User Manual'>User Manual</a> and the <a href='http://www.calcauthor.example/upfiles/IxleTiaCalc/IxleTiaCalc%20Current%20Release%20notes%20-%20ENG.pdf' title='IxleTiaCalc Release Note'>Release Note</a> (both available clicking on embedded link), in priority before using the product, even if not available (documentation and application - totally or in parts) in user's own language. By pressing the <b>OK!</b> button and/or simply using the software, the user accept above terms of license and related conditions for using it.<br><br>This software embeds and uses <a href='http://www.apfloat.org/apfloat_java/' title='The website'>Apfloat</a> library (without any modification of source code). Apfloat is distributed under the terms of the <a href='http://www.gnu.org/licenses/lgpl.html' title='The website'>GNU Lesser General Public License (version 2.1 or any later version)</a> and so, the software that embeds it, may be released with any other license without any further obligation than giving credits. Apfloat comes with NO WARRANTIES too.<br><br>Note: This is the most updated text of reference of the IxleTiaCalc's License. Any other text of such license that should be reported in other source and that might differ from this text (for example the User Manual) is intended to be temporary because of work in progress. Meaning of freeware could be different depending from interpretation: the author recognizes only, applied to this software, the interpretation above given even if the distribution channel should give a different interpretation. The redistribution of the software is not allowed unless of voluntary upload of the author on public platforms or specific agreement. </font>"
				+"<font face=\"Verdana\" size=\"3\" color=\"black\"><b>Scroll to the bottom and make your choise!</b></font>"
				+"<br><br><font face=\"Verdana\" size=\"6\" color=\"black\"><br><br><br><b>LICENZA D'USO,<br>CONDIZIONI DI UTILIZZO E DISTRIBUZIONE, <br>DISCONOSCIMENTI DI RESPONSABILITA' <br><b>CON CREDITI DATI AI DETENTORI DEI DIRITTI (ad es. LIBRERIE OPEN SOURCE INTEGRATE) <br>in LINGUA ITALIANA</b> - (IxleTiaFreePerUse v1.6 - lingua Italiana)<br><br></font>"
				+"<font face=\"Verdana\" size=\"5\" color=\"black\">Questo software è <b>scaricabile ed utilizzabile gratuitamente nella sua ultima versione rilasciata</b>. Ciò potrebbe esserti sufficiente ma è necessario che tu legga tutta la licenza e le condizioni di utilizzo prima di scegliere di utilizzarlo o meno. <b>Leggi la licenza, scrorrendo il testo fino in fondo, e fai la tua scelta!</b><br></font>"
				+"<font face=\"Verdana\" size=\"4\" color=\"black\">Questa licenza è parte integrante del software distribuito. Per come il software e la licenza sono stati progettati, l'utente non può essere inconsciamente inconsapevole di questa licenza, a meno di evidente malafede od incauto utilizzo: in entrambi i casi l'utilizzo del software non è legale e perciò non ammesso. Per la stessa ragione e con la stessa intenzione l'autore disconosce qualunque responsabilità qualora questo testo non dovesse essere chiaramente o totalmente visibile sullo schermo del computer. Il software è di proprietà dell'autore Mario Rossi (alias CalcAuthor - proprietario anche del sito web <a href='http://www.calcauthor.example' title='I sito internet'>www.calcauthor.example</a>) il cui nome potrebbe essere anche visualizzato in qualche Certificato di Firma del Codice se applicabile e disponibile. L'autore declina ogni responsabilità in caso di utilizzo fraudolento del software come ad esempio per la rottura del codice di accesso ai sistemi mission critical di sicurezza. Nessuna ricostruzione del codice sorgente è consentita. <b>Il software è distribuito COSI' COME E', SENZA GARANZIE DI ALCUN TIPO, sia esplicite sia implicite.</b> Questo software è gratuito per l'uso ma non è un software libero come inteso dalla Free Software Foundation. Questo non è un software a codice sorgente aperto. Quando il software sarà lanciato ed il computer sarà in-linea tramite una connessione Internet, se ci sarà disponibile una nuova versione, il software sarà automaticamente ed obbligatoriamente aggiornato. Nel rilascio attuale od in qualche prossimo rilascio, al suo lancio, il software potrebbe richiedere l'immissione di credenziali di accesso per l'utilizzo del programma così come la attivazione di una specifica  licenza basata sull'indirizzo MAC o qualunque altra tecnologia disponibile. L'autore detiene il diritto di modificare questi termini di licenza e condizioni di utilizzo in qualunque momento esso voglia anche senza preavvisare l'utente che così accetta di interrompere l'utilizzo del software, anche nelle sue precedenti versioni, qualora non dovesse accettare i nuovi termini di licenza e condizioni. Il software potrà memorizzare all'interno del computer dell'utilizzatore, in modo trasparente nella stessa posizione dove l'utente decide di installare lo stesso, le impostazioni di eventuale accettazione della licenza così come le diverse impostazioni di utilizzo del software anche per renderne più comodo l'utilizzo. L'utente deve attentamente leggere e comprendere i qui presenti termini di licenza e le condizioni di utilizzo così come il <a href='http://www.calcauthor.example/upfiles/IxleTiaCalc/IxleTiaCalc%20User%20Manual%20current%20revision%20-%20ITA.pdf' title='Manuale Utente del IxleTiaCalc'>Manuale Utente</a> e le <a href='http://www.calcauthor.example/upfiles/IxleTiaCalc/IxleTiaCalc%20Current%20Release%20notes%20-%20ITA.pdf' title='Note di Rilascio IxleTiaCalc'>Note di Rilascio</a> del software (entrambi disponibili seguendo i link integrati), prioritariamente all'utilizzo del software, anche se non dovessero essere disponibili (documentazione ed applicazione - in toto od in parte) nella lingua propria dell'utente. Premendo il pulsante <b>OK!</b> e/o semplicemente utilizzando il software, l'utente accetta i termini di licenza sopra espressi e le relative condizioni di utilizzo.<br><br>Questo software integra ed utilizza la libreria <a href='http://www.apfloat.org/apfloat_java/' title='The website'>Apfloat</a> (senza alcuna modifica al codice sorgente). Apfloat è distribuita sotto i termini della <a href='http://www.gnu.org/licenses/lgpl.html' title='The website'>GNU Lesser General Public License (versione 2.1 o qualsiasi versione successiva)</a> e perciò, il software che la integra, potrebbe essere rilasciato senza alcun obbligo se non quello di dare i giusti crediti. Anche Apfloat non ha NESSUNA GARANZIA.<br><br>Nota: questo è il testo di riferimento più aggiornato della Licenza per l'utilizzo del IxleTiaCalc. Qualunque altro testo di Licenza che dovesse essere riportato in altra fonte e che dovesse differire da questo testo (ad esempio sul Manuale Utente) è da intendersi come temporaneo perchè in fase di lavorazione. Il significato di freeware (software gratuito) potrebbe differire a seconda dell'interpretazione: l'autore riconosce unicamente, applicata a questo software, l'interpretazione qui sopra riportata anche qualora il canale di distribuzione dovesse premettere una interpretazione differente. La ridistribuzione del software non è permessa a meno di caricamento volontario dell'autore sulle piattaforme pubbliche o di specifici accordi. </font>"
				+"<font face=\"Verdana\" size=\"3\" color=\"black\"><b>Scrorri fino in fondo e fai la tua scelta!</b></font>"
		);
		// Only ACTIVATED events, which are clicks, are handled; hover enter and exit events fall
		// through and are ignored.
		licenseTextPane.addHyperlinkListener(
				new HyperlinkListener() {
					@Override
					public void hyperlinkUpdate(HyperlinkEvent hle) {
						if (HyperlinkEvent.EventType.ACTIVATED.equals(hle.getEventType())) {
							// A description starting with "#" is an in-page anchor. Only "English"
							// is handled, by moving the view to the top; other anchors do nothing.
							if (hle.getDescription().startsWith("#")) {
								String reference = hle.getDescription().substring(1);
								if (reference.equals("English")) {
							        JViewport viewport = licenseScrollPane.getViewport();
							        // Moving to (0, 0) changes the scrollbar value, so the
							        // adjustment listener disables OK again.
							        viewport.setViewPosition(new Point(0, 0));
						       }
							} else {
								// Other links are printed and then opened in the system browser.
								System.out.println(hle.getURL());
		
								Desktop desktop = Desktop.getDesktop();
		
								try { 
									// Any failure is only printed, and the window stays open.
									desktop.browse(hle.getURL().toURI());
		
								} catch (Exception ex) { 
									ex.printStackTrace(); 
								} 
							}
						}
					}
				}
		);

		// Puts the caret and scrollbar at the start after setText, so the reader begins at the
		// first line and OK begins disabled.
		licenceTextAtTop();

		// pack resizes the frame from its components' preferred sizes, overriding the earlier
		// setSize.
		licenseFrame.pack();//dimension are changed
		licenseFrame.validate();

		// Fixed position on screen, in pixels from the top-left corner.
		licenseFrame.setLocation(new Point(235, 235));

		licenseFrame.setVisible(true);

	}

	/**
	 * Static but uses the static component fields, so it needs an instance built first. Otherwise
	 * the first line throws NullPointerException.
	 */
	public static void licenceTextAtTop() {
	        // Caret at position 0 keeps the text pane from scrolling itself back to where the
	        // caret was.
	        licenseTextPane.setCaretPosition(0);
	        licenseTextPane.validate();
	        licensePanel.validate();
	        // Through the adjustment listener this also resets the OK button, unless the whole
	        // text fits.
	        licenseScrollPane.getVerticalScrollBar().setValue(0);
	        licenseScrollPane.validate();
	        licenseFrame.pack();
	        licenseFrame.validate();
	}

	/**
	 * Acts only on the two exact labels "OK!" and "No!"; any other command, such as the initial
	 * label of the accept button, is ignored.
	 */
	private class LicenseButtonsListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent ev) {
			String actione = ev.getActionCommand();
			if (actione.equals("OK!")) {
				// License already active: OK only hides the frame, which can be shown again later;
				// nothing is notified.
				if (isLicenseActive) {
					licenseFrame.setVisible(false);
				} else {
					// First-time acceptance: both flags are written before notify. notify must be
					// called while holding lock's monitor, or it throws
					// IllegalMonitorStateException.
					isLicenseActive = true;
					isLicenseChoise = true;
					synchronized (lock) {
						// Wakes at most one thread waiting on lock; if none is waiting, the signal
						// is lost, and only the flags keep the result.
						lock.notify();
					}
				}
			} else if (actione.equals("No!")) {
				// License already active: No deletes the license file by relative path, which
				// resolves against the working directory, and then exits with status 0.
				if (isLicenseActive) {
					String _IxleTiaCalcLicense = "IxleTiaCalc.lic.vsc";
					File licenseFile = new File("IxleTiaCalc.lic.vsc");
					// delete returns false when the file is missing or cannot be removed; both
					// results end the process, and only a failure is also logged.
					boolean success = licenseFile.delete();
					if (success) {
						System.exit(0);
					} else {
						System.err.println("No success deleting "+_IxleTiaCalcLicense);
						System.exit(0);
					}
					String _IxleTiaCalcLicVers = "IxleTiaCalc.liv.vsc.txt";
					File licenseVersionFile = new File("IxleTiaCalc.liv.vsc.txt");
					success = licenseVersionFile.delete();
					if (success) {
						System.exit(0);
					} else {
						System.err.println("No success deleting "+_IxleTiaCalcLicVers);
						System.exit(0);
					}
				} else {
					// First-time refusal: isLicenseActive stays false while isLicenseChoise marks
					// that a choice was made, then any waiter is notified.
					isLicenseActive = false;
					isLicenseChoise = true;
					synchronized (lock) {
						lock.notify();
					}
				}
			}
		}
	}
}
