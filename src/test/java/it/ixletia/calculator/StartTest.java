/*
 * Checks start-up: the licence file written on acceptance, a refusal in a child JVM, the pi key in
 * a fresh window, and a start whose version file comes back empty from a local proxy. main also
 * serves as the entry point that Calc.child runs in each child JVM.
 */
package it.ixletia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Calc.start();
	}

	@Test
	public void acceptedLicenceIsRecordedAndTheCalculatorAdds() throws Exception {
		// Calc.start deleted this file and pressed OK!, so what is read here was written by this
		// run.
		List<String> lic = Files.readAllLines(new File("IxleTiaCalc.lic.vsc").toPath());
		assertEquals("201604162129", lic.get(0));
		assertTrue(lic.get(1).startsWith("MAC:"));
		Calc.type(IxleTiaCalcApplet.doubleMenuItem);
		Calc.keys("7", "+", "8", "=");
		assertEquals("15.0", Calc.display());
	}

	/**
	 * Child JVM: with no argument answers No! on the licence dialog, else starts and presses the
	 * named keys (BigInt picks that data type), printing the display after each.
	 */
	public static void main(String[] args) throws Exception {
		// With no arguments the child presses No! and returns once the program's main ends.
		if (args.length == 0) {
			Calc.launch(false);
			return;
		}
		Calc.start();
		for (String key : args) {
			if (key.equals("BigInt")) Calc.type(IxleTiaCalcApplet.bigIntMenuItem);
			else Calc.press(key);
			System.out.println(key + "=" + Calc.display());
		}
		// Ends the child at once instead of leaving its window open until Calc.child's 120-second
		// limit.
		System.exit(0);
	}

	@Test
	public void refusedLicenceEndsTheProgramAndWritesNoFile() throws Exception {
		// child holds the exit code, the output and the child's folder, where no licence file may
		// appear.
		String[] child = Calc.child();
		assertEquals(child[1], "0", child[0]);
		assertFalse(new File(child[2], "IxleTiaCalc.lic.vsc").exists());
	}

	@Test
	public void piKeyWorksInAFreshDoubleWindow() throws Exception {
		String[] child = Calc.child("pigr");
		assertTrue(child[1], child[1].contains("pigr=3.14159"));
	}

	@Test
	public void anEmptyVersionFileOnTheWebsiteDoesNotStopTheStart() throws Exception {
		// Answers the version file with an empty body and any other path with 404; the -D
		// arguments make it the child's HTTP proxy.
		HttpServer site = Calc.site(path -> path.endsWith("IxleTiaCalc.ver.vsc.txt") ? "" : null);
		try {
			String[] child = Calc.child("-Dhttp.proxyHost=" + site.getAddress().getAddress().getHostAddress(),
					"-Dhttp.proxyPort=" + site.getAddress().getPort(), "pigr");
			assertTrue(child[1], child[1].contains("pigr=3.14159"));
		} finally {
			site.stop(0);
		}
	}
}
