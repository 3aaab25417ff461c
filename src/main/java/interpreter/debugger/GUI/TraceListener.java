package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import interpreter.debugger.Debugger;

/**
 * Toggles verbose tracing and shows the new state both in the output area and in the border title.
 */
final class TraceListener extends MouseAdapter
{
	private MainFrame frame;
	
	TraceListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		TraceListener this2 = this;
		if(this2.frame.interpreter == null) return;
		Debugger debugger = this2.frame.interpreter.getDebugger();
		debugger.toggleVerbose();
		String onoff = (debugger.isVerbose()) ? "On" : "Off";
		this2.frame.panes.getOutputTextArea().append(
				"****Tracing is " + onoff + "\n");
		this2.frame.traceBorder.setTitle("Trace " + onoff);
		// The border is set again and the pane repainted so the changed title is drawn.
		this2.frame.splitPane.setBorder(this2.frame.traceBorder);
		this2.frame.splitPane.repaint();
	}//public final void mousePressed(MouseEvent event)
}//final class TraceListener extends MouseAdapter
