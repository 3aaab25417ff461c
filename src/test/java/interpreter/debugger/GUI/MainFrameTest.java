/*
 * Launches the interpreter once and drives its one MainFrame as a user would: each test opens a
 * temporary .x file through the first menu, presses menus, clicks cells of the source table and
 * answers the dialogs that open. All tests share the static frame, so most begin by opening a
 * file. Every action runs on the event thread through act, while the test thread watches for
 * dialogs and fills them in from the given answers, in order.
 */
package interpreter.debugger.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import interpreter.Interpreter;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the debugger window as a user does: menus are pressed, table cells clicked and dialogs answered.
 */
public class MainFrameTest {
	private static final String TWICE = """
			program { int x
			   int twice(int n) { int r
			      r = n + n
			      return r
			   }
			   x = twice(2)
			   x = twice(x)
			}
			""";
	private static MainFrame frame;
	/**
	 * Read once at start-up, before any test opens a file, so the check of the sample does not
	 * depend on test order.
	 */
	private static String startTitle, startFirstRow, startBytecodes, startMixed;
	private static int startRows;

	@BeforeClass
	public static void start() throws Exception {
		Interpreter.main(new String[0]);
		// Reads the Swing components on the event thread; the loop keeps the last MainFrame that
		// Frame.getFrames returns.
		EventQueue.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof MainFrame) frame = (MainFrame) f;
			}
			startTitle = frame.getTitle();
			startFirstRow = frame.getSourcePanel().getLineText(1);
			startBytecodes = frame.getBytecodeArea().getText();
			startRows = frame.getSourcePanel().getLineCount();
			startMixed = frame.panes.getMixedCodeTextArea().getText();
		});
	}

	@Test
	public void startShowsTheSample() {
		assertEquals("Debugger: factorial.x", startTitle);
		assertEquals("1:   program {boolean j int i", startFirstRow);
		assertTrue(startBytecodes, startBytecodes.contains("FUNCTION MAIN 1 0\nLIT 0 j\nLIT 0 i\n"));
		assertEquals(11, startRows);
		assertTrue(startMixed, startMixed.contains("9:         i = write(factorial(read()))\n           ARGS 0\n"));
	}

	@Test
	public void openLoadsTheChosenFileAndClearsThePanes() throws Exception {
		open(TWICE);
		press("Continue");
		assertFalse(frame.getOutputArea().getText().isEmpty());
		File other = write("other.x", "program { int y\n   y = 1\n}\n");
		// The temporary file is the answer given to the file chooser that the first item opens.
		act(() -> frame.getJMenuBar().getMenu(0).getItem(0).doClick(), other);
		assertTrue(frame.fileChooser.getFileFilter().accept(new File("a.x")));
		assertFalse(frame.fileChooser.getFileFilter().accept(new File("a.txt")));
		assertEquals("Debugger: other.x", frame.getTitle());
		assertEquals("2:   " + "   y = 1", frame.getSourcePanel().getLineText(2));
		assertTrue(frame.getBytecodeArea().getText().contains("LIT 0 y\n"));
		assertTrue(frame.panes.getMixedCodeTextArea().getText().contains("2:      y = 1\n           LIT 1\n"));
		// The output of the earlier Continue is gone once the new file is open.
		assertEquals("", frame.getOutputArea().getText());
	}

	@Test
	public void continueRunsToHaltAndStartsOver() throws Exception {
		open("""
				program { int n int i
				   int fact(int k) {
				      if k < 2 then { return 1 } else { return k * fact(k - 1) }
				   }
				   n = write(fact(5))
				   i = 0
				   while i < 3 { i = write(i + 1) }
				   if read() == 0 then { n = write(10) } else { n = write(20) }
				   n = write(10 - 4 - 3)
				   n = write(2 + 3 * 4)
				   n = write(17 / 5)
				   n = write(1 | 1)
				   n = write(1 & 0)
				   n = write(2 <= 2)
				   n = write(2 > 3)
				   n = write(3 >= 3)
				   n = write(1 != 1)
				}
				""");
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(console, true));
		try {
			// Exactly one dialog must open, the read prompt; the bad answer prints the read
			// problem on the console.
			press("Continue", "no number");
		} finally {
			System.setOut(out);
		}
		assertTrue(console.toString().contains("***Read problem***"));
		press("Continue", "4");
		// Evaluation is left to right within a level, so 10 - 4 - 3 is 3, and * binds tighter than
		// +, so 2 + 3 * 4 is 14; 17 / 5 is 3, and comparisons write 1 or 0.
		List<String> run = Arrays.asList("120", "1", "2", "3", "10", "3", "14", "3", "1", "0", "1", "0", "1", "0");
		List<String> expected = new ArrayList<>(run);
		expected.addAll(run);
		// Output from both runs stays in the pane; index 14 + 4 = 18 is the second run's branch,
		// where read gives 4 and so 20 is written, while the first run wrote 10.
		expected.set(run.size() + 4, "20");
		assertEquals(expected, writes());
	}

	@Test
	public void continueStopsAtABreakpointAndShowsTheFrames() throws Exception {
		open(TWICE);
		click(2, 0);
		assertEquals("**", frame.getSourcePanel().table.getValueAt(2, 0));
		press("Continue");
		assertEquals(2, frame.getSourcePanel().table.getSelectedRow());
		assertTrue(variables().contains("n: 2\n"));
		// The runtime pane lists frames innermost first, each with its function and current line.
		assertEquals("twice: 3\nMAIN: 6\n", frame.getRuntimeArea().getText());
		// A second click on the same cell removes the breakpoint.
		click(2, 0);
		assertEquals("  ", frame.getSourcePanel().table.getValueAt(2, 0));
	}

	@Test
	public void stepOverRunsTheCallThrough() throws Exception {
		stopAt(6);
		press("StepOver");
		assertEquals("MAIN: 7\n", frame.getRuntimeArea().getText());
		assertEquals("x: 4\n", variables());
	}

	@Test
	public void stepInStopsInTheCalledFunction() throws Exception {
		stopAt(6);
		press("StepIn");
		assertEquals("twice: 2\nMAIN: 6\n", frame.getRuntimeArea().getText());
		assertEquals("n: 2\n", variables());
	}

	@Test
	public void stepOutStopsInTheCaller() throws Exception {
		stopAt(3);
		press("StepOut");
		assertEquals("MAIN: 6\n", frame.getRuntimeArea().getText());
		assertEquals("x: 0\n", variables());
	}

	@Test
	public void traceShowsCallsAndReturns() throws Exception {
		open(TWICE);
		press("Trace");
		assertEquals("Trace On", frame.traceBorder.getTitle());
		assertTrue(frame.getOutputArea().getText().contains("****Tracing is On"));
		press("Continue");
		// Each call shows its argument and each exit its returned value: 2 + 2 is 4, then 4 + 4 is
		// 8.
		assertEquals(" MAIN()\n  twice(2)\n  exit: twice: 4\n  twice(4)\n  exit: twice: 8\n", frame.getTraceArea().getText());
		press("Trace");
		assertEquals("Trace Off", frame.traceBorder.getTitle());
	}

	@Test
	public void rollbackReturnsTheCallToItsEntry() throws Exception {
		stopAt(4);
		assertTrue(variables().contains("r: 4\n"));
		press("Rollback");
		assertEquals("twice: 2\nMAIN: 6\n", frame.getRuntimeArea().getText());
		assertEquals("n: 2\n", variables());
	}

	@Test
	public void watchShowsEachAssignment() throws Exception {
		open(TWICE);
		click(0, 1);
		press("Watch", "x", "OK");
		int before = frame.getWatchedArea().getText().length();
		press("Continue");
		// Only the text added after the watch was set counts: one line for each assignment of x.
		assertEquals("x: 4\nx: 8\n", frame.getWatchedArea().getText().substring(before));
	}

	@Test
	public void haltStartsOverAndClearsThePanes() throws Exception {
		stopAt(7);
		press("Halt");
		assertEquals("", frame.getOutputArea().getText() + frame.getRuntimeArea().getText() + frame.getTraceArea().getText() + variables());
		press("Continue");
		assertEquals("MAIN: 7\n", frame.getRuntimeArea().getText());
		assertEquals("x: 4\n", variables());
	}

	@Test
	public void aLongSourceGetsAllItsRows() throws Exception {
		// 1 opening line, 40 assignment lines and the closing brace make 42 rows.
		open("program { int x\n" + "   x = x + 1\n".repeat(40) + "}\n");
		EventQueue.invokeAndWait(() -> {});
		// Two empty tasks let events already queued, such as layout, finish before the size is
		// read.
		EventQueue.invokeAndWait(() -> {});
		JTable table = frame.getSourcePanel().table;
		assertEquals(42, table.getRowCount());
		assertTrue(table.getHeight() >= 42 * table.getRowHeight());
	}

	/** Opens TWICE, sets a breakpoint on the line and continues to it. */
	private static void stopAt(int line) throws Exception {
		open(TWICE);
		// Source lines are 1-based and table rows 0-based.
		click(line - 1, 0);
		press("Continue");
	}

	private static void open(String source) throws Exception {
		act(() -> frame.getJMenuBar().getMenu(0).getItem(0).doClick(), write("test.x", source));
	}

	private static File write(String name, String source) throws Exception {
		// A new temporary directory for each file keeps the chosen name, which shows in the title,
		// free of clashes.
		File file = new File(Files.createTempDirectory("x").toFile(), name);
		Files.writeString(file.toPath(), source);
		return file;
	}

	private static void press(String menuName, Object... answers) throws Exception {
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			JMenu menu = frame.getJMenuBar().getMenu(i);
			if (menu.getText().equals(menuName)) {
				// These menus act on the mouse press itself, so no menu item is chosen; every menu
				// with a matching name gets the press.
				act(() -> menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1)), answers);
			}
		}
	}

	private static void click(int row, int column) throws Exception {
		JTable table = frame.getSourcePanel().table;
		act(() -> {
			Rectangle cell = table.getCellRect(row, column, true);
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
				// Press, release and click at the centre of the cell, the sequence a real click
				// delivers.
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/** Runs the action on the event thread and answers each dialog it opens, in turn. */
	private static void act(Runnable action, Object... answers) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		// invokeLater leaves this thread free to find and answer a modal dialog while the event
		// thread is busy showing it.
		EventQueue.invokeLater(() -> {
			try {
				action.run();
			} finally {
				done.set(true);
			}
		});
		long deadline = System.currentTimeMillis() + 20000;
		int answered = 0;
		while (!done.get()) {
			assertTrue("the window did not answer in time", System.currentTimeMillis() < deadline);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// Answers are used in order; a dialog beyond the given answers throws
					// ArrayIndexOutOfBoundsException.
					Object answer = answers[answered++];
					EventQueue.invokeAndWait(() -> answer((JDialog) window, answer));
					while (window.isShowing() && System.currentTimeMillis() < deadline) Thread.sleep(10);
				}
			}
			Thread.sleep(10);
		}
		// Every answer given must have been used by a dialog.
		assertEquals("dialogs answered", answers.length, answered);
	}

	/**
	 * A file chooser is given the File and approved; any other dialog is taken to be an option
	 * pane, given the answer as its input and closed with OK.
	 */
	private static void answer(JDialog dialog, Object answer) {
		JFileChooser chooser = find(dialog, JFileChooser.class);
		if (chooser != null) {
			chooser.setSelectedFile((File) answer);
			chooser.approveSelection();
			return;
		}
		JOptionPane pane = find(dialog, JOptionPane.class);
		pane.setInputValue(answer);
		pane.setValue(JOptionPane.OK_OPTION);
	}

	/**
	 * Searches depth first and returns the first match, or null if there is none.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static String variables() {
		return frame.getVariablesArea().getText();
	}

	private static List<String> writes() {
		List<String> writes = new ArrayList<>();
		for (String line : frame.getOutputArea().getText().split("\n")) {
			// Unlike MachineTest, the values are not trimmed.
			if (line.startsWith("!!!!!!!!!!!!!!!WRITE: ")) writes.add(line.substring(22));
		}
		return writes;
	}
}
