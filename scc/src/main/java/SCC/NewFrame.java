/*
 * Dialog that starts a new chronicle: the user types a filename and a name, and OK publishes both
 * through static fields of CCreatorFrame, logs the start to CCreatorFrame.Output, creates a set of
 * working directories and closes. Cancel and the close box only dispose the window and leave
 * CCreatorFrame untouched. Nothing checks the entered text, so empty fields are stored as empty
 * strings.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

public class NewFrame extends Frame {
    BevelPanel panel1 = new BevelPanel();
    Label label1 = new Label();
    TextField ChronFNameTField = new TextField();
    Button okButton = new Button();
    Button CancelButton = new Button();
    /**
     * Platform line separator, so the log lines end the way the host expects, such as \n or \r\n.
     */
    String nl = System.getProperty("line.separator");
    Label label2 = new Label();
    TextField ChronNameTField = new TextField();

    public NewFrame() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setSize(new Dimension(313, 176));
        this.setTitle("New Chronicle");
        label1.setText("Chronicle Filename:");
        okButton.setLabel("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed(e);
            }
        });
        CancelButton.setLabel("Cancel");
        label2.setText("Chronicle Name:");
        CancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CancelButton_actionPerformed(e);
            }
        });
        // The close box acts as Cancel.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        this.add(panel1, BorderLayout.CENTER);
        // Each constraint is x, y, width, height in pixels inside panel1; each label sits one
        // pixel below its field (24 against 23, 57 against 56) so the text lines up with the
        // field's text.
        panel1.add(label1, new XYConstraints(8, 24, 112, 18));
        panel1.add(ChronFNameTField, new XYConstraints(125, 23, 169, 21));
        panel1.add(okButton, new XYConstraints(8, 86, 286, 21));
        panel1.add(CancelButton, new XYConstraints(8, 113, 286, 21));
        panel1.add(label2, new XYConstraints(8, 57, 97, 18));
        panel1.add(ChronNameTField, new XYConstraints(108, 56, 186, 21));
    }

    void CancelButton_actionPerformed(ActionEvent e) {
        dispose();
    }

    void okButton_actionPerformed(ActionEvent e) {
        // ChronName takes the filename field and ChronSName the name field, so the "Name:" line
        // logged below shows the filename text.
        CCreatorFrame.ChronName = ChronFNameTField.getText();
        CCreatorFrame.ChronSName = ChronNameTField.getText();
        CCreatorFrame.Output.append("New Chronicle started." + nl +
                                    "Name: " + CCreatorFrame.ChronName + nl);
        File ChronDirectory = new File("Chronicles");
        File StrDirectory = new File("strings");
        File ConvDirectory = new File("conversations");
        File LevelDirectory = new File("levels");
        File ScenesDirectory = new File("scenes");
        File QuestDirectory = new File("quests");
        // Each directory is relative to the working directory; mkdir returns false when the
        // directory already exists or cannot be made, and that result is ignored, so a second new
        // chronicle reuses the same folders.
        ChronDirectory.mkdir();
        StrDirectory.mkdir();
        ConvDirectory.mkdir();
        LevelDirectory.mkdir();
        ScenesDirectory.mkdir();
        QuestDirectory.mkdir();
        // The window closes only after the static fields and directories are set.
        dispose();
    }
}
