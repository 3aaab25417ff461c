package interpreter.code.ops;

import interpreter.Machine;
import interpreter.code.Instruction;
import interpreter.debugger.Debugger;

import java.util.Vector;

// Code for declaring a new formal
//
public class Formal extends Instruction
{
	private String name;
	private int index;

	@Override
	public String toString() {
		return "FORMAL " + name + " " + index;
	}

	// Reads the name and index of the local variable
	@Override
	public final void parse(Vector v) {
		name = (String)v.elementAt(0);
		index = Integer.parseInt((String)v.elementAt(1));
	}

	// We now know the name/index of the local variable so we can define it inside the frame.
	// This instruction has the effect of declaring a new local variable in the current scope.
	@Override
	public final void execute(Machine m) {
		Debugger d = (Debugger)m;
		// The index is a slot in the current stack frame, and the watch is checked against the
		// frame's current line.
		d.currentFrame().define(name, index);
		d.checkWatch(name);
	}
}
