package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Resumes execution with whatever breakpoints are currently set; it does not check for a null
 * interpreter.
 */
final class ContinueListener extends MouseAdapter
{
	private MainFrame frame;
	
	ContinueListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		ContinueListener this2 = this;
		this2.frame.interpreter.refresh();
	}
}//final class ContinueListener extends MouseAdapter
