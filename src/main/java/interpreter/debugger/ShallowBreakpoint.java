package interpreter.debugger;

import interpreter.code.Instruction;

// stop once the depth of the program drops below "limit"
//
public final class ShallowBreakpoint extends Breakpoint {

	public ShallowBreakpoint(int limit, int line) {
		super(limit, line);
	}

	@Override
	public final void check(Debugger m, Instruction i) {
		int depth = m.frames.size();
	    	// Example with limit 3: it stops only once the depth is 2 or less.
	    	if (depth < this.getLimit()) {
			hit = true;
		}
	}

}
