package interpreter.debugger;

import interpreter.code.Instruction;
import interpreter.code.ops.Line;

// stop once the depth of the program drops below "limit", or on a line at that depth
//
public final class DeepBreakpoint extends Breakpoint {

    public DeepBreakpoint(int limit, int line) {
        super(limit, line);
    }

    @Override
    public final void check(Debugger m, Instruction i) {
        int depth = m.frames.size();
        // Deeper calls run without stopping; at the limit depth only a Line stops it.
        if (depth > getLimit()) {
            return;
        }
        if (depth < getLimit()) {
            hit = true;
        }
        else if (i.getClass() == Line.class) {
            hit = true;
        }
    }
}
