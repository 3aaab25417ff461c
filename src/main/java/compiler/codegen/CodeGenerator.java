package compiler.codegen;

import java.util.HashMap;
import java.util.Vector;

/**
 *  Compiles the source lines of an X program into byte code lines for
 *  the interpreter's ProgramLoader.  A scanner splits the source into
 *  tokens, and a recursive-descent parser emits the code as it parses.
 */

public final class CodeGenerator {
   /**
    * name() rejects these words, so none of them can be declared as a variable or function.
    */
   private static final String[] KEYWORDS = {"program", "int", "boolean", "if", "then", "else", "while", "return"};
   // binary operators, lowest precedence first
   private static final String[][] OPERATORS = {{"==", "!=", "<", "<=", ">", ">="}, {"+", "-", "|"}, {"*", "/", "&"}};

   private Vector lines;
   private Vector code = new Vector();
   private Vector tokens = new Vector();
   private Vector tokenLines = new Vector();
   private int position;
   private int labelCount;
   // the source line the running code is known to be on; 0 where it is not known
   private int lastLine;
   // one map a block: a variable's name to its slot, a function's name and "(" to its label
   private Vector scopes = new Vector();
   // the first scope of the function being compiled; variables below it can't be reached
   private int functionBase;
   private int nextSlot;
   private String functionLabel;

   /**
    *  Construct a code generator for the given source lines.
    */

   public CodeGenerator(Vector lines) {
      this.lines = lines;
   }

   /**
    *  Compile the source.  A character that is not part of the language,
    *  a syntax error or an undeclared name throws an
    *  IllegalArgumentException whose message names the line.
    */

   public void generate() {
      // All tokens are scanned first, so currentLine can map any parse position back to its source
      // line.
      scan();
      // read and write are routines like any function, jumped over at the start
      HashMap builtins = new HashMap();
      // The built-ins go in scope 0, which every function lookup reaches. Variable lookups stop at
      // functionBase, which is 0 here.
      scopes.add(builtins);
      String start = newLabel("start");
      // Jumps over the built-in routines, so execution starts at the program itself.
      emit("GOTO " + start);
      String read = routine("read", 0);
      emit("READ");
      emit("RETURN " + read);
      String write = routine("write", 1);
      // The single argument of write is in slot 0.
      emit("LOAD 0 value");
      emit("WRITE");
      emit("RETURN " + write);
      // The keys end in "(" so a variable can never shadow a function of the same name.
      builtins.put("read(", read);
      builtins.put("write(", write);
      label(start);
      // Taken before expect, which moves past the token.
      int line = currentLine();
      expect("program");
      line(line);
      emit("FUNCTION MAIN " + line + " 0");
      block();
      // Tokens after the closing brace of the program are an error, not ignored.
      if (position < tokens.size()) throw error("end of program expected" + found());
      emit("HALT");
   }

   /**
    *  Return the byte code lines.
    */

   public Vector getCode() {
      return code;
   }

   private void scan() {
      for (int i = 0; i < lines.size(); i++) {
         String text = (String)lines.elementAt(i);
         int at = 0;
         while (at < text.length()) {
            char c = text.charAt(at);
            int end = at + 1;
            if (Character.isWhitespace(c)) {
               at++;
               continue;
            }
            if (Character.isDigit(c)) {
               while (end < text.length() && Character.isDigit(text.charAt(end))) end++;
            } else if (Character.isLetter(c)) {
               while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) end++;
            } else if ("=!<>".indexOf(c) >= 0 && end < text.length() && text.charAt(end) == '=') {
               end++;
            } else if ("{}(),=<>+-*/&|".indexOf(c) < 0) {
               // Lines count from 1.
               throw error(i + 1, "unexpected character '" + c + "'");
            }
            tokens.add(text.substring(at, end));
            // This list runs parallel to tokens, one source line per token.
            tokenLines.add(new Integer(i + 1));
            at = end;
         }
      }
   }

   /**
    *  block: { declarations statements }
    */

   private void block() {
      expect("{");
      HashMap scope = new HashMap();
      scopes.add(scope);
      int declared = 0;
      // All declarations come before the first statement of a block.
      while (peekIs("int") || peekIs("boolean")) {
         int line = currentLine();
         line(line);
         type();
         String name = name();
         if (accept("(")) {
            function(scope, name, line);
         } else {
            // Slots continue from the enclosing blocks of the same function. LIT 0 pushes the new
            // variable's starting value.
            scope.put(name, new Integer(nextSlot++));
            emit("LIT 0 " + name);
            declared++;
         }
      }
      while (!accept("}")) {
         statement();
      }
      // Only variables are popped. A function declared here adds nothing to the frame.
      if (declared > 0) emit("POP " + declared);
      // Slots are handed out again once the block ends.
      nextSlot -= declared;
      scopes.remove(scopes.size() - 1);
   }

   /**
    *  The rest of a function declaration, from its formals on; its code
    *  is jumped over where it is declared.
    */

   private void function(HashMap scope, String name, int line) {
      Vector formals = new Vector();
      if (!accept(")")) {
         do {
            type();
            formals.add(name());
         } while (accept(","));
         expect(")");
      }
      String label = newLabel(name);
      String skip = newLabel("skip");
      // Registered before the body is compiled, so the function can call itself.
      scope.put(name + "(", label);
      // The body is only reached by CALL, never by falling into it.
      emit("GOTO " + skip);
      label(label);
      emit("FUNCTION " + label + " " + line + " " + formals.size());
      HashMap parameters = new HashMap();
      for (int i = 0; i < formals.size(); i++) {
         parameters.put(formals.elementAt(i), new Integer(i));
         emit("FORMAL " + formals.elementAt(i) + " " + i);
      }
      int outerBase = functionBase;
      int outerSlot = nextSlot;
      String outerFunction = functionLabel;
      // Taken before the parameters are added, so the parameters are visible but the caller's
      // variables are not.
      functionBase = scopes.size();
      scopes.add(parameters);
      // Locals follow the parameters; with two formals the first local gets slot 2.
      nextSlot = formals.size();
      functionLabel = label;
      // FUNCTION has set the line
      lastLine = line;
      block();
      // A body that ends without a return gives 0.
      emit("LIT 0");
      emit("RETURN " + label);
      scopes.remove(scopes.size() - 1);
      // Restored so code after a nested function goes on with its enclosing function.
      functionBase = outerBase;
      nextSlot = outerSlot;
      functionLabel = outerFunction;
      label(skip);
   }

   /**
    *  Start a routine with no source line, for a built-in function.
    */

   private String routine(String name, int arity) {
      String label = newLabel(name);
      label(label);
      emit("FUNCTION " + label + " -1 " + arity);
      return label;
   }

   private void statement() {
      int line = currentLine();
      if (accept("while")) {
         String top = newLabel("while");
         String end = newLabel("endwhile");
         // the LINE follows the label, so each pass marks the line again
         label(top);
         line(line);
         expression(0);
         emit("FALSEBRANCH " + end);
         block();
         emit("GOTO " + top);
         label(end);
         return;
      }
      line(line);
      if (accept("if")) {
         String otherwise = newLabel("else");
         String end = newLabel("endif");
         expression(0);
         emit("FALSEBRANCH " + otherwise);
         expect("then");
         block();
         emit("GOTO " + end);
         label(otherwise);
         // An if always needs an else block.
         expect("else");
         block();
         label(end);
      } else if (accept("return")) {
         if (functionLabel == null) throw error("return outside a function");
         expression(0);
         emit("RETURN " + functionLabel);
      } else if (peekIs("{")) {
         block();
      } else {
         String name = name();
         // Looked up before the '=' is checked, so an undeclared name is reported on its own line.
         Object slot = lookup(name, false, line);
         expect("=");
         expression(0);
         emit("STORE " + slot + " " + name);
      }
   }

   /**
    *  An expression of the given precedence level and above.
    */

   private void expression(int level) {
      // The last level is the operand, which binds tightest. The loop below makes each level
      // left-associative: 10 - 4 - 3 is (10 - 4) - 3 = 3.
      if (level == OPERATORS.length) {
         operand();
         return;
      }
      expression(level + 1);
      String operator;
      while ((operator = operator(level)) != null) {
         expression(level + 1);
         emit("BOP " + operator);
      }
   }

   private String operator(int level) {
      for (int i = 0; i < OPERATORS[level].length; i++) {
         if (accept(OPERATORS[level][i])) return OPERATORS[level][i];
      }
      return null;
   }

   private void operand() {
      if (accept("(")) {
         expression(0);
         expect(")");
      } else if (position < tokens.size() && Character.isDigit(((String)tokens.elementAt(position)).charAt(0))) {
         emit("LIT " + tokens.elementAt(position++));
      } else {
         int line = currentLine();
         String name = name();
         if (accept("(")) {
            Object label = lookup(name, true, line);
            int count = 0;
            if (!accept(")")) {
               do {
                  expression(0);
                  count++;
               } while (accept(","));
               expect(")");
            }
            // The argument count goes before CALL, after the arguments are on the stack.
            emit("ARGS " + count);
            emit("CALL " + label);
         } else {
            emit("LOAD " + lookup(name, false, line) + " " + name);
         }
      }
   }

   /**
    *  Find a function's label in all scopes, or a variable's slot in the
    *  scopes of the function being compiled; the name is used on the
    *  given line.
    */

   private Object lookup(String name, boolean isFunction, int line) {
      // Functions are found in any scope. Variables are found only from functionBase up.
      for (int i = scopes.size() - 1; i >= (isFunction ? 0 : functionBase); i--) {
         Object found = ((HashMap)scopes.elementAt(i)).get(isFunction ? name + "(" : name);
         if (found != null) return found;
      }
      throw error(line, "'" + name + "' is not declared");
   }

   private void type() {
      if (!accept("int") && !accept("boolean")) throw error("type expected" + found());
   }

   private String name() {
      // At the end of input the empty token gives "name expected" rather than an index error.
      String token = position < tokens.size() ? (String)tokens.elementAt(position) : "";
      boolean keyword = false;
      for (int i = 0; i < KEYWORDS.length; i++) {
         keyword |= KEYWORDS[i].equals(token);
      }
      if (token.length() == 0 || !Character.isLetter(token.charAt(0)) || keyword) {
         throw error("name expected" + found());
      }
      position++;
      return token;
   }

   private boolean peekIs(String token) {
      return position < tokens.size() && tokens.elementAt(position).equals(token);
   }

   private boolean accept(String token) {
      if (!peekIs(token)) return false;
      position++;
      return true;
   }

   private void expect(String token) {
      if (!accept(token)) throw error("'" + token + "' expected" + found());
   }

   private String found() {
      if (position < tokens.size()) return " but found '" + tokens.elementAt(position) + "'";
      return " but the program ended";
   }

   private int currentLine() {
      // With no tokens the last source line is used; past the last token, that token's line is
      // used.
      if (tokenLines.isEmpty()) return lines.size();
      return ((Integer)tokenLines.elementAt(Math.min(position, tokenLines.size() - 1))).intValue();
   }

   private IllegalArgumentException error(String message) {
      return error(currentLine(), message);
   }

   private IllegalArgumentException error(int line, String message) {
      return new IllegalArgumentException("line " + line + ": " + message);
   }

   private String newLabel(String name) {
      // The counter makes every label unique; the first newLabel("while") gives "while<<1>>".
      return name + "<<" + (++labelCount) + ">>";
   }

   private void label(String name) {
      emit("LABEL " + name);
      // control comes here from elsewhere, so the line is not known
      lastLine = 0;
   }

   private void line(int line) {
      // Consecutive statements on the same line share one LINE.
      if (line == lastLine) return;
      emit("LINE " + line);
      lastLine = line;
   }

   private void emit(String line) {
      code.add(line);
   }
}
