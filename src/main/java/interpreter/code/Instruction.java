package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The abstract superclass of all instructions.  Prototypes are kept in
 *  the InstructionRegistry and cloned for each loaded instruction.
 */

public abstract class Instruction implements Cloneable {
   /**
    *  Set the arguments of this instruction from the byte code line;
    *  hands them on to parse.
    */

   public void setArgs(Vector args) {
      // Subclasses read their arguments by overriding parse.
      parse(args);
   }

   /**
    *  Read the arguments of this instruction.  Takes none by default.
    */

   public void parse(Vector args) {
   }

   /**
    *  Execute this instruction on the given machine.
    */

   public abstract void execute(Machine machine);

   /**
    *  Return a copy of this instruction.
    */

   @Override
   public Object clone() {
      // Each loaded instruction is a copy of a prototype, so each one can hold arguments of its
      // own.
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         // Cannot happen, since this class implements Cloneable.
         throw new InternalError(e);
      }
   }
}
