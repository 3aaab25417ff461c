/*
 * Turns the debugger's verbose tracing on or off and shows the new state as an output line and as
 * the window border's title.
 */
package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import interpreter.debugger.Debugger;

final class TraceListener extends MouseAdapter
{
	private MainFrame frame;
	
	TraceListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		if(frame.interpreter == null) return;
		Debugger debugger = frame.interpreter.getDebugger();
		debugger.toggleVerbose();
		String onoff = (debugger.isVerbose()) ? "On" : "Off";
		frame.panes.getOutputTextArea().append(
				"****Tracing is " + onoff + "\n");
		// The border title starts as "trace off" and after a press reads "Trace On" or "Trace
		// Off".
		frame.traceBorder.setTitle("Trace " + onoff);
		// The border is set again and the pane repainted so the changed title is drawn at once.
		frame.splitPane.setBorder(frame.traceBorder);
		frame.splitPane.repaint();
	}//public final void mousePressed(MouseEvent event)
}//final class TraceListener extends MouseAdapter
