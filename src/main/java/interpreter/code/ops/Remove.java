package interpreter.code.ops;

import interpreter.Machine;
import interpreter.code.PopInstruction;
import interpreter.debugger.Debugger;

// Code for removing a local variable from scope
//
public final class Remove extends PopInstruction
{
	@Override
	public final void execute(Machine m) {
		super.execute(m);
		Debugger d = (Debugger)m;
		// trigger the undo when the variables go out of scope
		d.currentFrame().undo(count);
	}
}
