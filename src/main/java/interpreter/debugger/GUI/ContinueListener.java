package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Resumes execution with whatever breakpoints are currently set, and does nothing until an
 * interpreter is set.
 */
final class ContinueListener extends MouseAdapter
{
	private MainFrame frame;
	
	ContinueListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		if(frame.interpreter == null) return;
		frame.interpreter.refresh();
	}
}//final class ContinueListener extends MouseAdapter
