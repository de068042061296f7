package SCC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

public class ScriptingTest
{
  static NPCScripting npc(CCreatorFrame f, String name, String... lines) throws Exception
  {
    f.menuNPCScripting_actionPerformed(null);
    NPCScripting npc = Gui.find(NPCScripting.class);
    name(npc, name, lines);
    return npc;
  }

  /** Opens Advanced > Create Quest and adds the quest with the given name. */
  static CreateQuest quest(CCreatorFrame f, String name) throws Exception
  {
    f.menuCreateQuest_actionPerformed(null);
    CreateQuest quest = Gui.find(CreateQuest.class);
    quest.nameTField.setText(name);
    quest.AddQuestButton_actionPerformed(null);
    return quest;
  }

  /** Types the NPC's name and its dialog lines, given as CastId and text pairs. */
  static void name(NPCScripting npc, String name, String... lines)
  {
    npc.NPCNameTField.setText(name);
    for(int i=0;i<lines.length;i+=2)
    {
      npc.CastIdTField.setText(lines[i]);
      npc.DialogTField.setText(lines[i+1]);
      npc.AddDialogButton_actionPerformed(null);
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
        String key = line.split("\\s+")[1];
        assertTrue(key + " is not in the .nvo", nvo.contains("\n" + key + "    " + key + "    "));
      }
    }
  }

  @Test
  public void introTextIsWrittenAndShownByTheChronicleScript() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    f.menuIText_actionPerformed(null);
    IntroText it = Gui.find(IntroText.class);
    it.TitleTField.setText("Welcome");
    it.PTextTField.setText("Night falls.");
    it.AddParButton_actionPerformed(null);
    it.nParButton_actionPerformed(null);
    it.PTextTField.setText("The city wakes.");
    it.AddParButton_actionPerformed(null);
    it.CreateScriptButton_actionPerformed(null);
    it.CloseButton_actionPerformed(null);
    assertEquals("<TEXT IntroTextTour none 0>\n<TITLE Welcome>\nNight falls.\n<P 0xFFFFFFFF>\nThe city wakes.\n</TEXT>\n", Gui.read("strings/Tour.ntx"));
    f.CreateChronScript();
    assertTrue(Gui.read("Tourintro.java").contains("  public void joined(int clientGuid)  {\n    ExecuteText(clientGuid, guid, \"IntroTextTour\");\n"));
  }

  @Test
  public void npcScriptingWritesTheScriptConversationAndStrings() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    f.menuCreateQuest_actionPerformed(null);
    CreateQuest quest = Gui.find(CreateQuest.class);
    quest.nameTField.setText("Find");
    quest.SDTField.setText("Find the key");
    quest.LDTField.setText("The key is found");
    quest.XPTField.setText("50");
    quest.AddQuestButton_actionPerformed(null);
    quest.CloseButton_actionPerformed(null);
    assertEquals("QUEST 0 0 Q_Find_S Q_Find_L QuestCheck.tga 50", Gui.read("quests/Find.nqd"));
    assertEquals("Q_Find_L The key is found", CCreatorFrame.Quests[1]);
    assertEquals("chronScript.q0.Complete();", CCreatorFrame.QuestsCode[1]);

    NPCScripting npc = npc(f, "Guard", "12", "Halt.", "1", "Who goes there?");
    npc.oneConvcheckbox.setState(true);
    npc.AIOffcheckbox.setState(false);
    npc.shot5.setState(true);
    npc.angle1.setState(true);
    npc.dist2.setState(true);
    npc.tquestcheckbox.setState(true);
    npc.tquestcheckbox_itemStateChanged(null);
    assertEquals("Complete Q_Find_S", npc.questchoice.getItem(1));
    npc.questchoice.select(1);
    npc.questaddbutton_actionPerformed(null);
    npc.scenesTField1.setText("Gate");
    npc.scenesTField2.setText("Night");
    npc.scenesaddbutton_actionPerformed(null);
    int first = NPCScripting.lastnum;
    npc.CreateScriptButton_actionPerformed(null);
    String java = Gui.read("Guardconv.java");
    assertTrue(java.contains("if(guid == _Guard.GetGUID() && !NetIsNoAutoConversations() && !bConversation) {\n      bConversation = true;\n      \n"));
    assertTrue(java.contains("SetShot(clickerGuid, CAM_SHOT_OTS_C, CAM_ANGLE_LOW, CAM_DIST_CLOSEUP, 0, 0);"));
    assertTrue(java.contains("      CodexSequence.ChangeScene(\"Gate\", \"Night\");\n      chronScript.q0.Complete();\n    }"));
    assertTrue(Gui.read("conversations/Guardconv.nco").contains("EVENT: ev_0\nLINE: 12_1_1_" + first + "    12\nLINE: 1_1_1_" + (first + 1) + "    1\n"));
    assertTrue(Gui.read("strings/Tour.nvo").contains("1_1_1_" + (first + 1) + "    1_1_1_" + (first + 1) + "    Who goes there?\n"));
    assertKeysInNvo("Guard");
    assertEquals("", npc.NPCNameTField.getText());
    assertFalse(npc.questchoice.isEnabled());
    npc.dispose();
  }

  @Test
  public void otherCommandsBecomeScriptLinesAndEmptyFieldsAddNothing() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    NPCScripting npc = npc(f, "Clerk", "4", "Hello.");
    Thread t = Gui.open(() -> npc.OtherButton_actionPerformed(null));
    CommandDialog cd = Gui.find(CommandDialog.class);
    cd.ConsoleTField.setText("say hi");
    cd.ConsoleAddButton_actionPerformed(null);
    cd.MessageAddButton_actionPerformed(null);
    assertTrue(CCreatorFrame.Output.getText().endsWith("The message is empty.\n"));
    cd.MessageTField.setText("Welcome");
    cd.MessageAddButton_actionPerformed(null);
    cd.CExitTField1.setText("Gate");
    cd.CExitAddButton_actionPerformed(null);
    assertTrue(CCreatorFrame.Output.getText().endsWith("The exit is empty.\n"));
    cd.CExitTField1.setText("Gate");
    cd.CExitTField2.setText("2");
    cd.CExitAddButton_actionPerformed(null);
    cd.OExitTField1.setText("Hall");
    cd.OExitTField2.setText("1");
    cd.OExitAddButton_actionPerformed(null);
    cd.CloseButton_actionPerformed(null);
    t.join(5000);
    assertEquals(4, NPCScripting.NUMCOMMANDS);
    npc.CreateScriptButton_actionPerformed(null);
    assertTrue(Gui.read("Clerkconv.java").contains("      CodexConsole.Execute(\"say hi\");\n      CodexSystem.MessageBox(\"Welcome\");\n"
        + "      CodexSequence.CloseExit(\"Gate\",\"2\");\n      CodexSequence.OpenExit(\"Hall\",\"1\");\n    }"));
    assertEquals(0, NPCScripting.NUMCOMMANDS);
    npc.dispose();
  }

  @Test
  public void multipleChoiceThenAPlainNpcInTheSameWindow() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    NPCScripting npc = npc(f, "Sage", "5", "Ask me.");
    npc.MultButton_actionPerformed(null);
    MultDiagFrame mdf = Gui.find(MultDiagFrame.class);
    mdf.choiceTField.setText("2");
    mdf.closeButton_actionPerformed(null);
    MultFrame mf = Gui.find(MultFrame.class);
    assertEquals(2, mf.multchoicebox.getItemCount());
    mf.ADialogField.setText("Why?");
    mf.AddChoiceButton_actionPerformed(null);
    mf.DialogTField.setText("Because.");
    mf.CastIdTField.setText("5");
    mf.AddDialogButton_actionPerformed(null);
    mf.AddDScriptButton_actionPerformed(null);
    mf.multchoicebox.select(1);
    mf.multchoicebox_itemStateChanged(null);
    mf.ADialogField.setText("Bye.");
    mf.AddChoiceButton_actionPerformed(null);
    mf.DialogTField.setText("Farewell.");
    mf.CastIdTField.setText("5");
    mf.AddDialogButton_actionPerformed(null);
    mf.AddDScriptButton_actionPerformed(null);
    mf.closeButton_actionPerformed(null);
    npc.CreateScriptButton_actionPerformed(null);
    String nco = Gui.read("conversations/Sageconv.nco");
    assertTrue(nco.contains("     ev_MC1\n\nEVENT: ev_MC1\nLINE: 5_1_1_"));
    assertTrue(nco.contains("     ev_MC2\n\nEVENT: ev_MC2\nLINE: 5_1_1_"));
    assertTrue(Gui.read("strings/Tour.nvo").contains("    Farewell.\n"));
    assertKeysInNvo("Sage");
    assertTrue(new File("Sageconv.java").exists());

    name(npc, "Cook", "6", "Soup?");
    npc.CreateScriptButton_actionPerformed(null);
    assertTrue(new File("Cookconv.java").exists());
    assertKeysInNvo("Cook");
    assertTrue(Gui.read("strings/Tour.nvo").contains("    Soup?\n"));
    npc.dispose();
  }

  @Test
  public void createSceneWritesTheSceneFilesAndStrings() throws Exception
  {
    CCreatorFrame f = Gui.newChronicle("Tour", "My Tour");
    new File("game/Chronicles").mkdirs();
    CCreatorFrame.VampDirectory = "game/";
    f.menuCreateScene_actionPerformed(null);
    CreateScene cs = Gui.find(CreateScene.class);
    cs.nameTField.setText("Inn");
    cs.numTField2.setText("2");
    cs.SDTField.setText("An inn");
    cs.LDTField.setText("A warm inn");
    cs.AddSceneButton_actionPerformed(null);
    cs.CloseButton_actionPerformed(null);
    assertEquals("[Inn_1_2]\nshortdesc=Inn_1_2S\nlongdesc=Inn_1_2L\n\n", Gui.read("game/Chronicles/Tour.nsl"));
    assertTrue(Gui.read("Chronicles/Tour.nss").endsWith("Scene 1 2Inn_1_2\n\n"));
    assertEquals(2, CCreatorFrame.NUMSCENES);
    assertEquals("Inn_1_2L A warm inn", CCreatorFrame.Scenes[1]);
    new File("game/Chronicles/Tour.nsl").delete();
  }
}
