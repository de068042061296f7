package SCC;

import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Test helper: drives the program's windows as a user would, in the prepared working directory.
 */
class Gui
{
  /** Waits for a showing window of the given type. */
  static <T extends Window> T find(Class<T> type) throws InterruptedException
  {
    for(int tries=0;tries<200;tries++)
    {
      for(Window w : Window.getWindows())
      {
        if(type.isInstance(w) && w.isShowing())
        {
          return type.cast(w);
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no "+type.getSimpleName()+" shown");
  }

  /** Runs a handler that opens a modal dialog on its own thread, as it blocks until the dialog closes. */
  static Thread open(Runnable handler)
  {
    Thread t = new Thread(handler);
    t.start();
    return t;
  }

  /** Starts the program's main window and File > New with the given file name and name. */
  static CCreatorFrame newChronicle(String file, String name) throws InterruptedException
  {
    CCreatorFrame frame = new CCreatorFrame();
    frame.menuNew_actionPerformed(null);
    NewFrame nf = find(NewFrame.class);
    nf.ChronFNameTField.setText(file);
    nf.ChronNameTField.setText(name);
    nf.okButton_actionPerformed(null);
    return frame;
  }

  static String read(String path) throws IOException
  {
    return new String(Files.readAllBytes(Paths.get(path)));
  }
}
