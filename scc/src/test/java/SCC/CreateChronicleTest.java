/*
 * Drives the main frame end to end through the Gui helper. One test builds a small chronicle,
 * creates it, and inspects the zip, its two nested archives and the written chronicle files.
 * Another checks that creating twice writes the cash list and flags from the current check boxes.
 * The last checks that compiling a source with many errors still finishes. Each test starts with
 * File > New in the prepared working directory and reads the static fields of CCreatorFrame.
 */
package SCC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import org.junit.Test;

public class CreateChronicleTest
{
  /**
   * Only entry names are collected, sorted, so assertions ignore archive order; a stream with no
   * entries gives an empty set.
   */
  static Set<String> names(InputStream in) throws Exception
  {
    Set<String> names = new TreeSet<String>();
    ZipInputStream zip = new ZipInputStream(in);
    for(ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
    {
      names.add(e.getName());
    }
    return names;
  }

  /**
   * getEntry returns null for an absent name, so a missing entry ends in an exception rather than
   * a failed assertion.
   */
  static byte[] entry(ZipFile zip, String name) throws Exception
  {
    return zip.getInputStream(zip.getEntry(name)).readAllBytes();
  }

  @Test
  public void createChroniclePacksTheChronicleAndTheCompiledScripts() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    CCreatorFrame.CzDirectory = "";
    // The codex.dir system property must be set for the run, or CjDirectory is null.
    CCreatorFrame.CjDirectory = System.getProperty("codex.dir");
    Gui.click(f.ALPNYAddButton);
    Gui.click(f.ALPLONAddButton);
    // Links exit 0 of the first location to exit 0 of the second, giving the chronicle one exit.
    LocationsTest.link(f, 0, 0, 1, 0);
    f.QTLTField.setText("Lantern");
    Gui.click(f.QTLAddButton);
    Gui.click(f.menuIText);
    IntroText it = Gui.find(IntroText.class);
    it.TitleTField.setText("Welcome");
    it.PTextTField.setText("Night falls.");
    Gui.click(it.AddParButton);
    Gui.click(it.CreateScriptButton);
    it.dispose();
    ScriptingTest.quest(f, "Find").dispose();
    NPCScripting npc = ScriptingTest.npc(f, "Guard", "12", "Halt.");
    npc.tquestcheckbox.setState(true);
    Gui.pick(npc.tquestcheckbox);
    Gui.click(npc.questaddbutton);
    Gui.click(npc.CreateScriptButton);
    npc.dispose();
    Gui.click(f.menuCChronicle);
    Set<String> nob;
    Set<String> codex;
    try(ZipFile zip = new ZipFile("Tour.zip"))
    {
      // The outer zip must hold exactly the two nested archives, compared as a sorted set.
      assertEquals("[Codex.nob, Tour.nob]", new TreeSet<String>(zip.stream().map(ZipEntry::getName).toList()).toString());
      nob = names(new ByteArrayInputStream(entry(zip, "Tour.nob")));
      codex = names(new ByteArrayInputStream(entry(zip, "Codex.nob")));
    }
    assertTrue(nob.toString(), nob.containsAll(Set.of("Chronicles/Tour.nsc", "Chronicles/Tour.nmf", "Chronicles/Tour.nst",
        "strings/_Tour.nls", "strings/Tour.ntx", "strings/Tour.nvo", "conversations/Guardconv.nco", "quests/Find.nqd", "misc/")));
    // The codex archive holds only the compiled classes of the intro and the NPC conversation, not
    // their .java sources.
    assertEquals("[Guardconv.class, Tourintro.class]", codex.toString());
    assertTrue(Gui.read("Chronicles/Tour.nsc").contains("script     Tourintro\n"));
  }

  @Test
  public void cashListAndFlagsFollowTheTickedBoxesOnEveryRun() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    f.cashus.setState(true);
    f.goldcoins.setState(true);
    f.modernDay.setState(true);
    f.multiplayer.setState(false);
    f.chained.setState(true);
    Gui.click(f.menuCChronicle);
    // Creating a second time checks that the cash list and flags are rewritten the same rather
    // than added to.
    Gui.click(f.menuCChronicle);
    assertTrue(Gui.read("Chronicles/Tour.nmf").contains("CASH    cashus GoldCoins \n"));
    // The flags line must match the boxes ticked above.
    assertTrue(Gui.read("Chronicles/Tour.nsc").endsWith("flags      0xD\n"));
  }

  /**
   * The timeout fails the test if compiling hangs instead of finishing.
   */
  @Test(timeout = 60000)
  public void compilingEndsWhenAScriptGivesManyErrors() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    // 100 fields that each assign a 2000-character string to an int make the compiler report many
    // long errors.
    FileWriter w = new FileWriter("Broken.java");
    w.write("class Broken\n{\n");
    for(int i=0;i<100;i++)
    {
      w.write("  int x" + i + " = \"" + "y".repeat(2000) + "\";\n");
    }
    w.write("}\n");
    w.close();
    try
    {
      f.CreateChronScript();
      assertTrue(CCreatorFrame.Output.getText().endsWith("Compiling...Finished!\n"));
    }
    finally
    {
      // Deleted in finally so a failed assertion does not leave the source for later compiles.
      new File("Broken.java").delete();
    }
  }
}
