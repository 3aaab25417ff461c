package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The  instruction type for counting arguments and pushing frames.
 */

public class ArgsInstruction extends Instruction {
   private int argCount;

   /**
    *  Set the number of arguments for this ArgsInstruction.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      // convert to integer
      argCount = Integer.parseInt((String)theArgs.elementAt(0));
   }

   /**
    *  The string representation of the ArgsInstruction.
    */

   @Override
   public String toString() {
      return "ARGS " + argCount;
   }

   /**
    *  Execute an ARGS instruction.
    */

   @Override
   public void execute(Machine theMachine) {
      // Opens a frame whose first argCount slots are the values already on the stack.
      theMachine.enterFrame(argCount);
   }
}
