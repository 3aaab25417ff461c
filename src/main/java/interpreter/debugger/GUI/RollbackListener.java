/*
 * Runs the program on after placing an AlwaysBreakpoint built from the current call depth and the
 * current frame's line, then calls refresh as Continue does.
 */
package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import interpreter.debugger.Debugger;
import interpreter.debugger.AlwaysBreakpoint;

final class RollbackListener extends MouseAdapter
{
	private MainFrame frame;

	RollbackListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		// Without an interpreter, depth and currentFrame cannot be read.
		if(frame.interpreter == null) return;
		Debugger debugger = frame.interpreter.getDebugger();
		debugger.setBreakpoint(new AlwaysBreakpoint(
				debugger.depth(), debugger.currentFrame().getLine()));
		frame.interpreter.refresh();
	}//public final void mousePressed(MouseEvent event)
}//final class RollbackListener extends MouseAdapter
