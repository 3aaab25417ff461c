/*
 * Finishes a function return in the debugger. The base return runs first. In verbose mode it then
 * prints an indented exit trace with the top of the value stack. It then pops the debugger frame
 * and lets any active breakpoint check the return.
 */
package interpreter.code.ops;

import interpreter.Machine;
import interpreter.ValueStack;
import interpreter.code.ReturnInstruction;
import interpreter.debugger.Breakpoint;
import interpreter.debugger.Debugger;
import interpreter.debugger.Frame;

public final class ExitScope extends ReturnInstruction
{
	// post processing after each call
	@Override
	public final void execute(Machine m) {
		super.execute(m);
		Debugger d = (Debugger)m;
		Frame frame = d.currentFrame();
		if (d.isVerbose()) {
		    String prefix = "";
		    for (int i = 0; i < d.depth(); i++) {
      		prefix += " ";
    		}
    	String name = frame.getName();
    	// Names may carry a << suffix, and only the part before it is shown, so "f<<2>>" prints as
    	// "f".
    	int delimiter = name.indexOf("<<");
    	if ( delimiter >= 0) {
  			name = name.substring(0, delimiter);
  		} 
       	String outputText = prefix + "exit: " + name + ": " ; 
	    	ValueStack stack = d.getStack();
    		outputText += stack.peek();
    		System.out.println(outputText);
    	d.getFrame().getTraceArea().append(outputText + "\n");
    }
		// pop off the frame as soon as we return from a call
		d.popFrame();
		// The check runs after the pop, so depth-based breakpoints see the caller's depth.
		Breakpoint breakpoint = d.getBreakpoint();
		if (breakpoint != null) {
			breakpoint.check(d, this);
		}
	}
}
