package interpreter.code;

import interpreter.Machine;

import java.util.Vector;

/**
 *  The  instruction type for binary operators.
 */

public final class BinaryOpInstruction extends Instruction {
   private String operator;

   public BinaryOpInstruction() {
   }

   /**
    *  Set the operator for this BinaryOpInstruction.
    */

   @Override
   public final void setArgs(Vector theArgs) {
      operator = (String)theArgs.elementAt(0);
   }

   /**
    *  The string representation of this instruction.
    */

   @Override
   public final String toString() {
      return "BOP " + operator;
   }

   /**
    *  Execute an binary operator instruction.  Read in two values from machine
    *  stack, compute result by performing the operation, and write output to
    *  stack.
    *  @param theMachine the machine whose stack will be used
    *  in the calculation.
    */

   @Override
   public final void execute(Machine theMachine) {
      // pop two values from stack
      int arg2 = theMachine.getStack().pop();
      int arg1 = theMachine.getStack().pop();

      // compute function result
      int result = 0;
      // Only the first character selects the case, so ">=" and "<=" are distinguished inside their
      // cases.
      switch (operator.charAt(0)) {
         case '+':result = arg1 + arg2;
            break;
         case '-':result = arg1 - arg2;
            break;
         // '&' multiplies, which is logical AND when operands are 0 or 1.
         case '&':
         case '*':result = arg1 * arg2;
            break;
         // Division by zero throws ArithmeticException.
         case '/':result = arg1 / arg2;
            break;
         case '=':result = arg1 == arg2?1:0;
            break;
         case '!':result = arg1 != arg2?1:0;
            break;
         case '>':result = operator.equals(">=")?arg1 >= arg2?1:0:arg1 > arg2?1:0;
            break;
         case '<':result = operator.equals("<=")?arg1 <= arg2?1:0:arg1 < arg2?1:0;
            break;
         // OR on 0/1 values: the sum is capped at 1, e.g. 1|1 gives 1.
         case '|':result = arg1 + arg2;
            if (result > 1) result = 1;
            break;
         // Unknown operators leave 0 on the stack.
         default:System.out.println("****bad binary operator*****");
      }
      theMachine.getStack().push(result);
   }
}
