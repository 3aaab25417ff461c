package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  An instruction type that pops values from the stack.
 */

public class PopInstruction extends Instruction {
   protected int count;

   /**
    *  Set the number of items to be popped.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      count = Integer.parseInt((String)theArgs.elementAt(0));
   }

   /**
    *  Return a String containing "POP " and the number of values to be popped.
    */

   @Override
   public String toString() {
      return "POP " + count;
   }

   /**
    *  Execute an POP instruction by popping count values off
    *  the stack.
    *
    *  @param theMachine the machine whose stack will be used.
    */

   @Override
   public void execute(Machine theMachine) {
      // Popping past the bottom of the stack throws, since ValueStack.pop takes the last element.
      for (int i = 0; i < count; i++) {
         theMachine.getStack().pop();
      }
   }
}
