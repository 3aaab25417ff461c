package interpreter.code.ops;

import interpreter.Machine;
import interpreter.ValueStack;
import interpreter.code.Instruction;
import interpreter.debugger.AlwaysBreakpoint;
import interpreter.debugger.Breakpoint;
import interpreter.debugger.Debugger;
import interpreter.debugger.DepthBreakpoint;
import interpreter.debugger.Frame;
import interpreter.debugger.Snapshot;

import java.util.Vector;

// Code for marking the beginning of a function (requires a name
// such that we can note its frame change)
//
public class Function extends Instruction
{
	private String name;
	private int line;
	private int arity;

	@Override
	public String toString() {
		return "FUNCTION " + name + " " + line + " " + arity;
	}

	// Read the name, line and arity
	@Override
	public final void parse(Vector v) {
		name = (String)v.elementAt(0);
		line = Integer.parseInt((String)v.elementAt(1));
		arity = Integer.parseInt((String)v.elementAt(2));
	}

	// Record the enter; this will cause the function name and line to be displayed in the stack window
	@Override
	public final void execute(Machine m)
	{
		Debugger d = (Debugger)m;
		Frame f = d.currentFrame();
		f.enter(name, line, arity);
		// The snapshot keeps pc, line and frame values taken at entry, so an AlwaysBreakpoint can
		// rewind here later.
		f.setState(new Snapshot(d));
		if (d.isVerbose()) {
		    String prefix = "";
		    for (int i = 0; i < d.depth(); i++) {
      		prefix += " ";
    		}
	    String name = f.getName();
    	int delimiter = name.indexOf("<<");
    	if ( delimiter >= 0) {
  			name = name.substring(0, delimiter);
  		} 
       	String outputText = prefix + name + "(";
	    	ValueStack stack = d.getStack();
    		// The listed arguments are the locals of the current stack frame, so a function with
    		// no locals prints "f()".
    		for (int i = 0; i < stack.frameSize(); i++) {
    			if (i > 0) {
      			outputText += ",";
    			}
    			outputText += stack.getLocal(i);
        	}
    		outputText += ")";
    		System.out.println(outputText);
    	d.getFrame().getTraceArea().append(outputText + "\n");
    }
		// Depth and always breakpoints are hit when entering a function.
		Breakpoint breakpoint = d.getBreakpoint();
		if (breakpoint == null) {
			return;
		}
		// The exact class is compared, so a subclass of either breakpoint would not be marked hit
		// here.
		if (breakpoint.getClass() == DepthBreakpoint.class || breakpoint.getClass() == AlwaysBreakpoint.class) {
			breakpoint.setHit(true);
		}
	}
}
