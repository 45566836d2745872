/*
 * Builds a Swing panel of decimal text fields for the calculator's numeric parameters and copies
 * each field's text into a matching public static value that other classes read. A field's value
 * is committed when it loses focus or when Enter is pressed in it. Both paths find the field, run
 * its ...Imposta method, and then repaint its background. Each ...Imposta method parses only for
 * the numeric types it handles, as read from IxleTiaCalcApplet.numericoTipox; on bad text it falls
 * back to the constructor's default, and every one except the vUnused setter can refresh the
 * window's status pane. Focus entering any of the ten fields calls disSuitableInputCoreKeyboard on
 * the window's keyboard, and leaving it calls setSuitableInputCoreKeyboard, both only once the
 * window exists.
 */
package it.ixletia.calculator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigInteger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Form per impostazione parametri calculator.
 */
public class IxleTiaCalcParamsForm extends JPanel implements FocusListener, KeyListener {
    private static final long serialVersionUID = 1L;

    /**
     * Only the modulus label and field are built at declaration; every other label and field is
     * created in the constructor, so they stay null until it runs.
     */
    JLabel etichettaModulo = new JLabel("Modulo");
    JLabel etichettaRadixXXL;
    JLabel etichettaPCert;
    JLabel etichettaBitSz;
    JLabel etichettaCRadix;
    JLabel etichettaUnUsed;
    JLabel etichettaAprecision;

    JTextField fieldModulo = new JTextField(10);
    JTextField fieldRadixXXL;
    JTextField fieldPCert;
    JTextField fieldBitSz;
    JTextField fieldUnUsed;
    JTextField fieldCRadix;

    /**
     * These four fields are public, unlike the package-private ones above; all four are created,
     * filled and wired to this listener in the constructor.
     */
    public JTextField fieldMultiK;
    public JTextField fieldMinPlu;
    
	public JTextField fieldAprecision;
	public JTextField fieldUnused;


    /**
     * These statics are shared by every instance and read elsewhere through the class. Each
     * constructor call resets them to the defaults it writes into the fields, and each ...Imposta
     * method overwrites exactly one of them.
     */
    public static BigInteger mBigModulo;
    public static BigInteger radixXXL;
    public static int pCert;
    public static int bitSz;
    public static int cRadix;
    public static int unUsed;
    /**
     * The initialisers on multiK, minPlu, vAprecision and vUnused equal what the constructor
     * assigns, so these values are the same before and after the first form is built.
     */
    public static long multiK = 6;
    public static long minPlu = 1;
    
	public static long vAprecision = 32;
	public static long vUnused = 1;
	

    public JLabel multiKmskJLabel;

    public JPanel paramsFormPanel;
    public JPanel sub1paramsFormPanel;
    public JPanel sub2paramsFormPanel;

    /**
     * Starts at 3 and is replaced only in multiKImposta, by
     * IxleTiaCalcHowManyPrimesUtilities.multiKmskBuilder(), called right after multiK is assigned.
     */
    public static BigInteger multiKmsk = BigInteger.valueOf(3);

    /**
     * Each field gets this panel as its focus and key listener so that edits reach the ...Imposta
     * methods. Its default text is shown, and the matching static is set to the same default so
     * field and value agree from the start. The fields are then laid out as a two-row grid to the
     * north, the Dirichlet row in the centre and the ArPrec row to the south.
     */
    public IxleTiaCalcParamsForm() {
        super(new BorderLayout());

        fieldModulo.addFocusListener(this);
        fieldModulo.addKeyListener(this);
        fieldModulo.setText("0");
        // The modulus starts at zero; moduloImposta calls adaptaModulo only for values above zero,
        // so this default triggers no adaptation when first committed.
        mBigModulo = BigInteger.ZERO;

        etichettaRadixXXL = new JLabel("baseXXL");
        fieldRadixXXL = new JTextField(6);
        fieldRadixXXL.addFocusListener(this);
        fieldRadixXXL.addKeyListener(this);
        fieldRadixXXL.setText("1000");
        radixXXL = BigInteger.valueOf(1000);

        etichettaPCert = new JLabel("pCert");
        fieldPCert = new JTextField(6);
        fieldPCert.addFocusListener(this);
        fieldPCert.addKeyListener(this);
        fieldPCert.setText("200");
        pCert = 200;

        etichettaBitSz = new JLabel("bitSz");
        fieldBitSz = new JTextField(6);
        fieldBitSz.addFocusListener(this);
        fieldBitSz.addKeyListener(this);
        fieldBitSz.setText("128");
        bitSz = 128;

        etichettaCRadix = new JLabel("cRadix");
        fieldCRadix = new JTextField(6);
        fieldCRadix.addFocusListener(this);
        fieldCRadix.addKeyListener(this);
        fieldCRadix.setText("10");
        cRadix = 10;

        etichettaUnUsed = new JLabel("UnUsed");
        fieldUnUsed = new JTextField(6);
        fieldUnUsed.addFocusListener(this);
        fieldUnUsed.addKeyListener(this);
        fieldUnUsed.setText("1");
        unUsed = 1;

        fieldMultiK = new JTextField(6);
        fieldMultiK.addFocusListener(this);
        fieldMultiK.addKeyListener(this);
        fieldMultiK.setText("6");
        multiK = 6;
        
        fieldMinPlu = new JTextField(3);
        fieldMinPlu.addFocusListener(this);
        fieldMinPlu.addKeyListener(this);
        fieldMinPlu.setText("1");
        minPlu = 1;


        etichettaAprecision = new JLabel("Aprecision");
        fieldAprecision = new JTextField(6);
        fieldAprecision.addFocusListener(this);
        fieldAprecision.addKeyListener(this); 
        fieldAprecision.setText("32");
        vAprecision = 32;
        
        fieldUnused = new JTextField(3); 
        fieldUnused.addFocusListener(this);
        fieldUnused.addKeyListener(this);
        fieldUnused.setText("1");
        vUnused = 1;        
                

        // The grid has two rows (gridy 0 and 1) and nine columns. Labels sit in columns n, n+3 and
        // n+6 with their fields one column to the right, and a "d" label fills columns n+2, n+5
        // and n+8 after each pair.
        paramsFormPanel = new JPanel(new GridBagLayout());
        GridBagConstraints paramsFormPanelGBC = new GridBagConstraints();
        paramsFormPanelGBC.insets = new Insets(4, 4, 4, 4);
        paramsFormPanelGBC.fill = GridBagConstraints.HORIZONTAL;

        // Every gridx below is an offset from n, so changing n shifts the whole grid sideways.
        int n = 0; // colonna di partenza della griglia

        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n; paramsFormPanel
                .add(etichettaModulo, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 1; paramsFormPanel
                .add(fieldModulo, paramsFormPanelGBC);

        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n; paramsFormPanel
                .add(etichettaRadixXXL, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 1; paramsFormPanel
                .add(fieldRadixXXL, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 2; paramsFormPanel
                .add(new JLabel("d       "), paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 2; paramsFormPanel
                .add(new JLabel("d       "), paramsFormPanelGBC);

        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 3; paramsFormPanel
                .add(etichettaPCert, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 4; paramsFormPanel
                .add(fieldPCert, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 3; paramsFormPanel
                .add(etichettaBitSz, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 4; paramsFormPanel
                .add(fieldBitSz, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 5; paramsFormPanel
                .add(new JLabel("d       "), paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 5; paramsFormPanel
                .add(new JLabel("d       "), paramsFormPanelGBC);

        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 6; paramsFormPanel
                .add(etichettaCRadix, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 7; paramsFormPanel
                .add(fieldCRadix, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 6; paramsFormPanel
                .add(etichettaUnUsed, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 7; paramsFormPanel
                .add(fieldUnUsed, paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 0; paramsFormPanelGBC.gridx = n + 8; paramsFormPanel
                .add(new JLabel("d       "), paramsFormPanelGBC);
        paramsFormPanelGBC.gridy = 1; paramsFormPanelGBC.gridx = n + 8; paramsFormPanel
                .add(new JLabel("d       "), paramsFormPanelGBC);

        // The two sub-panels add components without setting gridx or gridy, so GridBagLayout
        // places each one after the previous one in a single row.
        sub1paramsFormPanel = new JPanel(new GridBagLayout());
        GridBagConstraints sub1paramsFormPanelGBC = new GridBagConstraints();
        sub1paramsFormPanelGBC.insets = new Insets(4, 4, 4, 4);

        sub2paramsFormPanel = new JPanel(new GridBagLayout());
        GridBagConstraints sub2paramsFormPanelGBC = new GridBagConstraints();
        sub2paramsFormPanelGBC.insets = new Insets(4, 4, 4, 4);

        sub1paramsFormPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        sub1paramsFormPanel.add(new JLabel("Dirichlet: "), sub1paramsFormPanelGBC);
        // This field is added without constraints, so it takes the layout's default constraints
        // and does not get the HORIZONTAL fill set on the shared constraints object.
        sub1paramsFormPanel.add(fieldMultiK);
        sub1paramsFormPanel.add(new JLabel(" * K +/- "), sub1paramsFormPanelGBC);
        sub1paramsFormPanel.add(fieldMinPlu, sub1paramsFormPanelGBC);
        sub1paramsFormPanel.add(new JLabel(
                "       (all params in decimal through phisical keyboard)"),
                sub1paramsFormPanelGBC);

        sub1paramsFormPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        sub2paramsFormPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        sub2paramsFormPanel.add(new JLabel("ArPrec params:  "), sub2paramsFormPanelGBC);
        sub2paramsFormPanel.add(etichettaAprecision, sub2paramsFormPanelGBC);
        // Like fieldMultiK above, this field is added with the layout's default constraints rather
        // than the shared object.
        sub2paramsFormPanel.add(fieldAprecision);
        sub2paramsFormPanel.add(new JLabel("d       vUnused "), sub2paramsFormPanelGBC);
        sub2paramsFormPanel.add(fieldUnused, sub2paramsFormPanelGBC);
        sub2paramsFormPanel.add(new JLabel("d"), sub2paramsFormPanelGBC);

        sub2paramsFormPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        // BorderLayout stacks the grid on top, the Dirichlet row in the middle and the ArPrec row
        // at the bottom.
        add(paramsFormPanel, BorderLayout.NORTH);
        add(sub1paramsFormPanel, BorderLayout.CENTER);
        add(sub2paramsFormPanel, BorderLayout.SOUTH);

    }

    /**
     * Logs every focus gain, then calls disSuitableInputCoreKeyboard for any of the ten parameter
     * fields. The null check lets focus events arrive before IxleTiaCalcApplet.ixleTiaCalcWindow
     * is set without a NullPointerException.
     */
    public void focusGained(FocusEvent ev) {
        displayMessageFocus("Focus", "gained", ev);
        if (ev.getSource() == fieldModulo || ev.getSource() == fieldRadixXXL
                || ev.getSource() == fieldPCert || ev.getSource() == fieldBitSz || ev.getSource() == fieldCRadix
                || ev.getSource() == fieldUnUsed || ev.getSource() == fieldMultiK
                || ev.getSource() == fieldMinPlu
                || ev.getSource() == fieldAprecision || ev.getSource() == fieldUnused
                        ) {
            if (IxleTiaCalcApplet.ixleTiaCalcWindow != null) {
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard
                        .disSuitableInputCoreKeyboard();
            }
        }

    }

    /**
     * Commits the field that lost focus first, then recolours it, then calls
     * setSuitableInputCoreKeyboard, the counterpart of the call in focusGained. Sources other than
     * the ten fields are only logged.
     */
    public void focusLost(FocusEvent ev) {
        displayMessageFocus("Focus", "lost", ev);
        // Each branch compares the event source by identity with one field, so at most one
        // ...Imposta method runs per event. fieldUnUsed (grid, int unUsed) and fieldUnused (ArPrec
        // row, long vUnused) differ only by letter case and feed different statics, so their
        // branches must stay separate.
        if (ev.getSource() == fieldModulo) {
            moduloImposta();
        } else if (ev.getSource() == fieldRadixXXL) {
            radixXXLImposta();
        } else if (ev.getSource() == fieldPCert) {
            pCertImposta();
        } else if (ev.getSource() == fieldBitSz) {
            bitSzImposta();
        } else if (ev.getSource() == fieldCRadix) {
            cRadixImposta();
        } else if (ev.getSource() == fieldUnUsed) {
            unUsedImposta();
        } else if (ev.getSource() == fieldMultiK) {
            multiKImposta();
        } else if (ev.getSource() == fieldMinPlu) {
            minPluImposta();
        } else if (ev.getSource() == fieldAprecision) {
            aprecisionImposta();
        } else if (ev.getSource() == fieldUnused) {
            unusedImposta();
        }
        // Recolouring happens after the commit, so a field that a failed parse has just rewritten
        // with its default is recoloured as well.
        if (ev.getSource() == fieldModulo) {
            fieldModulo.setBackground(Color.decode(String.valueOf(1)));
            fieldModulo.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldRadixXXL) {
            fieldRadixXXL.setBackground(Color.decode(String.valueOf(1)));
            fieldRadixXXL.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldPCert) {
            fieldPCert.setBackground(Color.decode(String.valueOf(1)));
            fieldPCert.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldBitSz) {
            fieldBitSz.setBackground(Color.decode(String.valueOf(1)));
            fieldBitSz.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldCRadix) {
            fieldCRadix.setBackground(Color.decode(String.valueOf(1)));
            fieldCRadix.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldUnUsed) {
            fieldUnUsed.setBackground(Color.decode(String.valueOf(1)));
            fieldUnUsed.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldMultiK) {
            fieldMultiK.setBackground(Color.decode(String.valueOf(1)));
            fieldMultiK.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldMinPlu) {
            fieldMinPlu.setBackground(Color.decode(String.valueOf(1)));
            fieldMinPlu.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        } else if (ev.getSource() == fieldAprecision) {
            fieldAprecision.setBackground(Color.decode(String.valueOf(1)));
            fieldAprecision.setBackground(Color.decode("0XFFFFE0")); // lightyellow
        } else if (ev.getSource() == fieldUnused) {
            fieldUnused.setBackground(Color.decode(String.valueOf(1)));
            fieldUnused.setBackground(Color.decode("0XFFFFE0")); // lightYellow
        }
        if (ev.getSource() == fieldModulo || ev.getSource() == fieldRadixXXL
                || ev.getSource() == fieldPCert || ev.getSource() == fieldBitSz || ev.getSource() == fieldCRadix
                || ev.getSource() == fieldUnUsed || ev.getSource() == fieldMultiK
                || ev.getSource() == fieldMinPlu
                || ev.getSource() == fieldAprecision || ev.getSource() == fieldUnused
                ) {
            if (IxleTiaCalcApplet.ixleTiaCalcWindow != null) {
                IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
            }
        }

    }

    /**
     * Left empty as KeyListener requires; only keyPressed acts, and only on Enter.
     */
    public void keyTyped(KeyEvent ev) {
    }

    /**
     * For Enter, getKeyChar() returns '\n', whose value equals VK_ENTER (10); that is how this
     * comparison detects the key. The target is found with isFocusOwner rather than the event
     * source, which selects the same field because key events go to the focus owner.
     */
    public void keyPressed(KeyEvent ev) {
        if (ev.getKeyChar() == KeyEvent.VK_ENTER) {
            displayMessageKey("Premuto", "ENTER", ev);
            // Uses the same dispatch as focusLost, but focus stays in the field, so the keyboard
            // is not switched back here. focusLost commits the value a second time when the user
            // later leaves the field.
            if (fieldModulo.isFocusOwner()) {
                moduloImposta();
            } else if (fieldRadixXXL.isFocusOwner()) {
                radixXXLImposta();
            } else if (fieldPCert.isFocusOwner()) {
                pCertImposta();
            } else if (fieldBitSz.isFocusOwner()) {
                bitSzImposta();
            } else if (fieldCRadix.isFocusOwner()) {
                cRadixImposta();
            } else if (fieldUnUsed.isFocusOwner()) {
                unUsedImposta();
            } else if (fieldMultiK.isFocusOwner()) {
                multiKImposta();
            } else if (fieldMinPlu.isFocusOwner()) {
                minPluImposta();
            } else if (fieldAprecision.isFocusOwner()) {
                aprecisionImposta();
            } else if (fieldUnused.isFocusOwner()) {
                unusedImposta();
            }
            if (fieldModulo.isFocusOwner()) {
                fieldModulo.setBackground(Color.decode(String.valueOf(1)));
                fieldModulo.setBackground(Color.decode("0XFFFFE0")); // lightYellow

            } else if (fieldRadixXXL.isFocusOwner()) {
                fieldRadixXXL.setBackground(Color.decode(String.valueOf(1)));
                fieldRadixXXL.setBackground(Color.decode("0XFFFFE0")); // lightYellow

            } else if (fieldPCert.isFocusOwner()) {
                fieldPCert.setBackground(Color.decode(String.valueOf(1)));
                fieldPCert.setBackground(Color.decode("0XFFFFE0")); // lightYellow

            } else if (fieldBitSz.isFocusOwner()) {
                fieldBitSz.setBackground(Color.decode(String.valueOf(1)));
                fieldBitSz.setBackground(Color.decode("0XFFFFE0")); // lightYellow

            } else if (fieldCRadix.isFocusOwner()) {
                fieldCRadix.setBackground(Color.decode(String.valueOf(1)));
                fieldCRadix.setBackground(Color.decode("0XFFFFE0")); // lightYellow
            } else if (fieldUnUsed.isFocusOwner()) {
                fieldUnUsed.setBackground(Color.decode(String.valueOf(1)));
                fieldUnUsed.setBackground(Color.decode("0XFFFFE0")); // lightYellow
            } else if (fieldMultiK.isFocusOwner()) {
                fieldMultiK.setBackground(Color.decode(String.valueOf(1)));
                fieldMultiK.setBackground(Color.decode("0XFFFFE0")); // lightYellow
            } else if (fieldMinPlu.isFocusOwner()) {
                fieldMinPlu.setBackground(Color.decode(String.valueOf(1)));
                fieldMinPlu.setBackground(Color.decode("0XFFFFE0")); // lightYellow
            } else if (fieldAprecision.isFocusOwner()) {
                fieldAprecision.setBackground(Color.decode(String.valueOf(1)));
                fieldAprecision.setBackground(Color.decode("0XFFFFE0")); // lightyellow
            } else if (fieldUnused.isFocusOwner()) {
                fieldUnused.setBackground(Color.decode(String.valueOf(1)));
                fieldUnused.setBackground(Color.decode("0XFFFFE0")); // lightYellow
            }
        }
    }
    
    public void keyReleased(KeyEvent e) {}


    /**
     * Writes one diagnostic line to standard output. It holds the listener and event words, a
     * "(temporary)" marker for temporary focus changes, the component's class name, and whether
     * the source is fieldModulo. It ends with the opposite component's class name, or "null" when
     * none is reported.
     */
    void displayMessageFocus(String ascoltatore, String eventore, FocusEvent e) {
        System.out.println(ascoltatore + " " + eventore
                + (e.isTemporary() ? " (temporary):" : ":") + e.getComponent().getClass().getName()
                + " " + (e.getSource().equals(fieldModulo)) + " " + "; Opposite component: "
                + (e.getOppositeComponent() != null ? e.getOppositeComponent().getClass().getName()
                        : "null"));
    }


    /**
     * This key counterpart joins eventore to the class name without a space; for example, Enter in
     * the modulus field prints "Premuto ENTERjavax.swing.JTextField true ".
     */
    void displayMessageKey(String ascoltatore, String eventore, KeyEvent e) {
        System.out.println(ascoltatore + " " + eventore + e.getComponent().getClass().getName() + " "
                + (e.getSource().equals(fieldModulo)) + " ");
    }


    /*
     * Travaso su BigInteger del modulo della UI.
     */
    void moduloImposta() {
        // In BigInt mode the text is read as a decimal BigInteger, and adaptaModulo runs on the
        // current nucleus only for values above zero. For example, "97" adapts, while "0" or "-5"
        // is stored without adapting. In any other mode neither the modulus nor the status pane
        // changes.
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    mBigModulo = new BigInteger(fieldModulo.getText(), 10);
                    if (mBigModulo.compareTo(BigInteger.ZERO) > 0) {
                        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.adaptaModulo();
                    }
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            // Text that BigInteger rejects, such as "" or "12a", resets both the static and the
            // field to zero.
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    mBigModulo = BigInteger.valueOf(0);
                    fieldModulo.setText("0");
                    break;
                default:
                    break;
            }
            if (mBigModulo.compareTo(BigInteger.ZERO) > 0) {
                IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.adaptaModulo();
            }
        }
        // This step dereferences IxleTiaCalcApplet.ixleTiaCalcWindow without the null check used
        // in the focus handlers, so the window must exist before any commit reaches here.
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxBigInt) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }


    /**
     * Acts only in XXLInt mode, parsing the text as decimal into radixXXL and then refreshing the
     * status pane. There is no range check, so zero or negative input is stored as typed.
     */
    void radixXXLImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxXXLInt:
                    radixXXL = new BigInteger(fieldRadixXXL.getText(), 10);
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            // Bad text falls back to the constructor default of 1000, and the field is rewritten
            // to match.
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxXXLInt:
                    radixXXL = BigInteger.valueOf(1000);
                    fieldRadixXXL.setText("1000");
                    break;
                default:
                    break;
            }
        }
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxXXLInt) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }


    /**
     * Acts only in BigInt mode. Integer.parseInt rejects text outside the int range as well as
     * non-digits, so "3000000000" falls back to 200 just as "abc" does.
     */
    void pCertImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    pCert = Integer.parseInt(fieldPCert.getText(), 10);
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    pCert = 200;
                    fieldPCert.setText("200");
                    break;
                default:
                    break;
            }
        }
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxBigInt) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }


    /**
     * Acts only in BigInt mode, like pCertImposta, with 128 as the fallback. Any int that parses,
     * including 0 or a negative, goes into bitSz unchanged.
     */
    void bitSzImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    bitSz = Integer.parseInt(fieldBitSz.getText(), 10);
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    bitSz = 128;
                    fieldBitSz.setText("128");
                    break;
                default:
                    break;
            }
        }
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxBigInt) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }


    /**
     * Acts only in BigInt mode. Long.parseLong accepts a leading sign, so "-6" is stored as -6
     * before the mask is rebuilt. Rejected text leaves multiK at 6, never at a partial value.
     */
    void multiKImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    // multiKmsk is rebuilt after a successful parse in BigInt mode, and for the
                    // fallback to 6 below.
                    multiK = Long.parseLong(fieldMultiK.getText(), 10);
                    multiKmsk = IxleTiaCalcHowManyPrimesUtilities.multiKmskBuilder();
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    multiK = 6;
                    multiKmsk = IxleTiaCalcHowManyPrimesUtilities.multiKmskBuilder();
                    fieldMultiK.setText("6");
                    break;
                default:
                    break;
            }
        }
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxBigInt) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }


    /**
     * Runs for all three numeric types but parses only when the radix mode is numRadixCustom. The
     * value is clamped to 2..31 and mirrored into IxleTiaCalcApplet.viewRadix: for example, "40"
     * becomes 31, "1" becomes 2 and "16" stays 16.
     */
    void cRadixImposta() { // usiamo la stessa cosa per tutti e tre i numerico...
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                case numTipoxXXLInt:
                case numTipoxArPrec:
                    if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixCustom) {
                        cRadix = Integer.parseInt(fieldCRadix.getText(), 10);
                        // The field is rewritten only when clamping changes the value, which keeps
                        // the displayed text equal to cRadix.
                        if (cRadix < 2) {
                            cRadix = 2;
                            fieldCRadix.setText(String.valueOf(cRadix));
                        } else if (cRadix > 31) {
                            cRadix = 31;
                            fieldCRadix.setText(String.valueOf(cRadix));
                        }
                        // viewRadix receives the clamped value, not the typed one.
                        IxleTiaCalcApplet.viewRadix = cRadix;

                    }
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            // This resets to base 10 without checking the mode; parsing happens only in custom
            // radix mode, so only that case reaches this branch.
            cRadix = 10;
            fieldCRadix.setText("10");
            IxleTiaCalcApplet.viewRadix = cRadix;
        }
        // These follow-up steps run even when nothing was parsed. ArPrec mode reapplies its UI
        // settings, custom radix mode refreshes the status pane, and the nucleus always runs
        // reBasicaRePrecisa and then allPackedAndValidated, in that order.
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec) {
            IxleTiaCalcApplet.setSuitableUISettingForArPrecDataType();
        }
        if (IxleTiaCalcApplet.numericaRadix == IxleTiaCalcApplet.numRadix.numRadixCustom) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();
        IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated(); // refresh
    }


    /**
     * Acts only in BigInt mode and falls back to 1. This is the value typed after the " * K +/- "
     * label in the Dirichlet row, next to multiK.
     */
    void minPluImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    minPlu = Long.parseLong(fieldMinPlu.getText(), 10);
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    minPlu = 1;
                    fieldMinPlu.setText("1");
                    break;
                default:
                    break;
            }
        }
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxBigInt) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }

    
    /**
     * Writes its static in every mode. ArPrec mode parses the field, any other mode sets 32
     * without reading the text, and rejected text also gives 32. The field is not rewritten on
     * failure, so "x" stays visible while vAprecision holds 32, and the status pane is refreshed
     * only in ArPrec mode.
     */
    void aprecisionImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxArPrec:
                    vAprecision = Long.parseLong(fieldAprecision.getText(), 10);
                    break;
                default:
                    vAprecision = 32;
                    break;															
            }
        } catch (java.lang.NumberFormatException ez) {
            switch (IxleTiaCalcApplet.numericoTipox) {
                default:
                    vAprecision = 32;
                    break;															
            }
        }
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }
    
    
    /**
     * Parses the grid's UnUsed field in all three numeric types and falls back to 1, but refreshes
     * the status pane only in ArPrec mode.
     */
    void unUsedImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                case numTipoxXXLInt:
                case numTipoxArPrec:
                    unUsed = Integer.parseInt(fieldUnUsed.getText(), 10);
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                case numTipoxXXLInt:
                case numTipoxArPrec:            
                    unUsed = 1;
                    fieldUnUsed.setText("1");
                    break;
                default:
                    break;
            }
        }
        if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec) {
            IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.setText(IxleTiaCalcApplet
                    .getStatusLabels());
        }
    }

    
    /**
     * Feeds vUnused from the ArPrec row's field but parses only in BigInt mode, so in ArPrec or
     * XXLInt mode the static keeps its value. It is the one setter that never updates the status
     * pane.
     */
    void unusedImposta() {
        try {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    vUnused = Long.parseLong(fieldUnused.getText(), 10);
                    break;
                default:
                    break;
            }
        } catch (java.lang.NumberFormatException ez) {
            switch (IxleTiaCalcApplet.numericoTipox) {
                case numTipoxBigInt:
                    vUnused = 1;
                    fieldUnused.setText("1");
                    break;
                default:
                    break;
            }
        }
    }

    
} // class IxleTiaCalcParamsForm
