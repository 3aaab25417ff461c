package interpreter.debugger.GUI;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows directories, and files whose extension after the last dot is "x" in any case.
 */
final class XFileFilter extends FileFilter
{
	 // Accept all directories and all .x files. 
	@Override
	final public boolean accept(File f)
	{
		if(f.isDirectory()) return true;

		String filename = f.getName();
		int mark;
		// A dot at index 0 fails the test, so hidden files such as ".x" are rejected.
		if((mark = filename.lastIndexOf('.')) > 0 && mark <= filename.length() - 1)
		{
			if(filename.substring(mark + 1).toLowerCase().equals("x")) return true;
			return false;
		}
		else return false;
	}
	// set up file filter to show only .x files
	@Override
	final public String getDescription(){return "*.x";}	
}//FileFilter end
