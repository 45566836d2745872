/*
 * Drives keyboard keys, window buttons, menu items and right-click popups of the shared window,
 * checking parentheses, the ME and MA memory cells, modulo in a hexadecimal memory field and an
 * unusable XXLInt base. Memory cells and modes a test changes are cleared or set back in finally
 * blocks or at its end, since the next test works in the same window.
 */
package it.ixletia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JPopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;

public class KeyboardTest {

	@BeforeClass
	public static void start() throws Exception {
		Calc.start();
	}

	@Test
	public void parenthesesAfterDelAndOnEqual() throws Exception {
		Calc.type(IxleTiaCalcApplet.doubleMenuItem);
		// After "(", "2", "Del" the ")" button is disabled, yet the keyboard's ")" still reaches
		// the core, so (3 + 4) gives 7.0.
		Calc.keys("(", "2", "Del");
		assertFalse(Calc.onEdt(() -> Calc.button(IxleTiaCalcApplet.ixleTiaCalcWindow, ")").isEnabled()));
		// the physical ")" key reaches the core even when the button is disabled
		Calc.keys("3", "+", "4", ")", "=");
		assertEquals("7.0", Calc.display());
		Calc.keys("ACL");
		// With onEqual evaluation, 2 + ((3)) = 5, then * (1 + 2) * 3 gives 5 * 3 * 3 = 45; runTime
		// is restored afterwards.
		Calc.click(IxleTiaCalcApplet.onEqualMenuItem);
		try {
			Calc.keys("2", "+", "(", "(", "3", ")", ")", "=", "*", "(", "1", "+", "2", ")", "*", "3", "=");
			assertEquals("45.0", Calc.display());
		} finally {
			Calc.keys("ACL");
			Calc.click(IxleTiaCalcApplet.runTimeMenuItem);
		}
	}

	@Test
	public void memoriesStoreAndRecall() throws Exception {
		Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
		// ME1 is cleared first so a value left from an earlier run cannot satisfy the check; 42
		// stored and recalled plus 1 gives 43.
		Calc.press("ME1clr");
		Calc.keys("4", "2", "=");
		Calc.press("ME1sto");
		assertEquals("42", IxleTiaCalcMemoriesForm.fieldMEv[1].getText());
		Calc.keys("ACL");
		Calc.press("ME1rec");
		Calc.keys("+", "1", "=");
		assertEquals("43", Calc.display());
		// HMPC fills the MA cells, so recalling MA0 must show exactly the text of its field.
		Calc.keys("ACL", "1", "0", "HMPC");
		String ma0 = IxleTiaCalcMemoriesForm.fieldMAv[0].getText();
		assertFalse(ma0.isEmpty());
		Calc.keys("ACL");
		Calc.press("MA0rec");
		assertEquals(ma0, Calc.display());
		Calc.press("ME1clr");
	}

	@Test
	public void rightClickMenusCopyAndPaste() throws Exception {
		Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
		Calc.press("ME2clr");
		Calc.keys("1", "2", "3", "=");
		// Calc.rightClick uses a real mouse, so the popup shows up later and is awaited before its
		// item is clicked; the text goes through the clipboard, from the display into ME2.
		Calc.rightClick(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn);
		Calc.await(() -> IxleTiaCalcWindow.popupLitMenu.isShowing(), "operand popup");
		Calc.click(Calc.button(IxleTiaCalcWindow.popupLitMenu, "SelectAll"));
		Calc.rightClick(IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn);
		Calc.await(() -> IxleTiaCalcWindow.popupLitMenu.isShowing(), "operand popup");
		Calc.click(Calc.button(IxleTiaCalcWindow.popupLitMenu, "Copy"));
		Calc.rightClick(IxleTiaCalcMemoriesForm.fieldMEv[2]);
		JPopupMenu big = IxleTiaCalcWindow.popupBigMenu;
		Calc.await(() -> big.isShowing(), "memory popup");
		Calc.click(Calc.button(big, "Paste"));
		assertEquals("123", IxleTiaCalcMemoriesForm.fieldMEv[2].getText());
		Calc.press("ME2clr");
	}

	@Test
	public void radixSwitchAndMemoryModulo() throws Exception {
		Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
		Calc.keys("2", "5", "5", "=");
		// 255 shows as FF in hexadecimal.
		Calc.click(IxleTiaCalcApplet.hexdecMenuItem);
		try {
			assertEquals("FF", Calc.display());
			// The modulo is read as decimal 100: FF = 255, 255 mod 100 = 55, shown as "37" in
			// hexadecimal.
			Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldModulo, "100");
			Calc.onEdt(() -> {
				IxleTiaCalcMemoriesForm.fieldMEv[0].setText("FF");
				// acquireFromME reads the typed text back into cell 0, reducing it by the modulo.
				IxleTiaCalcApplet.ixleTiaCalcWindow.memoriesForm.acquireFromME(IxleTiaCalcMemoriesForm.fieldMEv[0], IxleTiaCalcMemoriesForm.mME[0]);
				return null;
			});
			assertEquals("37", IxleTiaCalcMemoriesForm.fieldMEv[0].getText());
		} finally {
			Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldModulo, "0");
			Calc.press("ME0clr");
			Calc.keys("ACL");
			Calc.click(IxleTiaCalcApplet.decimaMenuItem);
		}
	}

	@Test
	public void badBaseXXLFallsBackToItsDefault() throws Exception {
		Calc.type(IxleTiaCalcApplet.xXLIntMenuItem);
		Calc.onEdt(() -> {
			// "x" cannot be parsed as a base, yet 12 * 3 still gives 36.
			IxleTiaCalcParamsFrame.paramsForm.fieldRadixXXL.setText("x");
			IxleTiaCalcParamsFrame.paramsForm.radixXXLImposta();
			return null;
		});
		Calc.keys("1", "2", "*", "3", "=");
		assertEquals("36", Calc.display());
	}
}
