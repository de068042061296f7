/*
 * Options window that edits four settings held in static fields of CCreatorFrame: the Classes.zip
 * location, the Codex directory, the Vampire directory and whether Java files are deleted. jbInit
 * copies the current values into the three text fields and the checkbox when the window is built,
 * so it shows the settings as they stood at construction. Set writes all four back and closes;
 * Cancel and the close box close without writing, so any edits are discarded.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

public class Option extends Frame {
    BevelPanel Panel1 = new BevelPanel();
    XYLayout xYLayout2 = new XYLayout();
    Label label1 = new Label();
    Label label2 = new Label();
    TextField classesTField = new TextField();
    Label label3 = new Label();
    TextField codexTField = new TextField();
    Button SetButton = new Button();
    Button CancelButton = new Button();
    Label label4 = new Label();
    TextField vampTField = new TextField();
    Checkbox deletecheckbox = new Checkbox();

    public Option() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setSize(new Dimension(400, 244));
        this.setTitle("Options");
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                this_windowClosing(e);
            }
        });
        label1.setFont(new Font("Dialog", Font.BOLD, 14));
        label1.setText("Options");
        label2.setText("Location of Classes.zip:");
        // CzDirectory feeds the Classes.zip field and CjDirectory the Codex field;
        // SetButton_actionPerformed writes them back in the same pairing.
        classesTField.setText(CCreatorFrame.CzDirectory);
        label3.setText("Location of Codex directory:");
        codexTField.setText(CCreatorFrame.CjDirectory);
        SetButton.setLabel("Set");
        SetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SetButton_actionPerformed(e);
            }
        });
        CancelButton.setLabel("Cancel");
        label4.setText("Location of Vampire directory:");
        vampTField.setText(CCreatorFrame.VampDirectory);
        // The checkbox starts from CCreatorFrame.deleteJava, as the three fields do.
        deletecheckbox.setState(CCreatorFrame.deleteJava);
        deletecheckbox.setLabel("Delete Java Files");
        CancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CancelButton_actionPerformed(e);
            }
        });
        // Panel1 uses an XYLayout, so every child below is placed at an absolute x, y, width,
        // height in pixels.
        Panel1.setLayout(xYLayout2);
        this.add(Panel1, BorderLayout.CENTER);
        Panel1.add(label1, new XYConstraints(8, 15, 57, 18));
        Panel1.add(label2, new XYConstraints(8, 46, 136, 18));
        Panel1.add(classesTField, new XYConstraints(171, 44, 161, 21));
        Panel1.add(label3, new XYConstraints(8, 81, 154, 18));
        Panel1.add(codexTField, new XYConstraints(171, 79, 161, 21));
        // Set and Cancel stack at the right edge, both at x 329 and 26 pixels apart (156 and 182).
        Panel1.add(SetButton, new XYConstraints(329, 156, 53, 21));
        Panel1.add(CancelButton, new XYConstraints(329, 182, -1, 21));
        Panel1.add(label4, new XYConstraints(7, 115, 163, 18));
        Panel1.add(vampTField, new XYConstraints(171, 114, 161, 21));
        Panel1.add(deletecheckbox, new XYConstraints(7, 148, 118, 22));
    }

    void CancelButton_actionPerformed(ActionEvent e) {
        dispose();
    }

    /**
     * Closing the window behaves exactly like Cancel.
     */
    void this_windowClosing(WindowEvent e) {
        dispose();
    }

    /**
     * Values are stored exactly as typed, with no trimming and no check that the paths exist; an
     * empty field stores an empty string.
     */
    void SetButton_actionPerformed(ActionEvent e) {
        CCreatorFrame.CzDirectory = classesTField.getText();
        CCreatorFrame.CjDirectory = codexTField.getText();
        CCreatorFrame.VampDirectory = vampTField.getText();
        // The checkbox state replaces deleteJava even if only the paths were edited.
        CCreatorFrame.deleteJava = deletecheckbox.getState();
        dispose();
    }
}
