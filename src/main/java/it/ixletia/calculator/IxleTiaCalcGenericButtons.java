/*
 * A JPanel subclass with four button fields; the constructor adds nothing and leaves them null,
 * and actionPerformed ignores every event.
 */
package it.ixletia.calculator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class IxleTiaCalcGenericButtons extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	JButton licensesButton;
	JButton generic1Button;
	JButton generic2Button;
	JButton generic3Button;

	public IxleTiaCalcGenericButtons() {
  }

	public void actionPerformed(ActionEvent e) {
	  }
}
