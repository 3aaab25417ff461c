package interpreter.code.ops;

import interpreter.Machine;
import interpreter.code.ArgsInstruction;
import interpreter.debugger.Debugger;

// Code for creating a new local variable scope
//
public final class PushScope extends ArgsInstruction
{
	/**
	 * Each scope gets its own debugger frame, so the matching ExitScope must pop exactly one
	 * frame.
	 */
	@Override
	public final void execute(Machine m)
	{
		super.execute(m);
		Debugger d = (Debugger)m;
		d.pushFrame();
	}
}
