/*
 * Tests what the main frame does when it is built, and what File > New and the Help menu do. The
 * constructor fills the four city choices and reads Save/options.dat. The options test writes that
 * file first and deletes it afterwards, and it restores deleteJava because that field is static
 * and would carry into later tests.
 */
package SCC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import org.junit.Test;

public class StartTest
{
  @Test
  public void startFillsTheCityChoicesAndReadsTheOptions() throws Exception
  {
    FileWriter w = new FileWriter("Save/options.dat");
    // The second and third lines become CjDirectory and VampDirectory, and the final 0 leaves
    // deleteJava false.
    w.write("czdir/\ncjdir/\ngamedir/\n0\n");
    w.close();
    try
    {
      CCreatorFrame frame = new CCreatorFrame();
      assertEquals(22, frame.ALPNYChoice.getItemCount());
      assertEquals(18, frame.ALPLONChoice.getItemCount());
      assertEquals(34, frame.ALPPChoice.getItemCount());
      assertEquals(23, frame.ALPVChoice.getItemCount());
      assertEquals("cjdir/", CCreatorFrame.CjDirectory);
      assertEquals("gamedir/", CCreatorFrame.VampDirectory);
      assertFalse(CCreatorFrame.deleteJava);
    }
    finally
    {
      new File("Save/options.dat").delete();
      // Put back to true so later tests see it as it was before this test.
      CCreatorFrame.deleteJava = true;
    }
  }

  @Test
  public void helpAboutShowsTheProductAndVersion() throws Exception
  {
    CCreatorFrame frame = new CCreatorFrame();
    // menuHelpAbout shows the modal box and blocks, so it runs on its own thread; the join shows
    // that OK closed the box and released it.
    Thread t = Gui.open(() -> Gui.click(frame.menuHelpAbout));
    CCreatorFrame_AboutBox box = Gui.find(CCreatorFrame_AboutBox.class);
    assertEquals("Chronicle Creator", box.product.getText());
    assertEquals("Version 2.1", box.version.getText());
    Gui.click(box.OKButton);
    t.join(5000);
    assertFalse(t.isAlive());
  }

  @Test
  public void helpDocumentationShowsDocsTxt() throws Exception
  {
    CCreatorFrame frame = new CCreatorFrame();
    Gui.click(frame.menuDoc);
    TextFrame doc = Gui.find(TextFrame.class);
    assertTrue(doc.textArea1.getText().startsWith("Chronicle Creator 2.1 - Documentation"));
    Gui.click(doc.CloseButton);
  }

  @Test
  public void newMakesTheWorkingFoldersAndClearsTheOldChronicle() throws Exception
  {
    CCreatorFrame frame = Gui.newChronicle("Old", "Old One");
    Gui.click(frame.ALPNYAddButton);
    // These stand for files of the old chronicle, one .java file in the working directory and one
    // file under strings; the next New must remove both.
    new FileWriter("Old.java").close();
    new FileWriter("strings/old.nvo").close();
    // A second New replaces both names, resets the location count and makes the six working
    // folders again.
    Gui.newChronicle("Tour", "My Tour");
    assertEquals("Tour", CCreatorFrame.ChronName);
    assertEquals("My Tour", CCreatorFrame.ChronSName);
    assertEquals(0, CCreatorFrame.NUMLOCATIONS);
    for(String dir : new String[] {"Chronicles", "strings", "conversations", "levels", "scenes", "quests"})
    {
      assertTrue(dir, new File(dir).isDirectory());
    }
    assertFalse(new File("Old.java").exists());
    assertFalse(new File("strings/old.nvo").exists());
    assertTrue(CCreatorFrame.Output.getText().contains("Name: Tour"));
  }
}
