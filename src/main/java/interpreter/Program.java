package interpreter;

import interpreter.code.Instruction;
import interpreter.code.LabelInstruction;
import interpreter.code.LabelRefInstruction;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  Representation of a parsed Program.  Has to support traversal by the
 *  Machine, which runs the instructions.
 */

public final class Program {
   Vector instructions = new Vector();
   private Dictionary labels = new Hashtable();

   /**
    *  Add a single instruction to the running program.  Null entries
    *  are skipped.  Keep track of labels that appear for resolving later.
    */

   public final void add(Instruction insn) {
      if (insn == null) return;

      // Exact class match, so subclasses of LabelInstruction are not recorded as labels.
      if (insn.getClass() == LabelInstruction.class) {
         ((LabelInstruction)insn).setAddress(instructions.size());
         // A repeated label name replaces the earlier one, so later definitions win.
         labels.put(((LabelInstruction)insn).getName(), insn);
      }
      instructions.addElement(insn);
   }

   /**
    *  After all instructions have been added, resolve all label
    *  references against the recorded labels.
    */

   public final void resolveLabels() {
      Enumeration insns = instructions.elements();
      while (insns.hasMoreElements()) {
         Instruction insn = (Instruction)insns.nextElement();
         if (LabelRefInstruction.class.isInstance(insn)) {
            // An undefined label yields null here and the next line throws.
            LabelInstruction lab = (LabelInstruction)labels.get(((LabelRefInstruction)insn).getLabel());
            int addr = lab.getAddress();
            ((LabelRefInstruction)insn).setTarget(addr);
         }
      }
   }

   /**
    *  Print out a complete listing of the prepared and resolved program.
    */

   public final void printListing() {
      int count = 0;
      Enumeration insns = instructions.elements();
      while (insns.hasMoreElements()) {
         System.out.println((count++) + ": " + ((Instruction)insns.nextElement()).toString());
      }
   }

   /**
    *  Return a reference to the indexed instruction so that
    *  the Machine can run it.
    */

   public final Instruction get(int index) {
      return (Instruction)instructions.elementAt(index);
   }
}
