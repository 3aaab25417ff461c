package interpreter.code;

import interpreter.Machine;

/**
 *  The  instruction type for control calls.
 */

public final class CallInstruction extends LabelRefInstruction {
   public CallInstruction() {
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public final String toString() {
      return "CALL " + super.getLabel();
   }

   /**
    *  Execute a CALL instruction.  Pushes the return address, which
    *  is in Machine.getPc(), onto the argument stack and jumps to the
    *  label's target.
    *
    *  @param theMachine the machine to run the call on.
    */

   @Override
   public final void execute(Machine theMachine) {
      // save the return address
      theMachine.pushArg(theMachine.getPc());

      // Set the program counter to the desired location
      theMachine.jumpTo(target);
   }
}
