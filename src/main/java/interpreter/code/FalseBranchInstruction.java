package interpreter.code;

import interpreter.Machine;

/**
 *  The  instruction type for FALSEBRANCH.
 */

public final class FalseBranchInstruction extends LabelRefInstruction {
   public FalseBranchInstruction() {
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public final String toString() {
      return "FALSEBRANCH " + super.getLabel();
   }

   /**
    *  Execute an FALSEBRANCH instruction.  Pops a boolean from stack
    *  and jumps to a label if the conditional is false.
    *
    *  @param theMachine the machine whose stack will be used
    *  in the calculation.
    */

   @Override
   public final void execute(Machine theMachine) {
      int result = theMachine.getStack().pop();
      // Only exactly 0 counts as false; any other value falls through.
      if (result == 0) theMachine.jumpTo(target - 1);
   }
}
