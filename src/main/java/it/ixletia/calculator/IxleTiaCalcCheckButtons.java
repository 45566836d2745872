package it.ixletia.calculator;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

/**
 * Panel that can be registered as an ItemListener. Item events change nothing here.
 */
public class IxleTiaCalcCheckButtons extends JPanel implements ItemListener {
   private static final long serialVersionUID = 1L;
	   
   public IxleTiaCalcCheckButtons () {
	      super ();
   }
		
   public void itemStateChanged (ItemEvent ev)
   {
   }

}
