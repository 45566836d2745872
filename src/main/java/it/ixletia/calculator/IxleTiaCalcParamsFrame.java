/*
 * Builds one hidden parameters window whose scrollable panel holds a single IxleTiaCalcParamsForm,
 * and offers static helpers that switch that form's labels and fields on or off. The constructor
 * stores the frame, scroll pane and form in static fields. Both static methods read paramsForm, so
 * they need an instance to have been constructed first, or they fail on a null form.
 * setSuitableFieldModificationEnabled reads the applet's current numeric type and radix and
 * enables only the controls that match them. setSuitableFieldModificationDisabled turns all of
 * those controls off. The frame is left invisible, so showing it is up to callers.
 */
package it.ixletia.calculator;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public final class IxleTiaCalcParamsFrame {
        public static JFrame paramsFrame;
        public static JScrollPane paramsScrollPane;
        public static boolean isLicenseActive = false;
        public static boolean isLicenseChoise = false;
        public static final class Lock { }
        public final static Lock lock = new Lock();

        // Form-related:
        public static IxleTiaCalcParamsForm paramsForm; // uno solo

        /**
         * Each call replaces the static frame, scroll pane and form with new ones, so other code
         * that still holds the old ones keeps the old window. The frame's preferred size is
         * 700x300, kept between a minimum of 500x300 and a maximum of 1000x1000. The panel and the
         * scroll pane share a minimum of 400x200, a preferred size of 600x200 and a maximum of
         * 600x900.
         */
        public IxleTiaCalcParamsFrame(){//inizializza la scrollpane
                int paramsFrameMinWidth = 500, paramsPanelMinWidth = 400;
                int paramsFramePreWidth = 700, paramsPanelPreWidth = 600;
                int paramsFrameMaxWidth = 1000, paramsPanelMaxWidth = 600;
                int paramsFrameMinHeight = 300, paramsPanelMinHeight = 200;
                int paramsFramePreHeight = 300, paramsPanelPreHeight = 200;
                int paramsFrameMaxHeight = 1000, paramsPanelMaxHeight = 900;
                // With DISPOSE_ON_CLOSE, closing the window releases it instead of only hiding it,
                // but the static field still refers to the disposed frame.
                paramsFrame = new JFrame("IxleTiaCalc 0.4.0.0.0 201606202329 - License: IxleTiaFreePerUse v1.6 201604162129"); paramsFrame.setVisible(false); paramsFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                paramsFrame.setSize(new Dimension(paramsFramePreWidth, paramsFramePreHeight));
                paramsFrame.setMinimumSize(new Dimension(paramsFrameMinWidth, paramsFrameMinHeight));
                paramsFrame.setMaximumSize(new Dimension(paramsFrameMaxWidth, paramsFrameMaxHeight));
                paramsFrame.setPreferredSize(new Dimension(paramsFramePreWidth, paramsFramePreHeight));
                JPanel paramsPanel = new JPanel();
                paramsPanel.setMinimumSize(new Dimension(paramsPanelMinWidth, paramsPanelMinHeight));
                paramsPanel.setMaximumSize(new Dimension(paramsPanelMaxWidth, paramsPanelMaxHeight));
                paramsPanel.setPreferredSize(new Dimension(paramsPanelPreWidth, paramsPanelPreHeight));
                // Both scroll bars are shown whether or not the panel overflows the viewport.
                IxleTiaCalcParamsFrame.paramsScrollPane = new JScrollPane(paramsPanel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                AdjustmentListener adjustmentListener =
		new AdjustmentListener()
		{
		    public void adjustmentValueChanged(AdjustmentEvent e)
		    {
			// Value plus extent is the bottom edge of the visible region, so it equals the maximum
			// when the view is scrolled to the end; for example, value 400, extent 200 and maximum
			// 600 prints "Value: 600 Max: 600".
			int extent = paramsScrollPane.getVerticalScrollBar().getModel().getExtent();
			System.out.println("Value: " + (paramsScrollPane.getVerticalScrollBar().getValue() + extent ) + " Max: " + paramsScrollPane.getVerticalScrollBar().getMaximum());
		    }
		};
                paramsScrollPane.getVerticalScrollBar().addAdjustmentListener(adjustmentListener);
                paramsScrollPane.setMaximumSize(new Dimension(paramsPanelMaxWidth, paramsPanelMaxHeight));
                paramsScrollPane.setMinimumSize(new Dimension(paramsPanelMinWidth, paramsPanelMinHeight));
                paramsScrollPane.setPreferredSize(new Dimension(paramsPanelPreWidth, paramsPanelPreHeight));
                // The panel was already passed as the view to the scroll pane's constructor, so
                // this call keeps the same view.
                paramsScrollPane.setViewportView(paramsPanel);
                paramsForm = new IxleTiaCalcParamsForm();
                paramsPanel.add(paramsForm);

                paramsFrame.add(paramsScrollPane);
                // pack has to follow the add so that the frame is sized from its content's
                // preferred sizes.
                paramsFrame.pack();
                paramsFrame.validate();
                // Places the frame at a fixed screen position, 235 pixels right of and below the
                // top-left corner.
                paramsFrame.setLocation(new Point(235, 235));
                paramsFrame.setVisible(false);
        }

       /**
        * For double, every type-specific control is disabled. For BigInt, modulo, PCert, BitSz,
        * MultiK and MinPlu are enabled. For XXLInt, only RadixXXL is enabled, and for ArPrec only
        * Aprecision. A null numeric type makes the switch throw a NullPointerException.
        */
       public static void setSuitableFieldModificationEnabled(){
         switch (IxleTiaCalcApplet.numericoTipox){
         case numTipoxDouble:
                paramsForm.etichettaModulo.setEnabled(false);paramsForm.fieldModulo.setEnabled(false);
                paramsForm.etichettaPCert.setEnabled(false);paramsForm.fieldPCert.setEnabled(false);
                paramsForm.etichettaBitSz.setEnabled(false);paramsForm.fieldBitSz.setEnabled(false);
                paramsForm.etichettaRadixXXL.setEnabled(false);paramsForm.fieldRadixXXL.setEnabled(false);
                paramsForm.etichettaAprecision.setEnabled(false);paramsForm.fieldAprecision.setEnabled(false);
                // MultiK and MinPlu are toggled without a label, unlike the other pairs.
                paramsForm.fieldMultiK.setEnabled(false);paramsForm.fieldMinPlu.setEnabled(false);
            break;
        case numTipoxBigInt:
                paramsForm.etichettaModulo.setEnabled(true);paramsForm.fieldModulo.setEnabled(true);
                paramsForm.etichettaPCert.setEnabled(true);paramsForm.fieldPCert.setEnabled(true);
                paramsForm.etichettaBitSz.setEnabled(true);paramsForm.fieldBitSz.setEnabled(true);
                paramsForm.etichettaRadixXXL.setEnabled(false);paramsForm.fieldRadixXXL.setEnabled(false);
                paramsForm.etichettaAprecision.setEnabled(false);paramsForm.fieldAprecision.setEnabled(false);
                paramsForm.fieldMultiK.setEnabled(true);paramsForm.fieldMinPlu.setEnabled(true);
            break;
        case numTipoxXXLInt:
                paramsForm.etichettaModulo.setEnabled(false);paramsForm.fieldModulo.setEnabled(false);
                paramsForm.etichettaPCert.setEnabled(false);paramsForm.fieldPCert.setEnabled(false);
                paramsForm.etichettaBitSz.setEnabled(false);paramsForm.fieldBitSz.setEnabled(false);
                paramsForm.etichettaRadixXXL.setEnabled(true);paramsForm.fieldRadixXXL.setEnabled(true);
                paramsForm.etichettaAprecision.setEnabled(false);paramsForm.fieldAprecision.setEnabled(false);
                paramsForm.fieldMultiK.setEnabled(false);paramsForm.fieldMinPlu.setEnabled(false);
            break;
        case numTipoxArPrec:
                paramsForm.etichettaModulo.setEnabled(false);paramsForm.fieldModulo.setEnabled(false);
                paramsForm.etichettaPCert.setEnabled(false);paramsForm.fieldPCert.setEnabled(false);
                paramsForm.etichettaBitSz.setEnabled(false);paramsForm.fieldBitSz.setEnabled(false);
                paramsForm.etichettaRadixXXL.setEnabled(false);paramsForm.fieldRadixXXL.setEnabled(false);
                paramsForm.etichettaAprecision.setEnabled(true);paramsForm.fieldAprecision.setEnabled(true);
                paramsForm.fieldMultiK.setEnabled(false);paramsForm.fieldMinPlu.setEnabled(false);
            break;
        // Any other type value leaves every control in the state it already had.
        default:
       }
           // The custom-radix pair is handled apart from the numeric type and is enabled only when
           // the radix is numRadixCustom.
           if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixCustom){
                paramsForm.etichettaCRadix.setEnabled(true);paramsForm.fieldCRadix.setEnabled(true);
           } else {
                paramsForm.etichettaCRadix.setEnabled(false);paramsForm.fieldCRadix.setEnabled(false);
           }
    }
       /**
        * Turns off every control the enabling method can touch, the custom-radix pair included,
        * whatever the current type and radix are.
        */
       public static void setSuitableFieldModificationDisabled(){
                paramsForm.etichettaModulo.setEnabled(false);paramsForm.fieldModulo.setEnabled(false);
                paramsForm.etichettaPCert.setEnabled(false);paramsForm.fieldPCert.setEnabled(false);
                paramsForm.etichettaBitSz.setEnabled(false);paramsForm.fieldBitSz.setEnabled(false);
                paramsForm.etichettaRadixXXL.setEnabled(false);paramsForm.fieldRadixXXL.setEnabled(false);
                paramsForm.fieldMultiK.setEnabled(false);paramsForm.fieldMinPlu.setEnabled(false);
                paramsForm.etichettaAprecision.setEnabled(false);paramsForm.fieldAprecision.setEnabled(false);
                paramsForm.etichettaCRadix.setEnabled(false);paramsForm.fieldCRadix.setEnabled(false);
    }

}
