/*
 * Runs one chronicle-editing session. Button handlers copy predefined records, user-built custom
 * locations, exit links, items and settings into the shared arrays, and each added location takes
 * the same index in the location arrays and in all four location lists. Create Chronicle builds
 * cash and flag strings from the checkboxes, writes the NST, NMF, NSC and NLS files and an intro
 * script from that state, then compiles and packs them. Save writes saved.dat in a fixed line
 * order and moves working files aside; Load clears the working folders, as New and Exit also do,
 * and then reverses both steps. Custom locations are appended to Custom.dat, and linking one of
 * their exits reloads that record by its place in Pos. Fields marked static are shared by every
 * instance of the frame.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.control.DecoratedFrame;
import borland.jbcl.control.TextControl;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

/**
 * Main frame of the chronicle creator. It holds the chronicle being built in fixed-size parallel
 * arrays with NUM* counters. It writes the chronicle files into working folders under the current
 * directory (Chronicles, strings, conversations, quests, levels, scenes), compiles the generated
 * script and packs everything with the jar tool. All paths use '/' as separator.
 */
public class CCreatorFrame extends DecoratedFrame
{
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * xYLayout2 places every control of bevelPanel1 at the fixed pixel coordinates given in jbInit,
   * which is why jbInit also makes the frame non-resizable.
   */
  XYLayout xYLayout2 = new XYLayout();
  BevelPanel bevelPanel1 = new BevelPanel();
  MenuBar menuBar1 = new MenuBar();
  Menu menuFile = new Menu();
  MenuItem menuFileExit = new MenuItem();
  Menu menuHelp = new Menu();
  MenuItem menuHelpAbout = new MenuItem();
  MenuItem menuNew = new MenuItem();
  MenuItem menuOpen = new MenuItem();
  MenuItem menuSave = new MenuItem();
  MenuItem menuOptions = new MenuItem();
  Menu menuScripting = new Menu();
  MenuItem menuIText = new MenuItem();
  MenuItem menuNPCScripting = new MenuItem();
  Menu menuAdvanced = new Menu();
  MenuItem menuDoc = new MenuItem();
  Menu menuTutorials = new Menu();
  MenuItem menuTut2 = new MenuItem();
  MenuItem menuTut1 = new MenuItem();

  /**
   * Shared, read-only log that every handler appends progress and errors to; Save writes its whole
   * text to output.dat and Load refills it line by line.
   */
  static TextArea Output = new TextArea();
  /**
   * The four chronicle flag boxes: CreateChronicle turns them into bits 1, 2, 4 and 8 in this
   * order, and Save and Load keep them as four 1/0 lines.
   */
  Checkbox modernDay = new Checkbox();
  Checkbox multiplayer = new Checkbox();
  Checkbox storyTeller = new Checkbox();
  Checkbox chained = new Checkbox();
  Label chronFlagLabel = new Label();
  Label ALlabel = new Label();
  Label ALCNamelabel = new Label();
  TextField ALCNameTField = new TextField();
  Label ALCLevellabel = new Label();
  TextField ALCLevelTField = new TextField();
  Label dIdlabel = new Label();
  TextField ALCDIDTField = new TextField();
  TextField ALCIdNumTField = new TextField();
  Button ALCAddIDButton = new Button();
  Button ALCAddButton = new Button();
  Label NYlabel = new Label();
  Choice ALPNYChoice = new Choice();
  Button ALPNYAddButton = new Button();
  Label LONlabel = new Label();
  Choice ALPLONChoice = new Choice();
  Button ALPLONAddButton = new Button();
  Choice ALPPChoice = new Choice();
  Button ALPPAddButton = new Button();
  Label Plabel = new Label();
  Choice ALPVChoice = new Choice();
  Button ALPVAddButton = new Button();
  Label Vlabel = new Label();
  Label CashTypelabel = new Label();
  /**
   * Each ticked cash box adds one token to MONEY in CreateChronicle; Save stores them as four 1/0
   * lines right after the two chronicle names.
   */
  Checkbox cashus = new Checkbox();
  Checkbox cashuk = new Checkbox();
  Checkbox goldbag = new Checkbox();
  Checkbox goldcoins = new Checkbox();
  Label QTLlabel = new Label();
  TextField QTLTField = new TextField();
  Button QTLAddButton = new Button();
  Label PLocationlabel = new Label();
  Choice PLocationChoice = new Choice();
  Button PLocationAddButton = new Button();
  Label RLocationlabel = new Label();
  Choice RLocationChoice = new Choice();
  Button RLocationAddButton = new Button();
  Label LinkExitlabel = new Label();
  /**
   * FLinkChoice and SLinkChoice name the two locations to link, in the same order as the location
   * arrays; FLNumChoice and SLNumChoice hold exit numbers 0 to ExitNums-1 of the chosen location
   * and are refilled each time a location is picked.
   */
  Choice FLinkChoice = new Choice();
  Choice SLinkChoice = new Choice();
  Choice FLNumChoice = new Choice();
  Choice SLNumChoice = new Choice();
  Button LinkButton = new Button();
  Label outputlabel = new Label();
  TextControl ALCFlagslabel = new TextControl();
  /**
   * Flag boxes for a custom location; ALCAddButton adds 20, 10, 40 and 8 for teleport, haven,
   * buffer and map when they are ticked.
   */
  Checkbox teleport = new Checkbox();
  Checkbox haven = new Checkbox();
  Checkbox buffer = new Checkbox();
  Checkbox map = new Checkbox();
  MenuItem menuCreateScene = new MenuItem();
  /**
   * Platform line separator used for every file written here; Load reads with readLine, which
   * accepts any common line ending.
   */
  String nl = System.getProperty("line.separator");
  /**
   * Reused reader: first for predefined.dat, then for Save/options.dat, both in
   * OpenPredefinedData.
   */
  RandomAccessFile Load;
  /**
   * Reader for Custom.dat, opened anew by each call of either LoadCurCustLoc form.
   */
  RandomAccessFile CustLoad;
  /**
   * Capacities of the fixed arrays below; each counter must stay below the matching capacity, as
   * indexes at or past it are out of range.
   */
  static int MAXLOCATIONS = 100;
  static int MAXITEMS = 100;
  static int MAXCUSTOMIDS = 20;
  static int MAXEXITS = 100;
  static int MAXSCENES = 50;
  /**
   * Scene name lines, counted by NUMSCENES; CreateNLSFile writes them under Scene Names, and Save
   * and Load keep them.
   */
  static String[] Scenes = new String[MAXSCENES];
  /**
   * Folders used by CreateChronScript: classes.zip in CzDirectory and CjDirectory itself go on the
   * javac classpath, and file names are appended directly, so each value ends with a separator.
   * OpenPredefinedData replaces all three from Save/options.dat and fileExit writes them back.
   */
  static String CzDirectory = "C:\\jdk1.1.8\\lib\\";
  static String CjDirectory = "C:\\Progra~1\\Vampir~1\\Codex\\System\\";
  static String VampDirectory = "C:\\Progra~1\\Vampir~1\\";
  /**
   * Base name of every generated file, of the save folder and of the generated class
   * ChronName+intro, so it must be usable as the start of a Java class name.
   */
  static String ChronName = "Chronicle";
  /**
   * Display name, written beside ChronName in the NLS file.
   */
  static String ChronSName = "My Chronicle";
  /**
   * Name of the folder under Save that Load reads; menuOpen treats an empty value as no choice.
   */
  static String LFilename = "";
  /**
   * Number of filled slots in Locations, ExitNums, Names, Dids and EDNames; slot i belongs to item
   * i of each of the four location lists.
   */
  static int NUMLOCATIONS = 0;
  int NUMS = 0;
  int NUMITEMS = 0;
  /**
   * Number of pending custom exits in CDids, CDidsNum and CDidsName; LoadCurCustLoc(int) also
   * overwrites it with the count of the record it loads.
   */
  int NUMCUSTOMIDS = 0;
  /**
   * Number of lines in Exits; each Link Exits click adds one.
   */
  static int NUMEXITS = 0;
  /**
   * Number of entries in Pos, which grows by one per custom location.
   */
  int NUMPOSITIONS = 0;
  static int NUMSCENES = 0;
  /**
   * Predefined records read from predefined.dat; loading fills indexes 0 to 96 of the 196 slots,
   * one city block after another.
   */
  String[] PLocations = new String[MAXLOCATIONS+96];
  int[] PExitNums = new int[MAXLOCATIONS+96];
  /**
   * Full location line per chosen location, written as is to the NSC file.
   */
  static String[] Locations = new String[MAXLOCATIONS];
  /**
   * Snapshot of the location list texts, taken by menueditChronicle and Load; UpdateData rebuilds
   * all four lists from it.
   */
  static String[] LocationNames = new String[MAXLOCATIONS];
  /**
   * Exit count per chosen location: taken from predefined.dat, or the number of custom exits at
   * the time Add Location was clicked.
   */
  int[] ExitNums = new int[MAXLOCATIONS];
  /**
   * Predefined indexes already added, NUMS of them, checked by the four city add handlers so the
   * same record is not added twice.
   */
  int[] nums = new int[MAXLOCATIONS];
  /**
   * Pos[k] is the location index of the k-th record in Custom.dat; LoadCurCustLoc searches it to
   * turn a location index back into a record number.
   */
  int[] Pos = new int[MAXLOCATIONS];
  /**
   * Exit id, display name and exit number of each pending custom exit, or of the custom record
   * last loaded by LoadCurCustLoc(int).
   */
  String[] CDids = new String[MAXCUSTOMIDS];
  String[] CDidsName = new String[MAXCUSTOMIDS];
  int[] CDidsNum = new int[MAXCUSTOMIDS];
  /**
   * One exit line per link, in the form exit A,n     B,m, written to the NSC file.
   */
  static String[] Exits = new String[MAXEXITS];
  /**
   * Names chosen as portal and revive location; they are written only when PLocBoolean or
   * RLocBoolean is set.
   */
  String PortalLocation = "";
  String ReviveLocation = "";
  String[] Items = new String[MAXITEMS];
  MenuItem menuCChronicle = new MenuItem();
  /**
   * Chronicle flags text such as 0x6, set by CreateChronicle right before the NSC file is written.
   */
  String ChronFlagsValue = "";
  /**
   * Space-separated cash tokens, set by CreateChronicle and written after CASH in the NMF file.
   */
  String MONEY = "";
  Button ALCAdvButton = new Button();
  /**
   * When true, CreateNSCFile adds a script line and the generated intro shows the intro text; New
   * and Load reset it, and Load then restores the saved value.
   */
  static boolean Script = false;
  /**
   * Whether a portal or revive location has been chosen; each gates its line in the NSC file.
   */
  boolean PLocBoolean = false;
  boolean RLocBoolean = false;
  /**
   * Two exit-description ids are stored per link, so 200 slots cover the 100 links that MAXEXITS
   * allows.
   */
  static int MAXIDS = 200;
  static int NUMIDS = 0;
  /**
   * Did, display name and exit descriptions of each predefined record, filled by
   * OpenPredefinedData at the same index as PLocations.
   */
  String[] PDids = new String[MAXIDS];
  String[] PNames = new String[MAXLOCATIONS];
  /**
   * Exit-description lines, each an id followed by four spaces and the name of the location the
   * exit leads to, built by LinkButton and written under Exit Names.
   */
  static String[] Ids = new String[MAXIDS];
  /**
   * Display name of each chosen location, at the same index as Locations.
   */
  static String[] Names = new String[MAXLOCATIONS];
  /**
   * Exit id prefix per chosen location: a predefined did followed by _EXIT_DESC_, or the word
   * CUSTOM for custom locations, which LinkButton tests to choose how ids are built.
   */
  String[] Dids = new String[MAXIDS];
  String[] PEDNames = new String[MAXLOCATIONS];
  /**
   * Exit descriptions of each chosen location as whitespace-separated tokens, one per exit, which
   * the link list handlers print as Exit 0, Exit 1 and so on.
   */
  String[] EDNames = new String[MAXLOCATIONS+96];
  /**
   * Set once a custom location has been added; only Save and Load use it in this class.
   */
  boolean CustomLocationFlag = false;
  /**
   * When true, the next selection in any of the four location lists first rebuilds them all from
   * LocationNames through UpdateData.
   */
  static boolean Edited = false;
  Label label1 = new Label();
  TextField ALCDNameTField = new TextField();
  /**
   * Index in CDids of the custom exit matched by LinkButton; it keeps its last value when no exit
   * number matches.
   */
  int currentid = 0;
  /**
   * Record number found by the last LoadCurCustLoc call, or -1 when the location was not found in
   * Pos.
   */
  int position = 0;
  /**
   * Most recent custom location line, built by ALCAddButton or read back by LoadCurCustLoc(int).
   */
  String CustomLocation = "";
  /**
   * Shared cursors set around long file, compile and jar work.
   */
  static Cursor waitcursor = new Cursor(Cursor.WAIT_CURSOR);
  static Cursor defaultcursor = new Cursor(Cursor.DEFAULT_CURSOR);
  Button toFileButton = new Button();
  MenuItem menuCreateQuest = new MenuItem();
  /**
   * Quest names and code, NUMQUEST of them; names go to the NLS file, while the code is only saved
   * and loaded in this class.
   */
  static int MAXQUEST = 20;
  static String[] Quests = new String[MAXQUEST];
  static int NUMQUEST = 0;
  static int NUMQUESTVARS = 0;
  /**
   * Quest variable names, at most MAXQUEST/2 = 10, each declared as a CodexQuest field in the
   * generated intro script.
   */
  static String[] QuestsVars = new String[MAXQUEST/2];
  static String[] QuestsCode = new String[MAXQUEST];
  BevelPanel bevelPanel2 = new BevelPanel();
  Choice ALPCustChoice = new Choice();
  Button ALPCustAddButton = new Button();
  Label label2 = new Label();
  MenuItem menueditChronicle = new MenuItem();
  MenuItem menuItemScripting = new MenuItem();
  /**
   * Whether Exit also deletes .java files from the working folder; stored as 1 or 0 on the fourth
   * line of options.dat.
   */
  static boolean deleteJava = true;

  //Construct the frame
  public CCreatorFrame()
  {
    // Any exception from jbInit is printed and swallowed, so the frame is still returned, possibly
    // with only some controls set up and without the predefined lists.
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
    setLayout(borderLayout1);
    // The fixed size fits the absolute XYConstraints below, whose right edge reaches x 781
    // (488+293) and whose bottom reaches y 571 (550+21).
    setSize(new Dimension(800, 602));
    setTitle("Chronicle Creator");
    menuFile.setLabel("File");
    menuFileExit.setLabel("Exit");
    menuFileExit.setShortcut(new MenuShortcut(KeyEvent.VK_X));
    // Each menu item, button and list forwards its event to a handler method of this frame; the
    // anonymous listeners keep no state of their own.
    menuFileExit.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e)
      {
        fileExit_actionPerformed(e);
      }
    });
    menuHelp.setLabel("Help");
    menuHelpAbout.setLabel("About");
    menuHelpAbout.setShortcut(new MenuShortcut(KeyEvent.VK_A));
    menuNew.setLabel("New");
    menuNew.setShortcut(new MenuShortcut(KeyEvent.VK_N));
    menuNew.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuNew_actionPerformed(e);
      }
    });
    menuOpen.setLabel("Open");
    menuOpen.setShortcut(new MenuShortcut(KeyEvent.VK_O));
    menuOpen.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuOpen_actionPerformed(e);
      }
    });
    menuSave.setLabel("Save");
    menuSave.setShortcut(new MenuShortcut(KeyEvent.VK_S));
    menuSave.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuSave_actionPerformed(e);
      }
    });
    menuOptions.setLabel("Options");
    menuOptions.setShortcut(new MenuShortcut(KeyEvent.VK_P));
    menuOptions.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuOptions_actionPerformed(e);
      }
    });
    menuScripting.setLabel("Scripting");
    menuIText.setLabel("Intro Text");
    // The true argument makes these shortcuts need Shift as well, so Shift+I, Shift+N, Shift+T and
    // Shift+S do not clash with the plain I, N, T and S shortcuts of other items.
    menuIText.setShortcut(new MenuShortcut(KeyEvent.VK_I, true));
    menuIText.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuIText_actionPerformed(e);
      }
    });
    menuNPCScripting.setLabel("NPC Scripting");
    menuNPCScripting.setShortcut(new MenuShortcut(KeyEvent.VK_N, true));
    menuNPCScripting.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuNPCScripting_actionPerformed(e);
      }
    });
    menuAdvanced.setLabel("Advanced");
    menuDoc.setLabel("Documentation");
    menuDoc.setShortcut(new MenuShortcut(KeyEvent.VK_D));
    menuDoc.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuDoc_actionPerformed(e);
      }
    });
    menuTutorials.setLabel("Tutorials");
    menuTut2.setLabel("Chronicle Creator");
    menuTut2.setShortcut(new MenuShortcut(KeyEvent.VK_T));
    menuTut2.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
          menuTut2_actionPerformed(e);
      }
    });
    menuTut1.setLabel("NPC Creation");
    menuTut1.setShortcut(new MenuShortcut(KeyEvent.VK_T, true));
    modernDay.setLabel("Modern Day");
    // Multiplayer and StoryTeller start ticked, so an untouched frame gives CreateChronicle the
    // bits 2+4 = 6, written as 0x6.
    multiplayer.setState(true);
    multiplayer.setLabel("Multiplayer");
    storyTeller.setState(true);
    chained.setLabel("Chained");
    chronFlagLabel.setFont(new Font("Dialog", Font.BOLD, 14));
    chronFlagLabel.setText("Chronicle Flags");
    ALlabel.setFont(new Font("Dialog", Font.BOLD, 14));
    ALlabel.setText("Adding Locations");
    ALCNamelabel.setText("Name:");
    dIdlabel.setText("DId:");
    ALCAddIDButton.setLabel("Add");
    ALCAddIDButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALCAddIDButton_actionPerformed(e);
      }
    });
    ALCAddButton.setLabel("Add Location");
    ALCAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALCAddButton_actionPerformed(e);
      }
    });
    NYlabel.setText("New York:");
    ALPNYAddButton.setLabel("Add Location");
    ALPNYAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALPNYAddButton_actionPerformed(e);
      }
    });
    LONlabel.setText("London:");
    ALPLONAddButton.setLabel("Add Location");
    ALPLONAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALPLONAddButton_actionPerformed(e);
      }
    });
    ALPPAddButton.setLabel("Add Location");
    ALPPAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALPPAddButton_actionPerformed(e);
      }
    });
    ALPVAddButton.setLabel("Add Location");
    ALPVAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALPVAddButton_actionPerformed(e);
      }
    });
    CashTypelabel.setFont(new Font("Dialog", Font.BOLD, 14));
    CashTypelabel.setText("Cash Type");
    cashus.setLabel("US Cash");
    cashuk.setLabel("UK Cash");
    goldbag.setLabel("Bag of Gold");
    goldcoins.setLabel("Gold Coins");
    QTLlabel.setFont(new Font("Dialog", Font.BOLD, 12));
    QTLlabel.setText("Quick Things List");
    QTLAddButton.setLabel("Add");
    QTLAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        QTLAddButton_actionPerformed(e);
      }
    });
    PLocationlabel.setFont(new Font("Dialog", Font.BOLD, 12));
    PLocationlabel.setText("Portal Location:");
    PLocationChoice.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        PLocationChoice_itemStateChanged(e);
      }
    });
    PLocationAddButton.setLabel("Add");
    PLocationAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        PLocationAddButton_actionPerformed(e);
      }
    });
    RLocationlabel.setFont(new Font("Dialog", Font.BOLD, 12));
    RLocationlabel.setText("Revive Location:");
    RLocationChoice.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        RLocationChoice_itemStateChanged(e);
      }
    });
    LinkExitlabel.setFont(new Font("Dialog", Font.BOLD, 12));
    LinkExitlabel.setText("Linking Exits");
    SLinkChoice.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        SLinkChoice_itemStateChanged(e);
      }
    });
    FLinkChoice.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        FLinkChoice_itemStateChanged(e);
      }
    });
    LinkButton.setLabel("Link Exits");
    LinkButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        LinkButton_actionPerformed(e);
      }
    });
    outputlabel.setFont(new Font("Dialog", Font.BOLD, 12));
    outputlabel.setText("Output");
    ALCFlagslabel.setText("Flags:");
    teleport.setFont(new Font("Dialog", Font.PLAIN, 10));
    // Teleport and buffer start ticked, so a custom location added without changes gets 20+40 = 60
    // and the flags text 0x0060.
    teleport.setState(true);
    teleport.setLabel("Teleports can\'t be created here.");
    haven.setFont(new Font("Dialog", Font.PLAIN, 10));
    haven.setLabel("Location is a haven.");
    buffer.setFont(new Font("Dialog", Font.PLAIN, 10));
    buffer.setState(true);
    buffer.setLabel("Clearing the buffer is required.");
    map.setFont(new Font("Dialog", Font.PLAIN, 10));
    map.setLabel("Location should be shown on the map.");
    menuCreateScene.setLabel("Create Scene File for Embrace");
    menuCreateScene.setShortcut(new MenuShortcut(KeyEvent.VK_S, true));
    menuCChronicle.setLabel("Create Chronicle");
    menuCChronicle.setShortcut(new MenuShortcut(KeyEvent.VK_R));
    ALCAdvButton.setLabel("Advanced");
    label1.setText("DId Name:");
    toFileButton.setLabel("Write Output to File");
    menuCreateQuest.setLabel("Create Quest");
    menuCreateQuest.setShortcut(new MenuShortcut(KeyEvent.VK_Q));
    ALPCustAddButton.setLabel("Add Location");
    ALPCustAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALPCustAddButton_actionPerformed(e);
      }
    });
    label2.setText("Custom:");
    menueditChronicle.setLabel("Edit Chronicle");
    menueditChronicle.setShortcut(new MenuShortcut(KeyEvent.VK_E));
    menuItemScripting.setLabel("Item Scripting");
    menuItemScripting.setShortcut(new MenuShortcut(KeyEvent.VK_I));
    menueditChronicle.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menueditChronicle_actionPerformed(e);
      }
    });
    menuCreateQuest.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuCreateQuest_actionPerformed(e);
      }
    });
    toFileButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        toFileButton_actionPerformed(e);
      }
    });
    ALCAdvButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ALCAdvButton_actionPerformed(e);
      }
    });
    menuCChronicle.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuCChronicle_actionPerformed(e);
      }
    });
    menuCreateScene.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuCreateScene_actionPerformed(e);
      }
    });
    RLocationAddButton.setLabel("Add");
    RLocationAddButton.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        RLocationAddButton_actionPerformed(e);
      }
    });
    Vlabel.setText("Vienna:");
    Plabel.setText("Prague:");
    // The exit number field starts at 0, and ALCAddIDButton then offers 1, 2 and so on.
    ALCIdNumTField.setText("0");
    ALCLevellabel.setText("Level:");
    storyTeller.setLabel("Played with a StoryTeller");
    menuTut1.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        menuTut1_actionPerformed(e);
      }
    });
    menuHelpAbout.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        helpAbout_actionPerformed(e);
      }
    });
    bevelPanel1.setLayout(xYLayout2);
    menuBar1.add(menuFile);
    menuBar1.add(menuScripting);
    menuBar1.add(menuAdvanced);
    menuBar1.add(menuHelp);
    setMenuBar(menuBar1);
    // The frame cannot be resized because every control sits at an absolute position.
    setResizable(false);
    Output.setEditable(false);
    menuFile.add(menuNew);
    menuFile.add(menuOpen);
    menuFile.add(menuSave);
    menuFile.add(menueditChronicle);
    menuFile.add(menuCChronicle);
    menuFile.add(menuOptions);
    menuFile.add(menuFileExit);
    menuScripting.add(menuIText);
    menuScripting.add(menuNPCScripting);
    menuScripting.add(menuItemScripting);
    menuAdvanced.add(menuCreateScene);
    menuAdvanced.add(menuCreateQuest);
    menuHelp.add(menuDoc);
    menuHelp.add(menuTutorials);
    menuHelp.add(menuHelpAbout);
    menuTutorials.add(menuTut2);
    menuTutorials.add(menuTut1);
    // Only bevelPanel1, on the west side, carries controls; bevelPanel2 fills the centre and has
    // no children.
    add(bevelPanel1,  BorderLayout.WEST);
    bevelPanel1.add(ALCNameTField,         new XYConstraints(48, 28, 131, 21));
    bevelPanel1.add(Output,           new XYConstraints(488, 194, 293, 320));
    bevelPanel1.add(modernDay,  new XYConstraints(488, 54, 90, 25));
    bevelPanel1.add(multiplayer,   new XYConstraints(488, 80, 83, 25));
    bevelPanel1.add(storyTeller,   new XYConstraints(488, 108, 158, 21));
    bevelPanel1.add(chained,   new XYConstraints(488, 133, 165, 22));
    bevelPanel1.add(chronFlagLabel,    new XYConstraints(488, 23, 113, 25));
    bevelPanel1.add(ALlabel,          new XYConstraints(8, 3, 125, 22));
    bevelPanel1.add(ALCNamelabel,           new XYConstraints(8, 30, 40, 18));
    bevelPanel1.add(ALCDIDTField,         new XYConstraints(48, 81, 101, 21));
    bevelPanel1.add(ALCLevelTField,         new XYConstraints(48, 55, 131, 21));
    bevelPanel1.add(ALCLevellabel,      new XYConstraints(8, 57, 38, 17));
    bevelPanel1.add(dIdlabel,           new XYConstraints(8, 82, 26, 21));
    bevelPanel1.add(ALCIdNumTField,         new XYConstraints(160, 81, 19, 21));
    bevelPanel1.add(ALCAddIDButton,     new XYConstraints(183, 94, 39, 21));
    bevelPanel1.add(ALCAddButton,           new XYConstraints(49, 243, 131, 21));
    bevelPanel1.add(NYlabel,               new XYConstraints(10, 362, 58, 19));
    bevelPanel1.add(ALPNYChoice,                   new XYConstraints(10, 332, 173, 21));
    bevelPanel1.add(ALPNYAddButton,          new XYConstraints(69, 362, 114, 21));
    bevelPanel1.add(LONlabel,              new XYConstraints(10, 425, 58, 19));
    bevelPanel1.add(ALPLONChoice,                  new XYConstraints(10, 396, 173, 21));
    bevelPanel1.add(ALPLONAddButton,         new XYConstraints(69, 425, 114, 21));
    bevelPanel1.add(ALPPChoice,                  new XYConstraints(10, 459, 173, 21));
    bevelPanel1.add(ALPPAddButton,           new XYConstraints(68, 487, 114, 21));
    bevelPanel1.add(Plabel,               new XYConstraints(10, 487, 58, 19));
    bevelPanel1.add(ALPVChoice,                  new XYConstraints(10, 521, 173, 21));
    bevelPanel1.add(ALPVAddButton,            new XYConstraints(68, 550, 114, 21));
    bevelPanel1.add(Vlabel,                 new XYConstraints(10, 550, 58, 19));
    bevelPanel1.add(CashTypelabel,         new XYConstraints(252, 23, 74, 22));
    bevelPanel1.add(cashus,             new XYConstraints(252, 56, 72, 20));
    bevelPanel1.add(cashuk,             new XYConstraints(252, 80, 72, 20));
    bevelPanel1.add(goldbag,              new XYConstraints(252, 104, 86, 20));
    bevelPanel1.add(goldcoins,              new XYConstraints(252, 128, 86, 20));
    bevelPanel1.add(QTLlabel,            new XYConstraints(252, 170, 102, 25));
    bevelPanel1.add(QTLTField,                    new XYConstraints(252, 202, 130, 21));
    bevelPanel1.add(QTLAddButton,            new XYConstraints(387, 201, 39, 21));
    bevelPanel1.add(PLocationlabel,                      new XYConstraints(252, 249, 93, 25));
    bevelPanel1.add(PLocationChoice,                 new XYConstraints(252, 279, 130, 21));
    bevelPanel1.add(PLocationAddButton,           new XYConstraints(387, 279, 39, 21));
    bevelPanel1.add(RLocationlabel,                      new XYConstraints(252, 326, 93, 25));
    bevelPanel1.add(RLocationChoice,                 new XYConstraints(252, 355, 130, 21));
    bevelPanel1.add(RLocationAddButton,                   new XYConstraints(386, 355, 39, 21));
    bevelPanel1.add(LinkExitlabel,                 new XYConstraints(252, 400, 75, 28));
    bevelPanel1.add(FLinkChoice,       new XYConstraints(252, 429, 130, 21));
    bevelPanel1.add(SLinkChoice,                 new XYConstraints(252, 460, 130, 21));
    bevelPanel1.add(FLNumChoice,         new XYConstraints(386, 429, 39, 24));
    bevelPanel1.add(SLNumChoice,         new XYConstraints(386, 460, 39, 24));
    bevelPanel1.add(LinkButton,       new XYConstraints(252, 492, 172, 21));
    bevelPanel1.add(outputlabel,        new XYConstraints(488, 169, 42, -1));
    bevelPanel1.add(ALCFlagslabel,         new XYConstraints(8, 136, -1, 17));
    bevelPanel1.add(teleport,                 new XYConstraints(44, 137, 170, 18));
    bevelPanel1.add(haven,    new XYConstraints(44, 157, 117, 18));
    bevelPanel1.add(buffer,   new XYConstraints(44, 178, 168, 18));
    bevelPanel1.add(map,      new XYConstraints(44, 199, 208, 18));
    bevelPanel1.add(ALCAdvButton,      new XYConstraints(49, 221, 131, 18));
    bevelPanel1.add(label1, new XYConstraints(8, 110, 61, 18));
    bevelPanel1.add(ALCDNameTField,     new XYConstraints(70, 108, 108, 21));
    bevelPanel1.add(toFileButton,     new XYConstraints(488, 530, 293, 21));
    bevelPanel1.add(ALPCustChoice,     new XYConstraints(10, 275, 173, 21));
    bevelPanel1.add(ALPCustAddButton,      new XYConstraints(69, 303, 114, 21));
    bevelPanel1.add(label2, new XYConstraints(10, 303, 54, 19));
    add(bevelPanel2, BorderLayout.CENTER);
    // The Custom list, its button and Item Scripting start disabled.
    ALPCustChoice.setEnabled(false);
    ALPCustAddButton.setEnabled(false);
    menuItemScripting.setEnabled(false);
    // Runs last because it fills the four city lists created above, and it may replace the
    // directory fields and deleteJava from Save/options.dat.
    OpenPredefinedData();
  }
  //File | Exit action performed
  public void fileExit_actionPerformed(ActionEvent e)
  {
    // Writes the four option lines in the order OpenPredefinedData reads them: the three
    // directories, then 1 or 0 for deleteJava. A missing Save folder is only logged, but any other
    // IOException ends the program with status 1 before any cleanup.
    try{
      File saveoptionFile = new File("Save/options.dat");
      FileWriter saveoption=new FileWriter(saveoptionFile);
      saveoption.write(CzDirectory+nl);
      saveoption.write(CjDirectory+nl);
      saveoption.write(VampDirectory+nl);
      if(deleteJava)
      {
        saveoption.write("1"+nl);
      }
      else
      {
        saveoption.write("0"+nl);
      }
      saveoption.close();
    }
    catch(FileNotFoundException ee){System.err.println("FileStreamsTest: "+ee);}
    catch(IOException ee){System.err.println("File not opened properly\n" + ee.toString());System.exit(1);}
    // The same cleanup as New and Load: empty every working folder and remove the two archives and
    // Custom.dat, so the next run starts clean. A null listing means that folder is absent, and it
    // is skipped.
    File ChronDirectory = new File("Chronicles");
    String[] chronfiles = ChronDirectory.list();
    File StrDirectory = new File("strings");
    String[] strfiles = StrDirectory.list();
    File ConvDirectory = new File("conversations");
    String[] convfiles = ConvDirectory.list();
    File NLevelsDir = new File("levels");
    String[] levfiles = NLevelsDir.list();
    File NScenesDir = new File("scenes");
    String[] scefiles = NScenesDir.list();
    File QuestDir = new File("quests");
    String[] quefiles = QuestDir.list();
    File JavaDirectory = new File(".");
    String[] javafiles = JavaDirectory.list();
    File Nob1 = new File("Codex.nob");
    File Nob2 = new File(ChronName+".nob");
    File Cust = new File("SCC/Data/Custom.dat");
    if(chronfiles!=null)
    {
      for(int i =0;i<chronfiles.length;i++)
      {
        File ChronDirectoryFile = new File("Chronicles/"+chronfiles[i]);
        if(ChronDirectoryFile.exists())
        {
          ChronDirectoryFile.delete();
        }
      }
    }
    if(strfiles!=null)
    {
      for(int i =0;i<strfiles.length;i++)
      {
        File StrDirectoryFile = new File("strings/"+strfiles[i]);
        if(StrDirectoryFile.exists())
        {
          StrDirectoryFile.delete();
        }
      }
    }
    if(convfiles!=null)
    {
      for(int i =0;i<convfiles.length;i++)
      {
        File ConvDirectoryFile = new File("conversations/"+convfiles[i]);
        if(ConvDirectoryFile.exists())
        {
          ConvDirectoryFile.delete();
        }
      }
    }
    if(levfiles!=null)
    {
      for(int i =0;i<levfiles.length;i++)
      {
        File LevDirectoryFile = new File("levels/"+levfiles[i]);
        if(LevDirectoryFile.exists())
        {
          LevDirectoryFile.delete();
        }
      }
    }
    if(scefiles!=null)
    {
      for(int i =0;i<scefiles.length;i++)
      {
        File SceDirectoryFile = new File("scenes/"+scefiles[i]);
        if(SceDirectoryFile.exists())
        {
          SceDirectoryFile.delete();
        }
      }
    }
    if(quefiles!=null)
    {
      for(int i =0;i<quefiles.length;i++)
      {
        File QueDirectoryFile = new File("quests/"+quefiles[i]);
        if(QueDirectoryFile.exists())
        {
          QueDirectoryFile.delete();
        }
      }
    }
    if(javafiles!=null)
    {
      for(int i =0;i<javafiles.length;i++)
      {
        // .class files are always removed; .java files only when deleteJava is set, so generated
        // scripts can be kept between runs.
        if((javafiles[i].endsWith(".class")) || (javafiles[i].endsWith(".java") && deleteJava))
        {
          File deleteclassfiles = new File(javafiles[i]);
          deleteclassfiles.delete();
        }
      }
    }
    // File.delete removes a directory only when it is empty, so these calls succeed only if every
    // file above went; levels and scenes are emptied but kept.
    if(ChronDirectory.exists())
    {
      ChronDirectory.delete();
    }
    if(StrDirectory.exists())
    {
      StrDirectory.delete();
    }
    if(ConvDirectory.exists())
    {
      ConvDirectory.delete();
    }
    if(QuestDir.exists())
    {
      QuestDir.delete();
    }
    if(Nob1.exists())
    {
      Nob1.delete();
    }
    if(Nob2.exists())
    {
      Nob2.delete();
    }
    if(Cust.exists())
    {
      Cust.delete();
    }
    // Exits with status 0 whether or not each delete succeeded, since their results are not read.
    System.exit(0);
  }
  //Help | About action performed
  public void helpAbout_actionPerformed(ActionEvent e)
  {
    // Centres the dialog on the frame: an 800-pixel frame at x 100 with a 300-pixel dialog gives x
    // = (800-300)/2+100 = 350, and height works the same way. show on a modal dialog returns only
    // after it closes.
    CCreatorFrame_AboutBox dlg = new CCreatorFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.show();
  }
  //File | New action performed
  void menuNew_actionPerformed(ActionEvent e)
  {
    // NewFrame is created first but shown only at the end, after the state is reset and the
    // working files are gone.
    NewFrame newframe = new NewFrame();
    // Zeroes every counter and clears the chronicle strings and flags; old array contents stay but
    // lie beyond the zeroed counts, so nothing reads them. ChronName, the city lists and Edited
    // are left as they were.
    Output.setText("");
    PLocationChoice.removeAll();
    RLocationChoice.removeAll();
    FLinkChoice.removeAll();
    SLinkChoice.removeAll();
    CustomLocationFlag = false;
    NUMLOCATIONS = 0;
    NUMS = 0;
    NUMITEMS = 0;
    NUMCUSTOMIDS = 0;
    NUMEXITS = 0;
    NUMPOSITIONS = 0;
    NUMSCENES = 0;
    NUMQUEST = 0;
    NUMQUESTVARS = 0;
    PortalLocation = "";
    ReviveLocation = "";
    ChronFlagsValue = "";
    MONEY = "";
    Script = false;
    PLocBoolean = false;
    RLocBoolean = false;
    NUMIDS = 0;
    currentid = 0;
    position = 0;
    CustomLocation = "";
    File ChronDirectory = new File("Chronicles");
    String[] chronfiles = ChronDirectory.list();
    File StrDirectory = new File("strings");
    String[] strfiles = StrDirectory.list();
    File ConvDirectory = new File("conversations");
    String[] convfiles = ConvDirectory.list();
    File NLevelsDir = new File("levels");
    String[] levfiles = NLevelsDir.list();
    File NScenesDir = new File("scenes");
    String[] scefiles = NScenesDir.list();
    File QuestDir = new File("quests");
    String[] quefiles = QuestDir.list();
    File JavaDirectory = new File(".");
    String[] javafiles = JavaDirectory.list();
    File Nob1 = new File("Codex.nob");
    File Nob2 = new File(ChronName+".nob");
    File Cust = new File("SCC/Data/Custom.dat");
    if(chronfiles!=null)
    {
      for(int i =0;i<chronfiles.length;i++)
      {
        File ChronDirectoryFile = new File("Chronicles/"+chronfiles[i]);
        if(ChronDirectoryFile.exists())
        {
          ChronDirectoryFile.delete();
        }
      }
    }
    if(strfiles!=null)
    {
      for(int i =0;i<strfiles.length;i++)
      {
        File StrDirectoryFile = new File("strings/"+strfiles[i]);
        if(StrDirectoryFile.exists())
        {
          StrDirectoryFile.delete();
        }
      }
    }
    if(convfiles!=null)
    {
      for(int i =0;i<convfiles.length;i++)
      {
        File ConvDirectoryFile = new File("conversations/"+convfiles[i]);
        if(ConvDirectoryFile.exists())
        {
          ConvDirectoryFile.delete();
        }
      }
    }
    if(levfiles!=null)
    {
      for(int i =0;i<levfiles.length;i++)
      {
        File LevDirectoryFile = new File("levels/"+levfiles[i]);
        if(LevDirectoryFile.exists())
        {
          LevDirectoryFile.delete();
        }
      }
    }
    if(scefiles!=null)
    {
      for(int i =0;i<scefiles.length;i++)
      {
        File SceDirectoryFile = new File("scenes/"+scefiles[i]);
        if(SceDirectoryFile.exists())
        {
          SceDirectoryFile.delete();
        }
      }
    }
    if(quefiles!=null)
    {
      for(int i =0;i<quefiles.length;i++)
      {
        File QueDirectoryFile = new File("quests/"+quefiles[i]);
        if(QueDirectoryFile.exists())
        {
          QueDirectoryFile.delete();
        }
      }
    }
    // Unlike Exit, New removes .java files whatever deleteJava says; the working folders
    // themselves are kept.
    if(javafiles!=null)
    {
      for(int i =0;i<javafiles.length;i++)
      {
        if(javafiles[i].endsWith(".java"))
        {
          File deletejavafiles = new File(javafiles[i]);
          deletejavafiles.delete();
        }
        if(javafiles[i].endsWith(".class"))
        {
          File deleteclassfiles = new File(javafiles[i]);
          deleteclassfiles.delete();
        }
      }
    }
    if(Nob1.exists())
    {
      Nob1.delete();
    }
    if(Nob2.exists())
    {
      Nob2.delete();
    }
    if(Cust.exists())
    {
      Cust.delete();
    }
    newframe.validate();
    newframe.setVisible(true);
  }
  //File | Open action performed
  void menuOpen_actionPerformed(ActionEvent e)
  {
    // The dialog is shown before LFilename is checked, and an empty name leaves the current
    // chronicle in place.
    LoadDialog LD = new LoadDialog(this, "Load Chronicle", true);
    LD.validate();
    LD.setVisible(true);
    if(!(LFilename.equals("")))
    {
      // Load appends to these lists, so they are emptied first to avoid duplicate entries.
      PLocationChoice.removeAll();
      RLocationChoice.removeAll();
      FLinkChoice.removeAll();
      SLinkChoice.removeAll();
      Load();
    }
  }
  //File | Save action performed
  void menuSave_actionPerformed(ActionEvent e)
  {
    // Saves the chronicle to Save/<ChronName>. saved.dat is written in a fixed line order that
    // Load reads back one line at a time, so any field added, removed or moved here must change
    // Load in the same place. Working files (Custom.dat, conversations, quests, .java, .ntx and
    // .nvo) are moved, not copied. After a save they are gone from the working folders until Load
    // moves them back.
    setCursor(waitcursor);
    // mkdir creates only the last folder, so Save must already exist; otherwise the FileWriter
    // below throws FileNotFoundException, which is reported in the log before the handler returns.
    File chronnamedir = new File("Save/"+ChronName);
    chronnamedir.mkdir();
    File customfile = new File("SCC/Data/Custom.dat");
    File savedcustomfile = new File("Save/"+ChronName+"/Custom.dat");
    File savedfile = new File("Save/"+ChronName+"/saved.dat");
    File savedoutputfile = new File("Save/"+ChronName+"/output.dat");
    try{
      FileWriter saved=new FileWriter(savedfile);
      FileWriter savedoutput=new FileWriter(savedoutputfile);
      // Custom.dat now stays in the save folder until Load moves it back, while LoadCurCustLoc
      // opens it from SCC/Data.
      if(customfile.exists())
      {
        customfile.renameTo(savedcustomfile);
      }
      // The first lines are the code name and display name, then one 1/0 line per cash box in the
      // order US, UK, bag, coins.
      saved.write(ChronName+nl);
      saved.write(ChronSName+nl);
      boolean cs = cashus.getState();
      boolean ck = cashuk.getState();
      boolean gb = goldbag.getState();
      boolean gc = goldcoins.getState();
      if(cs){saved.write("1"+nl);}else{saved.write("0"+nl);}
      if(ck){saved.write("1"+nl);}else{saved.write("0"+nl);}
      if(gb){saved.write("1"+nl);}else{saved.write("0"+nl);}
      if(gc){saved.write("1"+nl);}else{saved.write("0"+nl);}
      // Each list is written as its count and then its entries, one value per line, so Load can
      // size its loops; no value may contain a line break.
      saved.write(NUMITEMS+nl);
      for(int i =0;i<NUMITEMS;i++)
      {
        saved.write(Items[i]+nl);
      }
      saved.write(PortalLocation+nl);
      if(PLocBoolean){saved.write("1"+nl);}else{saved.write("0"+nl);}
      saved.write(ReviveLocation+nl);
      if(RLocBoolean){saved.write("1"+nl);}else{saved.write("0"+nl);}
      // Keeps the location names as shown in the Portal list; Load refills that list from these
      // lines and copies them into the other three lists and LocationNames.
      saved.write(PLocationChoice.getItemCount()+nl);
      for(int i =0;i<PLocationChoice.getItemCount();i++)
      {
        saved.write(PLocationChoice.getItem(i)+nl);
      }
      boolean md = modernDay.getState();
      boolean mp = multiplayer.getState();
      boolean st = storyTeller.getState();
      boolean ch = chained.getState();
      if(md){saved.write("1"+nl);}else{saved.write("0"+nl);}
      if(mp){saved.write("1"+nl);}else{saved.write("0"+nl);}
      if(st){saved.write("1"+nl);}else{saved.write("0"+nl);}
      if(ch){saved.write("1"+nl);}else{saved.write("0"+nl);}
      // The log is saved before Saving... is appended, so output.dat never holds that message.
      savedoutput.write(Output.getText());
      savedoutput.close();
      Output.append("Saving...");
      if(CustomLocationFlag){saved.write("1"+nl);}else{saved.write("0"+nl);}
      saved.write(""+currentid+nl);
      saved.write(""+position+nl);
      saved.write(""+CustomLocation+nl);
      saved.write(""+ChronFlagsValue+nl);
      saved.write(""+MONEY+nl);
      if(Script){saved.write("1"+nl);}else{saved.write("0"+nl);}
      // Five lines per location: location line, exit count, display name, id prefix and exit
      // descriptions, which Load reads back in the same order.
      saved.write(NUMLOCATIONS+nl);
      for(int i = 0;i<NUMLOCATIONS;i++)
      {
        saved.write(Locations[i]+nl);
        saved.write(ExitNums[i]+nl);
        saved.write(Names[i]+nl);
        saved.write(Dids[i]+nl);
        saved.write(EDNames[i]+nl);
      }
      saved.write(NUMS+nl);
      for(int i =0;i<NUMS;i++)
      {
        saved.write(nums[i]+nl);
      }
      // Pending custom exits use the same id, number, name order as the records in Custom.dat.
      saved.write(NUMCUSTOMIDS+nl);
      for(int i =0;i<NUMCUSTOMIDS;i++)
      {
        saved.write(CDids[i]+nl);
        saved.write(CDidsNum[i]+nl);
        saved.write(CDidsName[i]+nl);
      }
      saved.write(NUMEXITS+nl);
      for(int i =0;i<NUMEXITS;i++)
      {
        saved.write(Exits[i]+nl);
      }
      saved.write(NUMPOSITIONS+nl);
      for(int i =0;i<NUMPOSITIONS;i++)
      {
        saved.write(Pos[i]+nl);
      }
      saved.write(NUMSCENES+nl);
      for(int i =0;i<NUMSCENES;i++)
      {
        saved.write(Scenes[i]+nl);
      }
      saved.write(NUMIDS+nl);
      for(int i =0;i<NUMIDS;i++)
      {
        saved.write(Ids[i]+nl);
      }
      // Each quest takes two lines, name then code, and both must fit on one line because Load
      // reads exactly one line per value.
      saved.write(NUMQUEST+nl);
      for(int i=0;i<NUMQUEST;i++)
      {
        saved.write(Quests[i]+nl);
        saved.write(QuestsCode[i]+nl);
      }
      saved.write(NUMQUESTVARS+nl);
      for(int i=0;i<NUMQUESTVARS;i++)
      {
        saved.write(QuestsVars[i]+nl);
      }
      // The tail holds the edited flag, three static names of ALCAdv and NPCScripting.lastnum,
      // read back last by Load.
      if(Edited){saved.write("1"+nl);}else{saved.write("0"+nl);}
      saved.write(ALCAdv.mapName+nl);
      saved.write(ALCAdv.nuiName+nl);
      saved.write(ALCAdv.sceneName+nl);
      saved.write(NPCScripting.lastnum+nl);
      // From here working files are moved rather than copied: conversations and quests into
      // subfolders, and .java sources of the working folder into java; .class files stay where
      // they are.
      File ConvDirectory = new File("conversations");
      File SConvDirectory = new File("Save/"+ChronName+"/conversations");
      SConvDirectory.mkdirs();
      String[] convfiles = ConvDirectory.list();
      if(convfiles!=null)
      {
        for(int i =0;i<convfiles.length;i++)
        {
          File ConvDirectoryFile = new File("conversations/"+convfiles[i]);
          File SConvDirectoryFile = new File("Save/"+ChronName+"/conversations/"+convfiles[i]);
          ConvDirectoryFile.renameTo(SConvDirectoryFile);
        }
      }
      File QuestDirectory = new File("quests");
      File SQuestDirectory = new File("Save/"+ChronName+"/quests");
      SQuestDirectory.mkdirs();
      String[] questfiles = QuestDirectory.list();
      if(questfiles!=null)
      {
        for(int i =0;i<questfiles.length;i++)
        {
          File questDirectoryFile = new File("quests/"+questfiles[i]);
          File SquestDirectoryFile = new File("Save/"+ChronName+"/quests/"+questfiles[i]);
          questDirectoryFile.renameTo(SquestDirectoryFile);
        }
      }
      File JavaDirectory = new File(".");
      File SJavaDirectory = new File("Save/"+ChronName+"/java");
      SJavaDirectory.mkdirs();
      String[] javafiles = JavaDirectory.list();
      if(javafiles!=null)
      {
        for(int i=0;i<javafiles.length;i++)
        {
          File javaDirectoryFile = new File(javafiles[i]);
          if(javafiles[i].endsWith(".java"))
          {
            File SjavaDirectoryFile = new File("Save/"+ChronName+"/java/"+javafiles[i]);
            javaDirectoryFile.renameTo(SjavaDirectoryFile);
          }
        }
      }
      // The .ntx and .nvo string files, where present, move to the top of the save folder, where
      // Load looks for them.
      File ntxfile = new File("strings/"+ChronName+".ntx");
      File nvofile = new File("strings/"+ChronName+".nvo");
      File Sntxfile = new File("Save/"+ChronName+"/"+ChronName+".ntx");
      File Snvofile = new File("Save/"+ChronName+"/"+ChronName+".nvo");
      if(ntxfile.exists())
      {
        ntxfile.renameTo(Sntxfile);
      }
      if(nvofile.exists())
      {
        nvofile.renameTo(Snvofile);
      }
      // saved.dat is closed only after every move has run without an exception.
      saved.close();
    }
    catch(FileNotFoundException se){System.err.println("FileStreamsTest: "+se);Output.append("File not written: "+se.getMessage()+nl);setCursor(defaultcursor);return;}
    catch(IOException se){System.err.println("File not opened properly\n" + se.toString());Output.append("File not written: "+se.getMessage()+nl);setCursor(defaultcursor);return;}
    setCursor(defaultcursor);
    Output.append("Finished!"+nl);
  }
  //File | Options action performed
  void menuOptions_actionPerformed(ActionEvent e)
  {
    Option options = new Option();
    options.validate();
    options.setVisible(true);
  }
  //Scripting | Intro Text action performed
  void menuIText_actionPerformed(ActionEvent e)
  {
    IntroText IT = new IntroText();
    IT.validate();
    IT.setVisible(true);
  }
  //Scripting | NPC Scripting action performed
  void menuNPCScripting_actionPerformed(ActionEvent e)
  {
    NPCScripting frame = new NPCScripting();
    frame.validate();
    frame.setVisible(true);
  }
  //Help | Documentation action performed
  void menuDoc_actionPerformed(ActionEvent e)
  {
    TextFrame doc = new TextFrame("docs.txt");
    doc.validate();
    doc.setVisible(true);
  }
  //Tutorials | Chronicle Creator action performed
  void menuTut2_actionPerformed(ActionEvent e)
  {
    TextFrame doc = new TextFrame("CCtut.txt");
    doc.validate();
    doc.setVisible(true);
  }
  //Tutorials | NPC Creation action performed
  void menuTut1_actionPerformed(ActionEvent e)
  {
    TextFrame doc = new TextFrame("Nottut.txt");
    doc.validate();
    doc.setVisible(true);
  }
  //Create Scene File action performed
  void menuCreateScene_actionPerformed(ActionEvent e)
  {
    CreateScene CS = new CreateScene();
    CS.validate();
    CS.setVisible(true);
  }
  //File | Create Chronicle action performed
  void menuCChronicle_actionPerformed(ActionEvent e)
  {
    CreateChronicle();
  }
  //Create Quest action performed
  void menuCreateQuest_actionPerformed(ActionEvent e)
  {
    CreateQuest quest = new CreateQuest();
    quest.validate();
    quest.setVisible(true);
  }
  //File | Edit Chronicle action performed
  void menueditChronicle_actionPerformed(ActionEvent e)
  {
    // Snapshots the current names so UpdateData can rebuild the four lists after the edit; the
    // bound is the list count, which equals NUMLOCATIONS because each add puts one item in every
    // list.
    for(int i=0;i<PLocationChoice.getItemCount();i++)
    {
      LocationNames[i]=PLocationChoice.getItem(i);
    }
    EditFrame ef = new EditFrame();
    ef.validate();
    ef.setVisible(true);
  }
  //Process Of Creating NST File
  public void CreateNSTFile()
  {
    try{
      // FileWriter creates no folders, so Chronicles must already exist; Load creates it. Failures
      // are only reported in the log, and creation goes on with the next file.
      File NSToutFile = new File("Chronicles/"+ChronName+".nst");
      FileWriter NSTout=new FileWriter(NSToutFile);
      NSTout.write("# "+ChronName+".NST"+nl);//NSToutFile
      NSTout.write("# Quick Things List"+nl);//NSToutFile
      NSTout.write("# Generated by Example's Chronicle Creator"+nl);//NSToutFile
      for(int i =0;i<NUMITEMS;i++)
      {
        NSTout.write(Items[i]+nl);//NSToutFile
      }
      // The closing marker is written without a line separator after it.
      NSTout.write("# end of file");
      NSTout.close();
    }
    catch(FileNotFoundException e){System.err.println("FileStreamsTest: "+e);Output.append("File not written: "+e.getMessage()+nl);}
    catch(IOException e){System.err.println("File not opened properly\n" + e.toString());Output.append("File not written: "+e.getMessage()+nl);}
  }
  //Process Of Creating NSC File
  public void CreateNSCFile()
  {
    // Writes Chronicles/<ChronName>.nsc: locations, exits, then settings. The portal and revive
    // lines appear only after those locations have been chosen.
    try{
      File NSCoutFile = new File("Chronicles/"+ChronName+".nsc");
      FileWriter NSCout=new FileWriter(NSCoutFile);
      NSCout.write("# "+ChronName+".NSC"+nl);//NSCoutFile
      NSCout.write("# Generated by Example's Chronicle Creator"+nl+nl);//NSCoutFile
      NSCout.write("# Locations"+nl);//NSCoutFile
      // Each entry is a complete location line, either taken from predefined.dat or built by
      // ALCAddButton.
      for(int i =0;i<NUMLOCATIONS;i++)
      {
        NSCout.write(""+Locations[i]+nl);
      }
      NSCout.write(nl+"# Exits"+nl);//NSCoutFile
      for(int j =0;j<NUMEXITS;j++)
      {
        NSCout.write(""+Exits[j]+nl);
      }
      NSCout.write(nl);
      if(Script)
      {
        // Names the class ChronName+intro that CreateChronScript generates and compiles.
        NSCout.write("script     "+ChronName+"intro"+nl);//NSCoutFile
      }
      // Points at the file CreateNMFFile has just written.
      NSCout.write("metafile   "+ChronName+".nmf"+nl);//NSCoutFile
      if(PLocBoolean){NSCout.write("portal     "+PortalLocation+" 0"+nl);}
      if(RLocBoolean){NSCout.write("reviveloc  "+ReviveLocation+" 0"+nl);}
      // ChronFlagsValue is set by CreateChronicle right before this call; outside that path it may
      // be empty, leaving only the keyword.
      NSCout.write("flags      "+ChronFlagsValue+nl);//NSCoutFile
      NSCout.close();
    }
    catch(FileNotFoundException e){System.err.println("FileStreamsTest: "+e);Output.append("File not written: "+e.getMessage()+nl);}
    catch(IOException e){System.err.println("File not opened properly\n" + e.toString());Output.append("File not written: "+e.getMessage()+nl);}
  }
  //Process Of Creating NMF File
  public void CreateNMFFile()
  {
    try{
      File NMFoutFile = new File("Chronicles/"+ChronName+".nmf");
      FileWriter NMFout=new FileWriter(NMFoutFile);
      NMFout.write("// "+ChronName+".NMF"+nl);//NMFoutFile
      NMFout.write("// Generated by Example's Chronicle Creator"+nl);//NMFoutFile
      // Lists companion files by name only, each ChronName plus an extension; CASH takes MONEY as
      // built in CreateChronicle, trailing space included.
      NMFout.write("NVO     "+ChronName+".nvo"+nl);//NMFoutFile
      NMFout.write("NLS     "+ChronName+".nls"+nl);//NMFoutFile
      NMFout.write("NTX     "+ChronName+".ntx"+nl);//NMFoutFile
      NMFout.write("NSS     "+ChronName+".nss"+nl);//NMFoutFile
      NMFout.write("CASH    "+MONEY+nl);//NMFoutFile
      NMFout.write("NST     "+ChronName+".nst"+nl);//NMFoutFile
      NMFout.close();
    }
    catch(FileNotFoundException e){System.err.println("FileStreamsTest: "+e);Output.append("File not written: "+e.getMessage()+nl);}
    catch(IOException e){System.err.println("File not opened properly\n" + e.toString());Output.append("File not written: "+e.getMessage()+nl);}
  }
  //Process Of Creating NLS File
  public void CreateNLSFile()
  {
    try{
      // Written into strings rather than Chronicles, under a leading underscore; the strings
      // folder must exist.
      File NLSoutFile = new File("strings/_"+ChronName+".nls");
      FileWriter NLSout=new FileWriter(NLSoutFile);
      NLSout.write("// _"+ChronName+".NLS"+nl);//NLSoutFile
      NLSout.write("// Generated by Example's Chronicle Creator"+nl);//NLSoutFile
      NLSout.write("//Chronicle Name"+nl); //NLSoutFile
      NLSout.write(ChronName+"     "+ChronSName+nl+nl);//NLSoutFile
      NLSout.write("// Level Names"+nl+nl);//NLSoutFile
      // Pairs each list entry with Names at the same index, which relies on the list order
      // matching the location arrays; empty entries are skipped. Example: entry Foo with name Bar
      // gives the line Foo     Bar.
      for(int i =0;i<PLocationChoice.getItemCount();i++)
      {
        if(!(PLocationChoice.getItem(i).equals("")))
        {
          NLSout.write(PLocationChoice.getItem(i)+"     "+Names[i]+nl);//NLSoutFile
        }
      }
      NLSout.write(nl+"// Exit Names"+nl+nl);//NLSoutFile
      // Each Ids line already joins an id and a name, as built by LinkButton, so it is written
      // unchanged.
      for(int j =0;j<NUMIDS;j++)
      {
        NLSout.write(""+Ids[j]+nl);
      }
      NLSout.write(nl+"// Scene Names"+nl+nl);//NLSoutFile
      for(int j =0;j<NUMSCENES;j++)
      {
        NLSout.write(""+Scenes[j]+nl);
      }
      NLSout.write(nl+"// Quest Names"+nl+nl);
      for(int j =0;j<NUMQUEST;j++)
      {
        NLSout.write(""+Quests[j]+nl);
      }
      NLSout.close();
    }
    catch(FileNotFoundException e){System.err.println("FileStreamsTest: "+e);Output.append("File not written: "+e.getMessage()+nl);}
    catch(IOException e){System.err.println("File not opened properly\n" + e.toString());Output.append("File not written: "+e.getMessage()+nl);}
  }
  //Opens Predefined Locations and the saved options
  void OpenPredefinedData()
  {
    try
    {
      // Without predefined.dat the program ends with status 1.
      Load = new RandomAccessFile("SCC/Data/predefined.dat","r");
    }
    catch(IOException ae){System.err.println("File not opened properly\n" + ae.toString());System.exit(1);}
    try{
      Output.append("Loading Predefined New York Locations"+nl);
      // Skips one header line; each record is then five lines: location line, exit count, did,
      // name and exit descriptions. Cities follow with fixed counts: New York 22 at 0-21, London
      // 18 at 22-39, Prague 34 at 40-73, Vienna 23 at 74-96, and the add handlers depend on these
      // start offsets.
      Load.readLine();
      for(int i=0;i<22;i++)
      {
        PLocations[i]=Load.readLine().trim();
        PExitNums[i]=Integer.parseInt(Load.readLine().trim());
        PDids[i]=Load.readLine().trim();
        PNames[i]=Load.readLine().trim();
        PEDNames[i]=Load.readLine().trim();
        // The list shows the second whitespace token of the location line: for a line whose tokens
        // are a b c, it shows b.
        StringTokenizer tokens = new StringTokenizer(PLocations[i]);
        tokens.nextToken();
        ALPNYChoice.add(tokens.nextToken());
      }
      Output.append("Loading Predefined London Locations"+nl);
      // Two lines separate each city block from the one before and are skipped.
      Load.readLine();
      Load.readLine();
      for(int i=22;i<40;i++)
      {
        PLocations[i]=Load.readLine().trim();
        PExitNums[i]=Integer.parseInt(Load.readLine().trim());
        PDids[i]=Load.readLine().trim();
        PNames[i]=Load.readLine().trim();
        PEDNames[i]=Load.readLine().trim();
        StringTokenizer tokens = new StringTokenizer(PLocations[i]);
        tokens.nextToken();
        ALPLONChoice.add(tokens.nextToken());
      }
      Output.append("Loading Predefined Prague Locations"+nl);
      Load.readLine();
      Load.readLine();
      for(int i=40;i<74;i++)
      {
        PLocations[i]=Load.readLine().trim();
        PExitNums[i]=Integer.parseInt(Load.readLine().trim());
        StringTokenizer tokens = new StringTokenizer(PLocations[i]);
        PDids[i]=Load.readLine().trim();
        PNames[i]=Load.readLine().trim();
        PEDNames[i]=Load.readLine().trim();
        tokens.nextToken();
        ALPPChoice.add(tokens.nextToken());
      }
      Output.append("Loading Predefined Vienna Locations"+nl);
      Load.readLine();
      Load.readLine();
      for(int i=74;i<97;i++)
      {
        PLocations[i]=Load.readLine().trim();
        PExitNums[i]=Integer.parseInt(Load.readLine().trim());
        PDids[i]=Load.readLine().trim();
        PNames[i]=Load.readLine().trim();
        PEDNames[i]=Load.readLine().trim();
        StringTokenizer tokens = new StringTokenizer(PLocations[i]);
        tokens.nextToken();
        ALPVChoice.add(tokens.nextToken());
      }
      Load.close();
    }
    catch(IOException e){}
    try
    {
      // Options are read only when the file exists, in the order fileExit writes them; any value
      // other than 1 on the fourth line turns deleteJava off.
      File optionsFile = new File("Save/options.dat");
      if(optionsFile.exists())
      {
        Load = new RandomAccessFile("Save/options.dat","r");
        CzDirectory=Load.readLine().trim();
        CjDirectory=Load.readLine().trim();
        VampDirectory=Load.readLine().trim();
        if(Integer.parseInt(Load.readLine().trim())==1)
        {deleteJava=true;}
        else
        {deleteJava=false;}
        Load.close();
      }
    }
    catch(IOException ae){System.err.println("File not opened properly\n" + ae.toString());System.exit(1);}
  }
  //New York Add Button action performed
  void ALPNYAddButton_actionPerformed(ActionEvent e)
  {
    // The New York block starts at 0, so the list index is the PLocations index itself.
    int num = ALPNYChoice.getSelectedIndex();
    boolean exist = false;
    // Rejects a predefined location already taken; nums holds one entry per record taken, so the
    // scan finds at most one match.
    for(int i = 0;i<NUMS;i++)
    {
      if(num==nums[i])
      {
        Output.append("Location already exists."+nl);
        exist = true;
      }
    }
    if(!exist)
    {
      // Copies the record into the next location slot; _EXIT_DESC_ is appended to the did so
      // LinkButton can add an exit number to form each exit id.
      nums[NUMS]=num;
      Locations[NUMLOCATIONS]=PLocations[nums[NUMS]];
      ExitNums[NUMLOCATIONS]=PExitNums[nums[NUMS]];
      Dids[NUMLOCATIONS]=PDids[nums[NUMS]]+"_EXIT_DESC_";
      Names[NUMLOCATIONS]=PNames[nums[NUMS]];
      EDNames[NUMLOCATIONS]=PEDNames[nums[NUMS]];
      // Appending the same name to all four lists keeps list index and location index equal, which
      // LinkButton, CreateNLSFile and the link list handlers rely on.
      PLocationChoice.add(ALPNYChoice.getSelectedItem());
      RLocationChoice.add(ALPNYChoice.getSelectedItem());
      FLinkChoice.add(ALPNYChoice.getSelectedItem());
      SLinkChoice.add(ALPNYChoice.getSelectedItem());
      Output.append("Added New York Location: "+ALPNYChoice.getSelectedItem()+nl);
      NUMLOCATIONS++;
      NUMS++;
    }
  }
  //London Add Button action performed
  void ALPLONAddButton_actionPerformed(ActionEvent e)
  {
    // London starts at offset 22, so its third entry, index 2, maps to PLocations[24]; the steps
    // after this match the New York handler.
    int num = ALPLONChoice.getSelectedIndex()+22;
    boolean exist = false;
    for(int i = 0;i<NUMS;i++)
    {
      if(num==nums[i])
      {
        Output.append("Location already exists."+nl);
        exist = true;
      }
    }
    if(!exist)
    {
      nums[NUMS]=num;
      Locations[NUMLOCATIONS]=PLocations[nums[NUMS]];
      ExitNums[NUMLOCATIONS]=PExitNums[nums[NUMS]];
      Dids[NUMLOCATIONS]=PDids[nums[NUMS]]+"_EXIT_DESC_";
      Names[NUMLOCATIONS]=PNames[nums[NUMS]];
      EDNames[NUMLOCATIONS]=PEDNames[nums[NUMS]];
      PLocationChoice.add(ALPLONChoice.getSelectedItem());
      RLocationChoice.add(ALPLONChoice.getSelectedItem());
      FLinkChoice.add(ALPLONChoice.getSelectedItem());
      SLinkChoice.add(ALPLONChoice.getSelectedItem());
      Output.append("Added London Location: "+ALPLONChoice.getSelectedItem()+nl);
      NUMLOCATIONS++;
      NUMS++;
    }
  }
  //Prague Add Button action performed
  void ALPPAddButton_actionPerformed(ActionEvent e)
  {
    // Prague starts at offset 40, so index 5 maps to PLocations[45].
    int num = ALPPChoice.getSelectedIndex()+40;
    boolean exist = false;
    for(int i = 0;i<NUMS;i++)
    {
      if(num==nums[i])
      {
        Output.append("Location already exists."+nl);
        exist = true;
      }
    }
    if(!exist)
    {
      nums[NUMS]=num;
      Locations[NUMLOCATIONS]=PLocations[nums[NUMS]];
      ExitNums[NUMLOCATIONS]=PExitNums[nums[NUMS]];
      Dids[NUMLOCATIONS]=PDids[nums[NUMS]]+"_EXIT_DESC_";
      Names[NUMLOCATIONS]=PNames[nums[NUMS]];
      EDNames[NUMLOCATIONS]=PEDNames[nums[NUMS]];
      PLocationChoice.add(ALPPChoice.getSelectedItem());
      RLocationChoice.add(ALPPChoice.getSelectedItem());
      FLinkChoice.add(ALPPChoice.getSelectedItem());
      SLinkChoice.add(ALPPChoice.getSelectedItem());
      Output.append("Added Prague Location: "+ALPPChoice.getSelectedItem()+nl);
      NUMLOCATIONS++;
      NUMS++;
    }
  }
  //Vienna Add Button action performed
  void ALPVAddButton_actionPerformed(ActionEvent e)
  {
    // Vienna starts at offset 74, so its last entry, index 22, maps to PLocations[96].
    int num = ALPVChoice.getSelectedIndex()+74;
    boolean exist = false;
    for(int i = 0;i<NUMS;i++)
    {
      if(num==nums[i])
      {
        Output.append("Location already exists."+nl);
        exist = true;
      }
    }
    if(!exist)
    {
      nums[NUMS]=num;
      Locations[NUMLOCATIONS]=PLocations[nums[NUMS]];
      ExitNums[NUMLOCATIONS]=PExitNums[nums[NUMS]];
      Dids[NUMLOCATIONS]=PDids[nums[NUMS]]+"_EXIT_DESC_";
      Names[NUMLOCATIONS]=PNames[nums[NUMS]];
      EDNames[NUMLOCATIONS]=PEDNames[nums[NUMS]];
      PLocationChoice.add(ALPVChoice.getSelectedItem());
      RLocationChoice.add(ALPVChoice.getSelectedItem());
      FLinkChoice.add(ALPVChoice.getSelectedItem());
      SLinkChoice.add(ALPVChoice.getSelectedItem());
      Output.append("Added Vienna Location: "+ALPVChoice.getSelectedItem()+nl);
      NUMLOCATIONS++;
      NUMS++;
    }
  }
  //Custom Add Button action performed
  void ALPCustAddButton_actionPerformed(ActionEvent e)
  {
  }
  //Portal Location Add Button action performed
  void PLocationAddButton_actionPerformed(ActionEvent e)
  {
    // A later click replaces the earlier choice; setting PLocBoolean makes CreateNSCFile write the
    // portal line.
    PortalLocation = PLocationChoice.getSelectedItem();
    PLocBoolean = true;
    Output.append("Portal Location set to "+PortalLocation+nl);
  }
  //Revive Location Add Button action performed
  void RLocationAddButton_actionPerformed(ActionEvent e)
  {
    // As with the portal, a later click replaces the choice, and RLocBoolean makes CreateNSCFile
    // write the reviveloc line.
    ReviveLocation = RLocationChoice.getSelectedItem();
    RLocBoolean = true;
    Output.append("Revive Location set to "+ReviveLocation+nl);
  }
  //QTL Add Button action performed
  void QTLAddButton_actionPerformed(ActionEvent e)
  {
    // Stores the text as typed, even when empty, and clears the field for the next entry.
    Items[NUMITEMS]=QTLTField.getText();
    QTLTField.setText("");
    Output.append(Items[NUMITEMS]+" added to the Quick Things List."+nl);
    NUMITEMS++;
  }
  //Add Location Button action performed
  void ALCAddButton_actionPerformed(ActionEvent e)
  {
    String Name = ALCNameTField.getText();
    String Level = ALCLevelTField.getText();
    boolean tele = teleport.getState();
    boolean have = haven.getState();
    boolean buff = buffer.getState();
    boolean tmap = map.getState();
    String cflags = "";
    int icflags = 0;
    String tstring = "";
    // Marks that the chronicle holds a custom location; Save and Load keep this flag.
    CustomLocationFlag=true;
    // Each ticked box adds its value to a plain integer sum, for example haven and map give 10+8 =
    // 18.
    if(tele)
    {
      icflags+=20;
    }
    if(have)
    {
      icflags+=10;
    }
    if(buff)
    {
      icflags+=40;
    }
    if(tmap)
    {
      icflags+=8;
    }
    // The sum is appended in decimal after 0x00: teleport alone gives 0x0020, and all four give
    // 20+10+40+8 = 78 and 0x0078.
    cflags = "0x00"+icflags;
    // Fields are joined by five spaces; the scene, nui and map names come from the static fields
    // of ALCAdv at the moment of the click.
    CustomLocation="location "+Name+"     "+Level+"     "+ALCAdv.sceneName+"     "+ALCAdv.nuiName+
                    "     "+ALCAdv.mapName+"     "+cflags;
    Locations[NUMLOCATIONS]=CustomLocation;
    // The exit count is the number of ids queued with Add ID, and the CUSTOM marker in Dids is
    // what LinkButton tests.
    ExitNums[NUMLOCATIONS]=NUMCUSTOMIDS;
    Dids[NUMLOCATIONS]="CUSTOM";
    Names[NUMLOCATIONS]=Name;
    // Joins the exit ids with a space after each, for example A and B give A B followed by a
    // space, which the link list handlers split into Exit 0: A and Exit 1: B.
    for(int i = 0;i<NUMCUSTOMIDS;i++)
    {
      tstring+=CDids[i]+" ";
    }
    EDNames[NUMLOCATIONS]=tstring;
    PLocationChoice.add(Name);
    RLocationChoice.add(Name);
    FLinkChoice.add(Name);
    SLinkChoice.add(Name);
    Output.append("Added Custom Location: "+Name+nl);
    // Pos and the Custom.dat records both grow by one per custom location, so Pos[k] names the
    // location of the k-th record.
    Pos[NUMPOSITIONS]=NUMLOCATIONS;
    NUMPOSITIONS++;
    NUMLOCATIONS++;
    try
    {
      FileWriter Custout;
      {
        // A new Custom.dat starts with one comment line, which LoadCurCustLoc skips; later adds
        // open the file in append mode.
        File CustoutFile = new File("SCC/Data/Custom.dat");
        if(!CustoutFile.exists())
        {
          Custout=new FileWriter(CustoutFile);
          Custout.write("// Custom Locations"+nl);
        }
        else
        {
          Custout=new FileWriter("SCC/Data/Custom.dat",true);
        }
      }
      // Record layout: location line, exit count, then id, number and name for each exit.
      Custout.write(CustomLocation+nl);
	    Custout.write(NUMCUSTOMIDS+nl);
	    for(int i =0;i<NUMCUSTOMIDS;i++)
      {
  	    Custout.write(CDids[i]+nl);
   	    Custout.write(CDidsNum[i]+nl);
    	  Custout.write(CDidsName[i]+nl);
      }
      Custout.close();
    }
    catch(FileNotFoundException de){System.err.println("FileStreamsTest: "+de);Output.append("File not written: "+de.getMessage()+nl);}
    catch(IOException de){System.err.println("File not opened properly\n" + de.toString());Output.append("File not written: "+de.getMessage()+nl);}
    // Clears the pending exits so the next custom location starts with none, and the number field
    // goes back to 0.
    NUMCUSTOMIDS = 0;
    ALCNameTField.setText("");
    ALCLevelTField.setText("");
    ALCIdNumTField.setText("0");
    try
    {
      FileWriter Custout=new FileWriter("SCC/Data/predefined.dat",true);
      Custout.write(CustomLocation+nl);
	    Custout.write(NUMCUSTOMIDS+nl);
	    for(int i =0;i<NUMCUSTOMIDS;i++)
      {
  	    Custout.write(CDids[i]+nl);
   	    Custout.write(CDidsNum[i]+nl);
    	  Custout.write(CDidsName[i]+nl);
      }
      Custout.close();
    }
    catch(FileNotFoundException de){System.err.println("FileStreamsTest: "+de);Output.append("File not written: "+de.getMessage()+nl);}
    catch(IOException de){System.err.println("File not opened properly\n" + de.toString());Output.append("File not written: "+de.getMessage()+nl);}
  }
  //Link Exits Add Button action performed
  void LinkButton_actionPerformed(ActionEvent e)
  {
    // Uses the selections as they stand; a number list is filled only once a location has been
    // picked in the matching location list.
    String exit1 = FLinkChoice.getSelectedItem();
    String exit2 = SLinkChoice.getSelectedItem();
    String exitn1 = FLNumChoice.getSelectedItem();
    String exitn2 = SLNumChoice.getSelectedItem();
    int exitn1count = FLNumChoice.getItemCount();
    int exitn2count = SLNumChoice.getItemCount();
    int pexitn1 = Integer.parseInt(exitn1);
    int pexitn2 = Integer.parseInt(exitn2);
    // The NSC line uses the names and the numbers as shown, for example exit Foo,1     Bar,0.
    Exits[NUMEXITS]="exit "+exit1+","+exitn1+"     "+exit2+","+exitn2;
    Output.append("Location "+exit1+" Exit "+exitn1+" linked to "+"Location "+exit2+" Exit "+exitn2+nl);
    // The id suffix starts from the shown number but is raised by one when the number list has
    // fewer than two entries: exit 0 of a single-exit location gets suffix 1, while exit 2 of a
    // four-exit location keeps 2.
    if(exitn1count<2){pexitn1++;}
    if(exitn2count<2){pexitn2++;}
    // Four cases by whether each side's Dids entry is the CUSTOM marker; each case adds two Ids
    // lines, one per direction, pairing one side's exit id with the other side's name.
    if(!((Dids[FLinkChoice.getSelectedIndex()]).equals("CUSTOM")) && !((Dids[SLinkChoice.getSelectedIndex()]).equals("CUSTOM")))
    {
      // Both predefined: prefix plus suffix, then the other location's display name, for example
      // prefix P_EXIT_DESC_ and suffix 1 give P_EXIT_DESC_1 followed by the second location's
      // name.
      Ids[NUMIDS]=Dids[FLinkChoice.getSelectedIndex()]+pexitn1+"    "+Names[SLinkChoice.getSelectedIndex()];
      NUMIDS++;
      Ids[NUMIDS]=Dids[SLinkChoice.getSelectedIndex()]+pexitn2+"    "+Names[FLinkChoice.getSelectedIndex()];
      NUMIDS++;
    }
    else if((Dids[FLinkChoice.getSelectedIndex()]).equals("CUSTOM") && !((Dids[SLinkChoice.getSelectedIndex()]).equals("CUSTOM")))
    {
      // First side custom: reloads its record from Custom.dat into CDids, CDidsNum, CDidsName and
      // NUMCUSTOMIDS, replacing any exits queued for a new custom location, then finds the exit
      // whose number equals the chosen one.
      LoadCurCustLoc(FLinkChoice.getSelectedIndex());
      for(int i=0;i<NUMCUSTOMIDS;i++)
      {
        if(CDidsNum[i]==Integer.parseInt(exitn1))
        {
          currentid=i;
          break;
        }
      }
      // A custom id is used whole, with no suffix, and the predefined side's id is paired with the
      // matched custom exit's name.
      Ids[NUMIDS]=CDids[currentid]+"    "+Names[SLinkChoice.getSelectedIndex()];
      NUMIDS++;
      Ids[NUMIDS]=Dids[SLinkChoice.getSelectedIndex()]+pexitn2+"    "+CDidsName[currentid];
      NUMIDS++;
    }
    else if(!((Dids[FLinkChoice.getSelectedIndex()]).equals("CUSTOM")) && (Dids[SLinkChoice.getSelectedIndex()]).equals("CUSTOM"))
    {
      // Mirror of the case above, with the second side custom and matched against the second exit
      // number.
      LoadCurCustLoc(SLinkChoice.getSelectedIndex());
      for(int i=0;i<NUMCUSTOMIDS;i++)
      {
        if(CDidsNum[i]==Integer.parseInt(exitn2))
        {
          currentid=i;
          break;
        }
      }
      Ids[NUMIDS]=Dids[FLinkChoice.getSelectedIndex()]+pexitn1+"    "+CDidsName[currentid];
      NUMIDS++;
      Ids[NUMIDS]=CDids[currentid]+"    "+Names[FLinkChoice.getSelectedIndex()];
      NUMIDS++;
    }
    else if((Dids[FLinkChoice.getSelectedIndex()]).equals("CUSTOM") && (Dids[SLinkChoice.getSelectedIndex()]).equals("CUSTOM"))
    {
      // Both custom: the overload with its own arrays keeps the two records apart, since the
      // one-argument form loads into shared fields; an unmatched number falls back to index 0.
      String[] tfCDids = new String[MAXCUSTOMIDS];
      String[] tsCDids = new String[MAXCUSTOMIDS];
      String[] tfCDidsName = new String[MAXCUSTOMIDS];
      String[] tsCDidsName = new String[MAXCUSTOMIDS];
      int[] tfCDidsNum = new int[MAXCUSTOMIDS];
      int[] tsCDidsNum = new int[MAXCUSTOMIDS];
      int tfNUMCUSTOMIDS = LoadCurCustLoc(FLinkChoice.getSelectedIndex(),tfCDids,tfCDidsName,tfCDidsNum);
      int tsNUMCUSTOMIDS = LoadCurCustLoc(SLinkChoice.getSelectedIndex(),tsCDids,tsCDidsName,tsCDidsNum);
      int fcurrentid = 0;
      int scurrentid = 0;
      for(int i=0;i<tfNUMCUSTOMIDS;i++)
      {
        if(tfCDidsNum[i]==Integer.parseInt(exitn1))
        {
          fcurrentid=i;
          break;
        }
      }
      for(int i=0;i<tsNUMCUSTOMIDS;i++)
      {
        if(tsCDidsNum[i]==Integer.parseInt(exitn2))
        {
          scurrentid=i;
          break;
        }
      }
      Ids[NUMIDS]=tfCDids[fcurrentid]+"    "+tsCDidsName[scurrentid];
      NUMIDS++;
      Ids[NUMIDS]=tsCDids[scurrentid]+"    "+tfCDidsName[fcurrentid];
      NUMIDS++;
    }

    // The four tests cover every combination, so each click adds one Exits line and two Ids lines.
    NUMEXITS++;
  }
  //Custom Identity Add Button action performed
  void ALCAddIDButton_actionPerformed(ActionEvent e)
  {
    // Queues one exit for the custom location being built; the number field must hold an integer
    // for parseInt, and nothing is written to a file until Add Location.
    CDids[NUMCUSTOMIDS]=ALCDIDTField.getText();
    CDidsName[NUMCUSTOMIDS]=ALCDNameTField.getText();
    CDidsNum[NUMCUSTOMIDS]=Integer.parseInt(ALCIdNumTField.getText());
    NUMCUSTOMIDS++;
    ALCDIDTField.setText("");
    ALCDNameTField.setText("");
    // Offers the next exit number, as Add Location offers 0 for the first.
    ALCIdNumTField.setText(NUMCUSTOMIDS+"");
  }
  //Advanced Button action performed
  void ALCAdvButton_actionPerformed(ActionEvent e)
  {
    // ALCAddButton reads the static scene, nui and map names of ALCAdv whenever Add Location is
    // clicked, so they apply to every later custom location until changed.
    ALCAdv adv = new ALCAdv();
    adv.validate();
    adv.setVisible(true);
  }
  //Write Output to TextFile Button action performed
  void toFileButton_actionPerformed(ActionEvent e)
  {
  	setCursor(waitcursor);
  	try
    {
      // Written to the working folder as ChronName followed by a space and output.txt, replacing
      // any earlier file of that name.
      File outputFile = new File(ChronName+" output.txt");
      FileWriter outputout=new FileWriter(outputFile);
  	  outputout.write(Output.getText());
  	  outputout.close();
  	}
  	catch(FileNotFoundException oe){System.err.println("FileStreamsTest: "+oe);Output.append("File not written: "+oe.getMessage()+nl);setCursor(defaultcursor);return;}
    catch(IOException oe){System.err.println("File not opened properly\n" + oe.toString());Output.append("File not written: "+oe.getMessage()+nl);setCursor(defaultcursor);return;}
    Output.append("Output written to text File."+nl);
    setCursor(defaultcursor);
  }
  //Process of Creating Chronicle
  public void CreateChronicle()
  {
    boolean cus = cashus.getState();
    boolean cuk = cashuk.getState();
    boolean gb = goldbag.getState();
    boolean gcs = goldcoins.getState();
    boolean modday = modernDay.getState();
    boolean mult = multiplayer.getState();
    boolean sttell = storyTeller.getState();
    boolean chain = chained.getState();
    int iflag = 0;
    setCursor(waitcursor);
    Output.append("Creating Chronicle..."+nl);
    // The cash list is built afresh each time, as the flags value is: each ticked cash type adds
    // its token with a trailing space, e.g. US cash and gold coins give "cashus GoldCoins ".
    MONEY = "";
    if(cus){MONEY+="cashus ";}
    if(cuk){MONEY+="cashuk ";}
    if(gb){MONEY+="GoldBag ";}
    if(gcs){MONEY+="GoldCoins ";}
    // Flag bits: modern day 1, multiplayer 2, storyteller 4, chained 8, giving a value from 0 to
    // 15.
    if(modday){iflag++;}
    if(mult){iflag+=2;}
    if(sttell){iflag+=4;}
    if(chain){iflag+=8;}
    // Values 10 to 15 need a hex letter, while lower values are one decimal digit, which reads the
    // same in hex. Example: multiplayer and chained give 2+8 = 10 and 0xA; the defaults give 6 and
    // 0x6.
    switch(iflag)
    {
      case 10:
        ChronFlagsValue = "0xA";
        break;
      case 11:
        ChronFlagsValue = "0xB";
        break;
      case 12:
        ChronFlagsValue = "0xC";
        break;
      case 13:
        ChronFlagsValue = "0xD";
        break;
      case 14:
        ChronFlagsValue = "0xE";
        break;
      case 15:
        ChronFlagsValue = "0xF";
        break;
      default:
        ChronFlagsValue = "0x"+iflag;
        break;
    }
    // MONEY and ChronFlagsValue must be set before these calls, because the NMF and NSC files read
    // them; the script is written and compiled last so its classes exist for packing.
    Output.append("Creating Files..."+nl);
    CreateNSTFile();
    CreateNMFFile();
    CreateNSCFile();
    CreateNLSFile();
    CreateChronScript();
    Output.append("Zipping everything up..."+nl);
    // Stays true only while every jar run starts and succeeds. Interrupts are ignored.
    boolean packed = true;
    try{
      // jar options: c creates, f names the file, 0 stores without compression, M omits the
      // manifest.
      Process p = Runtime.getRuntime().exec("jar cf0M "+ChronName+".nob strings levels scenes Chronicles conversations quests misc");//(nob)
      packed &= p.waitFor() == 0;
    }
    catch (java.io.IOException e){packed = false;}
    catch (java.lang.InterruptedException e){}
    try{
      // Runs after CreateChronScript has compiled, so the fresh .class files are packed. jar is
      // given their names, since no shell expands a pattern for it.
      String classfiles = "";
      String[] files = new File(".").list();
      for(int i =0;i<files.length;i++)
      {
        if(files[i].endsWith(".class")){classfiles+=" "+files[i];}
      }
      Process p = Runtime.getRuntime().exec("jar cf0M Codex.nob"+classfiles);//(nob)
      packed &= p.waitFor() == 0;
    }
    catch (java.io.IOException e){packed = false;}
    catch (java.lang.InterruptedException e){}
    try{
      // Bundles both archives into ChronName.zip, this time compressed, since the 0 option is
      // absent.
      Process p = Runtime.getRuntime().exec("jar cfM "+ChronName+".zip "+ChronName+".nob Codex.nob");
      packed &= p.waitFor() == 0;
    }
    catch (java.io.IOException e){packed = false;}
    catch (java.lang.InterruptedException e){}
    Output.append("Finished!"+nl);
    Output.append(packed ? "Chronicle Created!"+nl : "The jar tool failed, so the chronicle was not created."+nl);
    setCursor(defaultcursor);
  }
  void FLinkChoice_itemStateChanged(ItemEvent e)
  {
    // Exit descriptions are taken from EDNames at the selected index before any rebuild, and the
    // same index is selected again afterwards, so both refer to one location.
    StringTokenizer tokens;
    tokens = new StringTokenizer(EDNames[FLinkChoice.getSelectedIndex()]);
    FLNumChoice.removeAll();
    if(Edited)
    {
      // The rebuild selects the first item, so the chosen location is picked again.
      int chosen = FLinkChoice.getSelectedIndex();
      UpdateData();
      FLinkChoice.select(chosen);
    }
    // Fills exit numbers 0 to ExitNums-1; for example EDNames A B with two exits gives the choices
    // 0 and 1 and the log lines Exit 0: A and Exit 1: B.
    for(int i=0;i<ExitNums[FLinkChoice.getSelectedIndex()];i++)
    {
      FLNumChoice.add(i+"");
    }
    Output.append(nl+"Location: "+FLinkChoice.getSelectedItem()+" Exit Descriptions:"+nl);
    int i=0;
    while (tokens.hasMoreTokens())
    {
      Output.append("Exit "+i+": "+tokens.nextToken()+nl);
      i++;
    }
  }

  /**
   * Same steps as FLinkChoice_itemStateChanged, for the second location and SLNumChoice.
   */
  void SLinkChoice_itemStateChanged(ItemEvent e)
  {
    StringTokenizer tokens;
    tokens = new StringTokenizer(EDNames[SLinkChoice.getSelectedIndex()]);
    SLNumChoice.removeAll();
    if(Edited)
    {
      int chosen = SLinkChoice.getSelectedIndex();
      UpdateData();
      SLinkChoice.select(chosen);
    }
    for(int i=0;i<ExitNums[SLinkChoice.getSelectedIndex()];i++)
    {
      SLNumChoice.add(i+"");
    }
    Output.append(nl+"Location: "+SLinkChoice.getSelectedItem()+" Exit Descriptions:"+nl);
    int i=0;
    while (tokens.hasMoreTokens())
    {
      Output.append("Exit "+i+": "+tokens.nextToken()+nl);
      i++;
    }
  }
  /**
   * Loads one custom record from Custom.dat into the shared fields CustomLocation, NUMCUSTOMIDS,
   * CDids, CDidsNum and CDidsName, and leaves its record number in position.
   */
  private void LoadCurCustLoc(int pos)
  {
    try
    {
      // A missing Custom.dat ends the program with status 1.
      CustLoad = new RandomAccessFile("SCC/Data/Custom.dat","r");
    }
    catch(IOException ae){System.err.println("File not opened properly\n" + ae.toString());System.exit(1);}
    Output.append("Loading Custom Location...");
    // Looks up pos among the location indexes in Pos; its place k in Pos is the record number in
    // Custom.dat.
    position = -1;
    for(int i=0;i<NUMPOSITIONS;i++)
    {
      if(Pos[i]==pos)
      {
        position = i;
        break;
      }
    }
    // When pos is not a custom location, position stays -1, ERROR 1 is logged and the loop below
    // reads no record, so the fields keep their old values.
    if(position==-1)
    {
      Output.append(nl+"*****ERROR 1*****"+nl);
    }
    try
    {
      CustLoad.readLine();
      // Reads records 0 to position in turn and keeps the last one: position 2 reads three records
      // and leaves the third in the fields, after the header line is skipped.
      for(int j=-1;j<position;j++)
      {
        CustomLocation=CustLoad.readLine().trim();
        NUMCUSTOMIDS=Integer.parseInt(CustLoad.readLine().trim());
        for(int i =0;i<NUMCUSTOMIDS;i++)
        {
          CDids[i]=CustLoad.readLine().trim();
          CDidsNum[i]=Integer.parseInt(CustLoad.readLine().trim());
          CDidsName[i]=CustLoad.readLine().trim();
        }
      }
      CustLoad.close();
      Output.append("Finished!"+nl);
    }
    catch(IOException e){}
  }
  /**
   * Same search and record walk as the one-argument form, but fills the caller's arrays and
   * returns that record's exit count, 0 when pos is not found; the location line is read but
   * dropped, and only position is shared.
   */
  private int LoadCurCustLoc(int pos,String[] tCDids,String[] tCDidsName,int[] tCDidsNum)
  {
    String tCustomLocation = "";
    int tNUMCUSTOMIDS = 0;
    try
    {
      CustLoad = new RandomAccessFile("SCC/Data/Custom.dat","r");
    }
    catch(IOException ae){System.err.println("File not opened properly\n" + ae.toString());System.exit(1);}
    Output.append("Loading Custom Location...");
    position = -1;
    for(int i=0;i<NUMPOSITIONS;i++)
    {
      if(Pos[i]==pos)
      {
        position = i;
        break;
      }
    }
    if(position==-1)
    {
      Output.append(nl+"*****ERROR 1*****"+nl);
    }
    try
    {
      CustLoad.readLine();
      for(int j=-1;j<position;j++)
      {
        tCustomLocation=CustLoad.readLine().trim();
        tNUMCUSTOMIDS=Integer.parseInt(CustLoad.readLine().trim());
        for(int i =0;i<tNUMCUSTOMIDS;i++)
        {
          tCDids[i]=CustLoad.readLine().trim();
          tCDidsNum[i]=Integer.parseInt(CustLoad.readLine().trim());
          tCDidsName[i]=CustLoad.readLine().trim();
        }
      }
      Output.append("Finished!"+nl);
      CustLoad.close();
    }
    catch(IOException e){}
    return tNUMCUSTOMIDS;
  }
  //Process of creating ChronicleScript
  public void CreateChronScript()
  {
  	setCursor(waitcursor);
  	try
    {
      // Writes ChronName+intro.java to the working folder; the class name comes from ChronName, so
      // that name must form a valid Java identifier.
      File ScriptFile = new File(ChronName+"intro.java");
      FileWriter Scriptout=new FileWriter(ScriptFile);
  	  Scriptout.write("// "+ChronName+"intro.java"+nl);
      Scriptout.write("// Generated by Example's Chronicle Creator"+nl+nl);
      // Codex is resolved by javac from the classpath built further down.
      Scriptout.write("public class "+ChronName+"intro extends Codex"+nl);
  	  Scriptout.write("{"+nl+nl);
      Scriptout.write("  boolean show1time = true;"+nl+nl);
      // One CodexQuest field per quest variable, NUMQUESTVARS of them.
      for(int i=0;i<NUMQUESTVARS;i++)
      {
        Scriptout.write("  CodexQuest "+QuestsVars[i]+";"+nl);
      }
      Scriptout.write("  public "+ChronName+"intro()"+nl);
      Scriptout.write("  {"+nl);
      Scriptout.write("  }"+nl+nl);
  	  Scriptout.write("  public void beginscene(int clientGuid, int captureID)");
      Scriptout.write("  {"+nl);
      // With Script set, the intro text runs on the first beginscene only, guarded by show1time,
      // and on every joined call.
      if(Script)
      {
        Scriptout.write("    if (show1time) {"+nl);
        Scriptout.write("      ExecuteText(clientGuid, guid, \"IntroText"+ChronName+"\");"+nl);
        Scriptout.write("      show1time = false;"+nl);
        Scriptout.write("    }"+nl+nl);
      }
      Scriptout.write("  }"+nl+nl);
      Scriptout.write("  public void joined(int clientGuid)");
  	  Scriptout.write("  {"+nl);
      if(Script)
      {
  	    Scriptout.write("    ExecuteText(clientGuid, guid, \"IntroText"+ChronName+"\");"+nl);
      }
  	  Scriptout.write("  }"+nl+nl);
      Scriptout.write("}");
  	  Scriptout.close();
  	}
  	catch(FileNotFoundException ie){System.err.println("FileStreamsTest: "+ie);Output.append("File not written: "+ie.getMessage()+nl);}
    catch(IOException ie){System.err.println("File not opened properly\n" + ie.toString());Output.append("File not written: "+ie.getMessage()+nl);}
    Output.append("Compiling...");
    File JavaDirectory = new File(".");
    String[] javafiles = JavaDirectory.list();
    // Compiles every .java file in the working folder, not only the intro script, running javac
    // once per file.
    if(javafiles!=null)
    {
      for(int i =0;i<javafiles.length;i++)
      {
        if(javafiles[i].endsWith(".java"))
        {
          try{
      	    // The classpath joins classes.zip in CzDirectory, the working folder and CjDirectory
      	    // with the platform's path separator. Each compile finishes before the next starts,
      	    // and its errors are read and discarded, so a full pipe never stops javac.
      	    String sep = File.pathSeparator;
      	    Process p = Runtime.getRuntime().exec("javac -classpath "+CzDirectory+"classes.zip"+sep+"."+sep+CjDirectory+" "+javafiles[i]);
            p.getErrorStream().transferTo(OutputStream.nullOutputStream());
            p.waitFor();
          }
          catch (IOException e){}
          catch (InterruptedException e){}
        }
      }
    }
    Output.append("Finished!"+nl);
    setCursor(defaultcursor);
  }
  public void Load()
  {
    // Same reset as New, but Chronicles, strings, conversations and quests are created when
    // missing so saved files can be moved back into them; levels and scenes are not created.
    Output.setText("");
    Output.append("Loading..."+nl);
    CustomLocationFlag = false;
    NUMLOCATIONS = 0;
    NUMS = 0;
    NUMITEMS = 0;
    NUMCUSTOMIDS = 0;
    NUMEXITS = 0;
    NUMPOSITIONS = 0;
    NUMSCENES = 0;
    NUMQUEST = 0;
    NUMQUESTVARS = 0;
    PortalLocation = "";
    ReviveLocation = "";
    ChronFlagsValue = "";
    MONEY = "";
    Script = false;
    PLocBoolean = false;
    RLocBoolean = false;
    NUMIDS = 0;
    currentid = 0;
    position = 0;
    CustomLocation = "";
    File ChronDirectory = new File("Chronicles");
    if (!ChronDirectory.exists())
    {
        ChronDirectory.mkdir();
    }
    String[] chronfiles = ChronDirectory.list();
    File StrDirectory = new File("strings");
    if (!StrDirectory.exists())
    {
        StrDirectory.mkdir();
    }
    String[] strfiles = StrDirectory.list();
    File ConvDirectory = new File("conversations");
    if (!ConvDirectory.exists())
    {
        ConvDirectory.mkdir();
    }
    String[] convfiles = ConvDirectory.list();
    File NLevelsDir = new File("levels");
    String[] levfiles = NLevelsDir.list();
    File NScenesDir = new File("scenes");
    String[] scefiles = NScenesDir.list();
    File QuestDir = new File("quests");
    if (!QuestDir.exists())
    {
        QuestDir.mkdir();
    }
    String[] quefiles = QuestDir.list();
    File JavaDirectory = new File(".");
    String[] javafiles = JavaDirectory.list();
    File Nob1 = new File("Codex.nob");
    // Nob2 uses ChronName before saved.dat replaces it, so the archive of the chronicle being left
    // is the one removed.
    File Nob2 = new File(ChronName+".nob");
    File Cust = new File("SCC/Data/Custom.dat");
    if(chronfiles!=null)
    {
      for(int i =0;i<chronfiles.length;i++)
      {
        File ChronDirectoryFile = new File("Chronicles/"+chronfiles[i]);
        if(ChronDirectoryFile.exists())
        {
          ChronDirectoryFile.delete();
        }
      }
    }
    if(strfiles!=null)
    {
      for(int i =0;i<strfiles.length;i++)
      {
        File StrDirectoryFile = new File("strings/"+strfiles[i]);
        if(StrDirectoryFile.exists())
        {
          StrDirectoryFile.delete();
        }
      }
    }
    if(convfiles!=null)
    {
      for(int i =0;i<convfiles.length;i++)
      {
        File ConvDirectoryFile = new File("conversations/"+convfiles[i]);
        if(ConvDirectoryFile.exists())
        {
          ConvDirectoryFile.delete();
        }
      }
    }
    if(levfiles!=null)
    {
      for(int i =0;i<levfiles.length;i++)
      {
        File LevDirectoryFile = new File("levels/"+levfiles[i]);
        if(LevDirectoryFile.exists())
        {
          LevDirectoryFile.delete();
        }
      }
    }
    if(scefiles!=null)
    {
      for(int i =0;i<scefiles.length;i++)
      {
        File SceDirectoryFile = new File("scenes/"+scefiles[i]);
        if(SceDirectoryFile.exists())
        {
          SceDirectoryFile.delete();
        }
      }
    }
    if(quefiles!=null)
    {
      for(int i =0;i<quefiles.length;i++)
      {
        File QueDirectoryFile = new File("quests/"+quefiles[i]);
        if(QueDirectoryFile.exists())
        {
          QueDirectoryFile.delete();
        }
      }
    }
    if(javafiles!=null)
    {
      for(int i =0;i<javafiles.length;i++)
      {
        if(javafiles[i].endsWith(".java"))
        {
          File deletejavafiles = new File(javafiles[i]);
          deletejavafiles.delete();
        }
        if(javafiles[i].endsWith(".class"))
        {
          File deleteclassfiles = new File(javafiles[i]);
          deleteclassfiles.delete();
        }
      }
    }
    if(Nob1.exists())
    {
      Nob1.delete();
    }
    if(Nob2.exists())
    {
      Nob2.delete();
    }
    if(Cust.exists())
    {
      Cust.delete();
    }
    // Custom.dat returns before saved.dat is read, so the Pos entries read below match its records
    // again.
    File customfile = new File("SCC/Data/Custom.dat");
    File savedcustomfile = new File("Save/"+LFilename+"/Custom.dat");
    if(savedcustomfile.exists())
    {
      savedcustomfile.renameTo(customfile);
    }
    try
    {
      // Reads saved.dat in exactly the order menuSave writes it; any IOException here ends the
      // program with status 1.
      RandomAccessFile loaded = new RandomAccessFile("Save/"+LFilename+"/saved.dat","r");
      ChronName = loaded.readLine().trim();
      ChronSName = loaded.readLine().trim();
      int ics = Integer.parseInt(loaded.readLine().trim());
      int ick = Integer.parseInt(loaded.readLine().trim());
      int igb = Integer.parseInt(loaded.readLine().trim());
      int igc = Integer.parseInt(loaded.readLine().trim());
      if(ics==1){cashus.setState(true);}else{cashus.setState(false);}
      if(ick==1){cashuk.setState(true);}else{cashuk.setState(false);}
      if(igb==1){goldbag.setState(true);}else{goldbag.setState(false);}
      if(igc==1){goldcoins.setState(true);}else{goldcoins.setState(false);}
      NUMITEMS = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMITEMS;i++)
      {
        Items[i] = loaded.readLine().trim();
      }
      PortalLocation = loaded.readLine().trim();
      int iPLocBoolean = Integer.parseInt(loaded.readLine().trim());
      if(iPLocBoolean==1){PLocBoolean=true;}else{PLocBoolean=false;}
      ReviveLocation = loaded.readLine().trim();
      int iRLocBoolean = Integer.parseInt(loaded.readLine().trim());
      if(iRLocBoolean==1){RLocBoolean=true;}else{RLocBoolean=false;}
      // Location names go only into PLocationChoice here; the other three lists are filled from it
      // once the file is read.
      int count = Integer.parseInt(loaded.readLine().trim());
      for(int i=0;i<count;i++)
      {
        PLocationChoice.add(loaded.readLine().trim());
      }
      int imd = Integer.parseInt(loaded.readLine().trim());
      int imp = Integer.parseInt(loaded.readLine().trim());
      int ist = Integer.parseInt(loaded.readLine().trim());
      int ich = Integer.parseInt(loaded.readLine().trim());
      if(imd==1){modernDay.setState(true);}else{modernDay.setState(false);}
      if(imp==1){multiplayer.setState(true);}else{multiplayer.setState(false);}
      if(ist==1){storyTeller.setState(true);}else{storyTeller.setState(false);}
      if(ich==1){chained.setState(true);}else{chained.setState(false);}
      int tCustLocFlag = Integer.parseInt(loaded.readLine().trim());
      if(tCustLocFlag==1){CustomLocationFlag=true;}else{CustomLocationFlag=false;}
      currentid = Integer.parseInt(loaded.readLine().trim());
      position = Integer.parseInt(loaded.readLine().trim());
      CustomLocation = loaded.readLine().trim();
      ChronFlagsValue = loaded.readLine().trim();
      MONEY = loaded.readLine().trim();
      int iScript = Integer.parseInt(loaded.readLine().trim());
      if(iScript==1){Script=true;}else{Script=false;}
      NUMLOCATIONS = Integer.parseInt(loaded.readLine().trim());
      for(int i=0;i<NUMLOCATIONS;i++)
      {
        Locations[i] = loaded.readLine().trim();
        ExitNums[i] = Integer.parseInt(loaded.readLine().trim());
        Names[i] = loaded.readLine().trim();
        Dids[i] = loaded.readLine().trim();
        EDNames[i] = loaded.readLine().trim();
      }
      NUMS = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMS;i++)
      {
        nums[i] = Integer.parseInt(loaded.readLine().trim());
      }
      NUMCUSTOMIDS = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMCUSTOMIDS;i++)
      {
        CDids[i] = loaded.readLine().trim();
        CDidsNum[i] = Integer.parseInt(loaded.readLine().trim());
        CDidsName[i] = loaded.readLine().trim();
      }
      NUMEXITS = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMEXITS;i++)
      {
        Exits[i] = loaded.readLine().trim();
      }
      NUMPOSITIONS = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMPOSITIONS;i++)
      {
        Pos[i] = Integer.parseInt(loaded.readLine().trim());
      }
      NUMSCENES = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMSCENES;i++)
      {
        Scenes[i] = loaded.readLine().trim();
      }
      NUMIDS = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMIDS;i++)
      {
        Ids[i] = loaded.readLine().trim();
      }
      NUMQUEST = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMQUEST;i++)
      {
        Quests[i] = loaded.readLine().trim();
        QuestsCode[i] = loaded.readLine().trim();
      }
      NUMQUESTVARS = Integer.parseInt(loaded.readLine().trim());
      for(int i =0;i<NUMQUESTVARS;i++)
      {
        QuestsVars[i] = loaded.readLine().trim();
      }
      int iEdited = Integer.parseInt(loaded.readLine().trim());
      if(iEdited==1){Edited=true;}else{Edited=false;}
      ALCAdv.mapName = loaded.readLine().trim();
      ALCAdv.nuiName = loaded.readLine().trim();
      ALCAdv.sceneName = loaded.readLine().trim();
      NPCScripting.lastnum = Integer.parseInt(loaded.readLine().trim());
      // From here paths use the ChronName read above rather than LFilename; the two agree when the
      // folder was made by Save.
      File ConvDirectory2 = new File("conversations");
      File SConvDirectory = new File("Save/"+ChronName+"/conversations");
      ConvDirectory2.mkdirs();
      String[] convfiles2 = SConvDirectory.list();
      if(convfiles2!=null)
      {
        for(int i =0;i<convfiles2.length;i++)
        {
          File ConvDirectoryFile = new File("conversations/"+convfiles2[i]);
          File SConvDirectoryFile = new File("Save/"+ChronName+"/conversations/"+convfiles2[i]);
          SConvDirectoryFile.renameTo(ConvDirectoryFile);
        }
      }
      File QuestDirectory = new File("quests");
      File SQuestDirectory = new File("Save/"+ChronName+"/quests");
      QuestDirectory.mkdirs();
      String[] questfiles = SQuestDirectory.list();
      if(questfiles!=null)
      {
        for(int i =0;i<questfiles.length;i++)
        {
          File questDirectoryFile = new File("quests/"+questfiles[i]);
          File SquestDirectoryFile = new File("Save/"+ChronName+"/quests/"+questfiles[i]);
          SquestDirectoryFile.renameTo(questDirectoryFile);
        }
      }
      // The .java sources return to the working folder; their .class files were deleted above and
      // exist again only after Create Chronicle compiles them.
      File SJavaDirectory = new File("Save/"+ChronName+"/java");
      String[] javafiles2 = SJavaDirectory.list();
      if(javafiles2!=null)
      {
        for(int i=0;i<javafiles2.length;i++)
        {
          File javaDirectoryFile = new File(javafiles2[i]);
          if(javafiles2[i].endsWith(".java"))
          {
            File SjavaDirectoryFile = new File("Save/"+ChronName+"/java/"+javafiles2[i]);
            SjavaDirectoryFile.renameTo(javaDirectoryFile);
          }
        }
      }
      File ntxfile = new File("strings/"+ChronName+".ntx");
      File nvofile = new File("strings/"+ChronName+".nvo");
      File Sntxfile = new File("Save/"+ChronName+"/"+ChronName+".ntx");
      File Snvofile = new File("Save/"+ChronName+"/"+ChronName+".nvo");
      if(Sntxfile.exists())
      {
        Sntxfile.renameTo(ntxfile);
      }
      if(Snvofile.exists())
      {
        Snvofile.renameTo(nvofile);
      }
      loaded.close();
      // Copies each restored name into LocationNames and the revive and link lists, so all four
      // lists and the arrays share one index order again; the loop takes NUMLOCATIONS names,
      // matching the list count at save time.
      for(int i=0;i<NUMLOCATIONS;i++)
      {
        LocationNames[i] = PLocationChoice.getItem(i);
        RLocationChoice.add(PLocationChoice.getItem(i));
        FLinkChoice.add(PLocationChoice.getItem(i));
        SLinkChoice.add(PLocationChoice.getItem(i));
      }
    }
    catch(IOException ae){System.err.println("File not opened properly\n" + ae.toString());System.exit(1);}
    boolean EOF=false;
    try
    {
      // The log is restored separately: a missing output.dat is only reported, and loading still
      // ends with Finished!.
      RandomAccessFile loadedoutput = new RandomAccessFile("Save/"+LFilename+"/output.dat","r");
      while(!EOF)
      {
        // readLine returns null at the end of the file
        String line = loadedoutput.readLine();
        if(line==null)
        {
          EOF=true;
        }
        else
        {
          Output.append(line.trim()+nl);
        }
      }
      loadedoutput.close();
    }
    catch(EOFException eof)
    {
      EOF=true;
    }
    catch(IOException ae)
    {
      System.err.println("File not opened properly\n" + ae.toString());
    }
    Output.append("Finished!"+nl);
  }
  /**
   * Rebuilds the four location lists from LocationNames in location order and clears Edited, so
   * the next selection does not rebuild again; Choice.select fires no ItemEvent, so the callers'
   * reselect does not re-enter their handlers.
   */
  private void UpdateData()
  {
    PLocationChoice.removeAll();
    RLocationChoice.removeAll();
    FLinkChoice.removeAll();
    SLinkChoice.removeAll();
    for(int i=0;i<NUMLOCATIONS;i++)
    {
      PLocationChoice.add(LocationNames[i]);
      RLocationChoice.add(LocationNames[i]);
      FLinkChoice.add(LocationNames[i]);
      SLinkChoice.add(LocationNames[i]);
    }
    Edited = false;
  }
  /**
   * Acts only after an edit, when the lists may hold stale names; the chosen index is restored
   * after the rebuild.
   */
  void PLocationChoice_itemStateChanged(ItemEvent e)
  {
    if(Edited)
    {
      int chosen = PLocationChoice.getSelectedIndex();
      UpdateData();
      PLocationChoice.select(chosen);
    }
  }

  /**
   * Same as PLocationChoice_itemStateChanged, for the revive list.
   */
  void RLocationChoice_itemStateChanged(ItemEvent e)
  {
    if(Edited)
    {
      int chosen = RLocationChoice.getSelectedIndex();
      UpdateData();
      RLocationChoice.select(chosen);
    }
  }
}
