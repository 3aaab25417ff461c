package interpreter;

import interpreter.code.ArgsInstruction;
import interpreter.code.BinaryOpInstruction;
import interpreter.code.CallInstruction;
import interpreter.code.FalseBranchInstruction;
import interpreter.code.GotoInstruction;
import interpreter.code.HaltInstruction;
import interpreter.code.Instruction;
import interpreter.code.LabelInstruction;
import interpreter.code.LitInstruction;
import interpreter.code.LoadInstruction;
import interpreter.code.PopInstruction;
import interpreter.code.ReadInstruction;
import interpreter.code.ReturnInstruction;
import interpreter.code.StoreInstruction;
import interpreter.code.WriteInstruction;

import java.util.HashMap;

/**
 *  Registry for instructions; maps byte-code op names to prototype
 *  instruction objects which are cloned on creation.
 */

public final class InstructionRegistry {
   /**
    * Shared static map of prototypes; register() can overwrite any entry at any time.
    */
   private static HashMap registry;

   // the default prototype for each op name
   static {
      registry = new HashMap();
      registry.put("HALT", new HaltInstruction());
      registry.put("POP", new PopInstruction());
      registry.put("FALSEBRANCH", new FalseBranchInstruction());
      registry.put("GOTO", new GotoInstruction());
      registry.put("STORE", new StoreInstruction());
      registry.put("LOAD", new LoadInstruction());
      registry.put("LIT", new LitInstruction());
      registry.put("ARGS", new ArgsInstruction());
      registry.put("CALL", new CallInstruction());
      registry.put("RETURN", new ReturnInstruction());
      registry.put("BOP", new BinaryOpInstruction());
      registry.put("READ", new ReadInstruction());
      registry.put("WRITE", new WriteInstruction());
      registry.put("LABEL", new LabelInstruction());
   }

   /**
    *  Create a new Instruction given a name, by cloning the prototype
    *  registered under that name.
    */

   public static Instruction create(String name) {
      // Throws on an unregistered name, since get returns null before the cast and clone.
      return (Instruction)((Instruction)registry.get(name)).clone();
   }

   /**
    *  Register a prototype Instruction under the given name, replacing
    *  any prototype already registered under it.
    */

   public static void register(String name, Instruction insn) {
      registry.put(name, insn);
   }
}
