/*
 * Keeps the machine's integer values in one flat vector, plus a stack of indices where each frame
 * starts in it, so locals are found at frame start plus offset. The constructor opens a base frame
 * at index 0, pushFrame opens a frame and popFrame closes it.
 */
package interpreter;

import java.util.Stack;
import java.util.Vector;

public final class ValueStack {
   private Stack frames = new Stack();
   private Vector values = new Vector();

   public ValueStack() {
      pushFrame(0);
   }

   /**
    * Puts each frame's values in brackets: values [5,7,9] with frame starts [0,1] give "[5]
    * [7,9]". Empty values give an empty string.
    */
   public final String describe() {
      String result = "";  
      int currentFrame = 0;
      int currentEnd = (Integer)frames.elementAt(currentFrame);
      for (int i = 0; i < values.size(); i++) {
         if (i == currentEnd) {
            if (i > 0) result += "] ";
            result += "[";
            // frames that start at the same index share this bracket
            while (++currentFrame < frames.size()) {
               currentEnd = ((Integer)frames.elementAt(currentFrame)).intValue();
               if (currentEnd != i) break;
            }
         } else {
            result += ",";
         }
         result += ((Integer)values.elementAt(i)).intValue();
      }
      if (values.size() > 0) result += "]\n";
      
      return result;
   }

   public final int peek() {
      return ((Integer)values.lastElement()).intValue();
   }

   private int topFrame() {
      return ((Integer)frames.peek()).intValue();
   }

   public final int pop() {
      int value = peek();
      values.removeElementAt(values.size() - 1);
      return value;
   }

   public final int push(int value) {
      values.addElement(new Integer(value));
      return value;
   }

   /**
    * The new frame starts offset values below the top, so those top values, such as arguments,
    * become its first locals: with three values, pushFrame(2) starts it at index 1.
    */
   public final void pushFrame(int offset) {
      frames.push(new Integer(values.size() - offset));
   }

   /**
    * Only the top value survives: [5,7,9,4] with a frame starting at 1 becomes [5,4].
    */
   public final void popFrame() {
      int frame = topFrame();
      int result = pop();
      frames.pop();
      int size = values.size() - frame;
      for (int i = 0; i < size; i++) {
         pop();
      }
      push(result);
   }

   public final int frameSize() {
      return values.size() - topFrame();
   }

   public final int storeAt(int offset) {
      // The value is popped before the slot is written, so the offset is counted within the
      // shortened stack.
      int value = pop();
      int frame = topFrame();
      int position = frame + offset;
      values.setElementAt(new Integer(value), position);
      return value;
   }

   public final int pushLocal(int offset) {
      int frame = topFrame();
      int position = frame + offset;
      Integer value = (Integer)values.elementAt(position);
      return pushObject(value).intValue();
   }

   public final int getLocal(int offset) {
      int frame = topFrame();
      int position = frame + offset;
      return ((Integer)values.elementAt(position)).intValue();
   }

   public final Integer pushObject(Integer obj) {
      values.addElement(obj);
      return obj;
   }
}
