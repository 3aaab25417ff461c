/*
 * Builds the whole window content as nested split panes and exposes its text areas and source
 * panel to the frame and listeners. The top of a vertical split holds the Source and Mixed Code
 * tabs. The bottom holds a second split with the Variables, Watched Vars and Runtime tabs on one
 * side and the Trace, Output and Bytecodes tabs on the other. All text areas are read-only for the
 * user, so their text comes only from code that calls the getters.
 */
package interpreter.debugger.GUI;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public final class ViewPanes
{
	/**
	 * Root of the layout; MainFrame installs it as the content pane and gives it the trace border.
	 */
	private JSplitPane mainSplit;
	private JScrollPane bytecodeScroll;
	private JTextArea bytecodeArea;
	private JTabbedPane varTabs;
	private JScrollPane mixedCodeScroll;
	private JTextArea mixedCodeArea;
	private JScrollPane outputScroll;
	private JTextArea outputArea;
	private JTabbedPane logTabs;
	private JScrollPane runtimeScroll;
	private JTextArea runtimeArea;
	private JTabbedPane codeTabs;
	private JScrollPane traceScroll;
	private JTextArea traceArea;
	private JScrollPane variablesScroll;
	private JTextArea variablesArea;
	private JScrollPane watchedScroll;
	private JTextArea watchedArea;
	/**
	 * Bottom half of mainSplit, splitting the variable tabs from the log tabs.
	 */
	private JSplitPane tabsSplit;
	private SourcePanel sourcePanel; //extends jpanel

	public ViewPanes()
	{
		mainSplit = new JSplitPane();
		codeTabs = new JTabbedPane();
		mixedCodeScroll = new JScrollPane();
		mixedCodeArea = new JTextArea();
		tabsSplit = new JSplitPane();
		varTabs = new JTabbedPane();
		variablesScroll = new JScrollPane();
		variablesArea = new JTextArea();
		watchedScroll = new JScrollPane();
		watchedArea = new JTextArea();
		runtimeScroll = new JScrollPane();
		runtimeArea = new JTextArea();
		logTabs = new JTabbedPane();
		traceScroll = new JScrollPane();
		traceArea = new JTextArea();
		outputScroll = new JScrollPane();
		outputArea = new JTextArea();
		bytecodeScroll = new JScrollPane();
		bytecodeArea = new JTextArea();
		// With a vertical split, the left component set below is the top half and the right
		// component the bottom half.
		mainSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
		{
			sourcePanel = new SourcePanel();
			codeTabs.addTab("Source", sourcePanel);
		}
		{
			// The 20 columns and 5 rows set a preferred size for pack, not a limit on text.
			mixedCodeArea.setColumns(20);
			// Not editable, so users can read and copy the shown code but not change it.
			mixedCodeArea.setEditable(false);
			mixedCodeArea.setRows(5);
			mixedCodeScroll.setViewportView(mixedCodeArea);
			codeTabs.addTab("Mixed Code", mixedCodeScroll);
		}
		mainSplit.setLeftComponent(codeTabs);
		{
			variablesArea.setColumns(20);
			variablesArea.setEditable(false);
			variablesArea.setRows(5);
			variablesScroll.setViewportView(variablesArea);
			varTabs.addTab("Variables", variablesScroll);
		}
		{
			watchedArea.setColumns(20);
			watchedArea.setEditable(false);
			watchedArea.setRows(5);
			watchedScroll.setViewportView(watchedArea);
			varTabs.addTab("Watched Vars", watchedScroll);
		}
		{
			runtimeArea.setColumns(20);
			runtimeArea.setEditable(false);
			runtimeArea.setRows(5);
			runtimeScroll.setViewportView(runtimeArea);
			varTabs.addTab("Runtime", runtimeScroll);
		}
		tabsSplit.setLeftComponent(varTabs);
		{
			traceArea.setColumns(20);
			traceArea.setEditable(false);
			traceArea.setRows(5);
			traceScroll.setViewportView(traceArea);
			logTabs.addTab("Trace", traceScroll);
		}
		{
			outputArea.setColumns(20);
			outputArea.setEditable(false);
			outputArea.setRows(5);
			outputScroll.setViewportView(outputArea);
			logTabs.addTab("Output", outputScroll);
			bytecodeArea.setColumns(20);
			bytecodeArea.setEditable(false);
			bytecodeArea.setRows(5);
			bytecodeScroll.setViewportView(bytecodeArea);
			// The Bytecodes tab sits with the log tabs; OpenFileListener clears it on each new
			// file.
			logTabs.addTab("Bytecodes", bytecodeScroll);
		}
		// tabsSplit keeps the default side-by-side orientation, so variable tabs appear left of
		// the log tabs.
		tabsSplit.setRightComponent(logTabs);
		mainSplit.setRightComponent(tabsSplit);
	}//public ViewPanes()

	/**
	 * Each getter returns the live component, not a copy, so callers write straight into the shown
	 * pane.
	 */
	public final JSplitPane getSplitPane() { return mainSplit; }
	public final JTextArea getBytecodeTextArea(){return bytecodeArea; }
	public final JTextArea getMixedCodeTextArea(){return mixedCodeArea;}
	public final JTextArea getOutputTextArea(){return outputArea;}
	public final JTextArea getRuntimeTextArea(){return runtimeArea;}
	public final JTextArea getTraceTextArea(){return traceArea;}
	public final JTextArea getVariablesTextArea(){return variablesArea;}
	public final JTextArea getWatchedTextArea() {return watchedArea;}
	public final SourcePanel getSourcePanel() {return sourcePanel;}
}//public final class ViewPanes
