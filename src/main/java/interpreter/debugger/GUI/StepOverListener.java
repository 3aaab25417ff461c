/*
 * Places a DeepBreakpoint built from the current call depth and current frame line, then calls the
 * interpreter's refresh, the same call the Continue command uses.
 */
package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import interpreter.debugger.Debugger;
import interpreter.debugger.DeepBreakpoint;

final class StepOverListener extends MouseAdapter
{
	private MainFrame frame;

	StepOverListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		if(frame.interpreter == null) return;
		Debugger debugger = frame.interpreter.getDebugger();
		debugger.setBreakpoint(new DeepBreakpoint(
				debugger.depth(), debugger.currentFrame().getLine()));
		frame.interpreter.refresh();
	}//public final void mousePressed(MouseEvent event)
}//final class StepOverListener extends MouseAdapter
