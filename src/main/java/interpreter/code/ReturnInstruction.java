package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The  instruction type for control return.
 */

public class ReturnInstruction extends Instruction {
   private String label = "";

   /**
    *  Set the label of the function this ReturnInstruction returns from.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      // RETURN without arguments keeps an empty label and prints as "RETURN ".
      if (theArgs.size() == 0) return;
      label = (String)theArgs.elementAt(0);
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public String toString() {
      return "RETURN " + label;
   }

   /**
    *  Execute a RETURN instruction.  Jumps back to the saved return
    *  address and drops the current frame of the stack.
    *
    *  @param theMachine the machine whose stack will be used.
    */

   @Override
   public void execute(Machine theMachine) {
      // jump back to the caller and drop the current frame
      theMachine.jumpTo(theMachine.popArg());
      // popFrame keeps the top value as the return value in the caller's frame.
      theMachine.exitFrame();
   }
}
