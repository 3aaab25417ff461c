package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Halt resets the debugger and clears the panes, and does nothing until an interpreter is set.
 */
final class HaltListener extends MouseAdapter
{
	private MainFrame frame;

	HaltListener(MainFrame parent)
	{
		this.frame = parent;
	}//HaltListener(MainFrame parent)

	@Override
	public final void mousePressed(MouseEvent event)
	{
		if(frame.interpreter != null)
		{
			System.out.println("Halting VM");
			frame.interpreter.getDebugger().restart();
			frame.clearPanes();
		}
	}//public final void mousePressed(MouseEvent event)
}//final class HaltListener extends MouseAdapter
