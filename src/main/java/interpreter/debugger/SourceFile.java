package interpreter.debugger;

import interpreter.debugger.GUI.SourcePanel;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

// A program consists of successive lines
//
public final class SourceFile {

    private BufferedReader reader; // source reader
    private Vector lines; // source lines
    private SourcePanel view;

    // Builds a program from a file
    public SourceFile(String filename, SourcePanel v) {
        view = v;
        try {
            reader = new BufferedReader(new FileReader(filename));
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file ends the whole process.
            System.exit(1);
        }
        lines = readLines();
        // The view gets the same Vector that getLines returns.
        v.setSource(lines);
    }

    // Builds a program from already loaded lines
    public SourceFile(Vector l, SourcePanel v) {
        view = v;
        lines = l;
        v.setSource(l);
    }

    // Getter
    public final Vector getLines() {
        return lines;
    }

    // Delegates to the source view
    public final int lineCount() {
        // The count comes from the view, not from the lines read here.
        return view.getLineCount();
    }

    // Read lines from source code
    private Vector readLines() {
        Vector sourceLines = new Vector();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sourceLines.add(line);
            }
            reader.close();
        }
        catch (IOException e) {
            // A read failure keeps the lines read so far.
            return sourceLines;
        }
        return sourceLines;
    }

    // detect breakpoint at line
    public final boolean isBreakable(int index) {
        // Line numbers start at 1, so 0 and -1 for an unset line never break.
        if (index <= 0) { // bogus line number, always skip it
            return false;
        }
        return view.hasBreak(index);
    }
}
