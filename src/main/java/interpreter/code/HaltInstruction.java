package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The instruction type for program termination.  Marks a "halt" in the
 *  program.
 */

public final class HaltInstruction extends Instruction {
   public HaltInstruction() {
   }

   /**
    *  HALT takes no arguments.
    */

   @Override
   public final void setArgs(Vector theArgs) {}

   /**
    *  The string representation of this instruction.
    */

   @Override
   public final String toString() {
      return "HALT";
   }

   /**
    *  Execute an halt instruction.  Stops the execution and communicates
    *  with machine.
    *
    *  @param theMachine the machine to be halted.
    */

   @Override
   public final void execute(Machine theMachine) {
      System.out.println("HALT********");
      // Only stops after this step; run exits the loop once the flag is read.
      theMachine.halt();
   }
}
