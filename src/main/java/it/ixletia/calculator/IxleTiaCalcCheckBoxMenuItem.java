/*
 * Builds a menu bar holding one Justify menu with four check items, Left, Right, Center and Full,
 * each bound to a letter key with the platform's menu shortcut modifier. Choosing any item runs
 * one shared listener that writes a line naming the action into the public pane, which has to be
 * assigned before an item fires.
 */
package it.ixletia.calculator;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

public class IxleTiaCalcCheckBoxMenuItem{
	public JTextPane pane;
	public JMenuBar menuBar = new JMenuBar();
	public JToolBar toolBar;

	public IxleTiaCalcCheckBoxMenuItem() {
        JMenu justifyMenu = new JMenu("Justify");
        

        // Text goes in at offset 0, so the newest message sits at the top of the document;
        // choosing Left adds "Action [Left] performed!" above the earlier lines.
        ActionListener actionPrinter = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    pane.getStyledDocument().insertString(0,
                            "Action [" + e.getActionCommand() +
                            "] performed!\n", null);
                } catch (Exception ignoredException) {
                    ignoredException.printStackTrace();
                }
            }
        };

        // The items are not put in a button group, so more than one can be checked at once.
        JCheckBoxMenuItem leftJustify = new JCheckBoxMenuItem("Left");
        leftJustify.setHorizontalTextPosition(JButton.RIGHT);
        leftJustify.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        leftJustify.addActionListener(actionPrinter);

        JCheckBoxMenuItem rightJustify = new JCheckBoxMenuItem("Right");
        rightJustify.setHorizontalTextPosition(JButton.RIGHT);
        rightJustify.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        rightJustify.addActionListener(actionPrinter);
        
        JCheckBoxMenuItem centerJustify = new JCheckBoxMenuItem("Center");
        centerJustify.setHorizontalTextPosition(JButton.RIGHT);
        centerJustify.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        centerJustify.addActionListener(actionPrinter);
        
        JCheckBoxMenuItem fullJustify = new JCheckBoxMenuItem("Full");
        fullJustify.setHorizontalTextPosition(JButton.RIGHT);
        fullJustify.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        fullJustify.addActionListener(actionPrinter);
        
        justifyMenu.add(leftJustify);
        justifyMenu.add(rightJustify);
        justifyMenu.add(centerJustify);
        justifyMenu.add(fullJustify);
        menuBar.add(justifyMenu);

        menuBar.setBorder(new BevelBorder(BevelBorder.RAISED));

	}
	
	

}
