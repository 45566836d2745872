/*
 * A calculator's expression engine. Each CalcuNucleo holds one entry of an expression: the "("
 * typed before it, its operand and the operator text after it. Key handlers edit the window's
 * current core and the insertion state shared through IxleTiaCalcWindow. A two-operand operator
 * pushes a clone of the current core onto the window's cnst stack and starts a new core.
 * Totalizers pop cores and fold them with calcolaBifidus, using each core's previouOperator to
 * decide how far to fold. Unless runTimeCalcExec is set, "=" records the expression, moves it into
 * cnsb and replays it with CalcuNucleoStack.exetoequ set, so the same totalizer path evaluates it.
 * IxleTiaCalcApplet.numericoTipox picks the double, BigInteger, XXLInteger or Apfloat path for
 * parsing, arithmetic and display.
 */
package it.ixletia.calculator;

import it.ixletia.calculator.IxleTiaCalcApplet.numRadix;
import it.ixletia.calculator.IxleTiaCalcPanel.fractSepValues;
import it.ixletia.calculator.IxleTiaCalcWindow.insertype;
import it.ixletia.calculator.util.XXLInteger;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JScrollBar;

import org.apfloat.Apfloat;
import org.apfloat.ApfloatMath;

/**
 * One entry of the expression: a run of "(", an operand and operator text. The core is cloned onto
 * cnst when a two-operand operator is typed, and the next core's previouOperator records that
 * operator. State shared by all cores, such as whatInserting and the parenthesis counters, lives
 * in static fields of IxleTiaCalcWindow.
 */
public class CalcuNucleo implements Cloneable {																// Nucleo di calcolo di ciascuna operazione dentro il programma
	
/**
 * Value of this entry in every supported number type. clone copies it, so the stacked copy and the
 * live core do not share the object that acquireOperand writes into.
 */
public	MultiTypeOperando	currentOperando;
/**
 * Operator names typed after the operand, joined with no separator, for example ")*" or "sqrt".
 * Deleting and replaying rebuild the names from this text by matching prefixes or suffixes against
 * isTotalizer, isMonodus and isBifidus.
 */
private	String				currentOperator = "";
/**
 * One "(" per open parenthesis owned by this core. Each edit shown here changes this string and
 * deepOpeIndentat together, so its length equals deepOpeIndentat.
 */
private	String				currentIndentat = "";
/**
 * Parentheses opened in this core. clear subtracts this number from the global deepOpenParente
 * when the core is wiped, so the global count stays in step.
 */
private	int					deepOpeIndentat = 0;
/**
 * The two-operand operator still waiting between the core below on cnst and this core. It is ""
 * for a core that starts an expression. The totalizer loop compares it with the new operator to
 * decide whether to fold.
 */
private	String				previouOperator = "";

/**
 * Becomes true once the operand is closed, that is when an operator or constant is applied or
 * acquireOperand reads the operand. cnInit resets it.
 */
public	boolean				isConsistOperando = false;

/**
 * Built the first time cnInit runs. Later cnInit calls on the same object reuse the panel.
 * Object.clone copies this reference, so a clone shares the panel with the core it came from.
 */
public	IxleTiaCalcDisplays	calcuNucleoVSCD	= null;																			// Questo puntatore costituisce il link al nucleo della UI

//****************************************************************************************************************************************************************************************************

public CalcuNucleo()				// Costruttore
{
	// cnInit also builds the display panel and adds it to the window when the window is ready, so
	// a new core appears on screen as soon as it is constructed.
	currentOperando = new MultiTypeOperando();																				// Senza questa va in NullPointerException
	cnInit("");
}


/**
 * Object.clone makes a shallow copy, so the strings and counters are copied by value and the
 * display panel is shared. Only the operand is deep-copied. Later writes by acquireOperand to the
 * live core's operand then leave the stacked copy unchanged.
 */
@Override
public CalcuNucleo clone()			// Ridefinito
{
	try {
		CalcuNucleo clonio = (CalcuNucleo) super.clone();							// Attenzione non usare tipi o Object ma sempre l'effettiva classe
		clonio.currentOperando = this.currentOperando.clone();
		return clonio;

	} catch (CloneNotSupportedException e) {
		// The class implements Cloneable, so this exception cannot occur. It is wrapped in an
		// unchecked exception so that callers need not declare it.
		throw new RuntimeException(e);
	}
}


/**
 * Empties every entry field and stores the caller's pending operator as previouOperator. It then
 * writes each display's start text. The operand display gets a zero placeholder that depends on
 * the number type: "0.0" for double, zero in viewRadix for BigInteger, and "0" for XXLInteger and
 * Apfloat. insertedDigit clears this placeholder when the first key of a new operand is typed.
 */
public void cnInit(String previouOperatorFromCurrent)				// Reinizializza il nucleo e i suoi display
{
	currentOperando.clear();
	currentOperator = "";
	currentIndentat = "";
	deepOpeIndentat = 0;
	previouOperator	= previouOperatorFromCurrent;
	isConsistOperando = false;
	
	// Re-initialising a core that already has a panel keeps the same panel, so it stays where it
	// is in the container.
	if (calcuNucleoVSCD == null)
		calcuNucleoVSCD = new IxleTiaCalcDisplays();
	calcuNucleoVSCD.displayIndt.setText(currentIndentat);
	// Only the operand display depends on the number type. The indentation and operator displays
	// get the empty strings set above.
	switch (IxleTiaCalcApplet.numericoTipox) {
	case	numTipoxDouble:
			calcuNucleoVSCD.displayOprn.setText(String.valueOf(0.0));
			break;
	case	numTipoxBigInt:
			calcuNucleoVSCD.displayOprn.setText(BigInteger.ZERO.toString(IxleTiaCalcApplet.viewRadix).toUpperCase());
			break;
	case	numTipoxXXLInt:
			calcuNucleoVSCD.displayOprn.setText(("0").toUpperCase());
			break;
	case	numTipoxArPrec:
		    calcuNucleoVSCD.displayOprn.setText(("0").toUpperCase());
			break;
	}
	calcuNucleoVSCD.displayOprt.setText(currentOperator);

	calcuNucleoVSCD.displayIndt.validate();
	calcuNucleoVSCD.displayIndt.setVisible(true);

	calcuNucleoVSCD.displayOprn.validate();
	calcuNucleoVSCD.displayOprn.setVisible(true);

	calcuNucleoVSCD.displayOprnScrlPane.validate();
	calcuNucleoVSCD.displayOprnScrlPane.setVisible(true);

	calcuNucleoVSCD.displayOprt.validate();
	calcuNucleoVSCD.displayOprt.setVisible(true);

	// Before the window is ready, the panel is only built and filled here. It is not added to the
	// container.
	if (IxleTiaCalcWindow.windowReady == true)
		addAndShowDisplayInContainerInWindow();
}


/**
 * Adds this object's own panel, not the current core's, to the displays container. It then re-lays
 * out the window and gives focus back to the keyboard. cnInit calls it once the window is ready.
 */
public void addAndShowDisplayInContainerInWindow()
{
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.add(calcuNucleoVSCD);
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow.pack();
	IxleTiaCalcApplet.ixleTiaCalcWindow.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow.setVisible(true);

	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.keyboardFocus();
}


/**
 * Resets the whole calculator. It empties the replay stack cnsb and the expression stack cnst,
 * taking the panel of each popped cnst core out of the container. It then re-initialises the
 * current core with no pending operator, sets the insertion state to empty and both parenthesis
 * counters to 0, disables ")", and restores the controls and keyboard that follow from those
 * states.
 */
public void allClear()				// Reset totale
{
	// Cores in cnsb are only discarded here. No panel is removed for them.
	while (!IxleTiaCalcApplet.ixleTiaCalcWindow.cnsb.isEmpty())	{ IxleTiaCalcApplet.ixleTiaCalcWindow.cnsb.pop(); }

	while (!IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.isEmpty())							// Svuota lo stack rimuovendo i relativi display
	{
		CalcuNucleo calcuNucleoDummy = IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.pop();
		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.remove(calcuNucleoDummy.calcuNucleoVSCD);
	}

	// The current core's panel stays in the container. Only its texts go back to the start values.
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.cnInit("");
	IxleTiaCalcWindow.whatInserting = insertype.intypeNullo;
	IxleTiaCalcWindow.deepOpenParente = 0;
	IxleTiaCalcWindow.deepClosParente = 0;
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
	IxleTiaCalcApplet.setSuitableChangeTipoConBase();
	IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();

	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
	allPackedAndValidated();
}


/**
 * Wipes only the current entry, for example when the user discards the number being typed. The
 * pending operator is kept, so the entry can be retyped against the core below on cnst. Example:
 * the current core owns "((", with 3 parentheses open and 1 closed overall. Open drops to 1, and
 * since 1 > 1 is false the ")" key is disabled.
 */
public void clear() {

	// The "(" dropped with this core no longer count as open.
	IxleTiaCalcWindow.deepOpenParente -= IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat;
	if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
	else	    								IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
	// The core's own previouOperator is passed back in, so cnInit keeps the link to the pending
	// operation.
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.cnInit(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator);
	IxleTiaCalcWindow.whatInserting = insertype.intypeNullo;
	allPackedAndValidated();
}


/**
 * Appends a typed key to the operand display. The first key of a new operand, typed when the state
 * is empty or after "(", first clears the zero placeholder. It also switches the state to operand
 * entry and disables "(". It calls disEnableChangeTipoConBase and
 * setSuitableFieldModificationEnabled, as other methods do when an operand starts or a core is on
 * the stack.
 */
public void insertedDigit(String cmd)							// Gestisce l'immissione di una cifra
{
	// intypeNullo and intypeIndnt both mean no operand is being typed yet, so either one starts a
	// new operand.
	if (IxleTiaCalcWindow.whatInserting != insertype.intypeOprnd && IxleTiaCalcWindow.whatInserting != insertype.intypeOprtr)	// Inizia un nuovo operando
	{
		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText("");
		IxleTiaCalcApplet.disEnableChangeTipoConBase(31, 0, 15, 0);
		IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
		IxleTiaCalcWindow.whatInserting = insertype.intypeOprnd;
		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disOpeParenthe();
		
		// For non-floating Apfloat entry, the ArPrec keyboard is offered once digits start.
		if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec)		// In notazione non floating abilita la tastiera ArPrec
			if (!IxleTiaCalcApplet.floatingArPrec)
				IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaArPrecKeyboard();
	}

	// While the state is intypeOprtr the key is dropped entirely, and the layout is not refreshed
	// either.
	if (IxleTiaCalcWindow.whatInserting != insertype.intypeOprtr)								// Con un operatore in corso la cifra non va nella displayOprn
	{
		// The key text is upper-cased, so hex digits match the upper-case text used by the other
		// display writers.
		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText() + cmd.toUpperCase()));
		// The display text is also echoed to standard output after every accepted key.
		System.out.println(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText());

		if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec)
		{
			// The keys "E+0" and "E-0" are appended as three-character groups. After one of them,
			// the ArPrec keyboard is swapped for the decimal one, and deletedLastDigit removes the
			// group as a unit.
			if ((!IxleTiaCalcApplet.floatingArPrec) && (cmd.equals("E+0") || cmd.equals("E-0")))
			{
				IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disArPrecKeyboard();
				IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaDecimaKeyboard();
			}
		}
		
		// Only a dot separator is caught here. Once "." is typed the separator key is disabled, so
		// an operand gets at most one dot. deletedLastDigit turns the key back on when the
		// separator is removed.
		if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxDouble || IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec)
			if (IxleTiaCalcPanel.fractSepType == fractSepValues.fSTdotto)							// Dopo il punto decimale disabilita il tasto del separatore
		        if (cmd.equals("."))
		    		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disFractsepKey();
		
		allPackedAndValidated();
	}
}


/**
 * Backspace, handled by insertion state. Operand: drops the last character or an "E+0"/"E-0"
 * group. Indent: drops the last "(". Empty: returns to the core on top of cnst. Operator: drops
 * the whole last operator name. The operator check at the end is a separate if, not an else-if.
 * When the empty branch switches to intypeOprtr, that core's last operator is therefore removed in
 * the same call.
 */
public void deletedLastDigit()		// Gestisce il delete
{
	if (IxleTiaCalcWindow.whatInserting == insertype.intypeOprnd)						// Se si sta inserendo un operando
	{

		// The operand is edited as display text only. It becomes a number when acquireOperand
		// reads the display.
		String currentOprnd = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText();
		int lenInpuText = currentOprnd.length();

		if (lenInpuText > 0)
		{
			String deletedOprnd;

			// Droppa il suffisso 'E+0' o 'E-0' se presente, altrimenti l'ultimo carattere
			if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec && !IxleTiaCalcApplet.floatingArPrec && lenInpuText > 2
					&& ((deletedOprnd = currentOprnd.substring(lenInpuText-3, lenInpuText)).equals("E+0") || deletedOprnd.equals("E-0")))
			{
				// The assignment inside the condition stores the last three characters before they
				// are compared, and lenInpuText > 2 keeps substring in range. Example: "12E+0" has
				// length 5, becomes "12" and leaves lenInpuText at 2, so the ArPrec keyboard is
				// enabled again.
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(currentOprnd.substring(0, lenInpuText-3));
				lenInpuText -= 3;
				// The keyboard is first restored to its normal layout. The ArPrec keys are added
				// back only if mantissa digits remain.
				IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
				if (lenInpuText > 0)
					IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaArPrecKeyboard();
			}
			else if ((IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxDouble || IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec) && lenInpuText > 0)
			{
				// Removing a "." or "," turns the separator key back on, undoing what
				// insertedDigit did after the dot.
				if ((deletedOprnd = currentOprnd.substring(lenInpuText-1, lenInpuText)).equals(".") || deletedOprnd.equals(","))
				{
					IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(currentOprnd.substring(0, lenInpuText-1));
					lenInpuText --;												// Attenzione che lenInpuText si usa anche successivamente per contare digit a zero
					IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaFractsepKey();
				}
				else
				{
					IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(currentOprnd.substring(0, lenInpuText-1));
					lenInpuText --;
				}
			}
			else
			{
				// BigInteger and XXLInteger operands have no separator or exponent groups, so one
				// character is dropped.
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(currentOprnd.substring(0, lenInpuText-1));
				lenInpuText --;
			}

			// Once the display is empty the zero placeholder is written back. The placeholder does
			// not count as typed text. lenInpuText is then reused for the "(" count, which gives
			// the new state. Example: deleting "7" from a core that owns "(" shows the placeholder
			// and sets intypeIndnt, so the next backspace removes the "(".
			if (lenInpuText < 1)			// Se è rimasto a zero
			{
				switch (IxleTiaCalcApplet.numericoTipox)
				{
					case	numTipoxDouble:
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(String.valueOf(0.0));
							break;
					case	numTipoxBigInt:
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(BigInteger.ZERO.toString(IxleTiaCalcApplet.viewRadix).toUpperCase());
							break;
					case	numTipoxXXLInt:
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(new XXLInteger(BigInteger.ZERO, IxleTiaCalcParamsForm.radixXXL).toString(IxleTiaCalcApplet.viewRadix).toUpperCase());
							break;
					case	numTipoxArPrec:
							// Zero is formatted with the same floatingArPrec flag used for every
							// other Apfloat display.
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(Apfloat.ZERO.toString(IxleTiaCalcApplet.floatingArPrec).toUpperCase());
							break;
				}

				lenInpuText = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.getText().length();

				if (IxleTiaCalcApplet.numericoTipox == IxleTiaCalcApplet.numTipox.numTipoxArPrec)
				{
					if (!IxleTiaCalcApplet.floatingArPrec)
					{
						// With no digits left, the ArPrec keys that insertedDigit enabled are
						// taken away again.
						IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disArPrecKeyboard();
					}
				}

				if (lenInpuText > 0)
					IxleTiaCalcWindow. whatInserting = insertype.intypeIndnt;
				else
					IxleTiaCalcWindow. whatInserting = insertype.intypeNullo;
			}
		}
		allPackedAndValidated();
	}
	else if (IxleTiaCalcWindow.whatInserting == insertype.intypeIndnt)
	{
		// The display length is used to cut currentIndentat too, which relies on the two always
		// holding the same "(" string. Each removed "(" also lowers this core's count and the
		// global open count, and the ")" key is enabled again only while open exceeds closed.
		int lenInpuText = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.getText().length();
		if (lenInpuText > 0)
		{
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.getText().substring(0, lenInpuText-1));
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.substring(0, lenInpuText-1);
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat - 1;
			IxleTiaCalcWindow.deepOpenParente--;
			
			if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente) { IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe(); }
			else IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();

			lenInpuText --;
			// With no "(" left the state becomes empty. The next backspace then goes back to the
			// previous core on the stack.
			if (lenInpuText < 1)
				IxleTiaCalcWindow. whatInserting = insertype.intypeNullo;
		}
		allPackedAndValidated();
	}
	else if (IxleTiaCalcWindow.whatInserting == insertype.intypeNullo)			// Se il nucleo corrente è vuoto torna al nucleo precedente dello stack
	{
		// With an empty stack the current core stays and only its state is recomputed. Otherwise
		// its panel leaves the container and the popped core becomes current. The popped core's
		// panel is still in the container from when it was current.
		if (!IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.isEmpty())
		{
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.remove(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD);
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo = IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.pop();
		}
		
		// A core pushed by insertedOperator ends with the operator that caused the push. A popped
		// core therefore normally enters intypeOprtr, and the block below removes that operator.
		int lenInpuText = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.getText().length();
		if (lenInpuText > 0)
			IxleTiaCalcWindow.whatInserting = insertype.intypeOprtr;
		else
			IxleTiaCalcWindow.whatInserting = insertype.intypeNullo;		
		allPackedAndValidated();
	}


	// Characters are taken from the end of currentOperator and prepended to operato until it
	// spells ")" or a known operator name. Example: "sqrt" grows as "t", "rt", "qrt", "sqrt",
	// which isMonodus accepts, so the whole name goes. The display is cut with the same index,
	// which relies on display and field holding the same text.
	if (IxleTiaCalcWindow.whatInserting == insertype.intypeOprtr)				// Cancella l'ultimo operatore inserito
	{
		int lenInpuText = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.getText().length();
		String operato = "";
		if (lenInpuText > 0)
		{
			do
			{
				operato = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator.substring(lenInpuText-1, lenInpuText).concat(operato);	// Toglie dal currentOperator carattere per carattere finché non ricompone un operatore
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.getText().substring(0, lenInpuText-1));
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator.substring(0, lenInpuText-1);
				lenInpuText --;
			} while (!operato.equals(")") && !isTotalizer(operato) && !isMonodus(operato) && !isBifidus(operato));
		}

		// With no operator text left, the state falls back to operand if the operand display has
		// text. Otherwise it falls back to indent if "(" remain, and to empty when neither is
		// left.
		if (lenInpuText < 1)			// Quindi potrebbe stare su un operando o su un'indentazione
		{
			lenInpuText = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText().length();
			if (lenInpuText > 0)
				IxleTiaCalcWindow. whatInserting = insertype.intypeOprnd;
			else
			{
				lenInpuText = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.getText().length();
				if (lenInpuText > 0)
					IxleTiaCalcWindow. whatInserting = insertype.intypeIndnt;
				else
					IxleTiaCalcWindow. whatInserting = insertype.intypeNullo;
			}
		}
		allPackedAndValidated();
	}
}


public void insertedFractSep()		// Gestisce i separatori decimali
{

	// Handles only a separator typed as the first key of an operand; once an operand is under way,
	// insertedDigit handles ".". Like a first digit, it replaces the placeholder zero.
	if (IxleTiaCalcWindow.whatInserting != insertype.intypeOprnd && IxleTiaCalcWindow.whatInserting != insertype.intypeOprtr)
	{
		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText("");
		// The character added follows fractSepType. If the type is neither dot nor comma, the
		// operand display is left empty.
		if (IxleTiaCalcPanel.fractSepType == fractSepValues.fSTdotto)
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText() + "."));
		else if (IxleTiaCalcPanel.fractSepType == fractSepValues.fSTcomma)
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText() + ","));
		// Marks operand entry, so later digits are appended after the separator instead of
		// clearing the display again.
		IxleTiaCalcWindow. whatInserting = insertype.intypeOprnd;

		allPackedAndValidated();
	}
}


/**
 * Handles only "=". It first discards the current core's unmatched "(". In run-time mode "=" goes
 * straight to insertedOperator, which folds the stack. Otherwise, unless a replay is already
 * running, it records the current entry with "=" and empties cnst. It then replays the recorded
 * expression from cnsb key by key through insertedIndetator and insertedOperator. Every other oper
 * value only refreshes the layout.
 */
public void insertedEqualios(String oper) {			// Gestisce il tasto Uguale (=)

	if (oper.equals("=")) {

		// Each discarded "(" also lowers the global open count. Example: the current core owns
		// "((" with open 3 and closed 1. After the loop open is 1, and ")" is disabled because 1 >
		// 1 is false.
		while (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat > 0) {

			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.substring(1, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.length());
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat);
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat - 1;
			IxleTiaCalcWindow.deepOpenParente--;

			if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
			else									IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
		}

		if (IxleTiaCalcApplet.runTimeCalcExec)
		{
			// priority 0 and insider false are the same arguments the replay below passes to
			// insertedOperator.
			insertedOperator(oper, 0, false);
		}
		else if (!CalcuNucleoStack.exetoequ)
		{

			// The flag is set before the replay starts. While it is set, isTotalizer also treats
			// ")", "+", "-", "*" and "/" as totalizers, and a second "=" does not start another
			// replay. insertedOperator clears it when "=" reaches an empty stack.
			CalcuNucleoStack.exetoequ = true;

			// Appending "=" means the last replayed core ends with "=". That final operator makes
			// insertedOperator fold every stacked core.
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator + oper;
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator);

			// acquireOperand always reads the current core's display, which here is also the
			// target.
			acquireOperand(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo);

			// removeAllDisplays is called while cnst still holds only the earlier cores. The clone
			// of the current core is pushed afterwards.
			IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.removeAllDisplays();
			IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.push(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.clone());

			// The current core is emptied with no pending operator. The replay writes every
			// recorded entry back into it, core by core.
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.cnInit("");

			IxleTiaCalcWindow.whatInserting = insertype.intypeNullo;

			// Rigioca tutta l'espressione memorizzata eseguendo i calcoli
			IxleTiaCalcApplet.ixleTiaCalcWindow.cnsb.copyReverted(IxleTiaCalcApplet.ixleTiaCalcWindow.cnst);
			// cnst is emptied after the copy, so the replay starts from an empty stack and pushes
			// its own cores as it re-applies each operator.
			IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.clear();
			// The replay counts every "(" again and consumes every ")", so both counters restart.
			IxleTiaCalcWindow.deepOpenParente = 0;
			// The replay hands each "(" to insertedIndetator and each ")" to insertedOperator
			// again, and the open count is rebuilt from 0.
			IxleTiaCalcWindow.deepClosParente = 0;
			
			while (!IxleTiaCalcApplet.ixleTiaCalcWindow.cnsb.isEmpty())
			{
				// The state is intypeNullo here and after every push, which insertedIndetator
				// needs before it accepts a "(".
				CalcuNucleo calcuNucleoBack = IxleTiaCalcApplet.ixleTiaCalcWindow.cnsb.pop();
				
				while (!calcuNucleoBack.currentIndentat.equals(""))
				{
					String indenta = calcuNucleoBack.currentIndentat.substring(0, 1);
					calcuNucleoBack.currentIndentat = calcuNucleoBack.currentIndentat.substring(1, calcuNucleoBack.currentIndentat.length());
					insertedIndetator(indenta);
				}

				// The recorded operand object is assigned as it is, not cloned, and shown in the
				// current type and radix. The operator replay below then reads it back from the
				// display through acquireOperand.
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcuNucleoBack.currentOperando;
				switch (IxleTiaCalcApplet.numericoTipox)
				{
					case	numTipoxDouble:
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(String.valueOf(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble));
							break;
					case	numTipoxBigInt:
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
							break;
					case	numTipoxXXLInt:
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase());
							break;
					case	numTipoxArPrec:
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec).toUpperCase()));
							break;
				}
				
				// The operator text is split from the front by adding characters until the prefix
				// is a known name. Example: "sqrt+" gives "sqrt" and then "+". ")" is recognised
				// here only because exetoequ, set above, makes isTotalizer accept it.
				while (!calcuNucleoBack.currentOperator.equals(""))
				{
					String operato = "";
					do
					{
						operato = operato + calcuNucleoBack.currentOperator.substring(0, 1);
						calcuNucleoBack.currentOperator = calcuNucleoBack.currentOperator.substring(1, calcuNucleoBack.currentOperator.length());
					} while (!isTotalizer(operato) && !isMonodus(operato) && !isBifidus(operato));
					
					insertedOperator(operato, 0, false);
				}
				
			}
			
		}
	}
	allPackedAndValidated();
}


/**
 * A "(" is accepted only before an operand is typed, that is in the empty or indent state. It is
 * added to this core's string and counts. Example: open 1 and closed 0 become open 2, and 2 > 0
 * enables ")". Any other case only refreshes the layout.
 */
public void insertedIndetator(String oper) {					// Gestisce la parentesi aperta
	if (oper.equals("(") && IxleTiaCalcWindow.whatInserting != insertype.intypeOprnd && IxleTiaCalcWindow.whatInserting != insertype.intypeOprtr) {
		IxleTiaCalcWindow. whatInserting = insertype.intypeIndnt;

		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat + oper;
		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat);
		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat + 1;
		IxleTiaCalcWindow.deepOpenParente++;
		if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
		else	    								IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
		}
	allPackedAndValidated();
}


/**
 * A constant becomes the operand of the current core. Its name is appended to currentOperator only
 * long enough to be looked up, then the operator text is cleared. The lookup uses the whole
 * operator text, so it matches only when nothing else was typed in it before. BigInteger and
 * XXLInteger compute nothing and leave the operand as it was. The insertion state is not changed.
 */
public void insertedKostant(String oper, int priority, boolean insider) {				// Gestisce simboli come PI greco ed E nepero

	if (IxleTiaCalcWindow.whatInserting == insertype.intypeOprnd)
	{
		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando = true;
		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
	}

	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator + oper;
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator);

	switch (IxleTiaCalcApplet.numericoTipox)
	{
		case	numTipoxDouble:
				// calcolaKostantDouble returns a new operand object that replaces the old one, so
				// only operandoDouble is set in it.
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaKostantDouble(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator);
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(String.valueOf(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble));
				break;
		case	numTipoxBigInt:
				break;
		case	numTipoxXXLInt:
				break;
		case	numTipoxArPrec:
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaKostantArPrec(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator);
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec).toUpperCase()));
				break;
	}
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText("");
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = "";

	// Type and base changes are allowed again only when no operation is pending on the stack.
	if (IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.isEmpty())
	{
		IxleTiaCalcApplet.setSuitableChangeTipoConBase();
		IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
	}
	else
	{
		IxleTiaCalcApplet.disEnableChangeTipoConBase(31, 0, 15, 0);
		IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
	}
	
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando = true;
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();

	// Sollecita il randomizzatore dei random pseudoCasuali
	if(IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.secRandom != null) {
		// SecureRandom.setSeed adds to the generator's existing seed. The generator is only
		// reseeded here if getSecRandom has already created it.
		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.secRandom.setSeed(new Date().getTime());
	}
	
	allPackedAndValidated();
}


/**
 * Handles every operator key and every replayed operator. Totalizers first run the folding loop
 * below. Other operator names are then appended to the current core: a two-operand operator pushes
 * the core and starts a new one, and in run-time mode or during replay a one-operand operator is
 * applied at once. In deferred mode a one-operand operator takes the first branch below, so it is
 * only recorded and is computed during the replay. The priority and insider parameters are not
 * read here.
 */
public void insertedOperator(String oper, int priority, boolean insider) {					// Gestisce gli operatori: di totalizzazione, Monodus o Bifidus

	// Any operand still being typed is closed before the operator is handled.
	if (IxleTiaCalcWindow.whatInserting == insertype.intypeOprnd)							// Chiude l'operando se c'era ancora un operando aperto
	{
		IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando = true;
		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
	}

	// The state is set before any folding. A later backspace then removes this operator first.
	IxleTiaCalcWindow. whatInserting = insertype.intypeOprtr;

	// Three flags keep the loop going. killCalcuQueue: "=" folds until the stack is empty.
	// killParenthesy: a ")" that closes a "(" owned by a stacked core folds until that core is
	// reached. againCalcuExec: after a fold, the revived core's pending operator has the same
	// precedence as opeM. opeM starts as the typed operator and can be replaced by the pending one
	// to continue the cascade.
	if (isTotalizer(oper)) {				// Il totalizzatore esegue i calcoli sospesi nello stack

		boolean killCalcuQueue				= false;
		boolean killParenthesy				= false;
		boolean againCalcuExec				= false;
		String opeM							= oper;

		do
		{
			boolean executeThisCalcu = false;

			// With an empty stack nothing can be folded. Setting killCalcuQueue to false ends a
			// "=" cascade here.
			if (IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.isEmpty())
			{
				killCalcuQueue = false;
				// The final "=": the current operand is read in, and any "(" still owned by the
				// last core are discarded with the global count kept in step.
				if (opeM.equals("="))
				{
					CalcuNucleoStack.exetoequ = false;
					acquireOperand(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo);
					IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
					IxleTiaCalcApplet.setSuitableChangeTipoConBase();
					while (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat > 0) {
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.substring(1, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.length());
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat);
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat - 1;
						IxleTiaCalcWindow.deepOpenParente--;
						if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
						else									IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
					}
					CalcuNucleoStack.exetoequ = false;
				}
				else if (opeM.equals(")") && IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat > 0)
				{
					IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.substring(1, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.length());
					IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat);
					IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat - 1;
					IxleTiaCalcWindow.deepOpenParente--;
					if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
					else									IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
				}
			}
			else		// se c'è qualcosa nello stack e quindi è stato inserito un operatore
			{
				// With cores on the stack the loop decides whether to fold the current core into
				// the top one now.
				if (opeM.equals("="))
				{
					// "=" folds only in run-time mode or during replay. In deferred mode
					// insertedEqualios handles it, so nothing is executed and the loop ends.
					if (IxleTiaCalcApplet.runTimeCalcExec || CalcuNucleoStack.exetoequ)	{ killCalcuQueue = true; executeThisCalcu = true; }
				}
				else if (opeM.equals(")"))
				{
					// The "(" is in this core, so the group opened after the last push and nothing
					// needs folding.
					if (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat > 0) {

						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.substring(1, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.length());
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat);
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat - 1;
						IxleTiaCalcWindow.deepOpenParente--;
						if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
						else									IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
					}
					else if (IxleTiaCalcWindow.deepOpenParente > 0 && IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat == 0)		// La parentesi chiude un'apertura di un nucleo precedente
					{
						// The "(" belongs to an earlier core. Folding starts, and killParenthesy
						// keeps it going until a core that owns a "(" becomes current, where one
						// "(" is dropped.
						executeThisCalcu = true;
						killParenthesy	= true;
					}

				}
				else if (opeM.equals("+") && IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat == 0) { executeThisCalcu = true; }
				else if (opeM.equals("-") && IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat == 0) { executeThisCalcu = true; }
				else if ((opeM.equals("*") && (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("*") || IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("/"))) && IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat == 0) { executeThisCalcu = true; }
				else if ((opeM.equals("/") && (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("*") || IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("/"))) && IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat == 0) { executeThisCalcu = true; }

				if (executeThisCalcu)
				{
					executeThisCalcu = false;

					// With no pending operator the operand is only read in and nothing is folded.
					if (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals(""))
						acquireOperand(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo);
					else		// C'è ancora un operatore sospeso da eseguire con il nucleo precedente
						if (!IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.isEmpty())
						{

							// The current core is the right operand and the popped top is the left
							// operand. The operand is first saved in all four types, because
							// currentCalcuNucleo is about to be replaced by the popped core.
							// Example: top holds 8 with "-" and current holds 3, giving 5.
							acquireOperand(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo);
							double operandosDouble = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble;
							BigInteger operandosBigInt = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt;
							XXLInteger operandosXXLInt = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt;
							Apfloat operandosArPrec = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec;

							// During replay and in run-time mode ")" is never appended to operator
							// text. The popped core's currentOperator is then exactly the operator
							// name that calcolaBifidus expects.
							CalcuNucleo calcuNucleoPrevious = IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.pop();

							if (IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.isEmpty())
							{
								IxleTiaCalcApplet.setSuitableChangeTipoConBase();
								IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
							}
							else
							{
								IxleTiaCalcApplet.disEnableChangeTipoConBase(31, 0, 15, 0);
								IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
							}


							// The right-hand core's panel disappears. The popped core's panel was
							// left in the container when it was pushed, so it shows again as the
							// current one.
							IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.remove(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD);
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo = calcuNucleoPrevious;

							switch (IxleTiaCalcApplet.numericoTipox)
							{
								case	numTipoxDouble:
										IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaBifidus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, operandosDouble);
										break;
								case	numTipoxBigInt:
										IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaBifidus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, operandosBigInt);
										break;
								case	numTipoxXXLInt:
										IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaBifidus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, operandosXXLInt);
										break;
								case	numTipoxArPrec:
										IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaBifidus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, operandosArPrec);
										break;
							}

							// Shows the result in the current radix and precision. For Apfloat it
							// also rounds the stored value and the memories.
							reBasicaRePrecisa();

							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando = true;
							IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
							// The pending operation is used up, so the revived core has no
							// operator text left.
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText("");
							IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = "";

							// Drops one "(" of the revived core when folding was driven by "=" or
							// by a ")" from later input, and lowers the global count with it. For
							// ")" this ends the parenthesis cascade.
							if ((killCalcuQueue || killParenthesy) && IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat > 0) {					// Chiude una parentesi aperta del nucleo ripreso

								IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.substring(1, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat.length());
								IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentIndentat);
								IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat - 1;
								IxleTiaCalcWindow.deepOpenParente--;
								if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
								else																	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();

								killParenthesy = false;
							}

							// If the revived core's own pending operator has the same precedence
							// class, folding continues with that operator. Example: 1+2*3 then
							// "+". The first pass folds 2*3=6. The revived core has "+" pending,
							// so opeM becomes "+" and the next pass folds 1+6=7.
							if ((opeM.equals("+") && (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("+") || IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("-"))) || (opeM.equals("-") && (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("+") || IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("-")))) {
								if (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat == 0) {
									opeM = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator;
									againCalcuExec = true;
								}
							} else if ((opeM.equals("*") && (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("*") || IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("/"))) || (opeM.equals("/") && (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("*") || IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator.equals("/")))) {

								if (IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.deepOpeIndentat == 0) {
									opeM = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.previouOperator;
									againCalcuExec = true;
								}
							} else againCalcuExec = false;

						}
				}
			}
		} while
		  (
			 (killCalcuQueue == true) ||
			 (killParenthesy == true) ||
			 (againCalcuExec == true)
		  );
	}
	
	// In deferred mode a ")" with unmatched "(" is only recorded in the operator text and counted
	// as closed, so the replay can re-apply it. Example: open 2 and closed 1 become closed 2,
	// which disables ")". In run-time mode or during replay the loop above has already applied it.
	if (oper.equals(")"))
	{
		if (IxleTiaCalcApplet.runTimeCalcExec == false && CalcuNucleoStack.exetoequ  == false && IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)
		{
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator + oper;
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator);		// Aggiorna il display

			IxleTiaCalcWindow.deepClosParente++;

			if (IxleTiaCalcWindow.deepOpenParente > IxleTiaCalcWindow.deepClosParente)	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.enaCloParenthe();
			else									IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disCloParenthe();
		}
	}
	else
	{
		// The first branch records the operator and reads the operand. It runs for every name
		// except "=" and ")" in deferred mode, and for two-operand names in every mode. The
		// else-if that applies one-operand operators is reached only in run-time mode or during
		// replay.
		if (((IxleTiaCalcApplet.runTimeCalcExec == false && CalcuNucleoStack.exetoequ == false && !oper.equals("=") && !oper.equals(")")) || isBifidus(oper)) )
		{
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator + oper;
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator);

			acquireOperand(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo);
					
			// The pushed clone keeps this core's operand, operator text and display. The new core
			// records the operator as its previouOperator, which the totalizer loop above later
			// checks.
			if (isBifidus(oper)) {								// BODY_BIFIDUS: salva il nucleo corrente nello stack e ne comincia uno nuovo
				// The pushed clone keeps the operator text as its pending operation. For Apfloat
				// this text is what calcolaBifidus later receives.
				IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.push(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.clone());

				IxleTiaCalcApplet.disEnableChangeTipoConBase(31, 0, 15, 0);
				IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
				
				// The new core's previouOperator is the whole operator text just pushed. This is a
				// bare name in run-time mode and during replay, which the precedence checks above
				// compare against.
				String previouOperatorFromCurrent = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator;
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo = new CalcuNucleo();
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.cnInit(previouOperatorFromCurrent);

				IxleTiaCalcWindow.whatInserting = insertype.intypeNullo;
			}


		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
		}
		else if (isMonodus(oper))		// BODY_MONODUS: Appende l'operatore e fa direttamente i calcoli all'ultimo numero
		{
			// The one-operand name is appended only long enough to be passed to calcolaMonodus. It
			// is cleared again once the result is shown.
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator + oper;
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator);

			// The current operand is read from the display before it is transformed, so an operand
			// still being typed is included.
			acquireOperand(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo);

			// Each number type has its own calcolaMonodus overload. A name with no case there
			// shows the not-found dialog and leaves zero.
			switch (IxleTiaCalcApplet.numericoTipox)
			{
				case	numTipoxDouble:
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaMonodus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble);
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(String.valueOf(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble));
						break;
				case	numTipoxBigInt:
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaMonodus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt);
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
						break;
				case	numTipoxXXLInt:
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaMonodus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt);
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
						break;
				case	numTipoxArPrec:
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando = calcolaMonodus(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator, IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec);
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec).toUpperCase()));
						break;
			}


			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setText("");
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperator = "";

			// As for constants, type and base changes are allowed again only when no operation is
			// pending on the stack.
			if (IxleTiaCalcApplet.ixleTiaCalcWindow.cnst.isEmpty())
			{
				IxleTiaCalcApplet.setSuitableChangeTipoConBase();
				IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
			}
			else
			{
				IxleTiaCalcApplet.disEnableChangeTipoConBase(31, 0, 15, 0);
				IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
			}
			
			IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando = true;
			IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
		}
	}
	
	// Sollecita il randomizzatore dei random pseudoCasuali
	if(IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.secRandom != null) IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.secRandom.setSeed(new Date().getTime());
	
	allPackedAndValidated();
}


/**
 * Parses the current core's operand display in the active number type and stores the result in the
 * target core. Empty text gives zero. Unparsable text resets the display to zero and shows a
 * dialog. In every case the value is stored and marked validated, and the return value tells
 * whether the text parsed. Example: the double placeholder "0.0" parses to 0.
 */
public boolean acquireOperand(CalcuNucleo targetCalcuNucleo)					// Acquisisce l'operando dalla displayOprn nel nucleo indicato; ritorna se e' un operando valido
{
	boolean validOperand = false;
	String frOprn = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText();

	switch (IxleTiaCalcApplet.numericoTipox)
	{
		case numTipoxDouble:
			{
				double operandosDouble = 0;
				if (!frOprn.equals(""))
				{ 
					try {
							// Double.parseDouble reads a "." as the decimal point.
							operandosDouble = Double.parseDouble(frOprn);
							validOperand = true;
					}
					catch(NumberFormatException nfe)
					{
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(String.valueOf(operandosDouble));
						JOptionPane.showMessageDialog(null, "Input must be a number.");
					}
			    }
				targetCalcuNucleo.currentOperando.operandoDouble = operandosDouble;
				targetCalcuNucleo.currentOperando.validatedDouble = true;
				targetCalcuNucleo.currentOperando.validatedMuTyOp = true;
			}
			break;

		case numTipoxBigInt:
			{
				BigInteger operandosBigInt = BigInteger.valueOf(0);
				if (!frOprn.equals(""))
				{
					try {
							// The text is read in the display radix. Example: "1F" in radix 16
							// gives 31.
							operandosBigInt = new BigInteger(frOprn, IxleTiaCalcApplet.viewRadix);
							validOperand = true;
					}
					catch(NumberFormatException nfe)
					{
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((operandosBigInt.toString(IxleTiaCalcApplet.viewRadix)));
						JOptionPane.showMessageDialog(null, "Input must be a number.");
					}
				}
				targetCalcuNucleo.currentOperando.operandoBigInt = operandosBigInt;
				targetCalcuNucleo.currentOperando.validatedBigInt = true;
				targetCalcuNucleo.currentOperando.validatedMuTyOp = true;
			}
			break;

		case numTipoxXXLInt:
			{
				// The fallback zero uses the same radixXXL and viewRadix arguments as the parse
				// below.
				XXLInteger operandosXXLInt = new XXLInteger(IxleTiaCalcParamsForm.radixXXL, "0", IxleTiaCalcApplet.viewRadix);
				if (!frOprn.equals(""))
				{
					try {
							operandosXXLInt = new XXLInteger(IxleTiaCalcParamsForm.radixXXL, frOprn, IxleTiaCalcApplet.viewRadix);
							validOperand = true;
					}
					catch(NumberFormatException nfe)
					{
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(operandosXXLInt.toString(IxleTiaCalcApplet.viewRadix));
						JOptionPane.showMessageDialog(null, "Input must be a number.");
					}
				}
				targetCalcuNucleo.currentOperando.operandoXXLInt = operandosXXLInt;
				targetCalcuNucleo.currentOperando.validatedXXLInt = true;
				targetCalcuNucleo.currentOperando.validatedMuTyOp = true;
			}
			break;

		case numTipoxArPrec:
			{
				// The fallback zero is built with a fixed precision rather than vAprecision. The
				// parsed value below uses vAprecision.
				Apfloat operandosArPrec = new Apfloat(0, 1111, IxleTiaCalcApplet.viewRadix);
				if (!frOprn.equals(""))
				{
					try {
						// The text is parsed with vAprecision digits of precision in the display
						// radix.
						operandosArPrec = new Apfloat(frOprn, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);
						validOperand = true;
					}
					catch(NumberFormatException nfe)
					{
						IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText(operandosArPrec.toString());
						JOptionPane.showMessageDialog(null, "Input must be a number.");
					}
				}
				targetCalcuNucleo.currentOperando.operandoArPrec = operandosArPrec;
				targetCalcuNucleo.currentOperando.validatedArPrec = true;
				targetCalcuNucleo.currentOperando.validatedMuTyOp = true;
			}
			break;
	}
	// The core counts as holding a closed operand even when parsing failed and zero was stored.
	targetCalcuNucleo.isConsistOperando = true;
	return validOperand;
}


/**
 * Rewrites the current operand display and the ten memory fields, MA 0 to 4 and ME 0 to 4. A
 * memory field is written only if its value is validated for the active number type. Double values
 * are written with String.valueOf, so viewRadix does not apply to them. For Apfloat the stored
 * values themselves are converted to viewRadix and rounded to vAprecision, not just their text.
 */
public void reBasicaRePrecisa()				// Aggiorna tutti i display degli operandi solo dopo un cambio conBase oppure in seguito ad una variazione di precisione
{
	switch (IxleTiaCalcApplet.numericoTipox)
	{
		
		case	numTipoxDouble:
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((String.valueOf(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoDouble).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[0].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMAv[0].setText(String.valueOf(IxleTiaCalcMemoriesForm.mMA[0].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mMA[1].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMAv[1].setText(String.valueOf(IxleTiaCalcMemoriesForm.mMA[1].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mMA[2].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMAv[2].setText(String.valueOf(IxleTiaCalcMemoriesForm.mMA[2].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mMA[3].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMAv[3].setText(String.valueOf(IxleTiaCalcMemoriesForm.mMA[3].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mMA[4].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMAv[4].setText(String.valueOf(IxleTiaCalcMemoriesForm.mMA[4].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mME[0].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMEv[0].setText(String.valueOf(IxleTiaCalcMemoriesForm.mME[0].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mME[1].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMEv[1].setText(String.valueOf(IxleTiaCalcMemoriesForm.mME[1].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mME[2].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMEv[2].setText(String.valueOf(IxleTiaCalcMemoriesForm.mME[2].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mME[3].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMEv[3].setText(String.valueOf(IxleTiaCalcMemoriesForm.mME[3].operandoDouble).toUpperCase());
				if (IxleTiaCalcMemoriesForm.mME[4].validatedDouble == true)		IxleTiaCalcMemoriesForm.fieldMEv[4].setText(String.valueOf(IxleTiaCalcMemoriesForm.mME[4].operandoDouble).toUpperCase());
				break;
				 
		case	numTipoxBigInt:
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[0].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMAv[0].setText((IxleTiaCalcMemoriesForm.mMA[0].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[1].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMAv[1].setText((IxleTiaCalcMemoriesForm.mMA[1].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[2].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMAv[2].setText((IxleTiaCalcMemoriesForm.mMA[2].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[3].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMAv[3].setText((IxleTiaCalcMemoriesForm.mMA[3].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[4].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMAv[4].setText((IxleTiaCalcMemoriesForm.mMA[4].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[0].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMEv[0].setText((IxleTiaCalcMemoriesForm.mME[0].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[1].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMEv[1].setText((IxleTiaCalcMemoriesForm.mME[1].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[2].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMEv[2].setText((IxleTiaCalcMemoriesForm.mME[2].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[3].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMEv[3].setText((IxleTiaCalcMemoriesForm.mME[3].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[4].validatedBigInt == true)		IxleTiaCalcMemoriesForm.fieldMEv[4].setText((IxleTiaCalcMemoriesForm.mME[4].operandoBigInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				break;


		case	numTipoxXXLInt:
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[0].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMAv[0].setText((IxleTiaCalcMemoriesForm.mMA[0].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[1].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMAv[1].setText((IxleTiaCalcMemoriesForm.mMA[1].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[2].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMAv[2].setText((IxleTiaCalcMemoriesForm.mMA[2].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[3].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMAv[3].setText((IxleTiaCalcMemoriesForm.mMA[3].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[4].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMAv[4].setText((IxleTiaCalcMemoriesForm.mMA[4].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[0].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMEv[0].setText((IxleTiaCalcMemoriesForm.mME[0].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[1].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMEv[1].setText((IxleTiaCalcMemoriesForm.mME[1].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[2].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMEv[2].setText((IxleTiaCalcMemoriesForm.mME[2].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[3].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMEv[3].setText((IxleTiaCalcMemoriesForm.mME[3].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mME[4].validatedXXLInt	== true)	IxleTiaCalcMemoriesForm.fieldMEv[4].setText((IxleTiaCalcMemoriesForm.mME[4].operandoXXLInt.toString(IxleTiaCalcApplet.viewRadix).toUpperCase()));
				break;
		
		case	numTipoxArPrec:
				// The converted value is stored back, so later arithmetic uses the new radix and
				// precision.
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision);
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setText((IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec).toUpperCase()));
				if (IxleTiaCalcMemoriesForm.mMA[0].validatedArPrec == true) {	IxleTiaCalcMemoriesForm.mMA[0].operandoArPrec = IxleTiaCalcMemoriesForm.mMA[0].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMAv[0].setText(((IxleTiaCalcMemoriesForm.mMA[0].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mMA[1].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mMA[1].operandoArPrec = IxleTiaCalcMemoriesForm.mMA[1].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMAv[1].setText(((IxleTiaCalcMemoriesForm.mMA[1].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mMA[2].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mMA[2].operandoArPrec = IxleTiaCalcMemoriesForm.mMA[2].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMAv[2].setText(((IxleTiaCalcMemoriesForm.mMA[2].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mMA[3].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mMA[3].operandoArPrec = IxleTiaCalcMemoriesForm.mMA[3].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMAv[3].setText(((IxleTiaCalcMemoriesForm.mMA[3].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mMA[4].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mMA[4].operandoArPrec = IxleTiaCalcMemoriesForm.mMA[4].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMAv[4].setText(((IxleTiaCalcMemoriesForm.mMA[4].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mME[0].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mME[0].operandoArPrec = IxleTiaCalcMemoriesForm.mME[0].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMEv[0].setText(((IxleTiaCalcMemoriesForm.mME[0].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mME[1].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mME[1].operandoArPrec = IxleTiaCalcMemoriesForm.mME[1].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMEv[1].setText(((IxleTiaCalcMemoriesForm.mME[1].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mME[2].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mME[2].operandoArPrec = IxleTiaCalcMemoriesForm.mME[2].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMEv[2].setText(((IxleTiaCalcMemoriesForm.mME[2].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mME[3].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mME[3].operandoArPrec = IxleTiaCalcMemoriesForm.mME[3].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMEv[3].setText(((IxleTiaCalcMemoriesForm.mME[3].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				if (IxleTiaCalcMemoriesForm.mME[4].validatedArPrec == true) { IxleTiaCalcMemoriesForm.mME[4].operandoArPrec = IxleTiaCalcMemoriesForm.mME[4].operandoArPrec.toRadix(IxleTiaCalcApplet.viewRadix).precision(IxleTiaCalcParamsForm.vAprecision); IxleTiaCalcMemoriesForm.fieldMEv[4].setText(((IxleTiaCalcMemoriesForm.mME[4].operandoArPrec.toString(IxleTiaCalcApplet.floatingArPrec)).toUpperCase())); }
				break;
	}
}


/**
 * Only BigInteger operands are reduced, to the range 0 up to mBigModulo minus 1. BigInteger.mod
 * needs a positive mBigModulo. For the other types this method only refreshes the displays.
 */
public void adaptaModulo()
{
	switch (IxleTiaCalcApplet.numericoTipox)
	{
		case	numTipoxDouble:
				break;
		case	numTipoxBigInt:
				IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.operandoBigInt.mod(IxleTiaCalcParamsForm.mBigModulo);
				break;
		case	numTipoxXXLInt:
				break;
		case	numTipoxArPrec:
				break;
	}
	reBasicaRePrecisa();

	allPackedAndValidated();
}


/**
 * "=" is always a totalizer. ")", "+", "-", "*" and "/" are totalizers only in run-time mode or
 * while a replay runs, so in those modes the four arithmetic signs are both totalizers and
 * two-operand operators.
 */
private boolean isTotalizer(String oper) {
	if (!(oper.equals("=") || ((IxleTiaCalcApplet.runTimeCalcExec || CalcuNucleoStack.exetoequ) && (oper.equals(")") || oper.equals("+") || oper.equals("-") || oper.equals("*") || oper.equals("/")))))
	{ return false; } else { return true; }
}


/**
 * Exact-match list of two-operand names. Any of these pushes the current core onto cnst and starts
 * a new one.
 */
private boolean isBifidus(String oper) {
	if (	!oper.equals("x**y") &&
		!oper.equals("+") &&
		!oper.equals("-") &&
		!oper.equals("*") &&
		!oper.equals("/") &&
		!oper.equals("and") &&
		!oper.equals("xor") &&
		!oper.equals("or") &&
		!oper.equals("ClrBit") &&
		!oper.equals("SetBit") &&
		!oper.equals("x(y)<<0") &&
		!oper.equals("0>>x(y)") &&
		!oper.equals("xBy") &&
		!oper.equals("GCD") &&
		!oper.equals("Mod") &&
		!oper.equals("root") &&
		!oper.equals("HMPR")
	)
	{ return false; } else { return true; }
}


/**
 * Exact-match list of one-operand names. Deletion and replay also use it to tell where one
 * operator name ends in the concatenated operator text.
 */
private boolean isMonodus(String oper) {
	if (	!oper.equals("not")		&&
		!oper.equals("Int")		&&
		!oper.equals("Neg")		&&
		!oper.equals("Random")	&&
		!oper.equals("lgn")		&&
		!oper.equals("lg10")	&&
		!oper.equals("lg2")		&&
		!oper.equals("sqrt")	&&
		!oper.equals("cbrt")	&&
		!oper.equals("pNext")	&&
		!oper.equals("pRand")	&&
		!oper.equals("x!")		&&
		!oper.equals("x#")		&&
		!oper.equals("x?pP")	&&
		!oper.equals("x?pD")	&&
		!oper.equals("HMPC")	&&
		!oper.equals("HMPP")	&&
		!oper.equals("HMPD")	&&
		!oper.equals("Wrap")	&&
		!oper.equals("pigr")	&&
		!oper.equals("nepk")	&&
		!oper.equals("sin"	)	&&
		!oper.equals("cos"	)	&&
		!oper.equals("tan"	)	&&
		!oper.equals("atan"	)
	)
	{ return false; } else { return true; }
}


/**
 * Double arithmetic on left opA and right opB. Division by zero and roots of negative numbers show
 * a dialog and return 0 with validatedDouble false. Any name without a case here, such as the
 * bitwise ones, reaches the not-found dialog.
 */
private MultiTypeOperando calcolaBifidus(double opA, String oper, double opB)		// Qui ottiene i due operandi e l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoDouble = 0;

	// Calcola l'operatore tra i due operandi opA e opB
	switch(oper) {
			case "*":
				opR.operandoDouble = opA * opB;
				opR.validatedDouble = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "/":
				if (opB == 0.0)
					{
						JOptionPane.showMessageDialog(null, "Cannot divide by 0!", "Avviso", JOptionPane.ERROR_MESSAGE);
						opR.operandoDouble = 0.0;
						opR.validatedDouble = false;
						return opR;
					}
				else
					{
						opR.operandoDouble = opA / opB;
						opR.validatedDouble = true;
						opR.validatedMuTyOp = true;
						return opR;
					}
			case "+":
				opR.operandoDouble = opA + opB;
				opR.validatedDouble = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "-":
				opR.operandoDouble = opA - opB;
				opR.validatedDouble = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "x**y":
				opR.operandoDouble = Math.pow(opA, opB);
				opR.validatedDouble = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "root":
				if (opA < 0.0)
				{
					JOptionPane.showMessageDialog(null, "Cannot calculate the root of a negative number!", "Avviso", JOptionPane.ERROR_MESSAGE);
					opR.operandoDouble = 0.0;
					opR.validatedDouble = false;
					return opR;
				} else {
					// The root is computed as opA raised to 1/opB. Example: 16 with 2 gives
					// Math.pow(16, 0.5) = 4.0.
					opR.operandoDouble = Math.pow(opA, 1.0/opB);
					opR.validatedDouble = true;
					opR.validatedMuTyOp = true;
					return opR;
				}
  	}
	JOptionPane.showMessageDialog(null, "Operator not found for Double data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoDouble = 0.0;
	opR.validatedDouble = false;
	return opR;
}




/**
 * BigInteger arithmetic. Unlike the other overloads, each case breaks out of the switch. The block
 * after the switch then reduces every result, including errors and shifts, when mBigModulo is
 * positive. A zero modulus means plain integer arithmetic. A negative modulus is rejected by "/",
 * and "x**y" leaves zero for it.
 */
public MultiTypeOperando calcolaBifidus(BigInteger opA, String oper, BigInteger opB)		// Qui ottiene i due operandi e l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoBigInt = BigInteger.ZERO;

	// Calcola l'operatore tra i due operandi opA e opB
	switch(oper) {
			case "*":
				opR.operandoBigInt = opA.multiply(opB);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "/":
				if (IxleTiaCalcParamsForm.mBigModulo.signum() == 0)				// Ovvero se il modulo è zero ...
				{
					if (opB.compareTo(BigInteger.ZERO) == 0)
					{
						JOptionPane.showMessageDialog(null, "Cannot divide by 0!", "Avviso", JOptionPane.ERROR_MESSAGE);
						opR.operandoBigInt = BigInteger.ZERO;
						opR.validatedBigInt = false;
						opR.validatedMuTyOp = false;
					}
					else
					{
						// BigInteger.divide truncates toward zero. Example: -7 divided by 2 gives
						// -3.
						opR.operandoBigInt = opA.divide(opB);
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
					}
				}
				else if (IxleTiaCalcParamsForm.mBigModulo.signum() == 1)			// Con modulo positivo moltiplica per l'inverso modulare
				{
					try {
						// In modular arithmetic dividing means multiplying by the inverse.
						// modInverse throws ArithmeticException when opB and the modulus share a
						// factor, which the catch reports. Example with modulus 7: 3/5 uses 5^-1 =
						// 3, so 3*3 = 9 reduces to 2, and indeed 2*5 = 10 ≡ 3.
						opR.operandoBigInt = opA.multiply(opB.modInverse(IxleTiaCalcParamsForm.mBigModulo));
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
					}
					catch (java.lang.ArithmeticException   ev)
					{
						JOptionPane.showMessageDialog(null, "Cannot divide by this number!", "Avviso", JOptionPane.ERROR_MESSAGE);
						opR.operandoBigInt = BigInteger.ZERO;
						opR.validatedBigInt = false;
						opR.validatedMuTyOp = false;
					}
				}
				else
				{
					JOptionPane.showMessageDialog(null, "Negative module cannot be managed!", "Avviso", JOptionPane.ERROR_MESSAGE);
					opR.operandoBigInt = BigInteger.ZERO;
					opR.validatedBigInt = false;
					opR.validatedMuTyOp = false;
				}
				break;
			case "+":
				opR.operandoBigInt = opA.add(opB);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "-":
				opR.operandoBigInt = opA.subtract(opB);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "x**y":
				if (IxleTiaCalcParamsForm.mBigModulo.signum() == 0)				// Ovvero se il modulo è zero ...
				{
					// Without a modulus the exponent must lie between 0 and 10000.
					if (opB.signum() != -1 && opB.compareTo(BigInteger.valueOf(10000)) != 1)
					{
						// The exponent is at most 10000 here, so intValue is exact.
						opR.operandoBigInt = opA.pow(opB.intValue());
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
					}
					else
					{
						JOptionPane.showMessageDialog(null, "Exponent too big!", "Avviso", JOptionPane.ERROR_MESSAGE);
						opR.operandoBigInt = BigInteger.ZERO;
						opR.validatedBigInt = false;
						opR.validatedMuTyOp = false;
					}
				}
				else if (IxleTiaCalcParamsForm.mBigModulo.signum() == 1)			// Se il modulo e' maggiore di zero
				{
					// modPow keeps the intermediate values below the modulus, which is why this
					// path has no exponent limit.
					opR.operandoBigInt = opA.modPow(opB, IxleTiaCalcParamsForm.mBigModulo);
					opR.validatedBigInt = true;
					opR.validatedMuTyOp = true;
				}
				else
				{
					// A negative modulus gives zero with no dialog.
					opR.operandoBigInt = BigInteger.ZERO;
				}
				break;
			case "x(y)<<0":
				// compareTo != 1 admits every opB whose magnitude is up to Integer.MAX_VALUE.
				if (opB.abs().compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) != 1)				// Se opB non supera il limite Int ...
					 {
						if (IxleTiaCalcApplet.numericaRadix == numRadix.numRadixBinary)		// In base 2 usa lo shift
						{
							// shiftLeft by n multiplies by 2^n. Example: 5 with 3 gives 40.
							opR.operandoBigInt = opA.shiftLeft(opB.intValue());
							opR.validatedBigInt = true;
							opR.validatedMuTyOp = true;
						}
						else																// In altra base moltiplica per una potenza della base
						{
							// "10" read in viewRadix is the radix itself, so this shifts digits in
							// the shown base. Example in base 16: 1F with 2 gives 1F00. A negative
							// count shifts the other way, as shiftLeft does in base 2.
							BigInteger potenza = (new BigInteger("10", IxleTiaCalcApplet.viewRadix)).pow(opB.abs().intValue());
							opR.operandoBigInt = (opB.signum() == -1) ? opA.divide(potenza) : opA.multiply(potenza);
							opR.validatedBigInt = true;
							opR.validatedMuTyOp = true;
						}
					 }
					 else
					 {
						 JOptionPane.showMessageDialog(null, "Il secondo operando non pu\u00f2 superare il massimo valore del tipo Integer!", "Avviso", JOptionPane.ERROR_MESSAGE);
						 // An oversized count returns opA unchanged and marks it not validated.
						 opR.operandoBigInt = opA;
						 opR.validatedBigInt = false;
						 opR.validatedMuTyOp = false;
					 }
				break;
			case "0>>x(y)":
				if (opB.abs().compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) != 1)				// Se opB non supera il limite Int ...
					 {
						if (IxleTiaCalcApplet.numericaRadix == numRadix.numRadixBinary)		// In base 2 usa lo shift
						{
							// shiftRight by n divides by 2^n, rounding toward negative infinity.
							// Example: 40 with 3 gives 5.
							opR.operandoBigInt = opA.shiftRight(opB.intValue());
							opR.validatedBigInt = true;
							opR.validatedMuTyOp = true;
						}
						else																// In altra base divide per una potenza della base
						{
							// Uses the same power of the radix; the division truncates. Example in
							// base 10: 1234 with 2 gives 12. A negative count shifts the other way.
							BigInteger potenza = (new BigInteger("10", IxleTiaCalcApplet.viewRadix)).pow(opB.abs().intValue());
							opR.operandoBigInt = (opB.signum() == -1) ? opA.multiply(potenza) : opA.divide(potenza);
							opR.validatedBigInt = true;
							opR.validatedMuTyOp = true;
						}
					 }
					 else
					 {
						 JOptionPane.showMessageDialog(null, "Il secondo operando non pu\u00f2 superare il massimo valore del tipo Integer!", "Avviso", JOptionPane.ERROR_MESSAGE);
						 opR.operandoBigInt = opA;
						 opR.validatedBigInt = false;
						 opR.validatedMuTyOp = false;
					 }
				break;
			case "xBy":
				{
						// Only the int value of each operand is used, without sign. n must lie in
						// 1 to 1000 and k in 0 to n.
						int n = Math.abs(opA.intValue());
						int k = Math.abs(opB.intValue());
						if (n <= 1000 && n > 0  &&  k <= n && k >= 0)								// Coefficiente binomiale con n al massimo 1000
						{
							if (n == k)
							{
								opR.operandoBigInt = BigInteger.ONE;									// Gli estremi valgono sempre 1
								opR.validatedBigInt = true;
								opR.validatedMuTyOp = true;
							}
							else
							{
								// The result starts from opA and is multiplied by n-1 down to k+1,
								// giving n!/k!, and then divided by n-k down to 1. Each division
								// is exact because a product of m consecutive integers is
								// divisible by m!. Example: n=5, k=2 gives 5*4*3 = 60, then 60/3 =
								// 20, /2 = 10, /1 = 10.
								opR.operandoBigInt = opA;
								for (int i=n-1; i > k; i--)	opR.operandoBigInt = opR.operandoBigInt.multiply(BigInteger.valueOf(i));
								for (int i=n-k; i > 0; i--)	opR.operandoBigInt = opR.operandoBigInt.divide(BigInteger.valueOf(i));
								opR.validatedBigInt = true;
								opR.validatedMuTyOp = true;
							}
						}
						else
						{
							JOptionPane.showMessageDialog(null, "Argument out of range!", "Avviso", JOptionPane.ERROR_MESSAGE);
							opR.operandoBigInt = BigInteger.ZERO;
							opR.validatedBigInt = false;
							opR.validatedMuTyOp = false;
						}
				}
				break;
			case "GCD":
				{
						// The window's start and end time fields are set around the gcd call, so
						// only the gcd itself is timed.
						IxleTiaCalcApplet.ixleTiaCalcWindow.SystemTimeAtStart = System.nanoTime();
						opR.operandoBigInt = opA.gcd(opB);
						IxleTiaCalcApplet.ixleTiaCalcWindow.SystemTimeAtEnd = System.nanoTime();
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
				}
				break;
			case "Mod":
				// BigInteger.mod never returns a negative value. Example: -7 with 3 gives 2. It
				// throws ArithmeticException when opB is not positive.
				opR.operandoBigInt = opA.mod(opB);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "HMPR":
				{
						// Element 3 of the returned array becomes the result. hmp2MA also shows
						// that element in memory field MA 2, labelled as the total of primes in
						// the range.
						BigInteger hmprisulta[] = IxleTiaCalcHowManyPrimesUtilities.pigrecoW(opA, opB, true);
						opR.operandoBigInt = hmprisulta[3];
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
						hmp2MA(opA, opB, hmprisulta);
				}
				break;
			case "and":
				opR.operandoBigInt = opA.and(opB);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "xor":
				opR.operandoBigInt = opA.xor(opB);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "or":
				opR.operandoBigInt = opA.or(opB);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "ClrBit":
				// The bit index is opB's int value.
				opR.operandoBigInt = opA.clearBit(opB.intValue());
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			case "SetBit":
				opR.operandoBigInt = opA.setBit(opB.intValue());
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				break;
			default:
				JOptionPane.showMessageDialog(null, "Operator not found for BigInt data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
				opR.operandoBigInt = BigInteger.ZERO;
				opR.validatedBigInt = false;
				opR.validatedMuTyOp = false;
  	}
	// Example with modulus 7: 3+5 = 8 is stored as 1.
	if (IxleTiaCalcParamsForm.mBigModulo.signum() == 1)							// Con modulo attivo riduce il risultato al modulo
		opR.operandoBigInt = opR.operandoBigInt.mod(IxleTiaCalcParamsForm.mBigModulo);
	return opR;
}


/**
 * XXLInteger arithmetic with only the four basic operators, each done by the matching XXLInteger
 * method. Every other name shows the not-found dialog. The result and the zero fallback use
 * radixXXL and viewRadix like acquireOperand.
 */
public MultiTypeOperando calcolaBifidus(XXLInteger opA, String oper, XXLInteger opB)		// Qui ottiene i due operandi e l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	
	opR.validatedDouble  = false;
	opR.validatedBigInt  = false;
	opR.validatedXXLInt  = false;
	opR.validatedArPrec  = false;
	opR.operandoXXLInt = new XXLInteger(IxleTiaCalcParamsForm.radixXXL, "0", IxleTiaCalcApplet.viewRadix);

	// Calcola l'operatore tra i due operandi opA e opB
	switch(oper) {
			case "*":
				opR.operandoXXLInt = opA.multiply(opB);
				opR.validatedXXLInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "/":
				opR.operandoXXLInt = opA.divide(opB);
				opR.validatedXXLInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "+":
				opR.operandoXXLInt = opA.add(opB);
				opR.validatedXXLInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "-":
				opR.operandoXXLInt = opA.subtract(opB);
				opR.validatedXXLInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			default:
  	}
	JOptionPane.showMessageDialog(null, "Operator not found for XXLInt data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoXXLInt = new XXLInteger(IxleTiaCalcParamsForm.radixXXL, "0", IxleTiaCalcApplet.viewRadix);
	opR.validatedXXLInt = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * Apfloat arithmetic on left opA and right opB. Division by zero is refused with a dialog, and a
 * root needs both operands greater than zero.
 */
private MultiTypeOperando calcolaBifidus(Apfloat opA, String oper, Apfloat opB)		// Qui ottiene i due operandi e l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoArPrec = Apfloat.ZERO;

	// Calcola l'operatore tra i due operandi opA e opB
	switch(oper) {
			case "*":
				opR.operandoArPrec = opA.multiply(opB);
				opR.validatedArPrec = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "/":
				if (opB.compareTo(Apfloat.ZERO) == 0)
				{
					JOptionPane.showMessageDialog(null, "Cannot divide by 0!", "Avviso", JOptionPane.ERROR_MESSAGE);
					opR.operandoArPrec = Apfloat.ZERO;
					opR.validatedArPrec = false;
					opR.validatedMuTyOp = false;
					return opR;
				}
				else
				{
					opR.operandoArPrec = opA.divide(opB);
					opR.validatedArPrec = true;
					opR.validatedMuTyOp = true;
					return opR;
				}
			case "+":
				opR.operandoArPrec = opA.add(opB);
				opR.validatedArPrec = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "-":
				opR.operandoArPrec = opA.subtract(opB);
				opR.validatedArPrec = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "x**y":
				// ApfloatMath.pow takes the exponent as an Apfloat, so it can have a fractional
				// part.
				opR.operandoArPrec = ApfloatMath.pow(opA, opB);
				opR.validatedArPrec = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "root":
				if (opA.compareTo(Apfloat.ZERO) <= 0 || opB.compareTo(Apfloat.ZERO) <= 0)
				{
					JOptionPane.showMessageDialog(null, "Cannot calculate the root of a negative number or ZERO neither the root can be a negative number or ZERO!", "Avviso", JOptionPane.ERROR_MESSAGE);
					opR.operandoArPrec = Apfloat.ZERO;
					opR.validatedArPrec = false;
					opR.validatedMuTyOp = false;
					return opR;
				} else {
					// The root is opA raised to 1/opB. The 1 has infinite precision and uses opB's
					// radix, so only opB's own precision limits the exponent. Example: 8 with 3
					// gives 2.
					opR.operandoArPrec = ApfloatMath.pow(opA, new Apfloat(1, Apfloat.INFINITE, opB.radix()).divide(opB));
					opR.validatedArPrec = true;
					opR.validatedMuTyOp = true;
					return opR;
				}
  	}
	JOptionPane.showMessageDialog(null, "Operator not found for Double data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoDouble = 0.0;
	opR.validatedDouble = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * Double functions of a single operand. Other names reach the not-found dialog with a zero result.
 */
private MultiTypeOperando calcolaMonodus(String oper, double opA)				// Qui ottiene solo il primo operando e applica l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoDouble = 0.0;
	
	switch(oper) {
		case "sqrt":
			opR.operandoDouble = Math.sqrt(opA);
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "cbrt":
			opR.operandoDouble = Math.cbrt(opA);
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "Neg":
			opR.operandoDouble = 0 - opA;
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "Int":
			// Casting to long truncates toward zero, so -2.7 gives -2.0. Values outside the long
			// range become Long.MIN_VALUE or Long.MAX_VALUE.
			opR.operandoDouble = (long)opA;						// Fa un troncamento
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "lgn":
			opR.operandoDouble = Math.log(opA);
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "lg2":
			// Base-2 logarithm as ln(x)/ln(2). Example: 8 gives about 3, within floating-point
			// rounding.
			opR.operandoDouble = Math.log(opA)/Math.log(2);
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "lg10":
			opR.operandoDouble = Math.log10(opA);
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "Random":
			// The operand is ignored. Math.random returns a value from 0 inclusive to 1 exclusive.
			opR.operandoDouble = Math.random();
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
  	}
	JOptionPane.showMessageDialog(null, "Operator not found for Double data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoDouble = 0.0;
	opR.validatedDouble = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * Maps a constant name to its double value. Any other name shows a dialog and returns 0.
 */
private MultiTypeOperando calcolaKostantDouble(String kost)				// Restituisce il valore della costante indicata
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoDouble = 0.0;
	
	switch(kost) {
		case "nepk":
			opR.operandoDouble = Math.E;
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "pigr":
			opR.operandoDouble = Math.PI;
			opR.validatedDouble = true;
			opR.validatedMuTyOp = true;
			return opR;
  	}
	JOptionPane.showMessageDialog(null, "Kostant not found for Double data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoDouble = 0.0;
	opR.validatedDouble = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * Apfloat functions of a single operand, each computed at the precision of opA. Names with no case
 * here show the not-found dialog.
 */
private MultiTypeOperando calcolaMonodus(String oper, Apfloat opA)				// Qui ottiene solo il primo operando e applica l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoDouble = 0.0;
	
	switch(oper) {
		case "sqrt":
			opR.operandoArPrec = ApfloatMath.sqrt(opA);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "cbrt":
			opR.operandoArPrec = ApfloatMath.cbrt(opA);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "Neg":
			opR.operandoArPrec = opA.negate();
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "Int":
			// Removing the fractional part leaves the integer part. Example: 2.75 gives 2.
			opR.operandoArPrec = opA.subtract(opA.frac());					// Fa un troncamento togliendo la parte frazionaria
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "lgn":
			opR.operandoArPrec = ApfloatMath.log(opA);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "lg2":
			// Log with base 2, with the base given as an exact Apfloat in opA's radix.
			opR.operandoArPrec = ApfloatMath.log(opA, new Apfloat(2, Apfloat.INFINITE, opA.radix()));
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "lg10":
			// Same as lg2 with base 10.
			opR.operandoArPrec = ApfloatMath.log(opA, new Apfloat(10, Apfloat.INFINITE, opA.radix()));
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "Random":
			// Ignores opA's value; the value is built from a double, in opA's radix.
			opR.operandoArPrec = new Apfloat(Math.random()).toRadix(opA.radix());
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "sin":
			opR.operandoArPrec = ApfloatMath.sin(opA);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "cos":
			opR.operandoArPrec = ApfloatMath.cos(opA);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "tan":
			opR.operandoArPrec = ApfloatMath.tan(opA);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "atan":
			opR.operandoArPrec = ApfloatMath.atan(opA);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
  	}
	JOptionPane.showMessageDialog(null, "Operator not found for ArPrec data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoDouble = 0.0;
	opR.validatedDouble = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * Maps a constant name to an Apfloat in vAprecision digits of viewRadix. e comes from the series
 * in euleroApfloat and pi from ApfloatMath.pi.
 */
private MultiTypeOperando calcolaKostantArPrec(String kost)				// Restituisce il valore della costante indicata
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoDouble = 0.0;
	
	switch(kost) {
		case "nepk":
			opR.operandoArPrec = euleroApfloat();
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
		case "pigr":
			opR.operandoArPrec = ApfloatMath.pi(IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);
			opR.validatedArPrec = true;
			opR.validatedMuTyOp = true;
			return opR;
  	}
	JOptionPane.showMessageDialog(null, "Kostant not found for ArPrec data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoDouble = 0.0;
	opR.validatedDouble = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * Adds 1/sqrt(k) for k = 2 up to vAprecision to a starting value of 1, so vAprecision-1 terms are
 * added. Example: vAprecision 3 gives 1 + 1/sqrt(2) + 1/sqrt(3).
 */
Apfloat piGregoApfloat()				// Somma di 1/sqrt(k) per k da 2 alla precisione
{
	Apfloat piOne	= new Apfloat(1.0, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);
	Apfloat piGreco	= new Apfloat(1.0, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);
	Apfloat piDivid	= new Apfloat(2.0, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);

	for (long i = 1; i < IxleTiaCalcParamsForm.vAprecision; i++)
	{
		piGreco		= piGreco.add(piOne.divide(ApfloatMath.sqrt(piDivid)));
		piDivid		= piDivid.add(piOne);
	}
	return (piGreco);
}


/**
 * facto holds (i-1)! when its inverse is added, so the sum takes the terms 1/0! up to
 * 1/(vAprecision-2)!. Example: vAprecision 4 gives 1 + 1 + 0.5 = 2.5. The number of terms grows
 * with the precision setting.
 */
Apfloat euleroApfloat()			// Calcola e come somma degli inversi dei fattoriali
{
	Apfloat piOne	= new Apfloat(1.0, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);
	Apfloat euler	= new Apfloat(0.0, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);
	Apfloat facto	= new Apfloat(1.0, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix);

	for (long i = 1; i < IxleTiaCalcParamsForm.vAprecision; i++)
	{
		euler = euler.add(piOne.divide(facto));
		facto = facto.multiply(new Apfloat(i, IxleTiaCalcParamsForm.vAprecision, IxleTiaCalcApplet.viewRadix));
	}
	return euler;
}


/**
 * BigInteger functions of a single operand. Prime-related names call
 * IxleTiaCalcHowManyPrimesUtilities, and "pRand" draws from the shared generator of getSecRandom.
 * Names with no case here show the not-found dialog with a zero result.
 */
private MultiTypeOperando calcolaMonodus(String oper, BigInteger opA)				// Qui ottiene solo il primo operando e applica l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoBigInt = BigInteger.ZERO;
	opR.operandoDouble = 0.0;

	switch(oper) {
			case "not":
				opR.operandoBigInt = opA.not();
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "x!":
				{
					// Only opA's int value without sign sets the range, which is 1 to 1000. Out of
					// range, itemp becomes 1, so the loop does not run and opA comes back
					// unchanged after the dialog.
					int itemp = Math.abs(opA.intValue());
					if (itemp > 1000 || itemp <= 0)										// Limite massimo del fattoriale fissato a 1000
					{
						itemp = 1;
						JOptionPane.showMessageDialog(null, "Factorial out of range!", "Avviso", JOptionPane.ERROR_MESSAGE);
					}
					// The result starts from opA and is multiplied by 2 up to itemp-1. Example: 5
					// gives 5*2*3*4 = 120.
					opR.operandoBigInt = opA;
					for (int i = 2; i < itemp; i++)	opR.operandoBigInt = opR.operandoBigInt.multiply(BigInteger.valueOf(i));
					opR.validatedBigInt = true;
					opR.validatedMuTyOp = true;
					return opR;
				}
			case "lgn":
				opR.operandoDouble = IxleTiaCalcMathUtilities.logBig(opA);
				// The BigInteger part keeps the double logarithm truncated to a long. The double
				// part keeps the full value.
				opR.operandoBigInt = BigInteger.valueOf((long) opR.operandoDouble);
				opR.validatedDouble = true;
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "x#":
				{
					int pListIndex = 0;

					// The prime list read below, VincSprimesListDete, is read right after this
					// call. Its first entry is always taken, and further entries are multiplied in
					// until one exceeds opA. Example: if the list is 2, 3, 5, 7, 11 and opA is 10,
					// the result is 2*3*5*7 = 210.
					IxleTiaCalcHowManyPrimesUtilities.BigIntHowManyPrimesDete(opA);					// Prepara la lista dei primi fino a opA
					BigInteger closetoprime = IxleTiaCalcHowManyPrimesUtilities.VincSprimesListDete.get(pListIndex);
					pListIndex++;
					BigInteger primoria = closetoprime;
					if (pListIndex < IxleTiaCalcHowManyPrimesUtilities.VincSprimesListDete.size())
					{
						do {

							closetoprime = IxleTiaCalcHowManyPrimesUtilities.VincSprimesListDete.get(pListIndex);
							pListIndex++;
							if (closetoprime.compareTo(opA) > 0)										// Si ferma al primo primo maggiore di opA
								break;
							primoria = primoria.multiply(closetoprime);

						} while (pListIndex < IxleTiaCalcHowManyPrimesUtilities.VincSprimesListDete.size());
					}

					opR.operandoBigInt = primoria;
					opR.validatedBigInt = true;
					opR.validatedMuTyOp = true;
					return opR;
				}
			case "pRand":
				// This BigInteger constructor returns a probable prime of bitSz bits, with error
				// probability at most 2 to the power of -pCert.
				opR.operandoBigInt = new BigInteger(IxleTiaCalcParamsForm.bitSz, IxleTiaCalcParamsForm.pCert, getSecRandom());
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "pNext":
			// Below 2 the result is 2. This path returns before any validated flag is set.
			if (opA.compareTo(BigInteger.valueOf(2)) == -1)									// Sotto 2 il primo successivo è 2
			{
				opR.operandoBigInt = BigInteger.valueOf(2);
				return opR;
			}
			else
			{
				// The search starts at the first odd number above opA and steps by 2 until
				// isProbablePrime accepts. Example: 7 becomes 8, then 9, which is not prime, then
				// 11.
				opR.operandoBigInt = opA.add(BigInteger.ONE);
				if (!opR.operandoBigInt.testBit(0))											// Se è pari lo rende dispari
					opR.operandoBigInt = opR.operandoBigInt.add(BigInteger.ONE);

				while (opR.operandoBigInt.isProbablePrime(IxleTiaCalcParamsForm.pCert) == false)
				{
					opR.operandoBigInt = opR.operandoBigInt.add(BigInteger.valueOf(2));			// Prova il dispari successivo
				}
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			}
			case "x?pD":
				opR.operandoBigInt = IxleTiaCalcHowManyPrimesUtilities.isPrimeDete(opA);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "x?pP":
				opR.operandoBigInt = IxleTiaCalcHowManyPrimesUtilities.isPrimeProb(opA);
				opR.validatedBigInt = true;
				opR.validatedMuTyOp = true;
				return opR;
			case "HMPC":
				{
						// Like HMPR, but the range starts at zero and the results also go to the
						// MA memories.
						BigInteger hmprisulta[] = IxleTiaCalcHowManyPrimesUtilities.pigrecoW(BigInteger.ZERO, opA, true);
						opR.operandoBigInt = hmprisulta[3];
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
						hmp2MA(BigInteger.ZERO, opA, hmprisulta);
						return opR;
				}
			case "HMPP":
				{
						opR.operandoBigInt = IxleTiaCalcHowManyPrimesUtilities.BigIntHowManyPrimesProb(opA);
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
						return opR;
				}
			case "HMPD":
				{
						opR.operandoBigInt = IxleTiaCalcHowManyPrimesUtilities.BigIntHowManyPrimesDete(opA);
						opR.validatedBigInt = true;
						opR.validatedMuTyOp = true;
						return opR;
				}
	}
	JOptionPane.showMessageDialog(null, "Operator not found for BigInt data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoBigInt = BigInteger.ZERO;
	opR.validatedBigInt = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * The only XXLInteger function is "Wrap", done by XXLInteger.wrappan. Other names show the
 * not-found dialog.
 */
private MultiTypeOperando calcolaMonodus(String oper, XXLInteger opA)				// Qui ottiene solo il primo operando e applica l'operatore
{
	MultiTypeOperando opR = new MultiTypeOperando();
	opR.operandoBigInt = BigInteger.ZERO;
	opR.operandoDouble = 0.0;

	switch(oper) {
			case "Wrap":
				opR.operandoXXLInt = opA.wrappan();
				opR.validatedXXLInt = true;
				opR.validatedMuTyOp = true;
				return opR;
	}
	JOptionPane.showMessageDialog(null, "Operator not found for XXLInt data type!", "Avviso", JOptionPane.ERROR_MESSAGE);
	opR.operandoXXLInt = new XXLInteger(BigInteger.ZERO, IxleTiaCalcParamsForm.radixXXL);
	opR.validatedXXLInt = false;
	opR.validatedMuTyOp = false;
	return opR;
}


/**
 * Greatest common divisor by Euclid's algorithm on odd parts. Both numbers are first halved until
 * odd, and the smaller count of halvings is the common power of two, which is put back at the end.
 * With the flag values set below, the SIMPLE_SUBTRACT branch is the one that runs. Both arguments
 * must be nonzero, since the halving loops stop only at an odd value. Example: 12 and 18 become 3
 * and 9 with Nx2 = 1, the odd gcd is 3, and the result is 6.
 */
public BigInteger MCD(BigInteger NumA, BigInteger NumB)
{
	boolean PRE_e_INLOOP_Nx2_REDUCTION	= true;
	boolean SIMPLE_SUBTRACT				= true;
	boolean SIMPLE_MODULIXI				= false;

	long Exp					= 0;
	long Nx2					= 0;
	BigInteger MinA				= BigInteger.ZERO;

	if (PRE_e_INLOOP_Nx2_REDUCTION) Exp = 0;

	if (PRE_e_INLOOP_Nx2_REDUCTION)			// Toglie i fattori 2 e conta il fattore comune 2^Nx2
	{
		long p2A = 0;
		long p2B = 0;

		while (NumA.testBit(0) == false) {
			NumA = NumA.shiftRight(1);
			p2A++;
		}
		while (NumB.testBit(0) == false) {
			NumB = NumB.shiftRight(1);
			p2B++;
		}

		Nx2 = (p2A > p2B) ? p2B : p2A;
	}

	if(SIMPLE_SUBTRACT)
	{
		boolean PREMODULO = true;

		// The larger value must be in NumA before the first mod, so the values are swapped when
		// NumA is not greater.
		if (PREMODULO){ if (NumA.compareTo(NumB) != 1) { { MinA = NumA; NumA = NumB; NumB = MinA; } } }		// Fondamentale mettere NumA > NumB

		MinA = NumB;
		NumB = NumA.mod(NumB);
		NumA = MinA;

		if (NumB.compareTo(BigInteger.ZERO) != 0)
		{
			// A zero remainder sets both variables to the divisor, which ends the loop. Example:
			// 21 and 15 give remainder 6, then (6, 3), then (3, 3), so the odd gcd is 3.
			while(NumA.compareTo(NumB) != 0)			// Algoritmo di Euclide
			{
				MinA = NumA.mod(NumB);
				if (MinA.compareTo(BigInteger.ZERO) == 0)		NumA = NumB;
																else			NumA = MinA;
				MinA = NumA;
				NumA = NumB;
				NumB = MinA;
			}
		}
		MinA = NumA;
	}
	else if (SIMPLE_MODULIXI)
	{
		Exp = 0;
		if (NumA.compareTo(NumB) != 1)							// Fondamentale mettere NumA > NumB
		{
			MinA = NumA;
			NumA = NumB;
			NumB = MinA;
		}

	boolean continquo;
	do
	{
		continquo = false;
		MinA = NumB;
		NumB = NumA.mod(NumB);
		NumA = MinA;

		if (NumB.compareTo(BigInteger.ZERO) != 0)
		{
			if (PRE_e_INLOOP_Nx2_REDUCTION)	{

				Exp++;
				while (NumB.testBit(0) == false) {
					NumB = NumB.shiftRight(1);
					Exp = Exp << 1;
				}
			}

			continquo = true;
		}
	} while (continquo == true);
		MinA = NumA;
	}
	// Each left shift multiplies by 2, restoring the power of two the two inputs had in common.
	if (PRE_e_INLOOP_Nx2_REDUCTION)	while (Nx2-- != 0)  {  MinA = MinA.shiftLeft(1); } 	// Rimette il fattore comune 2^Nx2

	return MinA;
}


/**
 * Copies elements 1 to 5 of the prime-count result into MA memories 0 to 4 as BigInteger values
 * and writes each in decimal, whatever viewRadix is. Element 0 appears only in the label of field
 * 2, together with the range ends. Labels are Italian for langItalian. Every other language choice
 * gets the English text.
 */
private void hmp2MA(BigInteger hmpfrom, BigInteger hmpto, BigInteger[] hmprisulta)		// Copia i risultati del conteggio dei primi nelle memorie MA
{
	IxleTiaCalcMemoriesForm.fieldMAv[0].setText(hmprisulta[1].toString());
	IxleTiaCalcMemoriesForm.mMA[0].operandoBigInt = hmprisulta[1];
	IxleTiaCalcMemoriesForm.mMA[0].validatedBigInt = true;

	IxleTiaCalcMemoriesForm.fieldMAv[1].setText(hmprisulta[2].toString());
	IxleTiaCalcMemoriesForm.mMA[1].operandoBigInt = hmprisulta[2];
	IxleTiaCalcMemoriesForm.mMA[1].validatedBigInt = true;

	IxleTiaCalcMemoriesForm.fieldMAv[2].setText(hmprisulta[3].toString());
	IxleTiaCalcMemoriesForm.mMA[2].operandoBigInt = hmprisulta[3];
	IxleTiaCalcMemoriesForm.mMA[2].validatedBigInt = true;

	IxleTiaCalcMemoriesForm.fieldMAv[3].setText(hmprisulta[4].toString());
	IxleTiaCalcMemoriesForm.mMA[3].operandoBigInt = hmprisulta[4];
	IxleTiaCalcMemoriesForm.mMA[3].validatedBigInt = true;

	IxleTiaCalcMemoriesForm.fieldMAv[4].setText(hmprisulta[5].toString());
	IxleTiaCalcMemoriesForm.mMA[4].operandoBigInt = hmprisulta[5];
	IxleTiaCalcMemoriesForm.mMA[4].validatedBigInt = true;

	if (IxleTiaCalcApplet.langChoise == IxleTiaCalcApplet.language.langEnglish)
	{
		// The labels include the multiK and minPlu settings, so the K-form they describe follows
		// the current parameters.
		IxleTiaCalcMemoriesForm.fieldMAt[0].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[1].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[2].setText("Total of primes in a range of "	+ hmprisulta[0] + " numbers (from " + hmpfrom + " up to " + hmpto + ").");
		IxleTiaCalcMemoriesForm.fieldMAt[3].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[4].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
	}
	else if (IxleTiaCalcApplet.langChoise == IxleTiaCalcApplet.language.langItalian)
	{
		IxleTiaCalcMemoriesForm.fieldMAt[0].setText("Numeri nella forma "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[1].setText("Numeri nella forma "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[2].setText("Totale di primi in un campo di "	+ hmprisulta[0] + " mumeri " + "(da " + hmpfrom + " a " + hmpto + ").");
		IxleTiaCalcMemoriesForm.fieldMAt[3].setText("Primi nella forma "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[4].setText("Primi nella forma "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
	}
	else if (IxleTiaCalcApplet.langChoise == IxleTiaCalcApplet.language.langFrench)
	{
		IxleTiaCalcMemoriesForm.fieldMAt[0].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[1].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[2].setText("Total of primes in a range of "	+ hmprisulta[0] + " numbers " + "(from " + hmpfrom + " up to " + hmpto + ").");
		IxleTiaCalcMemoriesForm.fieldMAt[3].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[4].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
	}
	else if (IxleTiaCalcApplet.langChoise == IxleTiaCalcApplet.language.langGerman)
	{
		IxleTiaCalcMemoriesForm.fieldMAt[0].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[1].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[2].setText("Total of primes in a range of "	+ hmprisulta[0] + " numbers " + "(from " + hmpfrom + " up to " + hmpto + ").");
		IxleTiaCalcMemoriesForm.fieldMAt[3].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[4].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
	}
	else if (IxleTiaCalcApplet.langChoise == IxleTiaCalcApplet.language.langSpanish)
	{
		IxleTiaCalcMemoriesForm.fieldMAt[0].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[1].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[2].setText("Total of primes in a range of "	+ hmprisulta[0] + " numbers " + "(from " + hmpfrom + " up to " + hmpto + ").");
		IxleTiaCalcMemoriesForm.fieldMAt[3].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[4].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
	}
	else if (IxleTiaCalcApplet.langChoise == IxleTiaCalcApplet.language.langPortuguese)
	{
		IxleTiaCalcMemoriesForm.fieldMAt[0].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[1].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[2].setText("Total of primes in a range of "	+ hmprisulta[0] + " numbers " + "(from " + hmpfrom + " up to " + hmpto + ").");
		IxleTiaCalcMemoriesForm.fieldMAt[3].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[4].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
	}
	else
	{
		IxleTiaCalcMemoriesForm.fieldMAt[0].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[1].setText("Numbers in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[2].setText("Total of primes in a range of "	+ hmprisulta[0] + " numbers " + "(from " + hmpfrom + " up to " + hmpto + ").");
		IxleTiaCalcMemoriesForm.fieldMAt[3].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K-" + IxleTiaCalcParamsForm.minPlu);
		IxleTiaCalcMemoriesForm.fieldMAt[4].setText("Primes in the form "	+ IxleTiaCalcParamsForm.multiK + "*K+" + IxleTiaCalcParamsForm.minPlu);
	}
}


/**
 * Every key handler ends here. Each display of the current core is hidden, validated and shown
 * again, then the container and its scroll pane. The operand pane scrolls to its right end and the
 * container to its bottom, so the latest digits and the current core stay in view. Finally the
 * window is packed and focus returns to the keyboard.
 */
public void allPackedAndValidated()		// Rivalida i display del nucleo corrente e la finestra, portando le scrollbar in fondo
{
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setVisible(false);
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayIndt.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setVisible(false);
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setVisible(false);
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.revalidate();
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setVisible(false);
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprt.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.setVisible(false);
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.revalidate();
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.validate();

	// Scrolling uses the maximum of the scroll bar after the validation above, so it reaches the
	// end of the new content.
	JScrollBar horizontalScrollBar = IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.getHorizontalScrollBar();
	horizontalScrollBar.setValue(horizontalScrollBar.getMaximum());

	JScrollBar verticalScrollBar = IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.getVerticalScrollBar();
	verticalScrollBar.setValue(verticalScrollBar.getMaximum());

	IxleTiaCalcApplet.ixleTiaCalcWindow.pack();
	IxleTiaCalcApplet.ixleTiaCalcWindow.validate();
	IxleTiaCalcApplet.ixleTiaCalcWindow.setVisible(true);
	IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.keyboardFocus();
}


/**
 * Creates the shared SecureRandom on first use and keeps it in the keyboard object. From then on
 * insertedKostant and insertedOperator reseed that same instance.
 */
public SecureRandom getSecRandom() {
	if(IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.secRandom == null)
	{
		IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.secRandom = new SecureRandom();
	}
	return IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.secRandom;
}



/**
 * Hashes the two's-complement bytes of z with the keyboard's myHash digest and reads the digest as
 * a positive number in base 32. BigInteger.toString drops leading zeros, so the string must still
 * hold at least TAGLENGTH characters for the substrings. The first TAGLENGTH characters are split
 * in half by a space, and every lowercase 'l' becomes 'L'.
 */
public String getTag(BigInteger z)
{
	String tagTemp = new BigInteger(1, IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.myHash.digest(z.toByteArray())).toString(32);
	tagTemp = (tagTemp.substring(0, IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.TAGLENGTH/2)) + " " + (tagTemp.substring(IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.TAGLENGTH/2, IxleTiaCalcApplet.ixleTiaCalcWindow._VSCCoreKeyboard.TAGLENGTH));
	return tagTemp.replace('l', 'L');
}

}
