package interpreter;

import interpreter.debugger.GUI.MainFrame;

/**
    * Runs MainFrame in the swing event thread.
    */
final class MainFrameRunner implements Runnable {

   public final void run() {
      // Publishes the frame to main, which waits for this field to become non-null.
      Interpreter.frame = new MainFrame();
      Interpreter.frame.setVisible(true);
   }
}
