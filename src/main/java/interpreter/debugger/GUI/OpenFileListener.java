/*
 * Handles File > Open: asks for a .x file, retitles the frame with its name, clears every text
 * pane and hands the full path to Interpreter.openFile.
 */
package interpreter.debugger.GUI;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import interpreter.Interpreter;

final class OpenFileListener implements ActionListener
{
	private MainFrame frame;
	
	// Constructor
	OpenFileListener(MainFrame parent)
	{
		this.frame = parent;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		// set filter to only show .x files
		frame.fileChooser.setFileFilter(frame.fileFilter);

		try
		{
			frame.fileChooser.setDialogTitle("Select X File");
			// Cancelling or closing the dialog returns before any pane is touched.
			if(frame.fileChooser.showOpenDialog(null) !=
					 JFileChooser.APPROVE_OPTION)
			{
				return;
			}
		}
		catch(HeadlessException e)
		{
			e.printStackTrace();
		}
		
		String pathToFile = frame.fileChooser.getSelectedFile().toString();
		// Keeps the part after the last separator, so "dir/prog.x" becomes "prog.x"; a path
		// without one stays whole.
		String file = pathToFile.substring(pathToFile.lastIndexOf(
				System.getProperty("file.separator")) + 1);
		frame.setTitle( "Debugger: " + file );
		frame.panes.getBytecodeTextArea().setText(null);
		frame.panes.getMixedCodeTextArea().setText(null);
		frame.clearPanes();
		Interpreter.openFile(pathToFile);
	}//public final void actionPerformed(ActionEvent event)
}//final class OpenFileListener implements ActionListener
