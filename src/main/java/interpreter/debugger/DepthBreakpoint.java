package interpreter.debugger;

import interpreter.code.Instruction;
import interpreter.code.ops.Function;
import interpreter.code.ops.Line;

// stop on entering a function deeper than "limit", once the depth drops below it,
// or on a line at that depth
//
public class DepthBreakpoint extends Breakpoint {

    public DepthBreakpoint(int limit, int line) {
        super(limit, line);
    }

    @Override
    public final void check(Debugger m, Instruction i) {
        int depth = m.frames.size();
        int limit = getLimit();
        // Example with limit 2: at depth 3 it stops on a Function, at depth 1 on anything, and at
        // depth 2 only on a Line.
        if (depth > limit) {
            if (i.getClass() == Function.class) {
                hit = true;
            }
        }
        else {
            if (depth < limit) {
                hit = true;
            }
            else {
                if (depth == limit && i.getClass() == Line.class) {
                    hit = true;
                }
            }
        }
    }
}
