package SCC;

import java.awt.Button;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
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

  /** Presses a button through the listeners that jbInit registered. */
  static void click(Button b)
  {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  /** Chooses a menu item through the listeners that jbInit registered. */
  static void click(MenuItem m)
  {
    m.dispatchEvent(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getLabel()));
  }

  /** Reports the current selection of a choice or check box to its item listeners. */
  static void pick(ItemSelectable c)
  {
    ((Component) c).dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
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
    click(frame.menuNew);
    NewFrame nf = find(NewFrame.class);
    nf.ChronFNameTField.setText(file);
    nf.ChronNameTField.setText(name);
    click(nf.okButton);
    return frame;
  }

  static String read(String path) throws IOException
  {
    return new String(Files.readAllBytes(Paths.get(path)));
  }
}
