/*
 * Holds one call's debugger state: its variable table, function name, current line and the
 * snapshot taken on function entry, which the debugger restores to rewind the frame.
 */
package interpreter.debugger;

// Local data within each frame (line and function)
//
public final class Frame {

    Table variables; // local table
    String name; // function name
    int line; // current line
    Snapshot state;

    public Frame() {
        variables = new Table();
        name = null;
        // The line starts at -1, so the debugger skips the UI refresh and watch checks until a
        // line is set.
        line = -1;
        state = null;
    }

    public final void define(String varname, int index) {
        variables.define(varname, index);
    }

    public final void enter(String funcname, int ln, int arity) {
        name = funcname;
        line = ln;
    }

    public final String getName() {
        return name;
    }

    public final void undo(int count) {
        variables.undo(count);
    }

    public final int getLine() {
        return line;
    }

    public final void setLine(int ln) {
        line = ln;
    }

    public final void setState(Snapshot s) {
        state = s;
    }
}
