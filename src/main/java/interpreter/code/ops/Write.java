/*
 * After the base write, echoes the top of the value stack to the debugger's output area with a
 * marker prefix.
 */
package interpreter.code.ops;

import interpreter.Machine;
import interpreter.code.WriteInstruction;
import interpreter.debugger.Debugger;

// Output text to the output area
//
public final class Write extends WriteInstruction
{
	@Override
	public final void execute(Machine m) {
		super.execute(m);
		Debugger d = (Debugger)m;
		d.getFrame().getOutputArea().append("!!!!!!!!!!!!!!!WRITE: " + m.getStack().peek() + "\n"); 
	}
}
