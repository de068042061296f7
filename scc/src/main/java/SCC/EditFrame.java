/*
 * Lets the user view and change the chronicle held in CCreatorFrame's static arrays: locations,
 * exit links and four string tables for levels, exits, scenes and quests. LoadData rebuilds every
 * Choice with exactly one item per array slot, and a blank item for an empty slot, so a Choice's
 * selected index is also the slot index. Selecting an item splits that slot's whitespace-separated
 * text into the fields and checkboxes. Save and rename buttons rebuild a line from those widgets
 * and store it back in the same slot. Delete buttons blank the slot, and all but the Level Names
 * one call LoadData so the list shows the gap.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Button;
import java.awt.Checkbox;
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
import java.util.StringTokenizer;

/**
 * The fields are only widgets; all data lives in CCreatorFrame's static arrays and counts, which
 * this frame reads and writes directly.
 */
public class EditFrame extends Frame {
    BevelPanel Panel1 = new BevelPanel();
    XYLayout xYLayout2 = new XYLayout();
    Label label1 = new Label();
    /**
     * Filled from LocationNames, yet its selected index is used to read and write Locations, so
     * both arrays must keep the same slot order.
     */
    Choice LChoice = new Choice();
    Label label2 = new Label();
    TextField LNameTField = new TextField();
    Label label3 = new Label();
    TextField LLevelTField = new TextField();
    Label label4 = new Label();
    TextField LSceneTField = new TextField();
    Label label5 = new Label();
    TextField LNUITField = new TextField();
    Label label6 = new Label();
    TextField LMapTField = new TextField();
    Label label7 = new Label();
    TextField LFlagsTField = new TextField();
    /**
     * The four location flag boxes; when any of them is ticked on save, they replace the Location
     * Flags field entirely.
     */
    Checkbox map = new Checkbox();
    Checkbox teleport = new Checkbox();
    Checkbox buffer = new Checkbox();
    Checkbox haven = new Checkbox();
    Label label8 = new Label();
    Button LSaveButton = new Button();
    Button LDeleteButton = new Button();
    /**
     * Holds one item per Exits slot, showing the second and third tokens of each exit line.
     */
    Choice EnumChoice = new Choice();
    Label label9 = new Label();
    TextField EFExitTField = new TextField();
    TextField ESExitTField = new TextField();
    Label label10 = new Label();
    Button EDeleteButton = new Button();
    Button ESaveButton = new Button();
    /**
     * Paired with EFExitTField: an exit token "name,num" is split at its comma, with the part
     * before it going to the wide field and the part after it to this narrow one; ESExitNumTField
     * works the same way for the second exit.
     */
    TextField EFExitNumTField = new TextField();
    TextField ESExitNumTField = new TextField();
    Label label11 = new Label();
    Label label12 = new Label();
    /**
     * Lists LocationNames, but its handlers index Names, so the two arrays are matched slot for
     * slot.
     */
    Choice SLChoice = new Choice();
    TextField SLTField = new TextField();
    Button SLDeleteButton = new Button();
    Button SLRenameButton = new Button();
    Label label13 = new Label();
    Button SEDeleteButton = new Button();
    Button SERenameButton = new Button();
    /**
     * Shows only the first token of each Ids entry; SSChoice and SQChoice do the same for Scenes
     * and Quests.
     */
    Choice SEChoice = new Choice();
    TextField SETField = new TextField();
    Button SSDeleteButton = new Button();
    Button SSRenameButton = new Button();
    Label label14 = new Label();
    Choice SSChoice = new Choice();
    TextField SSTField = new TextField();
    Button SQDeleteButton = new Button();
    Button SQRenameButton = new Button();
    Label label15 = new Label();
    Choice SQChoice = new Choice();
    TextField SQTField = new TextField();
    Button CloseButton = new Button();
    /**
     * lock maps to bit 0x1 of an exit's optional code token, and oneway maps to bit 0x100.
     */
    Checkbox lock = new Checkbox();
    Checkbox oneway = new Checkbox();

    /**
     * If jbInit throws, the stack trace is printed and the frame is still returned with whatever
     * setup finished before the failure.
     */
    public EditFrame () {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers every listener and places each widget at fixed pixel positions on one BevelPanel.
     * It then fills the lists from CCreatorFrame and marks the chronicle as edited, which happens
     * as soon as the frame is built, whether or not anything is changed later.
     */
    private void jbInit () throws Exception {
        SLDeleteButton.setLabel("Delete String");
        SLDeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SLDeleteButton_actionPerformed(e);
            }
        });
        SLRenameButton.setLabel("Rename String");
        SLRenameButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SLRenameButton_actionPerformed(e);
            }
        });
        label13.setText("Exit Names");
        SEDeleteButton.setLabel("Delete String");
        SEDeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SEDeleteButton_actionPerformed(e);
            }
        });
        SERenameButton.setLabel("Rename String");
        SERenameButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SERenameButton_actionPerformed(e);
            }
        });
        SEChoice.addItemListener(new ItemListener() {
            public void itemStateChanged (ItemEvent e) {
                SEChoice_itemStateChanged(e);
            }
        });
        SSDeleteButton.setLabel("Delete String");
        SSDeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SSDeleteButton_actionPerformed(e);
            }
        });
        SSRenameButton.setLabel("Rename String");
        SSRenameButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SSRenameButton_actionPerformed(e);
            }
        });
        label14.setText("Scene Names");
        SSChoice.addItemListener(new ItemListener() {
            public void itemStateChanged (ItemEvent e) {
                SSChoice_itemStateChanged(e);
            }
        });
        SQDeleteButton.setLabel("Delete String");
        SQDeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SQDeleteButton_actionPerformed(e);
            }
        });
        SQRenameButton.setLabel("Rename String");
        SQRenameButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                SQRenameButton_actionPerformed(e);
            }
        });
        label15.setText("Quests Names");
        SQChoice.addItemListener(new ItemListener() {
            public void itemStateChanged (ItemEvent e) {
                SQChoice_itemStateChanged(e);
            }
        });
        CloseButton.setLabel("Close");
        lock.setLabel("Lock");
        oneway.setLabel("One Way");
        CloseButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                CloseButton_actionPerformed(e);
            }
        });
        label12.setText("Level Names");
        SLChoice.addItemListener(new ItemListener() {
            public void itemStateChanged (ItemEvent e) {
                SLChoice_itemStateChanged(e);
            }
        });
        // The XYConstraints below use absolute coordinates, so this size must stay large enough
        // for the right-hand column, which reaches x=532, and for the buttons, which reach y=530.
        setSize(new Dimension(571, 571));
        setTitle("Edit Chronicle");
        // Closing the window disposes only this frame; the shared arrays keep any edits already
        // stored.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        label1.setFont(new Font("Dialog", Font.BOLD, 12));
        label1.setText("Locations");
        LChoice.addItemListener(new ItemListener() {
            public void itemStateChanged (ItemEvent e) {
                LChoice_itemStateChanged(e);
            }
        });
        label2.setText("Name:");
        label3.setText("Level:");
        label4.setText("Starting Scene:");
        label5.setText("Nui:");
        label6.setText("Map:");
        label7.setText("Location Flags:");
        map.setFont(new Font("Dialog", Font.PLAIN, 10));
        map.setLabel("Location should be shown on the map.");
        teleport.setLabel("Teleports can't be created here.");
        buffer.setLabel("Clearing the buffer is required.");
        haven.setLabel("Location is a haven.");
        label8.setFont(new Font("Dialog", Font.BOLD, 12));
        label8.setText("Exit Links");
        LSaveButton.setLabel("Save Changes");
        LSaveButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                LSaveButton_actionPerformed(e);
            }
        });
        LDeleteButton.setLabel("Delete Location");
        EnumChoice.addItemListener(new ItemListener() {
            public void itemStateChanged (ItemEvent e) {
                EnumChoice_itemStateChanged(e);
            }
        });
        LDeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                LDeleteButton_actionPerformed(e);
            }
        });
        label9.setText("First Exit:");
        label10.setText("Second Exit:");
        EDeleteButton.setLabel("Delete Exit Link");
        EDeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                EDeleteButton_actionPerformed(e);
            }
        });
        label11.setFont(new Font("Dialog", Font.BOLD, 12));
        label11.setText("Strings");
        ESaveButton.setLabel("Save Changes");
        ESaveButton.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                ESaveButton_actionPerformed(e);
            }
        });
        haven.setFont(new Font("Dialog", Font.PLAIN, 10));
        buffer.setFont(new Font("Dialog", Font.PLAIN, 10));
        teleport.setFont(new Font("Dialog", Font.PLAIN, 10));
        Panel1.setLayout(xYLayout2);
        add(Panel1, "Center");
        Panel1.add(label1, new XYConstraints(8, 26, 60, 19));
        Panel1.add(LChoice, new XYConstraints(8, 45, 191, 21));
        Panel1.add(label2, new XYConstraints(9, 79, 42, 19));
        Panel1.add(LNameTField, new XYConstraints(53, 78, 145, 21));
        Panel1.add(label3, new XYConstraints(8, 106, 36, 19));
        Panel1.add(LLevelTField, new XYConstraints(53, 105, 145, 21));
        Panel1.add(label4, new XYConstraints(6, 132, 86, 19));
        Panel1.add(LSceneTField, new XYConstraints(93, 131, 105, 21));
        Panel1.add(label5, new XYConstraints(8, 159, 25, 18));
        Panel1.add(LNUITField, new XYConstraints(53, 157, 145, 21));
        Panel1.add(label6, new XYConstraints(8, 184, 42, 20));
        Panel1.add(LMapTField, new XYConstraints(53, 183, 145, 21));
        Panel1.add(label7, new XYConstraints(9, 214, 87, 20));
        Panel1.add(LFlagsTField, new XYConstraints(96, 214, 102, 21));
        Panel1.add(map, new XYConstraints(8, 299, 208, 18));
        Panel1.add(teleport, new XYConstraints(8, 238, 170, 18));
        Panel1.add(buffer, new XYConstraints(8, 278, 168, 18));
        Panel1.add(haven, new XYConstraints(8, 258, 117, 18));
        Panel1.add(label8, new XYConstraints(10, 375, 57, 19));
        Panel1.add(LSaveButton, new XYConstraints(8, 323, 190, 21));
        Panel1.add(LDeleteButton, new XYConstraints(8, 349, 190, 21));
        Panel1.add(EnumChoice, new XYConstraints(8, 398, 209, 21));
        Panel1.add(label9, new XYConstraints(8, 431, 54, 19));
        Panel1.add(EFExitTField, new XYConstraints(77, 431, 118, 21));
        Panel1.add(ESExitTField, new XYConstraints(77, 457, 118, 21));
        Panel1.add(label10, new XYConstraints(8, 457, 68, 19));
        Panel1.add(EDeleteButton, new XYConstraints(8, 509, 190, 21));
        Panel1.add(ESaveButton, new XYConstraints(8, 484, 190, 21));
        Panel1.add(EFExitNumTField, new XYConstraints(198, 431, 18, 21));
        Panel1.add(ESExitNumTField, new XYConstraints(198, 457, 18, 21));
        Panel1.add(label11, new XYConstraints(257, 26, 43, 19));
        Panel1.add(label12, new XYConstraints(257, 47, 79, 19));
        Panel1.add(SLChoice, new XYConstraints(257, 70, 125, 21));
        Panel1.add(SLTField, new XYConstraints(390, 71, 142, 21));
        Panel1.add(SLDeleteButton, new XYConstraints(257, 103, 123, 21));
        Panel1.add(SLRenameButton, new XYConstraints(390, 103, 142, 21));
        Panel1.add(label13, new XYConstraints(257, 143, 67, 19));
        Panel1.add(SEDeleteButton, new XYConstraints(257, 197, 123, 21));
        Panel1.add(SERenameButton, new XYConstraints(390, 197, 142, 21));
        Panel1.add(SEChoice, new XYConstraints(257, 165, 125, 21));
        Panel1.add(SETField, new XYConstraints(390, 165, 142, 21));
        Panel1.add(SSDeleteButton, new XYConstraints(257, 292, 123, 21));
        Panel1.add(SSRenameButton, new XYConstraints(390, 292, 142, 21));
        Panel1.add(label14, new XYConstraints(257, 239, 83, 19));
        Panel1.add(SSChoice, new XYConstraints(257, 260, 125, 21));
        Panel1.add(SSTField, new XYConstraints(390, 260, 142, 21));
        Panel1.add(SQDeleteButton, new XYConstraints(257, 395, 123, 21));
        Panel1.add(SQRenameButton, new XYConstraints(390, 395, 142, 21));
        Panel1.add(label15, new XYConstraints(257, 342, 87, 19));
        Panel1.add(SQChoice, new XYConstraints(257, 364, 125, 21));
        Panel1.add(SQTField, new XYConstraints(390, 365, 142, 21));
        Panel1.add(CloseButton, new XYConstraints(387, 502, 143, 20));
        Panel1.add(lock, new XYConstraints(221, 432, -1, 18));
        Panel1.add(oneway, new XYConstraints(221, 457, 74, 18));
        LoadData();
        CCreatorFrame.Edited = true;
    }

    private void LoadData () {
        // Clearing first is needed because LoadData runs again after deletes; without it each call
        // would append another copy of every list and break the match between item index and array
        // slot.
        EnumChoice.removeAll();
        for (int i = 0; i < CCreatorFrame.NUMEXITS; i++) { // Add exit links
            // An empty slot still gets a blank item so positions stay aligned with Exits. A
            // non-empty entry needs at least three tokens, or nextToken throws
            // NoSuchElementException. For "exit A,1     B,2 0x1" the item becomes "A,1 B,2".
            if (!CCreatorFrame.Exits[i].equals("")) {
                StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Exits[i]);
                tokens.nextToken();
                String texitname = tokens.nextToken() + " ";
                texitname = texitname + tokens.nextToken();
                EnumChoice.add(texitname);
            } else {
                EnumChoice.add("");
            }
        }
        SLChoice.removeAll();
        LChoice.removeAll();
        // Both location lists come from the same array in the same order, so an index picked in
        // either one addresses the same slot.
        for (int i = 0; i < CCreatorFrame.NUMLOCATIONS; i++) {
            SLChoice.add(CCreatorFrame.LocationNames[i]);
            LChoice.add(CCreatorFrame.LocationNames[i]);
        }
        SEChoice.removeAll();
        for (int i = 0; i < CCreatorFrame.NUMIDS; i++) {
            StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Ids[i]);
            // A blank or whitespace-only entry yields no tokens, so the item falls back to ""
            // instead of throwing.
            SEChoice.add(tokens.hasMoreTokens() ? tokens.nextToken() : "");
        }
        SSChoice.removeAll();
        for (int i = 0; i < CCreatorFrame.NUMSCENES; i++) {
            StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Scenes[i]);
            SSChoice.add(tokens.hasMoreTokens() ? tokens.nextToken() : "");
        }
        SQChoice.removeAll();
        for (int i = 0; i < CCreatorFrame.NUMQUEST; i++) {
            StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Quests[i]);
            SQChoice.add(tokens.hasMoreTokens() ? tokens.nextToken() : "");
        }
    }

    void CloseButton_actionPerformed (ActionEvent e) {
        dispose();
    }

    void LChoice_itemStateChanged (ItemEvent e) {
//Updates the location data side of the window
        StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Locations[LChoice.getSelectedIndex()]);
        // A deleted location is an empty entry, and picking it leaves the fields as they are.
        if (!tokens.hasMoreTokens()) return;
        // The first token is the line's leading keyword and is dropped, and the next six fill the
        // fields in stored order. An entry with fewer than seven tokens makes nextToken throw part
        // way through, leaving the earlier fields already updated.
        tokens.nextToken();
        LNameTField.setText(tokens.nextToken());
        LLevelTField.setText(tokens.nextToken());
        LSceneTField.setText(tokens.nextToken());
        LNUITField.setText(tokens.nextToken());
        LMapTField.setText(tokens.nextToken());
        LFlagsTField.setText(tokens.nextToken());
    }

    /**
     * Builds a location line with five-space separators in the order LChoice_itemStateChanged
     * reads back. Any field containing spaces becomes several tokens and shifts every later field
     * when the line is read again.
     */
    void LSaveButton_actionPerformed (ActionEvent e) {
//This button is to save any location changes
        String TLocation = "location  " + LNameTField.getText() + "     " + LLevelTField.getText() + "     " + LSceneTField.getText() + "     " + LNUITField.getText() + "     " + LMapTField.getText() + "     ";
        /* This code works out then attaches the location flags to the end of the location */
        CCreatorFrame.Output.append(TLocation);
        boolean tele = teleport.getState();
        boolean have = haven.getState();
        boolean buff = buffer.getState();
        boolean maps = map.getState();
        // Ticked boxes take precedence over whatever is typed in the Location Flags field, which
        // is used only when all four boxes are clear.
        if (tele || have || buff || maps) {
            String cflags = "";
            int icflags = 0;
            // The values are added in decimal but printed after "0x". This works because each flag
            // owns its own digit and no sum carries: teleport 20 plus buffer 40 gives 60 and the
            // text "0x0060", and all four together give 78 and "0x0078".
            if (tele) { icflags += 20; }
            if (have) { icflags += 10; }
            if (buff) { icflags += 40; }
            if (maps) { icflags += 8; }
            cflags = "0x" + "00" + icflags;
            TLocation = TLocation + cflags;
        } else {
            TLocation = TLocation + LFlagsTField.getText();
        }
        // LocationNames is not updated and LoadData is not called, so a changed name does not
        // appear in LChoice or SLChoice.
        CCreatorFrame.Locations[LChoice.getSelectedIndex()] = TLocation;
    }

    void LDeleteButton_actionPerformed (ActionEvent e) {
//This button deletes the selected location from the chronicle (only from memory)
        CCreatorFrame.Locations[LChoice.getSelectedIndex()] = "";
        // Blanking LocationNames as well as Locations makes LoadData show the slot as an empty
        // item. After the reload, the Choice selects its first item without firing an item event,
        // so the fields still show the deleted location.
        CCreatorFrame.LocationNames[LChoice.getSelectedIndex()] = "";
        LoadData();
    }

    void EnumChoice_itemStateChanged (ItemEvent e) {
//This changes the exit link data on the screen depending on which you select
        StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Exits[EnumChoice.getSelectedIndex()]);
        if (!tokens.hasMoreTokens()) return;
        // Skips the leading keyword. The second and third tokens must each contain a comma, since
        // indexOf returns -1 otherwise and substring(0, -1) throws.
        tokens.nextToken();
        String Fexit = tokens.nextToken();
        EFExitTField.setText(Fexit.substring(0, Fexit.indexOf(',')));
        EFExitNumTField.setText(Fexit.substring(Fexit.indexOf(',') + 1));
        String Sexit = tokens.nextToken();
        ESExitTField.setText(Sexit.substring(0, Sexit.indexOf(',')));
        ESExitNumTField.setText(Sexit.substring(Sexit.indexOf(',') + 1));
        // The boxes follow the stored code, so saving again keeps it.
        int codes = tokens.hasMoreTokens() ? Integer.decode(tokens.nextToken()) : 0;
        // Integer.decode accepts the "0x" prefix, so "0x101" gives 257 and ticks both boxes; a
        // missing fourth token counts as 0 and clears both.
        lock.setState((codes & 0x1) != 0);
        oneway.setState((codes & 0x100) != 0);
    }

    void ESaveButton_actionPerformed (ActionEvent e) {
//This saves any changes made to the exit link
        boolean l = lock.getState();
        boolean w = oneway.getState();
        String exitcodes = "";
        // The two codes combine, so both boxes ticked give " 0x101".
        if (l) exitcodes = " 0x1";
        if (w) exitcodes = l ? " 0x101" : " 0x100";
        // Written in the "exit first,num     second,num code" layout that LoadData and
        // EnumChoice_itemStateChanged parse. Without a LoadData call, the EnumChoice item keeps
        // its old text until the next reload.
        CCreatorFrame.Exits[EnumChoice.getSelectedIndex()] = "exit " + EFExitTField.getText() + "," + EFExitNumTField.getText() + "     " + ESExitTField.getText() + "," + ESExitNumTField.getText() + exitcodes;
    }

    void EDeleteButton_actionPerformed (ActionEvent e) {
//This removes that particular exit link
        CCreatorFrame.Exits[EnumChoice.getSelectedIndex()] = "";
        // Reloading turns the slot into a blank item, but the exit fields keep their old values
        // until another exit is picked.
        LoadData();
    }

    /**
     * Looks up Names by the index of the selected location name, not by the item text, so Names
     * must be ordered like LocationNames.
     */
    void SLChoice_itemStateChanged (ItemEvent e) {
//This shows the text in the choice box in the textfield next to it
        SLTField.setText(CCreatorFrame.Names[SLChoice.getSelectedIndex()]);
    }

    /**
     * Only Names changes; SLChoice still lists LocationNames, so the rename does not show in the
     * list.
     */
    void SLRenameButton_actionPerformed (ActionEvent e) {
//This renames the selected string with whatever is in the textfield next to its choice box
        CCreatorFrame.Names[SLChoice.getSelectedIndex()] = SLTField.getText();
    }

    /**
     * Unlike the other delete buttons, this one does not reload the lists, and the text field
     * keeps the old text.
     */
    void SLDeleteButton_actionPerformed (ActionEvent e) {
//This removes that particular string
        CCreatorFrame.Names[SLChoice.getSelectedIndex()] = "";
    }

    /**
     * Ids entries hold a key followed by the text. The key is skipped and the remaining words are
     * joined with single spaces, so "key   hi   there" shows as " hi there". An empty entry shows
     * as empty.
     */
    void SEChoice_itemStateChanged (ItemEvent e) {
//this loads the specific strings data
        StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Ids[SEChoice.getSelectedIndex()]);
        String SEName = "";
        if (tokens.hasMoreTokens()) tokens.nextToken();
        while (tokens.hasMoreTokens()) {
            SEName = SEName + " " + tokens.nextToken();
        }
        SETField.setText(SEName);
    }

    /**
     * Stores the key shown in SEChoice, six spaces, then the field text. The leading space that
     * SEChoice_itemStateChanged puts before the text collapses on the next tokenize, so loading
     * and then saving keeps the same words.
     */
    void SERenameButton_actionPerformed (ActionEvent e) {
//this saves the specific strings data
        CCreatorFrame.Ids[SEChoice.getSelectedIndex()] = SEChoice.getSelectedItem() + "      " + SETField.getText();
    }

    void SEDeleteButton_actionPerformed (ActionEvent e) {
//this deletes the specific strings data
        CCreatorFrame.Ids[SEChoice.getSelectedIndex()] = "";
        // Rebuilding shows the emptied slot as a blank item in SEChoice and keeps positions
        // aligned with Ids.
        LoadData();
    }

    /**
     * Works like the Ids handler: it drops the key token of the Scenes entry and joins the rest
     * with single spaces after a leading space, so "key  a  b" shows as " a b".
     */
    void SSChoice_itemStateChanged (ItemEvent e) {
//this loads the specific strings data
        StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Scenes[SSChoice.getSelectedIndex()]);
        String SSName = "";
        if (tokens.hasMoreTokens()) tokens.nextToken();
        while (tokens.hasMoreTokens()) {
            SSName = SSName + " " + tokens.nextToken();
        }
        SSTField.setText(SSName);
    }

    /**
     * Writes the key, six spaces and the text back into Scenes at the selected slot; the list
     * shows only keys, so its item text does not need to change.
     */
    void SSRenameButton_actionPerformed (ActionEvent e) {
//this saves the specific strings data
        CCreatorFrame.Scenes[SSChoice.getSelectedIndex()] = SSChoice.getSelectedItem() + "      " + SSTField.getText();
    }

    void SSDeleteButton_actionPerformed (ActionEvent e) {
//this deletes the specific strings data
        CCreatorFrame.Scenes[SSChoice.getSelectedIndex()] = "";
        // The reload makes the cleared Scenes slot appear as a blank item.
        LoadData();
    }

    /**
     * Mirrors the Scenes handler for Quests; an empty entry shows an empty field.
     */
    void SQChoice_itemStateChanged (ItemEvent e) {
//this loads the specific strings data
        StringTokenizer tokens = new StringTokenizer(CCreatorFrame.Quests[SQChoice.getSelectedIndex()]);
        String SQName = "";
        if (tokens.hasMoreTokens()) tokens.nextToken();
        while (tokens.hasMoreTokens()) {
            SQName = SQName + " " + tokens.nextToken();
        }
        SQTField.setText(SQName);
    }

    /**
     * Stores the displayed key plus the text into Quests. For a blank slot the key is "", so the
     * first word of the text becomes the key on the next reload.
     */
    void SQRenameButton_actionPerformed (ActionEvent e) {
//this saves the specific strings data
        CCreatorFrame.Quests[SQChoice.getSelectedIndex()] = SQChoice.getSelectedItem() + "      " + SQTField.getText();
    }

    void SQDeleteButton_actionPerformed (ActionEvent e) {
//this deletes the specific strings data
        CCreatorFrame.Quests[SQChoice.getSelectedIndex()] = "";
        // Rebuilding keeps SQChoice at one item per Quests slot, with the cleared slot shown
        // blank.
        LoadData();
    }
}
