package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  An instruction enabling literals to be pushed onto the stack.
 */

public class LitInstruction extends Instruction {
   private int value;
   protected String text;

   /**
    *  Set the value to be pushed onto the stack.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      value = Integer.parseInt((String)theArgs.elementAt(0));
      // The optional second token is kept only for the listing and does not affect the pushed
      // value.
      if (theArgs.size() == 2) {
         text = (String)theArgs.elementAt(1);
      }
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public String toString() {
      String result = "LIT " + value;
      if (text != null) {
         result += " " + text;
      }
      return result;
   }

   /**
    *  Execute an LIT instruction by pushing the literal value
    *  onto the stack.
    *
    *  @param theMachine the machine whose stack will be used.
    */

   @Override
   public void execute(Machine theMachine) {
      theMachine.getStack().push(value);
   }
}
