/*
 * Builds the calculator's memory slots: five pairs of read-only and editable text fields, with
 * each editable value field backed by a MultiTypeOperando that holds its parsed number. When an
 * editable value field gains focus, it is highlighted and the shared core keyboard is disabled.
 * When it loses focus, or Enter is pressed in it, acquireFromME parses the text using the applet's
 * current numeric type, radix and precision. The field colour then shows whether a valid value is
 * stored, and the keyboard is re-enabled. All fields and operands sit in public static arrays, so
 * other classes read them directly and every new instance replaces their entries.
 */
package it.ixletia.calculator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigInteger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apfloat.Apfloat;

/**
 * One panel instance is the focus and key listener for all ten editable fields. Each handler works
 * out which slot fired by comparing the event source, or the focus owner, against the static array
 * entries one by one.
 */
public class IxleTiaCalcMemoriesForm extends JPanel
    implements FocusListener, KeyListener {
    private static final long     serialVersionUID  = 1L;
    public JPanel                 sub1paramsPanel;
    public JPanel                 sub2paramsPanel;
    //Colore campi Mem Variabile:    0xFFFFE0   255,255,224
    //Colore campi Mem Tabulato:     0xFFFFF0   255,255,240
    //Colore campi Mem OK input/val: 0xFFA000   255,160,  0
    //Colore campi Mem focus:        0xFFF055   255,240, 85
    public static JTextField      fieldMAv[]        = new JTextField[5];
    public static JTextField      fieldMEv[]        = new JTextField[5];
    /**
     * The t arrays take the lighter background from the colour table above. fieldMEt entries
     * receive focus and key listeners, but none of the handlers in this class compare against
     * them, so their events change nothing here.
     */
    public static JTextField      fieldMAt[]        = new JTextField[5];
    public static JTextField      fieldMEt[]        = new JTextField[5];
    public static BigInteger      multiKmsk         = BigInteger.valueOf(3L);
    /**
     * Operands paired with the read-only fieldMAv slots. This class creates them but never writes
     * a value into them.
     */
    public static MultiTypeOperando[] mMA           = new MultiTypeOperando[5];
    /**
     * Operands filled by acquireFromME from the matching fieldMEv entry. Their validated flags
     * drive the field colour in focusLost and acquireFromME.
     */
    public static MultiTypeOperando[] mME           = new MultiTypeOperando[5];

    public IxleTiaCalcMemoriesForm() {

        // BorderLayout is fixed at construction.
        super(new BorderLayout());

        // Each construction allocates fresh fields into the static arrays, so components and
        // listeners from any earlier instance are no longer reachable through these arrays.
        fieldMAv[0] = new JTextField(20);
        fieldMAv[1] = new JTextField(20);
        fieldMAv[2] = new JTextField(20);
        fieldMAv[3] = new JTextField(20);
        fieldMAv[4] = new JTextField(20);
        fieldMEv[0] = new JTextField(20);
        fieldMEv[1] = new JTextField(20);
        fieldMEv[2] = new JTextField(20);
        fieldMEv[3] = new JTextField(20);
        fieldMEv[4] = new JTextField(20);
        fieldMAt[0] = new JTextField(20);
        fieldMAt[1] = new JTextField(20);
        fieldMAt[2] = new JTextField(20);
        fieldMAt[3] = new JTextField(20);
        fieldMAt[4] = new JTextField(20);
        fieldMEt[0] = new JTextField(20);
        fieldMEt[1] = new JTextField(20);
        fieldMEt[2] = new JTextField(20);
        fieldMEt[3] = new JTextField(20);
        fieldMEt[4] = new JTextField(20);

        fieldMAv[0].setBackground                  (Color.decode("0xFFFFE0"));//RGB(255,255,224));
        fieldMAv[1].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMAv[2].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMAv[3].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMAv[4].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMEv[0].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMEv[1].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMEv[2].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMEv[3].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMEv[4].setBackground                  (Color.decode("0xFFFFE0"));
        fieldMAt[0].setBackground                  (Color.decode("0xFFFFF0"));//RGB(255,255,240));
        fieldMAt[1].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMAt[2].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMAt[3].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMAt[4].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMEt[0].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMEt[1].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMEt[2].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMEt[3].setBackground                  (Color.decode("0xFFFFF0"));
        fieldMEt[4].setBackground                  (Color.decode("0xFFFFF0"));
        // Only the A fields are locked. Users type into the E fields, which is why the focus and
        // key listeners below are attached only to fieldMEv and fieldMEt.
        fieldMAv[0].setEditable                    (false               );
        fieldMAt[0].setEditable                    (false               );
        fieldMAv[1].setEditable                    (false               );
        fieldMAt[1].setEditable                    (false               );
        fieldMAv[2].setEditable                    (false               );
        fieldMAt[2].setEditable                    (false               );
        fieldMAv[3].setEditable                    (false               );
        fieldMAt[3].setEditable                    (false               );
        fieldMAv[4].setEditable                    (false               );
        fieldMAt[4].setEditable                    (false               );
        //focus listener per colore campi e acquisizione valore all'uscita
        fieldMEv[0].addFocusListener               (this                );
        fieldMEv[1].addFocusListener               (this                );
        fieldMEv[2].addFocusListener               (this                );
        fieldMEv[3].addFocusListener               (this                );
        fieldMEv[4].addFocusListener               (this                );
        fieldMEt[0].addFocusListener               (this                );
        fieldMEt[1].addFocusListener               (this                );
        fieldMEt[2].addFocusListener               (this                );
        fieldMEt[3].addFocusListener               (this                );
        fieldMEt[4].addFocusListener               (this                );
        //keyListener per tastiera
        fieldMEv[0].addKeyListener                 (this                );
        fieldMEv[1].addKeyListener                 (this                );
        fieldMEv[2].addKeyListener                 (this                );
        fieldMEv[3].addKeyListener                 (this                );
        fieldMEv[4].addKeyListener                 (this                );
        fieldMEt[0].addKeyListener                 (this                );
        fieldMEt[1].addKeyListener                 (this                );
        fieldMEt[2].addKeyListener                 (this                );
        fieldMEt[3].addKeyListener                 (this                );
        fieldMEt[4].addKeyListener                 (this                );
        //mouse listener per contextual menu
        fieldMAv[0].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAt[0].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAv[1].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAt[1].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAv[2].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAt[2].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAv[3].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAt[3].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAv[4].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMAt[4].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupLitMenu));
        fieldMEv[0].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEt[0].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEv[1].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEt[1].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEv[2].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEt[2].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEv[3].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEt[3].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEv[4].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));
        fieldMEt[4].addMouseListener               (new MouseHandler(IxleTiaCalcWindow.popupBigMenu));

        // Starting with empty text means the first focus loss takes the blank branch of
        // acquireFromME, which leaves the operand unvalidated and the field pale yellow.
        fieldMAv[0].setText                        ("" );
        fieldMAv[1].setText                        ("" );
        fieldMAv[2].setText                        ("" );
        fieldMAv[3].setText                        ("" );
        fieldMAv[4].setText                        ("" );
        fieldMEv[0].setText                        ("" );
        fieldMEv[1].setText                        ("" );
        fieldMEv[2].setText                        ("" );
        fieldMEv[3].setText                        ("" );
        fieldMEv[4].setText                        ("" );
        fieldMAt[0].setText                        ("" );
        fieldMAt[1].setText                        ("" );
        fieldMAt[2].setText                        ("" );
        fieldMAt[3].setText                        ("" );
        fieldMAt[4].setText                        ("" );
        fieldMEt[0].setText                        ("" );
        fieldMEt[1].setText                        ("" );
        fieldMEt[2].setText                        ("" );
        fieldMEt[3].setText                        ("" );
        fieldMEt[4].setText                        ("" );

        // Fresh operands reset every slot, discarding any values stored through a previous
        // instance, because the arrays are static.
        mMA[0] = new MultiTypeOperando();
        mMA[1] = new MultiTypeOperando();
        mMA[2] = new MultiTypeOperando();
        mMA[3] = new MultiTypeOperando();
        mMA[4] = new MultiTypeOperando();

        mME[0] = new MultiTypeOperando();
        mME[1] = new MultiTypeOperando();
        mME[2] = new MultiTypeOperando();
        mME[3] = new MultiTypeOperando();
        mME[4] = new MultiTypeOperando();

    }

    @Override
    public void focusGained                                (FocusEvent   ev){
        // Only the five value fields disable the core keyboard. focusLost re-enables it for the
        // same five, so the two calls stay paired for each focus visit.
        if ((ev.getSource() == fieldMEv[0]       ) ||
            (ev.getSource() == fieldMEv[1]       ) ||
            (ev.getSource() == fieldMEv[2]       ) ||
            (ev.getSource() == fieldMEv[3]       ) ||
            (ev.getSource() == fieldMEv[4]       )) {
            IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
        }
        // The focus colour marks the active slot until focusLost repaints it from the validation
        // result.
        if        (ev.getSource() ==  fieldMEv[0]) {
            fieldMEv[0].setBackground(Color.decode(String.valueOf(1)));
            fieldMEv[0].setBackground(Color.decode("0xFFF055"));//RGB(255,240, 85));//Colore campi focus
        } else if (ev.getSource() ==  fieldMEv[1]) {
            fieldMEv[1].setBackground(Color.decode(String.valueOf(1)));
            fieldMEv[1].setBackground(Color.decode("0xFFF055"));//RGB(255,240, 85));//Colore campi focus
        } else if (ev.getSource() ==  fieldMEv[2]) {
            fieldMEv[2].setBackground(Color.decode(String.valueOf(1)));
            fieldMEv[2].setBackground(Color.decode("0xFFF055"));//RGB(255,240, 85));//Colore campi focus
        } else if (ev.getSource() ==  fieldMEv[3]) {
            fieldMEv[3].setBackground(Color.decode(String.valueOf(1)));
            fieldMEv[3].setBackground(Color.decode("0xFFF055"));//RGB(255,240, 85));//Colore campi focus
        } else if (ev.getSource() ==  fieldMEv[4]) {
            fieldMEv[4].setBackground(Color.decode(String.valueOf(1)));
            fieldMEv[4].setBackground(Color.decode("0xFFF055"));//RGB(255,240, 85));//Colore campi focus
        }
    }

    @Override
    public void focusLost                                  (FocusEvent   ev){
        // Parsing comes first so that the colour chosen in the next block reflects the value just
        // acquired, not the state before editing.
        if        (ev.getSource() ==  fieldMEv[0]) {
            acquireFromME(     fieldMEv[0],         mME[0]);
        } else if (ev.getSource() ==  fieldMEv[1]) {
            acquireFromME(     fieldMEv[1],         mME[1]);
        } else if (ev.getSource() ==  fieldMEv[2]) {
            acquireFromME(     fieldMEv[2],         mME[2]);
        } else if (ev.getSource() ==  fieldMEv[3]) {
            acquireFromME(     fieldMEv[3],         mME[3]);
        } else if (ev.getSource() ==  fieldMEv[4]) {
            acquireFromME(     fieldMEv[4],         mME[4]);
        }
        // This repaint replaces the focus colour: orange if the operand now holds a validated
        // value, pale yellow otherwise. For example, typing 12 in a BigInt session yields orange,
        // while clearing the field yields pale yellow.
        if        (ev.getSource() ==  fieldMEv[0]) {
            fieldMEv[0].setBackground(Color.decode(String.valueOf(1)));
            if (mME[0].validatedMuTyOp == true) {
                fieldMEv[0].setBackground(Color.decode("0xFFA000"));//RGB(255,160,  0));//Colore campi validated input
            } else {
                fieldMEv[0].setBackground(Color.decode("0xFFFFE0"));//RGB(255,255,224));//Colore campi normale
            }
        } else if (ev.getSource() ==  fieldMEv[1]) {
            fieldMEv[1].setBackground(Color.decode(String.valueOf(1)));
            if (mME[1].validatedMuTyOp == true) {
                fieldMEv[1].setBackground(Color.decode("0xFFA000"));//RGB(255,160,  0));//Colore campi validated input
            } else {
                fieldMEv[1].setBackground(Color.decode("0xFFFFE0"));//RGB(255,255,224));//Colore campi normale
            }
        } else if (ev.getSource() ==  fieldMEv[2]) {
            fieldMEv[2].setBackground(Color.decode(String.valueOf(1)));
            if (mME[2].validatedMuTyOp == true) {
                fieldMEv[2].setBackground(Color.decode("0xFFA000"));//RGB(255,160,  0));//Colore campi validated input
            } else {
                fieldMEv[2].setBackground(Color.decode("0xFFFFE0"));//RGB(255,255,224));//Colore campi normale
            }
        } else if (ev.getSource() ==  fieldMEv[3]) {
            fieldMEv[3].setBackground(Color.decode(String.valueOf(1)));
            if (mME[3].validatedMuTyOp == true) {
                fieldMEv[3].setBackground(Color.decode("0xFFA000"));//RGB(255,160,  0));//Colore campi validated input
            } else {
                fieldMEv[3].setBackground(Color.decode("0xFFFFE0"));//RGB(255,255,224));//Colore campi normale
            }
        } else if (ev.getSource() ==  fieldMEv[4]) {
            fieldMEv[4].setBackground(Color.decode(String.valueOf(1)));
            if (mME[4].validatedMuTyOp == true) {
                fieldMEv[4].setBackground(Color.decode("0xFFA000"));//RGB(255,160,  0));//Colore campi validated input
            } else {
                fieldMEv[4].setBackground(Color.decode("0xFFFFE0"));//RGB(255,255,224));//Colore campi normale
            }
        }
        // The keyboard is re-enabled last, after parsing and colouring, and only for the value
        // fields that disabled it in focusGained.
        if ((ev.getSource() == fieldMEv[0]       ) ||
            (ev.getSource() == fieldMEv[1]       ) ||
            (ev.getSource() == fieldMEv[2]       ) ||
            (ev.getSource() == fieldMEv[3]       ) ||
            (ev.getSource() == fieldMEv[4]       )) {
            IxleTiaCalcApplet.
            ixleTiaCalcWindow.
            _VSCCoreKeyboard.
            setSuitableInputCoreKeyboard();
        }
    }

    @Override
    public void keyTyped                                   (KeyEvent     ev){

    }

    @Override
    public void keyPressed                                 (KeyEvent     ev){
        // Enter is detected through its key character rather than the key code. The focused value
        // field is found by testing each entry in turn, so Enter in a fieldMEt entry matches none
        // of them and does nothing.
        if (ev.getKeyChar() == '\n') {
            // Enter followed by a focus change parses the same text twice. With a positive modulo
            // this is harmless: the first pass rewrites the field with the reduced value, and
            // reducing it again leaves it unchanged.
            if (fieldMEv[0].isFocusOwner() == true) {
                acquireFromME(fieldMEv[0],         mME[0]);
            } else if (fieldMEv[1].isFocusOwner() == true) {
                acquireFromME(fieldMEv[1],         mME[1]);
            } else if (fieldMEv[2].isFocusOwner() == true) {
                acquireFromME(fieldMEv[2],         mME[2]);
            } else if (fieldMEv[3].isFocusOwner() == true) {
                acquireFromME(fieldMEv[3],         mME[3]);
            } else if (fieldMEv[4].isFocusOwner() == true) {
                acquireFromME(fieldMEv[4],         mME[4]);
            }
        }
    }

    @Override
    public void keyReleased                             (KeyEvent     e){

    }

    /**
     * Converts the field text into the operand for the numeric mode in
     * IxleTiaCalcApplet.numericoTipox and colours the field. On success the field turns orange. On
     * a NumberFormatException the operand is cleared, the field turns pale yellow, and a modal
     * error dialog appears.
     */
    void acquireFromME(JTextField fieldMExv, MultiTypeOperando mMEx) {
        // Blank or whitespace-only text is not an error. Every validated flag is dropped and the
        // text is normalised to empty, but the operand's stored numbers are left as they were.
        if (fieldMExv.getText().trim().equals("") == true) {
            mMEx.validatedDouble = false;
            mMEx.validatedBigInt = false;
            mMEx.validatedXXLInt = false;
            mMEx.validatedArPrec = false;
            mMEx.validatedMuTyOp = false;
            // Trimming is used only for the blank test. The parses below receive the untrimmed
            // text.
            fieldMExv.setText  ("");
            fieldMExv.setBackground(Color.decode(String.valueOf(1)));
            fieldMExv.setBackground(Color.decode("0xFFFFE0"));//RGB(255,255,224));//Colore campi
        } else try {
            // Only the flag for the active type and the general flag are set here. Flags for the
            // other types keep their previous values, and a type with no case below leaves every
            // flag untouched.
            switch (IxleTiaCalcApplet.numericoTipox) {
            case   numTipoxDouble:
                // Double.parseDouble ignores viewRadix and reads decimal notation: "1e3" gives
                // 1000.0, and "NaN" or "Infinity" are accepted as valid values.
                mMEx.operandoDouble   = Double    .parseDouble
                    (fieldMExv.getText());
                mMEx.validatedDouble = true;
                mMEx.validatedMuTyOp = true;
                break;
            case   numTipoxBigInt:
                // The digits are read in the current view radix. For example, "1F" with radix 16
                // gives 31, while "1F" with radix 10 throws and is reported by the catch below.
                mMEx.operandoBigInt   = new BigInteger
                    (fieldMExv.getText(), IxleTiaCalcApplet.viewRadix);
                mMEx.validatedBigInt = true;
                mMEx.validatedMuTyOp = true;
                // Reduction happens only for a strictly positive modulo; zero or negative keeps
                // the value as typed. BigInteger.mod always yields 0..modulo-1, so with modulo 7
                // an input of -3 becomes 4 and 23 becomes 2, and the field is rewritten to show
                // the reduced value in the same view radix.
                if (IxleTiaCalcParamsForm.mBigModulo.compareTo(BigInteger.ZERO) > 0) {
                    mMEx.operandoBigInt = mMEx.operandoBigInt.
                    mod(IxleTiaCalcParamsForm.mBigModulo);
                    // Upper-casing keeps hexadecimal output consistent with how values are shown
                    // elsewhere. For example, 31 with modulo 7 in radix 16 is stored as 3 and
                    // shown as "3".
                    fieldMExv.setText(mMEx.operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase());
                }
                break;
            case   numTipoxArPrec:
                // The text is parsed to the precision held in IxleTiaCalcParamsForm.vAprecision
                // and in the same view radix, so changing either parameter affects only later
                // acquisitions, not values already stored.
                mMEx.operandoArPrec   = new Apfloat
                    (fieldMExv.getText(), IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);
                mMEx.validatedArPrec = true;
                mMEx.validatedMuTyOp = true;
                break;
            default:
                break;
            }
            // When no case matched, the orange colour is applied only if an earlier acquisition
            // had already set validatedMuTyOp.
            if (mMEx.validatedMuTyOp == true) {
                fieldMExv.setBackground(Color.decode("0xFFA000"));//RGB(255,160,  0));//Colore campi validated input
            }
        } catch (java.lang.NumberFormatException ez) {
            // clear() resets the operand as a whole, unlike the blank branch, which only drops
            // flags. The user's text stays in the field so it can be corrected.
            mMEx.clear();
            fieldMExv.setBackground(Color.decode(String.valueOf(1)));
            fieldMExv.setBackground(Color.decode("0xFFFFE0"));//RGB(255,255,224));//Colore campi
            // A null parent centres the dialog on the screen. The call blocks until dismissed, so
            // the focus change or Enter that started the parse waits for it.
            JOptionPane.showMessageDialog(null,
                                          "Wrong number format! - Formato numero errato!",
                                          "Avviso", JOptionPane.ERROR_MESSAGE);
        }
    }

}
