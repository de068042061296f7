/*
 * Tests the scripting windows opened from the main frame: intro text, quests, NPC conversations
 * with commands and multiple choices, and scenes. It also checks the log message when a script
 * file cannot be written. Helpers open a window through its menu item, wait for it with Gui.find
 * and fill its fields. Each test starts from File > New and checks the files written under
 * strings, conversations, quests, Chronicles and the working directory, along with static counters
 * and arrays of CCreatorFrame and NPCScripting.
 */
package SCC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

public class ScriptingTest
{
  /**
   * Opens NPC scripting and enters the name and CastId and text pairs; the window stays open for
   * the caller to dispose.
   */
  static NPCScripting npc(CCreatorFrame f, String name, String... lines) throws Exception
  {
    Gui.click(f.menuNPCScripting);
    NPCScripting npc = Gui.find(NPCScripting.class);
    name(npc, name, lines);
    return npc;
  }

  /** Opens Advanced > Create Quest and adds the quest with the given name. */
  static CreateQuest quest(CCreatorFrame f, String name) throws Exception
  {
    Gui.click(f.menuCreateQuest);
    CreateQuest quest = Gui.find(CreateQuest.class);
    quest.nameTField.setText(name);
    Gui.click(quest.AddQuestButton);
    return quest;
  }

  /** Types the NPC's name and its dialog lines, given as CastId and text pairs. */
  static void name(NPCScripting npc, String name, String... lines)
  {
    npc.NPCNameTField.setText(name);
    // lines must have an even length; with none, only the name is entered.
    for(int i=0;i<lines.length;i+=2)
    {
      npc.CastIdTField.setText(lines[i]);
      npc.DialogTField.setText(lines[i+1]);
      Gui.click(npc.AddDialogButton);
    }
  }

  /** Every key that the NPC's .nco names is a string in the chronicle's .nvo. */
  static void assertKeysInNvo(String npc) throws Exception
  {
    String nvo = Gui.read("strings/" + CCreatorFrame.ChronName + ".nvo");
    for(String line : Gui.read("conversations/" + npc + "conv.nco").split("\n"))
    {
      if(line.startsWith("LINE:") || line.startsWith("ANSWERGOTO:"))
      {
        // The key is the second whitespace-separated token, so "LINE: 12_1_1_7    12" gives
        // 12_1_1_7.
        String key = line.split("\\s+")[1];
        // The leading newline makes the key match only at the start of a line, so 2_1_1_7 is not
        // found inside 12_1_1_7.
        assertTrue(key + " is not in the .nvo", nvo.contains("\n" + key + "    " + key + "    "));
      }
    }
  }

  @Test
  public void introTextIsWrittenAndShownByTheChronicleScript() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    Gui.click(f.menuIText);
    IntroText it = Gui.find(IntroText.class);
    it.TitleTField.setText("Welcome");
    it.PTextTField.setText("Night falls.");
    Gui.click(it.AddParButton);
    // nParButton starts a new paragraph, which shows as a <P ...> line between the two texts in
    // the .ntx.
    Gui.click(it.nParButton);
    it.PTextTField.setText("The city wakes.");
    Gui.click(it.AddParButton);
    Gui.click(it.CreateScriptButton);
    Gui.click(it.CloseButton);
    assertEquals("<TEXT IntroTextTour none 0>\n<TITLE Welcome>\nNight falls.\n<P 0xFFFFFFFF>\nThe city wakes.\n</TEXT>\n", Gui.read("strings/Tour.ntx"));
    // CreateChronScript writes Tourintro.java, whose joined handler runs the intro text by its
    // IntroTextTour name.
    f.CreateChronScript();
    assertTrue(Gui.read("Tourintro.java").contains("  public void joined(int clientGuid)  {\n    ExecuteText(clientGuid, guid, \"IntroTextTour\");\n"));
  }

  @Test
  public void npcScriptingWritesTheScriptConversationAndStrings() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    Gui.click(f.menuCreateQuest);
    CreateQuest quest = Gui.find(CreateQuest.class);
    quest.nameTField.setText("Find");
    quest.SDTField.setText("Find the key");
    quest.LDTField.setText("The key is found");
    quest.XPTField.setText("50");
    Gui.click(quest.AddQuestButton);
    Gui.click(quest.CloseButton);
    // The quest file names the short and long description keys, built as Q_<name>_S and
    // Q_<name>_L, and ends with the XP value.
    assertEquals("QUEST 0 0 Q_Find_S Q_Find_L QuestCheck.tga 50", Gui.read("quests/Find.nqd"));
    // The first quest added here lands at index 1 of both Quests and QuestsCode.
    assertEquals("Q_Find_L The key is found", CCreatorFrame.Quests[1]);
    assertEquals("chronScript.q0.Complete();", CCreatorFrame.QuestsCode[1]);

    NPCScripting npc = npc(f, "Guard", "12", "Halt.", "1", "Who goes there?");
    npc.oneConvcheckbox.setState(true);
    npc.AIOffcheckbox.setState(false);
    npc.shot5.setState(true);
    npc.angle1.setState(true);
    npc.dist2.setState(true);
    npc.tquestcheckbox.setState(true);
    // pick fires the check box's listener, which fills questchoice; item 1 completes the quest
    // added above.
    Gui.pick(npc.tquestcheckbox);
    assertEquals("Complete Q_Find_S", npc.questchoice.getItem(1));
    npc.questchoice.select(1);
    Gui.click(npc.questaddbutton);
    npc.scenesTField1.setText("Gate");
    npc.scenesTField2.setText("Night");
    Gui.click(npc.scenesaddbutton);
    // lastnum is read before creating because the line keys number on from it: the two dialog
    // lines get first and first + 1.
    int first = NPCScripting.lastnum;
    Gui.click(npc.CreateScriptButton);
    String java = Gui.read("Guardconv.java");
    // The generated handler checks the NPC's guid, auto conversations and bConversation, and sets
    // bConversation before the conversation starts.
    assertTrue(java.contains("if(guid == _Guard.GetGUID() && !NetIsNoAutoConversations() && !bConversation) {\n      bConversation = true;\n      \n"));
    // Shot 5, angle 1 and distance 2 come out as CAM_SHOT_OTS_C, CAM_ANGLE_LOW and
    // CAM_DIST_CLOSEUP.
    assertTrue(java.contains("SetShot(clickerGuid, CAM_SHOT_OTS_C, CAM_ANGLE_LOW, CAM_DIST_CLOSEUP, 0, 0);"));
    assertTrue(java.contains("      CodexSequence.ChangeScene(\"Gate\", \"Night\");\n      chronScript.q0.Complete();\n    }"));
    // Each key is castId_1_1_n, followed by the cast id after four spaces.
    assertTrue(Gui.read("conversations/Guardconv.nco").contains("EVENT: ev_0\nLINE: 12_1_1_" + first + "    12\nLINE: 1_1_1_" + (first + 1) + "    1\n"));
    assertTrue(Gui.read("strings/Tour.nvo").contains("1_1_1_" + (first + 1) + "    1_1_1_" + (first + 1) + "    Who goes there?\n"));
    assertKeysInNvo("Guard");
    // After creating, the window clears the name field and disables the quest choice again.
    assertEquals("", npc.NPCNameTField.getText());
    assertFalse(npc.questchoice.isEnabled());
    npc.dispose();
  }

  @Test
  public void otherCommandsBecomeScriptLinesAndEmptyFieldsAddNothing() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    NPCScripting npc = npc(f, "Clerk", "4", "Hello.");
    // The click blocks until the CommandDialog closes, so it runs on its own thread while this
    // thread fills the dialog and joins after CloseButton.
    Thread t = Gui.open(() -> Gui.click(npc.OtherButton));
    CommandDialog cd = Gui.find(CommandDialog.class);
    cd.ConsoleTField.setText("say hi");
    Gui.click(cd.ConsoleAddButton);
    // An empty message adds no command and only logs a notice; an exit without its number below is
    // refused the same way.
    Gui.click(cd.MessageAddButton);
    assertTrue(CCreatorFrame.Output.getText().endsWith("The message is empty.\n"));
    cd.MessageTField.setText("Welcome");
    Gui.click(cd.MessageAddButton);
    cd.CExitTField1.setText("Gate");
    Gui.click(cd.CExitAddButton);
    assertTrue(CCreatorFrame.Output.getText().endsWith("The exit is empty.\n"));
    cd.CExitTField1.setText("Gate");
    cd.CExitTField2.setText("2");
    Gui.click(cd.CExitAddButton);
    cd.OExitTField1.setText("Hall");
    cd.OExitTField2.setText("1");
    Gui.click(cd.OExitAddButton);
    Gui.click(cd.CloseButton);
    t.join(5000);
    // Four commands were added: console, message, close exit and open exit; the two refused
    // attempts added nothing.
    assertEquals(4, NPCScripting.NUMCOMMANDS);
    Gui.click(npc.CreateScriptButton);
    assertTrue(Gui.read("Clerkconv.java").contains("      CodexConsole.Execute(\"say hi\");\n      CodexSystem.MessageBox(\"Welcome\");\n"
        + "      CodexSequence.CloseExit(\"Gate\",\"2\");\n      CodexSequence.OpenExit(\"Hall\",\"1\");\n    }"));
    // Creating the script writes the commands in the order added and resets NUMCOMMANDS to 0 for
    // the next NPC.
    assertEquals(0, NPCScripting.NUMCOMMANDS);
    npc.dispose();
  }

  @Test
  public void multipleChoiceThenAPlainNpcInTheSameWindow() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    NPCScripting npc = npc(f, "Sage", "5", "Ask me.");
    Gui.click(npc.MultButton);
    MultDiagFrame mdf = Gui.find(MultDiagFrame.class);
    // Two choices; closing the count dialog opens MultFrame with one entry per choice.
    mdf.choiceTField.setText("2");
    Gui.click(mdf.closeButton);
    MultFrame mf = Gui.find(MultFrame.class);
    assertEquals(2, mf.multchoicebox.getItemCount());
    mf.ADialogField.setText("Why?");
    Gui.click(mf.AddChoiceButton);
    mf.DialogTField.setText("Because.");
    mf.CastIdTField.setText("5");
    Gui.click(mf.AddDialogButton);
    // Stores the answer and reply for the selected choice; picking item 1 next switches the frame
    // to the second choice.
    Gui.click(mf.AddDScriptButton);
    mf.multchoicebox.select(1);
    Gui.pick(mf.multchoicebox);
    mf.ADialogField.setText("Bye.");
    Gui.click(mf.AddChoiceButton);
    mf.DialogTField.setText("Farewell.");
    mf.CastIdTField.setText("5");
    Gui.click(mf.AddDialogButton);
    Gui.click(mf.AddDScriptButton);
    Gui.click(mf.closeButton);
    Gui.click(npc.CreateScriptButton);
    String nco = Gui.read("conversations/Sageconv.nco");
    // Each choice leads to its own event, ev_MC1 or ev_MC2, which starts with a line keyed by cast
    // id 5.
    assertTrue(nco.contains("     ev_MC1\n\nEVENT: ev_MC1\nLINE: 5_1_1_"));
    assertTrue(nco.contains("     ev_MC2\n\nEVENT: ev_MC2\nLINE: 5_1_1_"));
    assertTrue(Gui.read("strings/Tour.nvo").contains("    Farewell.\n"));
    assertKeysInNvo("Sage");
    assertTrue(new File("Sageconv.java").exists());

    // The same window is reused: a new name and dialog write a second script and conversation, and
    // the new strings join the same .nvo.
    name(npc, "Cook", "6", "Soup?");
    Gui.click(npc.CreateScriptButton);
    assertTrue(new File("Cookconv.java").exists());
    assertKeysInNvo("Cook");
    assertTrue(Gui.read("strings/Tour.nvo").contains("    Soup?\n"));

    // Answers alone, in two multiple choices one after the other, get keys of their own.
    name(npc, "Imp");
    // Imp has no dialog lines, so its strings come only from the two answers.
    answer(npc, "Yes?");
    answer(npc, "No?");
    String yes = "";
    String no = "";
    for(String line : Gui.read("strings/Tour.nvo").split("\n"))
    {
      // The key is the first token of the .nvo line that ends with the answer; a later matching
      // line overwrites an earlier one.
      if(line.endsWith("    Yes?")) yes = line.split("\\s+")[0];
      if(line.endsWith("    No?")) no = line.split("\\s+")[0];
    }
    // Answers are keyed as Player_1_1_n.
    assertTrue(yes.startsWith("Player_1_1_"));
    assertFalse(yes + " is used twice", yes.equals(no));
    npc.dispose();
  }

  /** Opens Add Multiple Choice with one choice, adds the answer to it and closes the window. */
  static void answer(NPCScripting npc, String text) throws Exception
  {
    Gui.click(npc.MultButton);
    MultDiagFrame mdf = Gui.find(MultDiagFrame.class);
    mdf.choiceTField.setText("1");
    Gui.click(mdf.closeButton);
    MultFrame mf = Gui.find(MultFrame.class);
    mf.ADialogField.setText(text);
    Gui.click(mf.AddChoiceButton);
    Gui.click(mf.closeButton);
  }

  @Test
  public void scriptFilesThatCannotBeWrittenAreReportedAsNotWritten() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    File strings = new File("strings");
    File aside = new File("strings.aside");
    // The rename is asserted so that the test never runs with the strings folder still in place;
    // without it, writes to strings/ fail with No such file or directory.
    assertTrue(strings.renameTo(aside));
    try
    {
      Gui.click(f.menuIText);
      IntroText it = Gui.find(IntroText.class);
      it.TitleTField.setText("Welcome");
      Gui.click(it.CreateScriptButton);
      it.dispose();
      assertTrue(CCreatorFrame.Output.getText().endsWith("Creating Files...File not written: strings/Tour.ntx (No such file or directory)\n"));
      NPCScripting npc = npc(f, "Guard", "12", "Halt.");
      Gui.click(npc.CreateScriptButton);
      npc.dispose();
      assertTrue(CCreatorFrame.Output.getText().endsWith("File not written: strings/Tour.nvo (No such file or directory)\n"));
    }
    finally
    {
      // Restored in finally so later tests find the folder.
      aside.renameTo(strings);
    }
  }

  @Test
  public void createSceneWritesTheSceneFilesAndStrings() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    new File("game/Chronicles").mkdirs();
    // VampDirectory is used as a prefix before Chronicles/, so it keeps its trailing slash; the
    // .nsl goes there and the .nss goes to the working Chronicles folder.
    CCreatorFrame.VampDirectory = "game/";
    Gui.click(f.menuCreateScene);
    CreateScene cs = Gui.find(CreateScene.class);
    cs.nameTField.setText("Inn");
    // The second number becomes part of the scene key, giving Inn_1_2.
    cs.numTField2.setText("2");
    cs.SDTField.setText("An inn");
    cs.LDTField.setText("A warm inn");
    Gui.click(cs.AddSceneButton);
    Gui.click(cs.CloseButton);
    assertEquals("[Inn_1_2]\nshortdesc=Inn_1_2S\nlongdesc=Inn_1_2L\n\n", Gui.read("game/Chronicles/Tour.nsl"));
    assertTrue(Gui.read("Chronicles/Tour.nss").endsWith("Scene 1 2 Inn_1_2\n\n"));
    // NUMSCENES is 2 after one scene, and index 1 holds the long description key with its text.
    assertEquals(2, CCreatorFrame.NUMSCENES);
    assertEquals("Inn_1_2L A warm inn", CCreatorFrame.Scenes[1]);
    // Deleted so the .nsl does not carry into later tests.
    new File("game/Chronicles/Tour.nsl").delete();
  }
}
