package interpreter.code.ops;

import interpreter.Machine;
import interpreter.code.Instruction;
import interpreter.debugger.Breakpoint;
import interpreter.debugger.Debugger;

import java.util.Vector;

// Code for marking the current line (a breakpoint may be set on a line)
//
public class Line extends Instruction
{
	private int line;

	@Override
	public String toString() {
		return "LINE " + line;
	}

	// Reads the line
	@Override
	public final void parse(Vector v) {
		line = Integer.parseInt((String)v.elementAt(0));
	}

	@Override
	public final void execute(Machine m) {
		// update the current line
		Debugger d = (Debugger)m;
		d.currentFrame().setLine(line);

		// A source breakpoint on this line takes priority and drops any scheduled step breakpoint
		// before halting.
		if (d.getSourceFile().isBreakable(line))
		{
			// disable any scheduled breakpoints
			d.setBreakpoint(null);
			d.pause();
			return;
		}

		// no active breakpoint, nothing to evaluate
		Breakpoint breakpoint = d.getBreakpoint();
		if (breakpoint == null) {
			return;
		}
		// check breakpoint
		breakpoint.check(d, this);
		// if the breakpoint is hit, stop execution
		if (d.getBreakpoint().isHit()) {
			d.setBreakpoint(null);
			d.pause();
			return;
		}
	}

	public final int getLine() {
		return line;
	}
}
