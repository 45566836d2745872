/*
 * Shows the given popup menu at the click point on a text field, after recording the clicked
 * component in IxleTiaCalcWindow.jTextSource and giving it focus.
 */
package it.ixletia.calculator;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;

class MouseHandler extends MouseAdapter {
	private JPopupMenu popupMenu;
	 
	public MouseHandler(JPopupMenu popup) {
	 popupMenu = popup;
	}
	 
	/**
	 * On Linux the popup trigger comes with the press, on Windows with the release.
	 */
	public void mousePressed(MouseEvent e) {
	 mouseReleased(e);
	}

	public void mouseReleased(MouseEvent e) {
	 if (e.isPopupTrigger()) {
	   // The component is recorded even when it is not a text field, replacing the earlier value.
	   IxleTiaCalcWindow.jTextSource=e.getComponent();
	   if(IxleTiaCalcWindow.jTextSource instanceof JTextField) {
		   IxleTiaCalcWindow.jTextSource.requestFocus();
		   popupMenu.show(IxleTiaCalcWindow.jTextSource, e.getX(), e.getY());
	   }
		   }
	}
}
