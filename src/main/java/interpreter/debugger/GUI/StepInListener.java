/*
 * Places a DepthBreakpoint built from the current call depth and the current frame's line, then
 * calls the interpreter's refresh, the same call Continue makes.
 */
package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import interpreter.debugger.Debugger;
import interpreter.debugger.DepthBreakpoint;

final class StepInListener extends MouseAdapter
{
	private MainFrame frame; // gets its parent

	StepInListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		// Ignores the press until MainFrame.setInterpreter has supplied an interpreter.
		if(frame.interpreter == null) return;
		Debugger debugger = frame.interpreter.getDebugger();
		debugger.setBreakpoint(new DepthBreakpoint(
				debugger.depth(), debugger.currentFrame().getLine()));
		frame.interpreter.refresh();
	}//public final void mousePressed(MouseEvent event)
}//final class StepInListener extends MouseAdapter
