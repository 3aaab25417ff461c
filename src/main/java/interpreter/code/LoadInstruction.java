package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The  instruction type for loading variables.
 */

public final class LoadInstruction extends Instruction {
   private int slot;
   private String name;

   public LoadInstruction() {}

   /**
    *  Set the slot for this LoadInstruction.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      slot = Integer.parseInt((String)theArgs.elementAt(0));
      name = (String)theArgs.elementAt(1);
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public final String toString() {
      return "LOAD " + slot + " " + name;
   }

   /**
    *  Execute an LOAD instruction.
    *
    *  @param theMachine the machine whose stack will be used.
    */

   @Override
   public final void execute(Machine theMachine) {
      // Copies the value at slot within the current frame to the top; the slot is not removed.
      theMachine.getStack().pushLocal(slot);
   }
}
