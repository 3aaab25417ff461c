package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The instruction type for program output.  Marks a "output" in the
 *  program.
 */

public class WriteInstruction extends Instruction {
   public WriteInstruction() {
   }

   /**
    *  WRITE takes no arguments.
    */

   @Override
   public final void setArgs(Vector theArgs) {}

   /**
    *  The string representation of this instruction.
    */

   @Override
   public String toString() {
      return "WRITE";
   }

   /**
    *  Execute a WRITE instruction by retrieving the top of the
    *  stack's value and outputting to System.out.
    *
    *  @param theMachine the machine whose stack will be used.
    */

   @Override
   public void execute(Machine theMachine) {
      // Peeks rather than pops, so the written value stays on the stack.
      System.out.println("!!!!!!!!!!!!!!!WRITE: " + theMachine.getStack().peek());
   }
}
