/*
 * Compiles small X sources that are meant to fail and checks the exact IllegalArgumentException
 * message, so each error reports the source line it belongs to.
 */
package compiler.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CodeGeneratorTest {
   @Test
   public void errorsNameTheirLine() {
      assertError("line 2: 'y' is not declared", "program { int x", "  x = y", "}");
      assertError("line 2: 'then' expected but found '{'", "program { int x", "  if x < 1 { x = 1 } else { x = 2 }", "}");
      // The scanner rejects the semicolon before any parsing, reporting its own 1-based line.
      assertError("line 2: unexpected character ';'", "program { int x", "  x = 1;", "}");
      // a function does not see the variables of the frame around it
      assertError("line 3: 'x' is not declared", "program { int x", "  int f(int n) {", "    return x }", "  x = f(1)", "}");
   }

   /**
    * If generate returns, fail throws an AssertionError, which this catch does not take, so a
    * source that compiles fails the test.
    */
   private static void assertError(String message, String... source) {
      try {
         new CodeGenerator(new Vector(Arrays.asList(source))).generate();
         fail("compiled: " + message);
      } catch (IllegalArgumentException e) {
         assertEquals(message, e.getMessage());
      }
   }
}
