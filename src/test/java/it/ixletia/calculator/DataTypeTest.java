/*
 * Checks the Double, BigInt, XXLInt and ArPrec data types through the window that Calc.start opens
 * once per JVM, pressing keys as the keyboard does and reading the operand display. Each test
 * begins with Calc.type, which clears and picks the type and decimal radix, so the tests do not
 * rely on the order they run in. The window and its Params fields outlive each test, so a test
 * that changes the modulo or the radix sets it back in a finally block.
 */
package it.ixletia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class DataTypeTest {

	@BeforeClass
	public static void start() throws Exception {
		Calc.start();
	}

	@Test
	public void doublePower() throws Exception {
		Calc.type(IxleTiaCalcApplet.doubleMenuItem);
		// 2 to the power 10 is 1024, and Double shows it with a trailing ".0".
		Calc.keys("ACL", "2", "x**y", "1", "0", "=");
		assertEquals("1024.0", Calc.display());
	}

	@Test
	public void bigIntModulo() throws Exception {
		Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
		// With modulo 7, 5 * 4 = 20 is shown as 20 mod 7 = 6.
		Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldModulo, "7");
		try {
			Calc.keys("ACL", "5", "*", "4", "=");
			assertEquals("6", Calc.display());
		} finally {
			// Sets 0 back even when the assertion fails, because later BigInt tests share this
			// field.
			Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldModulo, "0");
		}
	}

	@Test
	public void bigIntNegativeExponentAndDigitShifts() throws Exception {
		Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
		// The negative exponent is typed as (0 - 2): x(y)<<0 with -2 turns 1234 into 12, and
		// 0>>x(y) with -2 turns it into 123400.
		Calc.keys("1", "2", "3", "4", "x(y)<<0", "(", "0", "-", "2", ")", "=");
		assertEquals("12", Calc.display());
		Calc.keys("ACL", "1", "2", "3", "4", "0>>x(y)", "(", "0", "-", "2", ")", "=");
		assertEquals("123400", Calc.display());
		Calc.keys("ACL", "2", "x**y", "(", "0", "-", "3", ")");
		// "=" is sent directly rather than through Calc.keys, which waits for the worker after
		// each key; the "Avviso" dialog is answered first and only then is the worker awaited.
		Calc.onEdt(() -> { IxleTiaCalcPanel.manageKeyboardEvents("="); return null; });
		assertEquals("Exponent too big!", Calc.dialog("Avviso"));
		Calc.idle();
	}

	@Test
	public void xxlIntNegativeResults() throws Exception {
		Calc.type(IxleTiaCalcApplet.xXLIntMenuItem);
		// 3 - 5 + 1 = -1; the next line carries the result -2 into "* 4" to give -8.
		Calc.keys("ACL", "3", "-", "5", "+", "1", "=");
		assertEquals("-1", Calc.display());
		Calc.keys("ACL", "3", "-", "5", "=", "*", "4", "=");
		assertEquals("-8", Calc.display());
		// BkS on the only digit leaves "0".
		Calc.keys("ACL", "5", "BkS");
		assertEquals("0", Calc.display());
	}

	@Test
	public void arPrecFixedPointThenLogarithmInHexadecimal() throws Exception {
		Calc.type(IxleTiaCalcApplet.arPrecMenuItem);
		Calc.click(IxleTiaCalcApplet.fixedMenuItem);
		assertTrue(status(), status().contains("FixedPoint"));
		Calc.click(IxleTiaCalcApplet.hexdecMenuItem);
		try {
			assertTrue("hexadecimal locks FloatPoint: " + status(), status().contains("FloatPoint"));
			// Hexadecimal "10" is 16, so lg2 is 4; a result just under 4 is accepted too.
			Calc.keys("ACL", "1", "0", "lg2");
			String lg2 = Calc.display();
			assertTrue(lg2, lg2.equals("4") || lg2.startsWith("3.FFFFFFFFFFFF"));
			// Hexadecimal 400 is 1024, whose square root 32 shows as "20".
			Calc.keys("ACL", "4", "0", "0", "root", "2", "=");
			assertEquals("20", Calc.display());
		} finally {
			// Clearing before the decimal radix returns the shared window to the state Calc.type
			// expects.
			Calc.keys("ACL");
			Calc.click(IxleTiaCalcApplet.decimaMenuItem);
		}
	}

	static String status() throws Exception {
		return Calc.onEdt(() -> IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.getText());
	}

	@Test
	public void switchingTypesConvertsTheValue() throws Exception {
		// Switching types converts the shown value: 2.5 becomes BigInt 2, and that 2 (not 2.5)
		// becomes Double "2.0".
		Calc.type(IxleTiaCalcApplet.arPrecMenuItem);
		Calc.keys("2", ".", "5", "=");
		Calc.click(IxleTiaCalcApplet.bigIntMenuItem);
		assertEquals("2", Calc.display());
		Calc.click(IxleTiaCalcApplet.doubleMenuItem);
		assertEquals("2.0", Calc.display());
		Calc.click(IxleTiaCalcApplet.arPrecMenuItem);
		Calc.keys("ACL", "pigr");
		Calc.click(IxleTiaCalcApplet.doubleMenuItem);
		assertTrue(Calc.display(), Calc.display().startsWith("3.14159265358979"));
		Calc.click(IxleTiaCalcApplet.bigIntMenuItem);
		Calc.keys("ACL", "7", "=");
		Calc.click(IxleTiaCalcApplet.arPrecMenuItem);
		assertEquals("7", Calc.display());
		Calc.click(IxleTiaCalcApplet.xXLIntMenuItem);
		// In XXLInt the ',' key separates digit groups, so 1,234 converts to BigInt 1234.
		Calc.keys("ACL", "1", ",", "2", "3", "4", "=");
		Calc.click(IxleTiaCalcApplet.bigIntMenuItem);
		assertEquals("1234", Calc.display());
	}
}
