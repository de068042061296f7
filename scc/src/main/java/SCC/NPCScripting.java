/*
 * Collects a conversation for one NPC through an AWT form and writes three files from it: a Java
 * source that reacts to clicks on the NPC, a .nco file listing dialog keys, and a .nvo file that
 * pairs the same keys with the dialog text. Button handlers store dialog lines, chosen quests, a
 * pending scene change and flags in fields. Create Script then turns the selected camera shot,
 * angle and distance into constant names and writes the script. Because the static counter lastnum
 * is never reset, dialog keys keep rising across every NPC written in the same run. Add Multiple
 * Choice writes the .nco and .nvo early and clears single, so that Create Script does not write
 * them again. After Create Script, the counts and the form are reset for the next NPC.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Handlers fill the fields of this frame. CreateScriptButton_actionPerformed reads them and then
 * clears them, so one frame can script several NPCs in turn.
 */
public class NPCScripting extends Frame
{
  BorderLayout borderLayout1 = new BorderLayout();
  BevelPanel bevelPanel1 = new BevelPanel();
  XYLayout xYLayout2 = new XYLayout();
  Label NPCNamelabel = new Label();
  TextField NPCNameTField = new TextField();
  Checkbox oneConvcheckbox = new Checkbox();
  Checkbox AIOffcheckbox = new Checkbox();
  Label infolabel = new Label();
  Label label1 = new Label();
  Label label2 = new Label();
  Label label3 = new Label();
  CheckboxGroup checkboxGroup1 = new CheckboxGroup();
  Checkbox shot1 = new Checkbox();
  Checkbox shot2 = new Checkbox();
  Checkbox shot3 = new Checkbox();
  Checkbox shot4 = new Checkbox();
  Checkbox shot5 = new Checkbox();
  Checkbox shot6 = new Checkbox();
  Checkbox shot7 = new Checkbox();
  CheckboxGroup shotCheckboxGroup = new CheckboxGroup();
  Checkbox angle1 = new Checkbox();
  Checkbox angle2 = new Checkbox();
  Checkbox angle3 = new Checkbox();
  Checkbox angle4 = new Checkbox();
  Checkbox angle5 = new Checkbox();
  Label label4 = new Label();
  CheckboxGroup angleCheckboxGroup = new CheckboxGroup();
  Label label5 = new Label();
  Checkbox dist1 = new Checkbox();
  Checkbox dist2 = new Checkbox();
  Checkbox dist3 = new Checkbox();
  Checkbox dist4 = new Checkbox();
  Checkbox dist5 = new Checkbox();
  CheckboxGroup distCheckboxGroup = new CheckboxGroup();
  Label label6 = new Label();
  Label label7 = new Label();
  TextField CastIdTField = new TextField();
  Button AddDialogButton = new Button();
  TextField DialogTField = new TextField();
  Button CreateScriptButton = new Button();
  Button CloseButton = new Button();
  Checkbox tquestcheckbox = new Checkbox();
  Choice questchoice = new Choice();
  TextField scenesTField1 = new TextField();
  Button questaddbutton = new Button();
  Button scenesaddbutton = new Button();
  /**
   * Every line in all three output files ends with this platform separator, so the files get the
   * line endings of the machine that runs the tool.
   */
  String nl = System.getProperty("line.separator");
  /**
   * SHOT, ANGLE and DIST are filled by the radio-group chain in
   * CreateScriptButton_actionPerformed. CreateScript writes them unchanged as arguments of the
   * generated SetShot call.
   */
  String SHOT = "";
  String ANGLE = "";
  String DIST = "";
  /**
   * Static, so every frame in the run shares it. It is read from the name field in both
   * CreateNCOFile and CreateScriptButton_actionPerformed.
   */
  static String NPCName = "";
  static int MAXLINES = 100;
  /**
   * Counts the entries used in Dialog and CIds. It is static, unlike those two arrays, and is set
   * back to 0 only after Create Script.
   */
  static int NUMLINES = 0;
  String[] Dialog = new String[MAXLINES];
  String[] CIds = new String[MAXLINES];
  /**
   * ConFlag is appended inside the generated if-condition. AIOffFlag and AIOnFlag are whole
   * statements, or empty strings, placed in the clicked and convended bodies.
   */
  String ConFlag = "";
  String AIOffFlag = "";
  String AIOnFlag = "";
  /**
   * The number the next batch of dialog keys starts from. Only CreateNVOFile advances it, and it
   * is static, so numbering continues across NPCs and frames.
   */
  static int lastnum = 0;
  /**
   * Number of valid entries in chosenquests. It is cleared after each Create Script.
   */
  int numchosenquests = 0;
  /**
   * Sized by CCreatorFrame.MAXQUEST. chosenquests holds choice indices and Quests holds the code
   * strings copied from them.
   */
  String[] Quests = new String[CCreatorFrame.MAXQUEST];
  /**
   * Number of filled entries in Quests. CreateScript writes entries 0 to NUMQUESTS-1.
   */
  int NUMQUESTS = 0;
  int[] chosenquests = new int[CCreatorFrame.MAXQUEST];
  Checkbox firstConvcheckbox = new Checkbox();
  TextField scenesTField2 = new TextField();
  Label label8 = new Label();
  Label label9 = new Label();
  Label label10 = new Label();
  Button OtherButton = new Button();
  /**
   * While true, Create Script also writes the .nco and .nvo. MultButton_actionPerformed sets it to
   * false, and Create Script sets it back to true.
   */
  boolean single = true;
  /**
   * The pending scene change. AddedScene tells CreateScript whether to write a ChangeScene call,
   * and CreateScript clears it once written.
   */
  String SceneLocation = "";
  String Scene = "";
  boolean AddedScene = false;
  static int MAXCOMMANDS = 100;
  /**
   * Static and shared across frames. In this file it is only read, by CreateScript, which writes
   * the first NUMCOMMANDS entries verbatim into the click handler.
   */
  static String[] Commands = new String[MAXCOMMANDS];
  static int NUMCOMMANDS = 0;
  Button MultButton = new Button();
  Checkbox regioncheckbox = new Checkbox();

  public NPCScripting()
  {
    // If layout setup throws, the trace is printed and the frame is still created.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception
  {
    shot1.setLabel("Near the player looking at the npc");
    shot1.setCheckboxGroup(shotCheckboxGroup);
    shot2.setLabel("Both actors from the side");
    shot2.setCheckboxGroup(shotCheckboxGroup);
    shot3.setLabel("Near the npc looking at the player");
    shot3.setCheckboxGroup(shotCheckboxGroup);
    shot4.setLabel("Behind the player looking at the npc");
    shot4.setCheckboxGroup(shotCheckboxGroup);
    shot5.setLabel("Behind the npc looking at the player");
    shot5.setCheckboxGroup(shotCheckboxGroup);
    shot6.setLabel("The player from the npc's point of view");
    shot6.setCheckboxGroup(shotCheckboxGroup);
    shot7.setLabel("The npc from the players point of view");
    shot7.setCheckboxGroup(shotCheckboxGroup);
    // Each radio group gets a default here: shot2, angle3 and dist5. This way the selection chain
    // in CreateScriptButton_actionPerformed finds a checked box from the first use.
    shotCheckboxGroup.setSelectedCheckbox(shot2);
    angle1.setLabel("Low angle shot");
    angle1.setCheckboxGroup(angleCheckboxGroup);
    angle2.setLabel("Medium-low angle shot");
    angle2.setCheckboxGroup(angleCheckboxGroup);
    angle3.setLabel("Medium or level angle shot");
    angle3.setCheckboxGroup(angleCheckboxGroup);
    angle4.setLabel("Medium-high angle shot");
    angle4.setCheckboxGroup(angleCheckboxGroup);
    angle5.setLabel("High angle shot");
    angle5.setCheckboxGroup(angleCheckboxGroup);
    angleCheckboxGroup.setSelectedCheckbox(angle3);
    label5.setFont(new Font("Dialog", Font.BOLD, 12));
    label5.setText("Setup Camera Distance");
    dist1.setLabel("Extreme close up (eyes and head shot)");
    dist1.setCheckboxGroup(distCheckboxGroup);
    dist2.setLabel("Close up (head and shoulders)");
    dist2.setCheckboxGroup(distCheckboxGroup);
    dist3.setLabel("Medium (waist and up)");
    dist3.setCheckboxGroup(distCheckboxGroup);
    dist4.setLabel("Full (entire body)");
    dist4.setCheckboxGroup(distCheckboxGroup);
    dist5.setLabel("Long (entire body and a lot of background)");
    dist5.setCheckboxGroup(distCheckboxGroup);
    distCheckboxGroup.setSelectedCheckbox(dist5);
    label6.setFont(new Font("Dialog", Font.BOLD, 14));
    label6.setText("Dialog");
    label7.setText("Speaker's CastId:");
    AddDialogButton.setLabel("Add Dialog Line");
    AddDialogButton.addActionListener(new AddDialogButtonListener());
    CloseButton.setLabel("Close");
    CloseButton.addActionListener(new CloseButtonListener());
    tquestcheckbox.setLabel("Trigger Quest");
    tquestcheckbox.addItemListener(new TQuestCheckboxListener());
    questaddbutton.setLabel("Add to Script");
    questaddbutton.addActionListener(new QuestAddButtonListener());
    scenesaddbutton.setLabel("Add to Script");
    firstConvcheckbox.setState(true);
    firstConvcheckbox.setLabel("First Conversation for NPC");
    scenesTField2.setEnabled(false);
    OtherButton.setLabel("Other Commands");
    MultButton.setLabel("Add Multiple Choice");
    regioncheckbox.setLabel("Region Trigger");
    MultButton.addActionListener(new MultButtonListener());
    OtherButton.addActionListener(new OtherButtonListener());
    label8.setText("Location Name:");
    label9.setText("Scene Name:");
    label10.setFont(new Font("Dialog", Font.BOLD, 12));
    label10.setText("Change Scene");
    scenesaddbutton.addActionListener(new ScenesAddButtonListener());
    CreateScriptButton.setLabel("Create Script");
    CreateScriptButton.addActionListener(new CreateScriptButtonListener());
    label4.setFont(new Font("Dialog", Font.BOLD, 12));
    label4.setText("Setup Camera Angle");
    // XYConstraints place each control at absolute pixel coordinates (x, y, width, height). These
    // fit the fixed 548x598 size set below, and the frame is not resizable.
    this.setLayout(borderLayout1);
    this.setResizable(false);
    bevelPanel1.addActionListener(new BevelPanelListener());
    NPCNamelabel.setText("NPC Name:");
    oneConvcheckbox.setLabel("One time conversation");
    AIOffcheckbox.setState(true);
    infolabel.setFont(new Font("Dialog", Font.BOLD, 14));
    infolabel.setText("NPC Info");
    label1.setFont(new Font("Dialog", Font.PLAIN, 10));
    label1.setText("no spaces");
    label2.setFont(new Font("Dialog", Font.BOLD, 14));
    label2.setText("Setup Camera");
    label3.setFont(new Font("Dialog", Font.BOLD, 12));
    label3.setText("Setup Camera Shot");
    AIOffcheckbox.setLabel("AI off");
    // Closing the window only disposes the frame. Static fields such as lastnum, NUMLINES and
    // Commands keep their values for the next frame.
    this.addWindowListener(new WindowCloseListener(this));
    this.setSize(new Dimension(548, 598));
    this.setTitle("NPC Scripting");
    bevelPanel1.setLayout(xYLayout2);
    this.add(bevelPanel1, BorderLayout.CENTER);
    bevelPanel1.add(NPCNamelabel, new XYConstraints(8, 40, 69, -1));
    bevelPanel1.add(NPCNameTField, new XYConstraints(86, 41, 131, 21));
    bevelPanel1.add(oneConvcheckbox, new XYConstraints(8, 101, 147, 16));
    bevelPanel1.add(AIOffcheckbox, new XYConstraints(8, 123, 52, 17));
    bevelPanel1.add(infolabel, new XYConstraints(8, 15, 64, 18));
    bevelPanel1.add(label1, new XYConstraints(85, 62, 53, 15));
    bevelPanel1.add(label2, new XYConstraints(271, 15, 100, 26));
    bevelPanel1.add(label3, new XYConstraints(271, 40, 113, 19));
    bevelPanel1.add(shot1, new XYConstraints(271, 69, 205, 16));
    bevelPanel1.add(shot2, new XYConstraints(271, 91, 205, 16));
    bevelPanel1.add(shot3, new XYConstraints(271, 114, 209, 16));
    bevelPanel1.add(shot4, new XYConstraints(271, 136, 213, 16));
    bevelPanel1.add(shot5, new XYConstraints(271, 159, 221, 16));
    bevelPanel1.add(shot6, new XYConstraints(271, 182, 227, 16));
    bevelPanel1.add(shot7, new XYConstraints(271, 205, 230, 16));
    bevelPanel1.add(angle1, new XYConstraints(271, 261, 109, 16));
    bevelPanel1.add(angle2, new XYConstraints(271, 284, 152, 16));
    bevelPanel1.add(angle3, new XYConstraints(271, 306, 109, 16));
    bevelPanel1.add(angle4, new XYConstraints(271, 328, 159, 16));
    bevelPanel1.add(angle5, new XYConstraints(271, 350, 109, 16));
    bevelPanel1.add(label4, new XYConstraints(270, 235, 116, 19));
    bevelPanel1.add(label5, new XYConstraints(271, 392, 136, 20));
    bevelPanel1.add(dist1, new XYConstraints(271, 422, 235, 17));
    bevelPanel1.add(dist2, new XYConstraints(271, 446, 195, 17));
    bevelPanel1.add(dist3, new XYConstraints(271, 470, 148, 17));
    bevelPanel1.add(dist4, new XYConstraints(271, 494, 116, 17));
    bevelPanel1.add(dist5, new XYConstraints(271, 518, 251, 17));
    bevelPanel1.add(label6, new XYConstraints(8, 161, 46, 18));
    bevelPanel1.add(label7, new XYConstraints(8, 210, 98, 22));
    bevelPanel1.add(CastIdTField, new XYConstraints(109, 210, 118, 21));
    bevelPanel1.add(AddDialogButton, new XYConstraints(8, 237, 219, 21));
    bevelPanel1.add(DialogTField, new XYConstraints(8, 182, 219, 21));
    bevelPanel1.add(CreateScriptButton, new XYConstraints(8, 512, 219, 21));
    bevelPanel1.add(CloseButton, new XYConstraints(8, 539, 219, 21));
    bevelPanel1.add(tquestcheckbox, new XYConstraints(8, 315, 99, 21));
    bevelPanel1.add(questchoice, new XYConstraints(8, 340, 219, 21));
    bevelPanel1.add(scenesTField1, new XYConstraints(8, 433, 102, 21));
    bevelPanel1.add(questaddbutton, new XYConstraints(8, 371, 219, 21));
    bevelPanel1.add(scenesaddbutton, new XYConstraints(9, 459, 219, 21));
    bevelPanel1.add(firstConvcheckbox, new XYConstraints(8, 79, 169, 16));
    bevelPanel1.add(scenesTField2, new XYConstraints(125, 433, 102, 21));
    bevelPanel1.add(label8, new XYConstraints(8, 414, 91, 14));
    bevelPanel1.add(label9, new XYConstraints(125, 414, 97, 14));
    bevelPanel1.add(label10, new XYConstraints(8, 392, 85, 21));
    bevelPanel1.add(OtherButton, new XYConstraints(8, 485, 218, 21));
    bevelPanel1.add(MultButton, new XYConstraints(8, 268, 219, 21));
    bevelPanel1.add(regioncheckbox, new XYConstraints(8, 143, 108, 18));
    // The quest list and its add button start disabled. tquestcheckbox_itemStateChanged enables
    // them and fills the list when Trigger Quest is checked.
    questchoice.setEnabled(false);
    questaddbutton.setEnabled(false);
    firstConvcheckbox.setEnabled(false);
    regioncheckbox.setEnabled(false);
  }

  /**
   * Each listener class below only forwards its event to the matching handler method of the
   * enclosing frame.
   */
  class AddDialogButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      AddDialogButton_actionPerformed(e);
    }
  }

  class CloseButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      CloseButton_actionPerformed(e);
    }
  }

  class TQuestCheckboxListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent e)
    {
      tquestcheckbox_itemStateChanged(e);
    }
  }

  class QuestAddButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      questaddbutton_actionPerformed(e);
    }
  }

  class MultButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      MultButton_actionPerformed(e);
    }
  }

  class OtherButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      OtherButton_actionPerformed(e);
    }
  }

  class ScenesAddButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      scenesaddbutton_actionPerformed(e);
    }
  }

  class CreateScriptButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      CreateScriptButton_actionPerformed(e);
    }
  }

  class BevelPanelListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      bevelPanel1_actionPerformed(e);
    }
  }

  /**
   * Being static, it cannot reach the frame implicitly, so the frame is passed to the constructor
   * and kept in adaptee.
   */
  static class WindowCloseListener extends WindowAdapter
  {
    final NPCScripting adaptee;

    public void windowClosing(WindowEvent e)
    {
      adaptee.this_windowClosing(e);
    }

    WindowCloseListener(NPCScripting npcscripting)
    {
      adaptee = npcscripting;
    }
  }

  void this_windowClosing(WindowEvent e)
  {
    this.dispose();
  }

  void bevelPanel1_actionPerformed(ActionEvent e)
  {
  }

  /**
   * Closes the frame without writing any file.
   */
  void CloseButton_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  /**
   * Appends one line per recorded dialog entry to "strings/<ChronName>.nvo". The file is shared by
   * every NPC of the chronicle, so the header is written only when the file is first created.
   * Later calls open it in append mode and add a blank-line-separated block. Returns whether the
   * file was written; an error is shown in the output.
   */
  public boolean CreateNVOFile()
  {
    try
    {
      // Paths are relative to the working directory and use '/' as separator.
      File NVOoutFile = new File("strings/" + CCreatorFrame.ChronName + ".nvo");
      FileWriter NVOout;
      // An existing file means other NPCs were written before, so the new block is appended after
      // them. A new file gets the two header lines first.
      if(NVOoutFile.exists())
      {
        NVOout = new FileWriter("strings/" + CCreatorFrame.ChronName + ".nvo", true);
      } else
      {
        NVOout = new FileWriter(NVOoutFile);
        NVOout.write("// " + CCreatorFrame.ChronName + ".NVO" + nl);
        NVOout.write("// Generated by Vexa's Chronicle Creator" + nl);
      }
      // Two blank lines separate this NPC's block from the previous one, or from the header.
      NVOout.write(nl + nl);
      for(int i = 0; i < NUMLINES; i++)
      {
        // Keys continue from lastnum. With lastnum = 5, CIds[0] = "12" and Dialog[0] = "Hello",
        // the first line is "12_1_1_5    12_1_1_5    Hello".
        int j = i + lastnum;
        NVOout.write(CIds[i] + "_1_1_" + j + "    " + CIds[i] + "_1_1_" + j + "    " + Dialog[i] + nl);
      }

      // With 3 lines written and lastnum at 5, lastnum becomes 8. The next NPC's keys then start
      // at 8, and the numbers stay unique within the shared file.
      lastnum += NUMLINES;
      NVOout.close();
      return true;
    }
    catch(FileNotFoundException e)
    {
      // FileWriter throws FileNotFoundException when the file cannot be created, for example when
      // the strings directory does not exist. It is caught before the general IOException.
      System.err.println("FileStreamsTest: " + e);
      CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
    }
    catch(IOException e)
    {
      System.err.println("File not opened properly\n" + e.toString());
      CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
    }
    return false;
  }

  /**
   * Writes "conversations/<NPCName>conv.nco", replacing any earlier file for the same NPC. Its
   * LINE entries reference the keys the .nvo holds, by the same CastId_1_1_number pattern. With
   * CIds[0] = "12" and lastnum = 5, the line reads "LINE: 12_1_1_5    12". Returns whether the
   * file was written.
   */
  public boolean CreateNCOFile()
  {
    // The name is read here again, because MultButton_actionPerformed calls this method before
    // Create Script has stored the name.
    NPCName = NPCNameTField.getText();
    try
    {
      File NCOoutFile = new File("conversations/" + NPCName + "conv.nco");
      // Opened without append, so this NPC's conversation file is replaced on each write.
      FileWriter NCOout = new FileWriter(NCOoutFile);
      NCOout.write("// " + NPCName + "CONV.NCO" + nl);
      NCOout.write("// Generated by Vexa's Chronicle Creator" + nl);
      NCOout.write(nl + nl);
      NCOout.write("CONVERSATION:  " + NPCName + "conv 0" + nl);
      NCOout.write("EVENT: ev_0" + nl);
      for(int i = 0; i < NUMLINES; i++)
      {
        // Uses lastnum before CreateNVOFile advances it. Both callers keep that order, so the .nco
        // and .nvo keys agree line for line.
        int j = i + lastnum;
        NCOout.write("LINE: " + CIds[i] + "_1_1_" + j + "    " + CIds[i] + nl);
      }

      NCOout.write(nl);
      NCOout.close();
      return true;
    }
    catch(FileNotFoundException e)
    {
      System.err.println("FileStreamsTest: " + e);
      CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
    }
    catch(IOException e)
    {
      System.err.println("File not opened properly\n" + e.toString());
      CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
    }
    return false;
  }

  void tquestcheckbox_itemStateChanged(ItemEvent e)
  {
    // Fires only when the checkbox state changes. Checking it rebuilds the list from the current
    // quests, and unchecking empties it.
    boolean state = tquestcheckbox.getState();
    questchoice.setEnabled(state);
    questaddbutton.setEnabled(state);
    if(!state)
      questchoice.removeAll();
    if(state)
    {
      // Quests are read in steps of two, and each step adds two items. The choice index therefore
      // equals the array index: for i = 2, items 2 and 3 are the quest and its "Complete" entry.
      // questaddbutton_actionPerformed relies on this.
      for(int i = 0; i < CCreatorFrame.NUMQUEST; i += 2)
      {
        // A quest name deleted in Edit Chronicle lists as empty, so the indices stay matched.
        StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Quests[i]);
        // Only the first whitespace-separated word of the entry is shown. "Find Sword" lists as
        // "Find" and "Complete Find".
        String firsttoken = tokens.hasMoreTokens() ? tokens.nextToken() : "";
        questchoice.add(firsttoken);
        questchoice.add("Complete " + firsttoken);
      }

    }
  }

  void CreateScriptButton_actionPerformed(ActionEvent e)
  {
    // Each group has exactly one checked box here. It is compared by identity against the boxes
    // below to pick the matching constant.
    Checkbox tshot = shotCheckboxGroup.getSelectedCheckbox();
    Checkbox tangle = angleCheckboxGroup.getSelectedCheckbox();
    Checkbox tdist = distCheckboxGroup.getSelectedCheckbox();
    boolean onetime = oneConvcheckbox.getState();
    boolean ai = AIOffcheckbox.getState();
    boolean qstate = tquestcheckbox.getState();
    // The wait cursor is restored near the end, after all files are written.
    setCursor(CCreatorFrame.waitcursor);
    CCreatorFrame.Output.append(nl + "Creating Script" + nl);
    NPCName = NPCNameTField.getText();
    CCreatorFrame.Output.append("NPC Name: " + NPCName + nl);
    if(onetime)
    {
      // The generated condition then ends in "!NetIsNoAutoConversations() && !bConversation". The
      // script sets bConversation to true on the first talk, so later clicks are ignored.
      ConFlag = " && !bConversation";
      CCreatorFrame.Output.append("One Time Conversation" + nl);
    } else
    {
      ConFlag = "";
      CCreatorFrame.Output.append("Repeated Conversation" + nl);
    }
    if(ai)
    {
      AIOffFlag = "AIOff();";
      AIOnFlag = "AIOn();";
      CCreatorFrame.Output.append("AI turned off during Conversation" + nl);
    } else
    {
      AIOffFlag = "";
      AIOnFlag = "";
      CCreatorFrame.Output.append("AI left on during Conversation" + nl);
    }
    // Chosen quests reach the script only while "Trigger Quest" is still checked. Otherwise they
    // are dropped, and numchosenquests is cleared below either way.
    if(qstate)
    {
      // Each stored choice index selects an entry of CCreatorFrame.QuestsCode. The entries are
      // appended after any already in Quests, starting at NUMQUESTS.
      for(int i = 0; i < numchosenquests; i++)
      {
        Quests[NUMQUESTS] = CCreatorFrame.QuestsCode[chosenquests[i]];
        NUMQUESTS++;
      }

    }
    // All three chains compare by identity, so exactly one branch per group assigns its constant
    // and logs the label of the chosen box.
    if(tshot == shot1)
    {
      SHOT = "CAM_SHOT_ANGULAR_A";
      CCreatorFrame.Output.append("Camera Shot: " + shot1.getLabel() + nl);
    }
    if(tshot == shot2)
    {
      SHOT = "CAM_SHOT_ANGULAR_B";
      CCreatorFrame.Output.append("Camera Shot: " + shot2.getLabel() + nl);
    }
    if(tshot == shot3)
    {
      SHOT = "CAM_SHOT_ANGULAR_C";
      CCreatorFrame.Output.append("Camera Shot: " + shot3.getLabel() + nl);
    }
    if(tshot == shot4)
    {
      SHOT = "CAM_SHOT_OTS_A";
      CCreatorFrame.Output.append("Camera Shot: " + shot4.getLabel() + nl);
    }
    if(tshot == shot5)
    {
      SHOT = "CAM_SHOT_OTS_C";
      CCreatorFrame.Output.append("Camera Shot: " + shot5.getLabel() + nl);
    }
    if(tshot == shot6)
    {
      SHOT = "CAM_SHOT_POV_A";
      CCreatorFrame.Output.append("Camera Shot: " + shot6.getLabel() + nl);
    }
    if(tshot == shot7)
    {
      SHOT = "CAM_SHOT_POV_C";
      CCreatorFrame.Output.append("Camera Shot: " + shot7.getLabel() + nl);
    }
    if(tangle == angle1)
    {
      ANGLE = "CAM_ANGLE_LOW";
      CCreatorFrame.Output.append("Camera Angle: " + angle1.getLabel() + nl);
    }
    if(tangle == angle2)
    {
      ANGLE = "CAM_ANGLE_MEDIUMLOW";
      CCreatorFrame.Output.append("Camera Angle: " + angle2.getLabel() + nl);
    }
    if(tangle == angle3)
    {
      ANGLE = "CAM_ANGLE_MEDIUM";
      CCreatorFrame.Output.append("Camera Angle: " + angle3.getLabel() + nl);
    }
    if(tangle == angle4)
    {
      ANGLE = "CAM_ANGLE_MEDIUMHIGH";
      CCreatorFrame.Output.append("Camera Angle: " + angle4.getLabel() + nl);
    }
    if(tangle == angle5)
    {
      ANGLE = "CAM_ANGLE_HIGH";
      CCreatorFrame.Output.append("Camera Angle: " + angle5.getLabel() + nl);
    }
    if(tdist == dist1)
    {
      DIST = "CAM_DIST_EXTREMECLOSEUP";
      CCreatorFrame.Output.append("Camera Distance: " + dist1.getLabel() + nl);
    }
    if(tdist == dist2)
    {
      DIST = "CAM_DIST_CLOSEUP";
      CCreatorFrame.Output.append("Camera Distance: " + dist2.getLabel() + nl);
    }
    if(tdist == dist3)
    {
      DIST = "CAM_DIST_MEDIUM";
      CCreatorFrame.Output.append("Camera Distance: " + dist3.getLabel() + nl);
    }
    if(tdist == dist4)
    {
      DIST = "CAM_DIST_FULL";
      CCreatorFrame.Output.append("Camera Distance: " + dist4.getLabel() + nl);
    }
    if(tdist == dist5)
    {
      DIST = "CAM_DIST_LONG";
      CCreatorFrame.Output.append("Camera Distance: " + dist5.getLabel() + nl);
    }
    // The script is always written. The two data files follow only for a single conversation,
    // because after Add Multiple Choice they were written already.
    boolean written = CreateScript();
    // The .nco is written first, as in MultButton_actionPerformed, because CreateNVOFile advances
    // lastnum.
    if(single)
    {
      // The non-short-circuit &= still runs both writers after a failure. Any false result
      // suppresses the success message.
      written &= CreateNCOFile();
      written &= CreateNVOFile();
    }
    // Resets the per-NPC counts. The array contents stay and are overwritten by later entries.
    // SceneLocation and Scene are not cleared, but AddedScene was cleared in CreateScript once its
    // scene was written.
    NUMLINES = 0;
    numchosenquests = 0;
    NUMQUESTS = 0;
    NUMCOMMANDS = 0;
    single = true;
    // The form returns to its starting state, with AI off checked and the quest controls disabled.
    // The radio groups keep their current selection.
    NPCNameTField.setText("");
    oneConvcheckbox.setState(false);
    AIOffcheckbox.setState(true);
    tquestcheckbox.setState(false);
    questchoice.removeAll();
    questchoice.setEnabled(false);
    questaddbutton.setEnabled(false);
    setCursor(CCreatorFrame.defaultcursor);
    // A file that could not be written has already been reported in the output.
    if(written)
      CCreatorFrame.Output.append("Script Compiled and Conversations Written to File" + nl);
  }

  /**
   * Records one line per click. There is no check for empty text, and an empty CastId yields keys
   * like "_1_1_0". The arrays hold MAXLINES (100) entries, and a 101st line is refused.
   */
  void AddDialogButton_actionPerformed(ActionEvent e)
  {
    // Checked before storing, because NUMLINES is the next free index and index 100 would be
    // outside both arrays.
    if(NUMLINES == MAXLINES)
    {
      CCreatorFrame.Output.append("No more than " + MAXLINES + " dialog lines." + nl);
      return;
    }
    // Text and CastId share the index NUMLINES. Both file writers read them together as a pair.
    Dialog[NUMLINES] = DialogTField.getText();
    CIds[NUMLINES] = CastIdTField.getText();
    CCreatorFrame.Output.append("Dialog Line Added:" + nl);
    CCreatorFrame.Output.append("[" + CIds[NUMLINES] + "]  " + Dialog[NUMLINES] + nl);
    // The fields are cleared for the next line, and the count is then advanced so the next click
    // fills the next slot.
    DialogTField.setText("");
    CastIdTField.setText("");
    NUMLINES++;
  }

  /**
   * Writes "<NPCName>conv.java" to the working directory. NPCName becomes both the file name and
   * the Java class name, which is why the form asks for no spaces. A name with spaces or other
   * non-identifier characters gives a source file that will not compile. The file is overwritten
   * on each run. Returns whether the file was written.
   */
  private boolean CreateScript()
  {
    try
    {
      File ScriptFile = new File(NPCName + "conv.java");
      FileWriter Scriptout = new FileWriter(ScriptFile);
      Scriptout.write("// " + NPCName + "conv.java" + nl);
      Scriptout.write("// Generated by Vexa's Chronicle Creator" + nl + nl);
      // The generated class extends Codex and uses the name NPCName plus "conv", which matches the
      // file name.
      Scriptout.write("public class " + NPCName + "conv extends Codex" + nl);
      Scriptout.write("{" + nl + nl);
      // The field type is ChronName plus "intro", and the constructor casts the result of
      // GetChronicleScript(0) to that type.
      Scriptout.write("  private " + CCreatorFrame.ChronName + "intro chronScript;" + nl);
      Scriptout.write("  private CodexActor _" + NPCName + ";" + nl);
      Scriptout.write("  public int " + NPCName + "GUID;" + nl);
      Scriptout.write("  public boolean bConversation = false;" + nl + nl);
      Scriptout.write("  public " + NPCName + "conv()" + nl);
      Scriptout.write("  {" + nl);
      Scriptout.write("    chronScript = (" + CCreatorFrame.ChronName + "intro)GetChronicleScript(0);" + nl);
      Scriptout.write("    _" + NPCName + " = new CodexActor(GetClassThing());" + nl);
      Scriptout.write("    " + NPCName + "GUID = _" + NPCName + ".GetGUID();" + nl);
      Scriptout.write("  }" + nl + nl);
      // No line separator follows the signature, so the opening brace lands on the same generated
      // line.
      Scriptout.write("  public void clicked(int guid, int clickerGuid, int captureID)");
      Scriptout.write("  {" + nl);
      // The generated check runs only when the clicked guid is this NPC's actor and
      // NetIsNoAutoConversations() is false. ConFlag may add the one-time condition.
      Scriptout.write("    if(guid == _" + NPCName + ".GetGUID() && !NetIsNoAutoConversations()" + ConFlag + ") {" + nl);
      Scriptout.write("      bConversation = true;" + nl);
      // With AI left on, AIOffFlag is empty and this writes a line of only spaces.
      Scriptout.write("      " + AIOffFlag + nl);
      Scriptout.write("      CodexCamera.SetupCutscene(clickerGuid, " + NPCName + "GUID, guid);" + nl);
      Scriptout.write("      CodexCamera.SetShot(clickerGuid, " + SHOT + ", " + ANGLE + ", " + DIST + ", 0, 0);" + nl);
      // The conversation name and file name match the CONVERSATION entry and file that
      // CreateNCOFile writes for the same NPCName.
      Scriptout.write("      ExecuteConversation(clickerGuid,guid, \"" + NPCName + "conv\",\"" + NPCName + "conv.nco\", CONV_XFLAG_WANTFEEDBACK);" + nl);
      if(AddedScene)
      {
        // Location and scene are quoted unchanged. A quote character in either field ends up
        // inside the generated Java string.
        Scriptout.write("      CodexSequence.ChangeScene(\"" + SceneLocation + "\", \"" + Scene + "\");" + nl);
        // Cleared so the next script written by this frame does not repeat the scene change.
        AddedScene = false;
      }
      // The generated body runs in this order: conversation, optional scene change, extra
      // commands, then quest code.
      for(int j = 0; j < NUMCOMMANDS; j++)
        Scriptout.write("      " + Commands[j] + nl);

      for(int i = 0; i < NUMQUESTS; i++)
        Scriptout.write("      " + Quests[i] + nl);

      Scriptout.write("    }" + nl);
      Scriptout.write("  }" + nl + nl);
      // Like clicked, this signature is written without a newline, so its brace follows on the
      // same line.
      Scriptout.write("  public void convended(int starterGuid, boolean bAborted, int returnValue)");
      Scriptout.write("  {" + nl);
      Scriptout.write("    if (bConversation)" + nl);
      Scriptout.write("    {" + nl);
      // Restores AI only when AIOffFlag was set, and releases the camera taken in clicked.
      Scriptout.write("      " + AIOnFlag + nl);
      Scriptout.write("      CodexCamera.Release(starterGuid);" + nl);
      Scriptout.write("    }" + nl);
      Scriptout.write("  }" + nl);
      Scriptout.write("}" + nl);
      Scriptout.close();
      return true;
    }
    catch(FileNotFoundException e)
    {
      System.err.println("FileStreamsTest: " + e);
      CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
    }
    catch(IOException e)
    {
      System.err.println("File not opened properly\n" + e.toString());
      CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
    }
    return false;
  }

  void questaddbutton_actionPerformed(ActionEvent e)
  {
    // Stores the choice index and not the text. Because of the two-per-step filling in
    // tquestcheckbox_itemStateChanged, the index addresses CCreatorFrame.QuestsCode directly.
    // Clicking twice records the quest twice.
    chosenquests[numchosenquests] = questchoice.getSelectedIndex();
    numchosenquests++;
    CCreatorFrame.Output.append("QUEST: " + questchoice.getSelectedItem() + " added to script." + nl);
  }

  void scenesaddbutton_actionPerformed(ActionEvent e)
  {
    // Overwrites any earlier pending scene, so only the last one added before Create Script is
    // written.
    SceneLocation = scenesTField1.getText();
    Scene = scenesTField2.getText();
    AddedScene = true;
  }

  void OtherButton_actionPerformed(ActionEvent e)
  {
    // The dialog gets this frame as owner and the title "Other Commands".
    CommandDialog cd = new CommandDialog(this, "Other Commands", true);
    cd.validate();
    cd.setVisible(true);
  }

  /**
   * The .nco is written before the .nvo here because CreateNVOFile advances lastnum. In this order
   * both files number their lines from the same starting value. Clearing single stops
   * CreateScriptButton_actionPerformed from writing the two files again for this NPC.
   */
  void MultButton_actionPerformed(ActionEvent e)
  {
    single = false;
    CreateNCOFile();
    CreateNVOFile();
    // The frame opens only after both files are written for the dialog lines collected so far.
    MultDiagFrame mdg = new MultDiagFrame();
    mdg.validate();
    mdg.setVisible(true);
  }

}
