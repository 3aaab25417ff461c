package interpreter;

import interpreter.code.Instruction;

import java.util.Stack;

import javax.swing.JOptionPane;

/**
 *  This class is responsible for actually executing a Program,
 *  holding a data and control stack, carrying out specific instructions
 *  as needed, and keeping track of state.
 *  <p>
 *  Instructions that are to be executed by the Machine must have execute()
 *  methods and access resources of the Machine through getter methods.
 */

public class Machine {
   // all machine state here
   protected ValueStack stack;
   protected int pc;
   private Stack argStack = new Stack();
   private boolean running;
   protected Program program;

   /**
    *  Construct a machine with a Program to execute.
    */

   public Machine(Program program) {
      this.program = program;
      // reset machine
      reset();
   }

   /**
    *  Reset the machine's state in anticipation of executing a new program.
    */

   public final void reset() {
      stack = new ValueStack();
      pc = 0;
      running = true;
   }

   /**
    *  Fetch instructions and execute them until the machine is halted.
    *  The instructions are fetched indexed by a program counter which
    *  can be changed by control instructions.
    */

   public void run() {
      while (running) {
         // pc is advanced after execute, so jumps set pc to one before the target.
         Instruction insn = program.get(pc);
         System.out.println(pc + ": " + insn.toString());
         insn.execute(this);
         pc ++;
      }
   }

   public static int readInt() {
      String line = JOptionPane.showInputDialog("Please input an integer");
      int ret = 0;
      try {
         // Cancelled or non-numeric input is reported and read as 0.
         ret = Integer.parseInt(line);
      } catch (Exception ex) {
         System.out.println("***Read problem*** " + ex.toString());
      }
      return ret;
   }

   /**
    *  Halt this machine.
    */

   public void halt() {
      running = false;
   }

   /**
    *  Return the Machine's stack.
    */

   public final ValueStack getStack() {
      return stack;
   }

   /**
    *   enterFrame calls stack.pushFrame.
    */

   public final void enterFrame(int size) {
      stack.pushFrame(size);
   }

   /**
    *   exitFrame calls stack.popFrame.
    */

   public final void exitFrame() {
      stack.popFrame();
   }

   /**
    *  Set the machine's program counter in order to "jump" to
    *  a particular instruction.
    */

   public final void jumpTo(int address) {
      pc = address;
   }

   /**
    *  Return the program counter.
    */

   public final int getPc() {
      return pc;
   }

   /**
    *  Push an integer value onto the argument stack.
    */

   public final void pushArg(int arg) {
      // The argument stack holds return addresses, paired with popArg in RETURN.
      argStack.push(new Integer(arg));
   }

   /**
    *  Pop an integer value from the argument stack.
    */

   public final int popArg() {
      return ((Integer)argStack.pop()).intValue();
   }
}
