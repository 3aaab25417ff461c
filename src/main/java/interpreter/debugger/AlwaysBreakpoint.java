/*
 * Breakpoint whose check marks it hit unconditionally, whatever the depth or instruction.
 */
package interpreter.debugger;

import interpreter.code.Instruction;

// Stop immediately
//
public class AlwaysBreakpoint extends Breakpoint
{
	public AlwaysBreakpoint(int limit, int line) {
		super(limit, line);
	}

	@Override
	public final void check(Debugger m, Instruction i) {
		hit = true;
	}
}
