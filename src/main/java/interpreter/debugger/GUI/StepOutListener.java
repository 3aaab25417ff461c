package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import interpreter.debugger.Debugger;
import interpreter.debugger.ShallowBreakpoint;

/**
 * Step out: adds a ShallowBreakpoint built from the current depth and position, then resumes.
 */
final class StepOutListener extends MouseAdapter
{
	private MainFrame frame;//gets its parent frame

	StepOutListener(MainFrame parent) { this.frame = parent; }
	//what happens at mouse press
	@Override
	public final void mousePressed(MouseEvent event)
	{
		// step out sets a shallow breakpoint
		if(frame.interpreter == null) return;
		Debugger debugger = frame.interpreter.getDebugger();
		debugger.setBreakpoint(new ShallowBreakpoint(
				debugger.depth(), debugger.currentFrame().getLine()));
		frame.interpreter.refresh();
	}//public final void mousePressed(MouseEvent event)
}//final class StepOutListener extends MouseAdapter
