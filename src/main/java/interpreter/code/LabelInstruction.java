package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  An instruction to mark a branch target.  At runtime, it's a no-op.
 */

public class LabelInstruction extends Instruction {
   private String name;
   /**
    * Index in the program's instruction list, assigned by Program.add.
    */
   private int address;

   /**
    *  Set the name of this label.
    */

   @Override
   public final void setArgs(Vector args) {
      this.name = (String)args.elementAt(0);
   }

   /**
    *  Return the name by which this label can be referenced.
    */

   public final String getName() {
      return name;
   }

   /**
    *  Sets the address of this label.
    */

   public final void setAddress(int address) {
      this.address = address;
   }

   /**
    *  Return the address of this label.
    */

   public final int getAddress() {
      return address;
   }

   /**
    *  Return a String containing "LABEL " and the name.
    */

   @Override
   public String toString() {
      return "LABEL " + name;
   }

   /**
    *  Execute a label instruction.  Does nothing.
    */

   @Override
   public final void execute(Machine m) {
      // a label does nothing
   }
}
