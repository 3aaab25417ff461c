/*
 * Builds the debugger window and routes each command to the interpreter the frame holds. The
 * constructor lays out a File menu and a row of command menus, each with its own listener that
 * keeps a reference back to this frame. The panes come from ViewPanes, and listeners reach into
 * its text areas and the package-visible fields here. Until setInterpreter is called, the
 * listeners that check the interpreter field do nothing, while Open and Exit work from the start.
 */
package interpreter.debugger.GUI;

import interpreter.Interpreter;
import interpreter.code.Instruction;
import interpreter.code.ops.Line;

import java.awt.EventQueue;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Package-visible fields such as fileChooser, panes, splitPane and traceBorder are read and
 * changed directly by the listener classes, so renaming them breaks those listeners.
 */
public class MainFrame extends JFrame
{
	private JMenuBar menuBar = new JMenuBar();
	private JMenu fileMenu = new JMenu();
	private JMenuItem openItem = new JMenuItem();
	private JMenuItem exitItem = new JMenuItem();
	private JMenu continueMenu = new JMenu();
	private JMenu haltMenu = new JMenu();
	private JMenu stepInMenu = new JMenu();
	private JMenu stepOutMenu = new JMenu();
	private JMenu stepOverMenu = new JMenu();
	private JMenu traceMenu = new JMenu();
	private JMenu rollbackMenu = new JMenu();
	private JMenu watchMenu = new JMenu();
	JFileChooser fileChooser = new JFileChooser();
	XFileFilter fileFilter = new XFileFilter();
	ViewPanes panes;
	JSplitPane splitPane;
	TitledBorder traceBorder = BorderFactory.createTitledBorder("trace off");
	/**
	 * Stays null until setInterpreter is called; the command listeners do nothing while it is
	 * null.
	 */
	Interpreter interpreter;

	public MainFrame()
	{
		//Sets the default to normal font, not bold		
		UIManager.put("swing.boldMetal", Boolean.FALSE);
		// Closing the window ends the whole process, the same as the Exit item.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fileMenu.setText("File");
		openItem.setText("Open");
		exitItem.setText("Exit");
		fileMenu.add(openItem);
		fileMenu.add(exitItem);
		menuBar.add(fileMenu);
		setJMenuBar(menuBar);
		panes = new ViewPanes();
		// Loads a single blank row, so the source table has one row to show before any file is
		// opened.
		panes.getSourcePanel().clearSource("blankFile");
		splitPane = panes.getSplitPane();
		splitPane.setOpaque(true);
		// The same border object is retitled later by TraceListener, which sets it again on the
		// split pane so the new title is drawn.
		splitPane.setBorder(traceBorder);
		setContentPane(splitPane);
		openItem.addActionListener(new OpenFileListener(this));
		exitItem.addActionListener(new ExitListener(this));
		// The commands are JMenu titles with mouse listeners, not menu items, so each one fires on
		// a mouse press on the title in the menu bar.
		continueMenu.setText("Continue");
		continueMenu.addMouseListener(new ContinueListener(this));
		menuBar.add(continueMenu);
		stepOverMenu.setText("StepOver");
		stepOverMenu.addMouseListener(new StepOverListener(this));
		menuBar.add(stepOverMenu);
		stepInMenu.setText("StepIn");
		stepInMenu.addMouseListener(new StepInListener(this));
		menuBar.add(stepInMenu);
		stepOutMenu.setText("StepOut");
		stepOutMenu.addMouseListener(new StepOutListener(this));
		menuBar.add(stepOutMenu);
		traceMenu.setText("Trace");
		traceMenu.addMouseListener(new TraceListener(this));
		menuBar.add(traceMenu);
		rollbackMenu.setText("Rollback");
		rollbackMenu.addMouseListener(new RollbackListener(this));
		menuBar.add(rollbackMenu);
		watchMenu.setText("Watch");
		watchMenu.addMouseListener(new WatchListener(this));
		menuBar.add(watchMenu);
		haltMenu.setText("Halt");
		haltMenu.addMouseListener(new HaltListener(this));
		menuBar.add(haltMenu);
		pack();
		setVisible(true);
	}//public MainFrame()

	/**
	 * Empties the output, runtime, trace and variables areas only; the source, bytecode,
	 * mixed-code and watched areas keep their text, which is why OpenFileListener clears bytecode
	 * and mixed code itself.
	 */
	public final void clearPanes()
	{
		panes.getOutputTextArea().setText(null);
		panes.getRuntimeTextArea().setText(null);
		panes.getTraceTextArea().setText(null);
		panes.getVariablesTextArea().setText(null);
	}//public final void clearPanes()

	/**
	 * Once set, the command listeners stop ignoring presses and act on this interpreter.
	 */
	public final void setInterpreter(Interpreter interpreter)
	{
		this.interpreter = interpreter;
	}//public final void setInterpreter(Interpreter interpreter)

	public final SourcePanel getSourcePanel()
	{
		return panes.getSourcePanel();
	}//public final SourcePanel getSourcePanel()

	public final JTextArea getBytecodeArea()
	{
		return panes.getBytecodeTextArea();
	}//public final JTextArea getBytecodeArea()

	/**
	 * Rewrites the Mixed Code tab from a list of instructions, showing source rows in place of
	 * line markers and the other instructions indented below them.
	 */
	public final void showSource(Vector v)
	{
		SourcePanel p = panes.getSourcePanel();
		JTextArea area;
		(area = panes.getMixedCodeTextArea()).setText(null);
		Iterator i = v.iterator();
		while(i.hasNext())
		{	int lineNum;
			Instruction code = (Instruction) i.next();
			// Compares the exact class, so only Line objects themselves are shown as source text;
			// any other instruction goes through toString.
			if(code.getClass() == Line.class)
			{
				if((lineNum = ((Line) code).getLine()) > 0)
				{
					area.append(p.getLineText(lineNum) + "\n");
				}
				else area.append("           LINE -1\n");
			}
			else area.append("           " + code.toString() + "\n");
		}	//end while(i.hasNext)
	}//public final void showSource(Vector v)

	public final JTextArea getOutputArea()
	{
		return panes.getOutputTextArea();
	}//public final JTextArea getOutputArea()

	public final JTextArea getRuntimeArea()
	{
		return panes.getRuntimeTextArea();
	}//public final JTextArea getRuntimeArea()

	public final JTextArea getTraceArea()
	{
		return panes.getTraceTextArea();
	}//	public final JTextArea getTraceArea()

	public final JTextArea getVariablesArea()
	{
		return panes.getVariablesTextArea();
	}//	public final JTextArea getVariablesArea()

	public final JTextArea getWatchedArea()
	{
		return panes.getWatchedTextArea();
	}//	public final JTextArea getWatchedArea()

	/**
	 * Tries the system look and feel and keeps the default if that fails, then builds the window
	 * on the event dispatch thread through Launcher.
	 */
	public static void main(String[] args)
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) {}
		EventQueue.invokeLater(new Launcher());
	}//public static void main(String[] args)
}//public class MainFrame extends JFrame
