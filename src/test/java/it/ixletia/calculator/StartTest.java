package it.ixletia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Calc.start();
	}

	@Test
	public void acceptedLicenceIsRecordedAndTheCalculatorAdds() throws Exception {
		List<String> lic = Files.readAllLines(new File("IxleTiaCalc.lic.vsc").toPath());
		assertEquals("201604162129", lic.get(0));
		assertTrue(lic.get(1).startsWith("MAC:"));
		Calc.click(IxleTiaCalcApplet.doubleMenuItem);
		Calc.keys("ACL", "7", "+", "8", "=");
		assertEquals("15.0", Calc.display());
	}

	/** Child JVM: starts the program and answers No! on the licence dialog. */
	public static void main(String[] args) throws Exception {
		Calc.launch(false);
	}

	@Test
	public void refusedLicenceEndsTheProgramAndWritesNoFile() throws Exception {
		Path dir = Files.createTempDirectory("refuse");
		Process child = new ProcessBuilder(
				new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), StartTest.class.getName())
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
		assertTrue("process ended", child.waitFor(120, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
		assertFalse(new File(dir.toFile(), "IxleTiaCalc.lic.vsc").exists());
	}
}
