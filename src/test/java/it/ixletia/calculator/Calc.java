package it.ixletia.calculator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: starts the program once per JVM through IxleTiaCalcApplet.main, gets past the
 * licence dialog and the "Advice" dialogs as a user would, then drives keys and reads displays.
 */
final class Calc {
	private static boolean started;

	static synchronized void start() throws Exception {
		if (started) return;
		// a fresh licence dialog every run: the program itself writes the file on OK!
		new File("IxleTiaCalc.lic.vsc").delete();
		launch(true);
		started = true;
		await(() -> IxleTiaCalcApplet.ixleTiaCalcWindow != null && IxleTiaCalcWindow.windowReady
				&& IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo != null
				&& IxleTiaCalcApplet.ixleTiaCalcWindow.statusTextPane.getText().contains("Double"), "main window");
		Thread.sleep(500);
	}

	/** Runs main in its own thread, answering the dialogs it shows until main returns. */
	static void launch(boolean accept) throws Exception {
		Thread main = new Thread(() -> IxleTiaCalcApplet.main(new String[0]), "main");
		main.start();
		while (main.isAlive()) {
			onEdt(() -> {
				for (Window w : Window.getWindows()) {
					if (!w.isShowing()) continue;
					if (w instanceof Dialog && "Advice".equals(((Dialog) w).getTitle())) {
						button(w, "OK").doClick();
					} else if (w == IxleTiaFreePerUseLicense.licenseFrame) {
						JScrollBar bar = IxleTiaFreePerUseLicense.licenseScrollPane.getVerticalScrollBar();
						bar.setValue(bar.getMaximum() - bar.getModel().getExtent());
						AbstractButton choice = button(w, accept ? "OK!" : "No!");
						if (choice != null && choice.isEnabled()) choice.doClick();
					}
				}
				return null;
			});
			Thread.sleep(100);
		}
	}

	/** Presses each key as the keyboard does, waiting for the worker thread after each. */
	static void keys(String... keys) throws Exception {
		for (String k : keys) {
			idle();
			onEdt(() -> { IxleTiaCalcPanel.manageKeyboardEvents(k); return null; });
			Thread.sleep(30);
			idle();
		}
	}

	static void idle() throws Exception {
		await(() -> IxleTiaCalcPanel.buttonCalc == null || !IxleTiaCalcPanel.buttonCalc.isAlive(), "worker");
	}

	static String display() throws Exception {
		return onEdt(() -> IxleTiaCalcApplet.ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprn.getText());
	}

	/** Clicks a menu item or a button as a user does. */
	static void click(AbstractButton b) throws Exception {
		idle();
		onEdt(() -> {
			if (!b.isEnabled()) throw new AssertionError(b.getText() + " is disabled");
			b.doClick();
			return null;
		});
		idle();
	}

	/** Clicks the main window's button that sends this command, as a user does. */
	static void press(String command) throws Exception {
		click(onEdt(() -> button(IxleTiaCalcApplet.ixleTiaCalcWindow, command)));
	}

	/** Picks a file in the chooser that this file-row button opens, as a user does. */
	static void choose(AbstractButton caption, File file) throws Exception {
		idle();
		AtomicReference<Boolean> done = new AtomicReference<>(false);
		SwingUtilities.invokeLater(() -> { caption.doClick(); done.set(true); });
		await(() -> onEdt(() -> {
			for (Window w : Window.getWindows()) {
				JFileChooser chooser = w.isShowing() && w instanceof Dialog ? find(w, JFileChooser.class) : null;
				if (chooser != null) {
					chooser.setSelectedFile(file);
					chooser.approveSelection();
					return true;
				}
			}
			return false;
		}), "file chooser");
		await(done::get, "file chosen");
	}

	/** Opens the script with INP and the output file with OUT (none if null), then presses Play. */
	static void play(File script, File out) throws Exception {
		IxleTiaCalcFilesChooser row = IxleTiaCalcApplet.ixleTiaCalcWindow._VSCfileChooserContainer;
		choose(row.fileInputCaption, script);
		if (out != null) choose(row.fileOutputCaption, out);
		onEdt(() -> { row.playButton.doClick(); return null; });
	}

	/** A real right-click, through the X server, in the middle of the component. */
	static void rightClick(Component c) throws Exception {
		Point p = onEdt(() -> c.getLocationOnScreen());
		Robot robot = new Robot();
		robot.setAutoDelay(50);
		robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		robot.waitForIdle();
	}

	/**
	 * Runs StartTest.main with these arguments in a child JVM in a new folder, "-D" ones as its
	 * system properties; returns its exit code and output.
	 */
	static String[] child(String... args) throws Exception {
		Path dir = Files.createTempDirectory("child");
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path")));
		for (String a : args) if (a.startsWith("-D")) command.add(a);
		command.add(StartTest.class.getName());
		for (String a : args) if (!a.startsWith("-D")) command.add(a);
		File out = dir.resolve("out.log").toFile();
		Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).redirectOutput(out).start();
		if (!p.waitFor(120, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError("child did not end");
		}
		return new String[] { String.valueOf(p.exitValue()), new String(Files.readAllBytes(out.toPath())), dir.toString() };
	}

	/**
	 * A web server on this machine, reached as the program's proxy: it answers each request with
	 * the text that reply gives for its path, or 404 where that is null.
	 */
	static HttpServer site(Function<String, String> reply) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String text = reply.apply(exchange.getRequestURI().getPath());
			byte[] body = text == null ? new byte[0] : text.getBytes();
			exchange.sendResponseHeaders(text == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Clears, then picks the data type and, where it has one, the decimal radix. */
	static void type(AbstractButton type) throws Exception {
		keys("ACL");
		click(type);
		click(IxleTiaCalcApplet.decimaMenuItem.isEnabled() ? IxleTiaCalcApplet.decimaMenuItem : type);
	}

	/** Types a value into a field of the Params frame and leaves the field, as a user does. */
	static void param(JTextField field, String value) throws Exception {
		onEdt(() -> {
			field.setText(value);
			IxleTiaCalcParamsFrame.paramsForm.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
			return null;
		});
	}

	/** Waits for a visible dialog with this title, presses its first button, returns its message. */
	static String dialog(String title) throws Exception {
		AtomicReference<String> text = new AtomicReference<>();
		await(() -> onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle())) {
					JOptionPane pane = find(w, JOptionPane.class);
					text.set(pane == null ? "" : String.valueOf(pane.getMessage()));
					find(w, JButton.class).doClick();
					return true;
				}
			return false;
		}), "dialog " + title);
		return text.get();
	}

	/** Titles and messages of the dialogs on screen, for failure messages. */
	static String shown() throws Exception {
		return onEdt(() -> {
			StringBuilder b = new StringBuilder();
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Dialog) {
					JOptionPane pane = find(w, JOptionPane.class);
					b.append("; dialog ").append(((Dialog) w).getTitle()).append(": ").append(pane == null ? "" : pane.getMessage());
				}
			return b.toString();
		});
	}

	static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getActionCommand())) return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null) return b;
			}
		}
		return null;
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type);
				if (t != null) return t;
			}
		}
		return null;
	}

	static <T> T onEdt(Callable<T> work) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> fault = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try { result.set(work.call()); } catch (Exception e) { fault.set(e); }
		});
		if (fault.get() != null) throw fault.get();
		return result.get();
	}

	static void await(Callable<Boolean> condition, String what) throws Exception {
		long end = System.currentTimeMillis() + 60_000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + shown());
			Thread.sleep(20);
		}
	}
}
