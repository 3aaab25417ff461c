package interpreter;

import compiler.codegen.CodeGenerator;

import interpreter.code.Instruction;
import interpreter.code.ops.Declare;
import interpreter.code.ops.ExitScope;
import interpreter.code.ops.Formal;
import interpreter.code.ops.Function;
import interpreter.code.ops.Line;
import interpreter.code.ops.PushScope;
import interpreter.code.ops.Remove;
import interpreter.code.ops.Store;
import interpreter.code.ops.Write;
import interpreter.debugger.Debugger;
import interpreter.debugger.SourceFile;
import interpreter.debugger.GUI.MainFrame;

import java.awt.EventQueue;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 *  The main Interpreter class, containing the main entry point.  It
 *  compiles the source, loads the resulting bytecode into a Program
 *  and sets up the debugger for it.
 */

public class Interpreter {
   private ProgramLoader loader;
   private Program program;
   private SourceFile source;

   private Debugger debugger;
   static volatile MainFrame frame;
   private static Interpreter instance;
   private static Vector sourceLines = new Vector();
   private static String[] sampleProgram = {"program {boolean j int i", "  int factorial(int n) {", "      if (n < 2) then ", "         { return 1 }", "      else ", "         {return n*factorial(n-1) }", "  }", "  while (1==1) {", "      i = write(factorial(read()))", "  }", "}"};

   /**
    *  Compile the given source lines and load the resulting bytecode
    *  into a program.
    */

   private Interpreter(Vector lines, SourceFile sourceProgram) {
      source = sourceProgram;

      CodeGenerator generator = new CodeGenerator(lines);
      generator.generate();
      Vector instructions = generator.getCode();

      loader = new ProgramLoader(instructions);
      program = loader.buildProgram();
   }

   /**
    *  Convenience method allowing the MainFrame to refresh the state of the debugger.
    */

   public final void refresh() {
      debugger.run();
   }
   
   /**
    *  Return a reference to the interpreter's Debugger object.
    */

   public final Debugger getDebugger() {
      return debugger;
   }

   /**
    *  The main entry point of the interpreter.
    */

   public static void main (String[] args) {
      // register the instructions we'll use
      InstructionRegistry.register("LIT", new Declare());
      // These registrations replace the default prototypes for the same op names, so every later
      // create() for these names returns the classes registered here instead of the ones from the
      // static block.
      InstructionRegistry.register("POP", new Remove());
      InstructionRegistry.register("ARGS", new PushScope());
      InstructionRegistry.register("RETURN", new ExitScope());
      InstructionRegistry.register("FORMAL", new Formal());
      InstructionRegistry.register("FUNCTION", new Function());
      InstructionRegistry.register("LINE", new Line());
      InstructionRegistry.register("WRITE", new Write());
      InstructionRegistry.register("STORE", new Store());

      try {
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } catch (Exception e) {
         //do nothing
      }

      // The frame is built on the Swing event thread; main polls below until MainFrameRunner has
      // assigned the static field.
      EventQueue.invokeLater(new MainFrameRunner());

      // Wait until frame creation is complete
      while (frame == null) {
         try {
            Thread.sleep(400);
         } catch (InterruptedException ex) {
            Logger.getLogger(Interpreter.class.getName()).log(Level.SEVERE, null, ex);
         }
      }

      for (int i = 0; i < sampleProgram.length; i++) {
         sourceLines.add(sampleProgram[i]);
      }
      frame.setTitle("Debugger: factorial.x");
      // sourceLines is static, so running main twice would append the sample program a second
      // time.
      SourceFile sourceProgram = new SourceFile(sourceLines,frame.getSourcePanel());
      
      System.out.println("Current Directory: " + System.getProperty("user.dir"));
      run(sourceProgram);
   }
   
   public static void openFile(String fileName) {
      // Requires main to have created the frame first, otherwise getSourcePanel fails on null.
      SourceFile sourceProgram = new SourceFile(fileName, frame.getSourcePanel());
      run(sourceProgram);
   }

   private static void run(SourceFile sourceProgram) {
      Vector lines = sourceProgram.getLines();

      // Compiling and loading happen in the constructor, so any parse or label failure surfaces
      // here before the frame is touched.
      instance = new Interpreter(lines, sourceProgram);
      frame.setInterpreter(instance);
      Vector instructions = instance.program.instructions;
      JTextArea bytecodeArea = frame.getBytecodeArea();
      // Clears the bytecode area so a newly opened file does not append to the previous listing.
      bytecodeArea.setText(null);
      for (Instruction instruction : (Vector<Instruction>) instructions) {
         bytecodeArea.append(instruction.toString() + "\n");
      }

      // set up the debugger
      frame.showSource(instance.program.instructions);
      // The debugger is created after the frame receives the interpreter, so refresh() called
      // before this point would fail on a null debugger.
      instance.debugger = new Debugger(instance.program, instance.source,frame);
      
      frame.getSourcePanel().selectRow(1);
   }
}
