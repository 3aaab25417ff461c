package interpreter.code;

import java.util.Vector;

/**
 *  This is the abstract superclass for instructions such as GotoInstruction
 *  and CallInstruction, which have to reference labels.
 */

public abstract class LabelRefInstruction extends Instruction {
   private String label;
   /**
    * Set by Program.resolveLabels to the label's index; holds 0 until then.
    */
   protected int target;

   /**
    *  Initialize this instruction with a label.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      label = (String)theArgs.elementAt(0);
   }

   /**
    *  Return the name of the label referred to.
    */

   public final String getLabel() {
      return label;
   }

   /**
    *  Set the program-counter target for the jump.
    */

   public final void setTarget(int target) {
      this.target = target;
   }
}
