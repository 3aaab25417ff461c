/*
 * Loads a hand-written byte code listing, runs it on a Machine with System.out captured, and
 * checks the values printed by WRITE.
 */
package interpreter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class MachineTest {
   @Test
   public void runsALoopAndACallOfTheDefaultInstructions() {
      // The loop writes n while it is nonzero and counts it down, giving 3, 2 and 1; the call then
      // passes 21 to double, which adds its argument to itself and returns 42 to be written.
      String[] listing = {"GOTO start", "LABEL double", "LOAD 0 x", "LOAD 0 x", "BOP +", "RETURN double",
            "LABEL start", "LIT 3 n", "LABEL loop", "LOAD 0 n", "FALSEBRANCH end", "LOAD 0 n", "WRITE", "POP 1",
            "LOAD 0 n", "LIT 1", "BOP -", "STORE 0 n", "GOTO loop", "LABEL end",
            "LIT 21", "ARGS 1", "CALL double", "WRITE", "HALT"};
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      PrintStream console = System.out;
      System.setOut(new PrintStream(out, true));
      try {
         new Machine(new ProgramLoader(new Vector(Arrays.asList(listing))).buildProgram()).run();
      } finally {
         // Restoring in finally keeps a failing run from leaving System.out redirected for later
         // tests.
         System.setOut(console);
      }
      Vector writes = new Vector();
      for (String line : out.toString().split("\n")) {
         // substring(22) drops the 22-character marker; trim removes trailing whitespace such as a
         // carriage return.
         if (line.startsWith("!!!!!!!!!!!!!!!WRITE: ")) writes.add(line.substring(22).trim());
      }
      assertEquals(Arrays.asList("3", "2", "1", "42"), writes);
   }
}
