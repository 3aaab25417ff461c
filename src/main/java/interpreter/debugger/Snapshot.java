/*
 * Records the pc, the stack locals of the current frame and its line at function entry, so the
 * debugger can rewind the frame later.
 */
package interpreter.debugger;

import interpreter.ValueStack;

import java.util.Vector;

public final class Snapshot {
    Vector values;
    int pc;
    int line;

    public Snapshot(Debugger m) {
        values = new Vector();
        pc = m.getPc();
        ValueStack stack = m.getStack();
        int frameSize = stack.frameSize();
        for (int i = 0; i < frameSize; i++) {
            values.add(Integer.valueOf(stack.getLocal(i)));
        }
        Frame f = m.currentFrame();
        line = f.line;
    }
}
