package interpreter;

import interpreter.code.Instruction;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public final class ProgramLoader {
   private Vector lines;

   /**
    *  Construct the interpreter's loader and "prime" it
    *  with the Vector of byte code lines.  Note that the
    *  loader isn't responsible for assembling or parsing
    *  the byte codes.  It just knows how to build them
    *  into a format that the interpreter can use.
    */

   public ProgramLoader(Vector lines) {
      this.lines = lines;
   }

   /**
    *  Read through the byte code lines one by one, constructing
    *  a corresponding list of Instruction objects, which will
    *  be returned as a Program, ready for a Machine to use.
    */

   public final Program buildProgram() {
      Program program = new Program();

      Enumeration items = lines.elements();
      while (items.hasMoreElements()) {
         // trim and tokenize the next line

         String line = (String)items.nextElement();
         // Blank or whitespace-only lines become null and are dropped by Program.add, so they
         // occupy no address.
         line = line.trim();
         Instruction insn;
         if (line.length() == 0) insn = null;
         else {
            StringTokenizer tokens = new StringTokenizer(line);
            // The first token is the op name; all remaining tokens are passed as string arguments.
            String key = tokens.nextToken();
            Vector args = new Vector();
            while (tokens.hasMoreTokens()) {
               args.add(tokens.nextToken());
            }

            // An unknown op name fails here because the registry lookup returns null.
            insn = InstructionRegistry.create(key);
            insn.setArgs(args);
         }
         program.add(insn);
      }
      // Labels must all be added before resolving, which is why this runs only after the whole
      // listing is loaded.
      program.resolveLabels();

      // print out the complete listing

      program.printListing();
      return program;
   }
}
