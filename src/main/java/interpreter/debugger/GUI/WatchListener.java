/*
 * Asks for a variable name and registers it with the debugger as watched on the source line chosen
 * in the table.
 */
package interpreter.debugger.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import interpreter.debugger.Debugger;

final class WatchListener extends MouseAdapter
{
	private MainFrame frame;

	WatchListener(MainFrame parent) { this.frame = parent; }
	@Override
	public final void mousePressed(MouseEvent event)
	{
		if(frame.interpreter == null) return;
		int lineNum;
		if((lineNum =
			frame.panes.getSourcePanel().getSelectedRow()) < 0)
		{
			lineNum = 0;
		}
		lineNum++; //increments table selection to proper line number

		System.out.println("watch variable on line " +
			(frame.panes.getSourcePanel().getSelectedRow() + 1) );
		String var = JOptionPane.showInputDialog(null, "Variable to Watch (1 per line):",
				"Watch Variable on Line: " + lineNum, JOptionPane.PLAIN_MESSAGE);
		// The dialog text is passed as entered to the static watchVariable, together with the
		// computed line.
		Debugger.watchVariable(var, lineNum);
	}//public final void mousePressed(MouseEvent event)
}//final class WatchListener extends MouseAdapter
