package interpreter.code;

import interpreter.Machine;

/**
 *  The  instruction type for GOTO.
 */

public final class GotoInstruction extends LabelRefInstruction {
   public GotoInstruction() {
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public final String toString() {
      return "GOTO " + super.getLabel();
   }

   /**
    *  Execute an GOTO instruction.  Jumps to a label, whose label-index
    *  is available locally.
    *
    *  @param theMachine the machine to jump in.
    */

   @Override
   public final void execute(Machine theMachine) {
      // Subtracts one because Machine.run increments pc after each execute, landing on the label.
      theMachine.jumpTo(target - 1);
   }
}
