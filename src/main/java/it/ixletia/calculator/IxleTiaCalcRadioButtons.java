/*
 * A panel that acts as an item listener and, in itemStateChanged, tells selection apart from
 * deselection by comparing the event's state change with ItemEvent.SELECTED.
 */
package it.ixletia.calculator;

import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

public class IxleTiaCalcRadioButtons extends JPanel implements ItemListener {
        private static final long serialVersionUID = 1L;
        public IxleTiaCalcRadioButtons(){
		GridBagConstraints RadioButtonsGBC = new GridBagConstraints();
                RadioButtonsGBC.fill = GridBagConstraints.HORIZONTAL;
        }

	public void itemStateChanged(ItemEvent ev) {
                // getStateChange returns either SELECTED or DESELECTED, so the else branch handles
                // deselection.
                int CheckSelectionState = ev.getStateChange();
		if (CheckSelectionState == ItemEvent.SELECTED) {
			// item selected
                }else{
			// item deselected
                        }
        }
}
