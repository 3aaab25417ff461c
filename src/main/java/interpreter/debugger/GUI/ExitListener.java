/*
 * Ends the whole Java process with status 0 whenever its action fires; the frame passed in is
 * ignored.
 */
package interpreter.debugger.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener
{
	ExitListener(MainFrame parent){}
	public final void actionPerformed(ActionEvent event){System.exit(0);}
}//final class ExitListener implements ActionListener
