/*
 * Stacks display rows in a single column with any number of rows, each row getting an equal share
 * of the height, inside a lowered bevel border.
 */
package it.ixletia.calculator;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class IxleTiaCalcDisplaysContainer extends JPanel{
	   static final long serialVersionUID = 2L;
	   
	   public IxleTiaCalcDisplaysContainer () {
		      super ();
	          setLayout (new GridLayout (0, 1));
	          setBorder (
	    			BorderFactory.createBevelBorder (BevelBorder.LOWERED));
	   }

}
