package interpreter.code.ops;

import interpreter.Machine;
import interpreter.code.LitInstruction;
import interpreter.debugger.Debugger;

// Code for declaring a new local variable (requires a name
// such that we can note its value change)
//
public final class Declare extends LitInstruction
{
	@Override
	public final void execute(Machine m) {
		super.execute(m);
		// A nameless declaration still runs the base step but records no binding or watch.
		if (text == null) {
			return;
		}
		Debugger d = (Debugger)m;
		// The variable is bound to the top slot of the current stack frame, the one the base
		// instruction just pushed.
		d.currentFrame().define(text, m.getStack().frameSize() - 1);
		d.checkWatch(text);
	}
}
