/*
 * Plays script files through the file row's INP and OUT choosers and Play button, checking loops,
 * output files, refusal of a file without the header, memory cell bounds and stopping a run with
 * ACL. Each script goes into a new temporary folder so files of different runs cannot clash. A
 * finished run shows an "Avviso" dialog, which each test answers before Calc.idle waits for the
 * worker.
 */
package it.ixletia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScriptTest {
	/**
	 * The first line every script needs; a file without it is refused.
	 */
	static final String HEADER = "// IxleTiaCalc Script Syntax 1.00.00.00.00\n";

	@BeforeClass
	public static void start() throws Exception {
		Calc.start();
	}

	static File script(Path dir, String name, String text) throws Exception {
		return Files.write(dir.resolve(name), text.getBytes()).toFile();
	}

	/** Clears, then plays NAME.script.vsc.txt from a new folder into NAME.out.vsc.txt, which it returns. */
	static File play(String name, String text) throws Exception {
		// A new folder per call, so an output file from an earlier run cannot satisfy a read.
		Path dir = Files.createTempDirectory("script");
		File out = dir.resolve(name + ".out.vsc.txt").toFile();
		Calc.keys("ACL");
		Calc.play(script(dir, name + ".script.vsc.txt", text), out);
		return out;
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}

	@Test
	public void countedAndWhileLoopsOnTheFirstRun() throws Exception {
		// @SCuCy: 3 to @DeCuCy prints "pass" three times; then 3 goes into cell 0 and the while
		// loop prints x and adds 1, giving 0, 1, 2 and stopping once x reaches 3.
		File out = play("loops", HEADER
				+ "@TipoxB\n@OpenFx\n@SCuCy: 3\n@PrintT \"pass\"\n@PrintN\n@DeCuCy\n@ClosFx\n"
				+ "@__x_=_3\n@StoMm: 0\n@__x_=_0\n"
				+ "@OpenFx\n@WDxlt: 0\n@Prntx:\n@PrintN\n#+\n#1\n#=\n@WhileD\n@ClosFx\n@ClsOut\n");
		Calc.dialog("Avviso");
		Calc.idle();
		assertEquals("pass\npass\npass\n0\n1\n2\n", read(out));
	}

	@Test
	public void finOutWritesTheResultBesideTheScript() throws Exception {
		Path dir = Files.createTempDirectory("script");
		Calc.keys("ACL");
		// the README's example
		Calc.play(script(dir, "sum.script.vsc.txt", HEADER + "@TipoxD\n@FinOut\n@OpenFx\n@SCuCy: 3\n#ACL\n#7\n#+\n#8\n#=\n"
				+ "@PrintT \"7 + 8 = \"\n@Prntx:\n@PrintN\n@DeCuCy\n@ClosFx\n@ClsOut\n"), null);
		Calc.dialog("Avviso");
		Calc.idle();
		assertEquals("7 + 8 = 15.0\n7 + 8 = 15.0\n7 + 8 = 15.0\n", read(dir.resolve("sum.result.vsc.txt").toFile()));
	}

	@Test
	public void aFileWithoutTheHeaderIsRefused() throws Exception {
		File out = play("plain", "@PrintT \"no\"\n@PrintN\n");
		// Without the header only a "Warning" dialog comes; afterwards no dialog is left and the
		// output file stays empty.
		assertTrue(Calc.dialog("Warning").contains("not a script file"));
		Calc.idle();
		assertEquals("the run ends with the refusal", "", Calc.shown());
		Calc.click(IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer.fileOutputCaption);
		assertEquals("", read(out));
	}

	@Test
	public void printingMemoryCellsPastTheFifthUsesCellZero() throws Exception {
		// 5 goes into MA0 and ME0; asking for cell 7 of only 5 brings one "Avviso" for each kind,
		// then cell 0 is printed, so "5" appears twice.
		File out = play("cells", HEADER
				+ "@TipoxB\n@__x_=_5\n@StoAm: 0\n@StoEm: 0\n@PrtAm: 7\n@PrintN\n@PrtEm: 7\n@PrintN\n@ClsOut\n");
		assertTrue(Calc.dialog("Avviso").contains("5 celle di memoria MA"));
		assertTrue(Calc.dialog("Avviso").contains("5 celle di memoria ME"));
		// The third "Avviso" ends the run.
		Calc.dialog("Avviso");
		Calc.idle();
		assertEquals("5\n5\n", read(out));
	}

	@Test
	public void aclStopsARunningScript() throws Exception {
		Path dir = Files.createTempDirectory("script");
		Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
		// a 20000-bit random prime takes minutes, all of it in computation: the worker is not
		// stopped inside Swing, where it could leave the AWT lock held
		Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldBitSz, "20000");
		try {
			Calc.play(script(dir, "long.script.vsc.txt", HEADER + "@TipoxB\n#pRand\n"), null);
			Thread.sleep(1000);
			// After one second the worker must still be running and no dialog open.
			assertTrue("script still running" + Calc.shown(), IxleTiaCalcPanel.buttonCalc.isAlive() && Calc.shown().isEmpty());
			// ACL is sent directly because Calc.keys would first wait for the worker to end.
			Calc.onEdt(() -> { IxleTiaCalcPanel.manageKeyboardEvents("ACL"); return null; });
			Thread.sleep(500);
			assertTrue(IxleTiaCalcPanel.buttonCalc == null || !IxleTiaCalcPanel.buttonCalc.isAlive());
		} finally {
			// Sets 128 back even if the stop failed.
			Calc.param(IxleTiaCalcParamsFrame.paramsForm.fieldBitSz, "128");
		}
		// ACL left no worker: Stop still closes the files opened next
		IxleTiaCalcFilesChooser row = IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer;
		Calc.choose(row.fileInputCaption, dir.resolve("long.script.vsc.txt").toFile());
		Calc.choose(row.fileOutputCaption, dir.resolve("long.out.vsc.txt").toFile());
		Calc.click(row.stopButton);
		// Stop empties both file fields and disables Play, and plain keys then work again: 2 + 3 =
		// 5.
		assertEquals("", row.fileInput.getText() + row.fileOutput.getText());
		assertFalse(row.playButton.isEnabled());
		Calc.keys("ACL", "2", "+", "3", "=");
		assertEquals("5", Calc.display());
	}
}
