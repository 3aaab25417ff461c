package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The  instruction type for READ.
 */

public final class ReadInstruction extends Instruction {
   public ReadInstruction() {
   }

   /**
    *  READ takes no arguments.
    */

   @Override
   public final void setArgs(Vector theArgs) {}

   /**
    *  The string representation of this instruction.
    */

   @Override
   public final String toString() {
      return "READ";
   }

   /**
    *  Execute a READ instruction by pushing on to the stack the return
    *  value of Machine.readInt().
    *
    *  @param theMachine the machine whose stack will be used.
    */

   @Override
   public final void execute(Machine theMachine) {
      // Blocks on a dialog; invalid input pushes 0.
      theMachine.getStack().push(Machine.readInt());
   }
}
