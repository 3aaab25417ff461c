package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The  instruction type for storing variables.
 */

public class StoreInstruction extends Instruction {
   private int slot;
   private String name;

   public StoreInstruction() {}

   /**
    *  Set the slot for this StoreInstruction.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      slot = Integer.parseInt((String)theArgs.elementAt(0));
      name = (String)theArgs.elementAt(1);
   }
   
   public final int getSlot(){
       return slot;
   }
  
   public final String getName(){
       return name;
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public String toString() {
      return "STORE " + slot + " " + name;
   }

   /**
    *  Execute an STORE instruction.
    *
    *  @param theMachine the machine whose stack will be used.
    */

   @Override
   public void execute(Machine theMachine) {
      // Pops the top value and writes it into the frame slot; the value is not left on the stack.
      theMachine.getStack().storeAt(slot);
   }
}
