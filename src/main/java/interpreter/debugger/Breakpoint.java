package interpreter.debugger;

import interpreter.code.Instruction;

// Code for storing and processing breakpoints (perform a check based on
// the current debugger state to see if we hit a breakpoint at the next op).
//
public abstract class Breakpoint {
    boolean hit;
    private int limit;

    /**
     * The second argument is ignored.
     */
    public Breakpoint(int limit, int line) {
        this.limit = limit;
        hit = false; // starts un-hit
    }

    public abstract void check(Debugger m, Instruction i);

    public final boolean isHit() {
        return hit;
    }

    /**
     * The argument is ignored; a breakpoint can only become hit here, never cleared.
     */
    public final void setHit(boolean h) {
        hit = true;
    }

    public final int getLimit() {
        return limit;
    }
}
