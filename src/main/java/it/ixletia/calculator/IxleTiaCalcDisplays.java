/*
 * Builds one display row for the calculator window: a yellow-on-black field, a white-on-blue field
 * inside a scroll pane, and a green-on-black field, all read-only and right-aligned in 22-point
 * italic SansSerif. The middle field opens the shared popup menu on a popup trigger, and
 * CalcuNucleoStack later resizes its scroll pane and removes the whole row from the window.
 */
package it.ixletia.calculator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class IxleTiaCalcDisplays extends JPanel {
   static final long serialVersionUID = 1L;
   public JTextField displayIndt = null;
   public JTextField displayOprn = null;
   public JScrollPane displayOprnScrlPane = null;
   public JTextField displayOprt = null;

   public IxleTiaCalcDisplays () {
	  super ();
      displayIndt = new JTextField ();
      displayIndt.setEditable (false);
      displayIndt.setFont (
			new Font (
				  "SansSerif",
				  Font.ITALIC,
				  22));
      displayIndt.setHorizontalAlignment (JTextField.RIGHT);
      displayIndt.setForeground (Color.YELLOW);
      displayIndt.setBackground (Color.BLACK);
      add (displayIndt, "West");
      // The scroll pane, not the field, is given the size, so a long value can scroll inside the
      // pane rather than widen the row.
      displayOprn = new JTextField ();
      displayOprnScrlPane = new JScrollPane (displayOprn);
      // Width comes from IxleTiaCalcWindow.lastDisplayWidth at creation. Later width changes go
      // through CalcuNucleoStack.resizeHorizonDisplay, which keeps the height at 55.
      displayOprnScrlPane.setPreferredSize (
			new Dimension (
				  IxleTiaCalcWindow.lastDisplayWidth,
				  IxleTiaCalcWindow.firstDisplayHeight));
      displayOprn.setEditable (false);
      displayOprn.setFont (
			new Font (
				  "SansSerif",
				  Font.ITALIC,
				  22));
      displayOprn.setHorizontalAlignment (JTextField.RIGHT);
      displayOprn.setForeground (Color.WHITE);
      displayOprn.setBackground (Color.BLUE);
      add (displayOprnScrlPane, "Center");
      // IxleTiaCalcWindow.popupLitMenu must already exist here, because MouseHandler keeps the
      // reference it is given now.
      displayOprn.addMouseListener (new MouseHandler (IxleTiaCalcWindow.popupLitMenu));
      displayOprt = new JTextField ();
      // Fixed at 80 by 55, so this field matches the height of the middle pane.
      displayOprt.setPreferredSize (
			new Dimension (
				  80,
				  55));
      displayOprt.setEditable (false);
      displayOprt.setFont (
			new Font (
				  "SansSerif",
				  Font.ITALIC,
				  22));
      displayOprt.setHorizontalAlignment (JTextField.RIGHT);
      displayOprt.setForeground (Color.GREEN);
      displayOprt.setBackground (Color.BLACK);
      add (displayOprt, "East");
   }

}
