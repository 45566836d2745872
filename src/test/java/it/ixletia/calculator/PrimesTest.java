/*
 * Checks the prime keys HMPC, HMPR, HMPD, HMPP and x?pD in BigInt, and the MA cells that HMPC
 * fills. BigInt is picked once before the tests, and count clears before each entry, so each
 * result starts from an empty display whatever order the tests run in.
 */
package it.ixletia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

public class PrimesTest {

	@BeforeClass
	public static void start() throws Exception {
		Calc.start();
		Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
	}

	/**
	 * Clears, presses the keys and returns what the display then shows.
	 */
	static String count(String... keys) throws Exception {
		Calc.keys("ACL");
		Calc.keys(keys);
		return Calc.display();
	}

	static String ma() {
		StringBuilder b = new StringBuilder();
		// Joins MA0 to MA4 with single spaces, as in "0 1 1 0 0".
		for (int i = 0; i < 5; i++) b.append(i == 0 ? "" : " ").append(IxleTiaCalcMemoriesForm.fieldMAv[i].getText());
		return b.toString();
	}

	@Test
	public void hmpcFillsTheDirichletCounts() throws Exception {
		// Runs twice so a repeated HMPC on the same bound must give the same 168 primes below 1000
		// and the same MA cells.
		for (int run = 0; run < 2; run++) {
			assertEquals("168", count("1", "0", "0", "0", "HMPC"));
			assertEquals("166 167 168 86 80", ma());
		}
		assertEquals("72", count("3", "6", "1", "HMPC"));
		// 2 is the only prime up to 2.
		assertEquals("1", count("2", "HMPC"));
		assertEquals("0 1 1 0 0", ma());
	}

	@Test
	public void hmprExcludesTheStartOfItsRange() throws Exception {
		// 25 primes lie in 1..100; in 11..100 there are 21, and leaving out 11 itself gives 20.
		assertEquals("25", count("1", "HMPR", "1", "0", "0", "="));
		assertEquals("11", IxleTiaCalcMemoriesForm.fieldMAv[4].getText());
		assertEquals("20", count("1", "1", "HMPR", "1", "0", "0", "="));
		assertEquals("14", IxleTiaCalcMemoriesForm.fieldMAv[0].getText());
		assertEquals("10", IxleTiaCalcMemoriesForm.fieldMAv[3].getText());
	}

	@Test
	public void hmpdAndHmppAskedTwice() throws Exception {
		// 97 is prime, so HMPD and HMPP on 97 still count 25; up to 19 there are 8 primes, and up
		// to 89 there are 24.
		assertEquals("25", count("1", "0", "0", "HMPD"));
		assertEquals("25", count("9", "7", "HMPD"));
		assertEquals("8", count("1", "9", "HMPD"));
		// Asked twice so a second query on 100 must repeat the first answer.
		assertEquals("25", count("1", "0", "0", "HMPP"));
		assertEquals("25", count("1", "0", "0", "HMPP"));
		assertEquals("25", count("9", "7", "HMPP"));
		assertEquals("24", count("8", "9", "HMPP"));
	}

	@Test
	public void primeKeysOnTwoInAFreshWindow() throws Exception {
		// A child JVM gives a window in which nothing was computed before; each key on 2 must
		// print "=1".
		String[] child = Calc.child("BigInt", "2", "HMPD", "ACL", "2", "x?pD", "ACL", "2", "HMPP");
		for (String key : new String[] { "HMPD", "x?pD", "HMPP" })
			assertTrue(child[1], child[1].contains(key + "=1\n"));
	}

	@Test
	public void primalityTestWithAWarmCache() throws Exception {
		// HMPD up to 200 first, so x?pD then works on primes already found: 97 is prime, while 9,
		// 25 and 121 are squares of primes and 4 and 8 are even.
		count("2", "0", "0", "HMPD");
		assertEquals("1", count("9", "7", "x?pD"));
		assertEquals("0", count("9", "x?pD"));
		assertEquals("0", count("2", "5", "x?pD"));
		assertEquals("0", count("1", "2", "1", "x?pD"));
		assertEquals("0", count("4", "x?pD"));
		assertEquals("0", count("8", "x?pD"));
	}

	@Test
	public void unparsableMultiKFallsBackToSixWithItsMask() throws Exception {
		Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldMultiK, "10");
		// "x" cannot be parsed, yet HMPC on 1000 gives the same results as above.
		Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldMultiK, "x");
		assertEquals("168", count("1", "0", "0", "0", "HMPC"));
		assertEquals("166 167 168 86 80", ma());
	}

	@Test
	public void scriptMultiKRebuildsTheMask() throws Exception {
		Path dir = Files.createTempDirectory("primes");
		Calc.keys("ACL");
		// The script sets MultiK to 10 through @__x_=_10 and @MultiK before HMPC on 10000, which
		// changes MA3 and MA4.
		Calc.play(Files.write(dir.resolve("multik.script.vsc.txt"), (ScriptTest.HEADER
				+ "@TipoxB\n@__x_=_10\n@MultiK\n#ACL\n#1\n#0\n#0\n#0\n#0\n#HMPC\n").getBytes()).toFile(), null);
		// The finished run shows an "Avviso" dialog, answered before waiting for the worker.
		Calc.dialog("Avviso");
		Calc.idle();
		try {
			assertEquals("303", IxleTiaCalcMemoriesForm.fieldMAv[3].getText());
			assertEquals("306", IxleTiaCalcMemoriesForm.fieldMAv[4].getText());
		} finally {
			// Sets 6 back for the tests that follow.
			Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldMultiK, "6");
		}
	}
}
