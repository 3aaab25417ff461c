package interpreter.debugger.GUI;

/**
 * Runnable passed to EventQueue.invokeLater so the frame is created on the event dispatch thread.
 */
final class Launcher implements Runnable
{
	
	Launcher()
	{
		
	}
	
	public final void run() { new MainFrame().setVisible(true); }
}//final class Launcher implements Runnable
