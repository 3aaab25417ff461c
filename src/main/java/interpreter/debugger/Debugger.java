package interpreter.debugger;

import interpreter.Machine;
import interpreter.code.Instruction;
import interpreter.code.ops.Formal;
import interpreter.code.ops.Function;
import interpreter.debugger.GUI.MainFrame;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

import javax.swing.JOptionPane;

public final class Debugger extends Machine {
    private SourceFile sourceFile; // underlying source file
    Stack frames; // stack of current frames
    private boolean logging = true; // log executed instructions
    private boolean verbose = false;
    private boolean running; // flag to control program completion
    private MainFrame frame; // our UI window
    private boolean restartPending = false; // recorded if reset is requested in the middle of execution
    private Breakpoint breakpoint; // stores the currently active breakpoint (if any)
    private static HashMap watches = new HashMap(); // watched variables

    public Debugger(interpreter.Program p, SourceFile source, MainFrame f) {
        super(p);
        sourceFile = source;
        frame = f;
        restart();
    }

    // Resets the machine and the frame stack to the start of the program.
    public final void restart() {
        super.reset();
        breakpoint = null;
        frames = new Stack();
        Frame rootFrame = new Frame();

        rootFrame.enter("MAIN", 1, sourceFile.lineCount());
        frames.push(rootFrame);
        frame.getSourcePanel().selectRow(1);
        restartPending = false;
    }

    // convenience accessor
    public final SourceFile getSourceFile() {
        return sourceFile;
    }

    // convenience accessor
    public final MainFrame getFrame() {
        return frame;
    }

    public final int decodeValue(int index) {
        return stack.getLocal(index);
    }

    // Executes instructions until execution is halted or a breakpoint is hit, then refreshes the UI.
    @Override
    public final void run() {
        // the currently executing instruction (updated in the loop below for each op we execute)
        Instruction i = null;

        // For an AlwaysBreakpoint, the current call is reset to its entry snapshot: variables, pc,
        // line and frame values are restored before stepping again.
        if (breakpoint != null && breakpoint.getClass() == AlwaysBreakpoint.class) {
            // rewind the current frame to the snapshot taken on function entry
            Frame current = (Frame) frames.peek();
            current.variables = new Table();
            current.name = null;
            Snapshot snapshot = current.state;
            current.line = snapshot.line;
            pc = snapshot.pc;
            // the current stack frame's values are replaced by those taken at entry
            int size = stack.frameSize();
            for (int n = 0; n < size; n++) {
                stack.pop();
            }
            for (Object value : snapshot.values) {
                stack.push((Integer) value);
            }
            // Marked hit so the loop stops at the first instruction that is neither Function nor
            // Formal.
            breakpoint.setHit(true);
        }
        running = true;
        while (running) {
            // fetch and execute an instruction
            i = program.get(pc);
            if (logging) {
                frame.getOutputArea().append(pc + ": " + i.toString() + "\n");
            }
            // Function and Formal still run after a hit, so the stop happens after the entry and
            // its arguments are set up.
            if (breakpoint != null && breakpoint.isHit() &&
                    i.getClass() != Function.class && i.getClass() != Formal.class) {
                breakpoint = null;
                running = false;
            } 
            if (running) {
	            i.execute(this);
	            
	            if (logging) {
	        	       frame.getOutputArea().append(this.stack.describe());
	        	}
					
	            // advance to the next instruction
	            pc++;
            }
        }

        // now refresh the UI
        Frame current = (Frame) frames.peek();
        int line = current.getLine();
        // A frame with no line yet, marked as -1, skips the UI refresh and any pending reset.
        if (line < 0) {
            return;
        }

        frame.getSourcePanel().selectRow(line);
        refreshVariables();
        refreshStack();
        // A halt requested during execution resets only here, after the UI shows the final state.
        if (restartPending) {
            this.restart();
        }
    }

    // Sets up a watch; once the variable is declared on this line,
    // writes to it are reported
    public static void watchVariable(String name, int line) {
        watches.put(new Integer(line), name);
        JOptionPane.showMessageDialog( null, "Line: " + line + " Variable: " + name, "Watch Variable", JOptionPane.INFORMATION_MESSAGE);
    }

    // Mark a variable as watched if a watch is set for it on the current line
    public final void checkWatch(String variable) {
        if (frames == null) {
            return;
        }

        Frame frame = (Frame)frames.peek();
        int line = frame.getLine();
        if (line < 0) {
            return;
        }

        String watch = (String)watches.get(new Integer(line));
        if (watch != null && watch.equals(variable)) {
            frame.variables.markDirty(variable);
        }
    }

    // This is called right after a STORE; we only care about watched variables
    public final void reportWrite(String variable, int value) {
        if (frames == null) {
            return;
        }
        Frame current = (Frame)frames.peek();
        if (current.variables.isDirty(variable)) {
            frame.getWatchedArea().append(variable + ": " + value + "\n");
        }
    }

    // Refresh the variables for the current frame
    private void refreshVariables() {
        if (frames == null) {
            return;
        }
        Frame current = (Frame)frames.peek();
        Set keys = current.variables.names();
        frame.getVariablesArea().setText(null);
        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
            String key = (String)iterator.next();
            // The table holds stack slots, not values, so each slot is read from the current stack
            // frame.
            int value = decodeValue(current.variables.valueOf(key));
            frame.getVariablesArea().append(key + ": " + value + "\n");
        }
    }

    // Refresh the call stack view
    private void refreshStack() {
        if (frames == null) {
            return;
        }
        String stack = "";
        frame.getRuntimeArea().setText(null);
        for (Iterator iterator = frames.iterator(); iterator.hasNext();) {
            Frame callFrame = (Frame)iterator.next();
            String name = callFrame.name;
            // remove anything beyond the << >>
            int index = name.indexOf("<<");
            if (index >= 0) {
                // truncate everything after and starting from the start pos of <<
                name = name.substring(0, index);
            } 
            // Each frame is prepended, so the innermost call is listed first.
            stack = name + ": " + callFrame.line + "\n" + stack;
        }
        frame.getRuntimeArea().append(stack);
    }

    // Signals a program halt and requests a reset once the current run completes
    @Override
    public final void halt() {
        running = false;
        restartPending = true;
    }

    // Immediate halt execution
    public final void pause() {
        running = false;
    }

    public final void toggleVerbose() {
        verbose = !verbose;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    // Push a new frame to the execution stack; called when we enter a function
    public final Frame pushFrame() {
        Frame newFrame = new Frame();
        frames.push(newFrame);
        return newFrame;
    }

    //Pop a frame off the stack and return it to the caller; this is called when we return from a function
    public final Frame popFrame() {
        return (Frame)frames.pop();
    }

    public final int depth() {
        return frames.size();
    }

    // Retrieve the current frame
    public final Frame currentFrame() {
        return (Frame)frames.peek();
    }

    // Set the current breakpoint
    public final void setBreakpoint(Breakpoint b) {
        breakpoint = b;
    }

    // Get the current breakpoint
    public final Breakpoint getBreakpoint() {
        return breakpoint;
    }
}
