/*
 * Shows a small AWT window where the user enters a scene name, two scene numbers and short and
 * long descriptions, then registers that scene with the chronicle being edited. Add Scene adds two
 * description entries to the Scenes table and NUMSCENES counter shared through CCreatorFrame. It
 * then appends a section to the chronicle's .nsl file under VampDirectory and a Scene line to a
 * local .nss file, in that order. The three adapter classes at the end only forward button and
 * window events to the matching handlers here.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class CreateScene extends Frame
{
  BevelPanel Panel1 = new BevelPanel();
  XYLayout xYLayout2 = new XYLayout();
  Label label1 = new Label();
  /**
   * The first of the two scene number fields; both go into the scene id exactly as typed, with no
   * check that they are numeric.
   */
  TextField numTField1 = new TextField();
  TextField numTField2 = new TextField();
  Label label2 = new Label();
  TextField nameTField = new TextField();
  Label label3 = new Label();
  Label label4 = new Label();
  TextField SDTField = new TextField();
  TextField LDTField = new TextField();
  Button AddSceneButton = new Button();
  Label label5 = new Label();
  Button CloseButton = new Button();
  /**
   * Platform line ending, used for every line written to the two files and to the Output area.
   */
  String nl = System.getProperty("line.separator");

  /**
   * If jbInit throws, the trace is printed and the window is still created, possibly with only
   * part of its layout.
   */
  public CreateScene()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Places every control at fixed pixel positions with XYLayout; both number fields start at "1",
   * so an untouched form produces ids ending in _1_1.
   */
  private void jbInit() throws Exception {
    numTField1.setText("1");
    label2.setText("Name:");
    label3.setText("Short Description:");
    label4.setText("Long Description:");
    AddSceneButton.setLabel("Add Scene");
    AddSceneButton.addActionListener(new CreateScene_AddSceneButton_actionAdapter(this));
    label5.setFont(new Font("Dialog", Font.BOLD, 14));
    label5.setText("Create Scene");
    CloseButton.setLabel("Close");
    CloseButton.addActionListener(new CreateScene_CloseButton_actionAdapter(this));
    numTField2.setText("1");
    this.setSize(new Dimension(271, 284));
    this.setTitle("Create Scene File");
    this.addWindowListener(new CreateScene_this_windowAdapter(this));
    label1.setText("Scene:");
    Panel1.setLayout(xYLayout2);
    this.add(Panel1, "Center");
    Panel1.add(label1, new XYConstraints(8, 91, 38, 22));
    Panel1.add(numTField1, new XYConstraints(51, 91, 19, 21));
    Panel1.add(numTField2, new XYConstraints(79, 91, 19, 21));
    Panel1.add(label2, new XYConstraints(8, 56, 41, 19));
    Panel1.add(nameTField, new XYConstraints(49, 55, 135, 21));
    Panel1.add(label3, new XYConstraints(8, 129, 103, 18));
    Panel1.add(label4, new XYConstraints(8, 155, 101, 17));
    Panel1.add(SDTField, new XYConstraints(111, 127, 141, 21));
    Panel1.add(LDTField, new XYConstraints(111, 153, 141, 21));
    Panel1.add(AddSceneButton, new XYConstraints(8, 181, 244, 21));
    Panel1.add(label5, new XYConstraints(8, 15, 99, 18));
    Panel1.add(CloseButton, new XYConstraints(8, 216, 244, 21));
  }

  /**
   * All names share one id, Name_Num1_Num2. For name Tavern, numbers 1 and 2 and short text "A
   * bar", the id is Tavern_1_2 and the first table entry is "Tavern_1_2S A bar". Empty fields are
   * not rejected: an empty name gives "_1_2S ".
   */
  void AddSceneButton_actionPerformed(ActionEvent e)
  {
    String SceneName = nameTField.getText();
    String SceneNum1 = numTField1.getText();
    String SceneNum2 = numTField2.getText();
    String sdiscription = SDTField.getText();
    String ldiscription = LDTField.getText();
    // The S or L suffix on the id separates the short and long entries; the .nsl lines below refer
    // to them by these same keys.
    CCreatorFrame.Scenes[CCreatorFrame.NUMSCENES] = SceneName + "_" +
                 SceneNum1 + "_" + SceneNum2 + "S " + sdiscription;
    CCreatorFrame.NUMSCENES++;
    // The table is updated before any file is written; if the .nsl cannot be written, both
    // entries are taken back and nothing else is written.
    CCreatorFrame.Scenes[CCreatorFrame.NUMSCENES] = SceneName + "_" +
                 SceneNum1 + "_" + SceneNum2 + "L " + ldiscription;
    CCreatorFrame.NUMSCENES++;
        try
        {   // first write the nsl file in the game's Chronicles folder
  
            // VampDirectory is joined directly to "Chronicles/", so it must already end in a
            // separator for the file to land inside that folder.
            File sceneoutFile = new File(CCreatorFrame.VampDirectory + "Chronicles/" +
                                                          CCreatorFrame.ChronName + ".nsl");

            FileWriter sceneout;
        
            // An existing file is opened in append mode, so each added scene adds one more section
            // after the earlier ones.
            if (sceneoutFile.exists())
            {
              // true because you want to append, NOT overwrite
              sceneout = new FileWriter(CCreatorFrame.VampDirectory + "Chronicles/" +
                                                          CCreatorFrame.ChronName + ".nsl", true);
            }
            else
            {
              sceneout = new FileWriter(sceneoutFile);
            }
            // For Tavern_1_2 this writes "[Tavern_1_2]", "shortdesc=Tavern_1_2S",
            // "longdesc=Tavern_1_2L" and a blank line.
            sceneout.write("[" + SceneName + "_" + SceneNum1 + "_" + SceneNum2 + "]" + nl);
            sceneout.write("shortdesc=" + SceneName + "_" + SceneNum1 + "_" + SceneNum2 + "S" + nl);
            sceneout.write("longdesc=" + SceneName + "_" + SceneNum1 + "_" + SceneNum2 + "L" + nl);
            sceneout.write(nl);
            sceneout.close(); // must close the FileWriter
                    
         }
    catch(FileNotFoundException se)
    {
      // This catch must stay before the IOException one because it is the narrower type.
      System.err.println("FileStreamsTest: " + se);
      // Only the count is reduced, so the two strings stay in the array but are overwritten by the
      // next scene that is added.
      CCreatorFrame.NUMSCENES -= 2;
      CCreatorFrame.Output.append("File not written: " + se.getMessage() + nl);
      // Returning here keeps the .nss file from listing a scene that has no .nsl section.
      return;
    }
    catch(IOException se)
    {
      System.err.println("File not opened properly\n" 
                                   + se.toString());
      CCreatorFrame.NUMSCENES -= 2;
      CCreatorFrame.Output.append("File not written: " + se.getMessage() + nl);
      return;
    }
// now write the nss file in the local Chronicles folder

       try
         {
          // This path is relative, so it resolves against the process's working directory rather
          // than VampDirectory.
          File NSSoutFile = new File("Chronicles/" + CCreatorFrame.ChronName + ".nss");
          FileWriter NSSout;
          if(NSSoutFile.exists())
             NSSout = new FileWriter("Chronicles/" + CCreatorFrame.ChronName + ".nss", true);
          else
             {
             // The two header comment lines are written only when the file is new, so appends do
             // not repeat them.
             NSSout = new FileWriter(NSSoutFile);
             NSSout.write("// " + CCreatorFrame.ChronName + ".NSS" + nl);
            NSSout.write("// Generated by Quill's Chronicle Creator" + nl);
            }
            // For the same example this writes "Scene 1 2 Tavern_1_2".
            NSSout.write("Scene " + SceneNum1 + " " + SceneNum2 + " " + SceneName + "_" + SceneNum1 + "_" + SceneNum2 + nl);
            NSSout.write(nl);
             NSSout.close();
         }
         catch(FileNotFoundException te)
         {
           System.err.println("FileStreamsTest: " + te);
           // Unlike the first block, a failure here leaves the two table entries and the .nsl
           // section already in place.
           CCreatorFrame.Output.append("File not written: " + te.getMessage() + nl);
         }
         catch(IOException te)
         {
           System.err.println("File not opened properly\n" 
                                        + te.toString());
           CCreatorFrame.Output.append("File not written: " + te.getMessage() + nl);
         }
    
    
  }

  void CloseButton_actionPerformed(ActionEvent e)
  {
    // Disposes only this window; the Scenes table and files keep whatever was added.
    this.dispose();
  }

  void this_windowClosing(WindowEvent e)
  {
    this.dispose();
  }
}

/**
 * Forwards Add Scene clicks to the window that created it.
 */
class CreateScene_AddSceneButton_actionAdapter implements java.awt.event.ActionListener
{
  CreateScene adaptee;

  CreateScene_AddSceneButton_actionAdapter(CreateScene adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.AddSceneButton_actionPerformed(e);
  }
}

class CreateScene_CloseButton_actionAdapter implements java.awt.event.ActionListener
{
  CreateScene adaptee;

  CreateScene_CloseButton_actionAdapter(CreateScene adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.CloseButton_actionPerformed(e);
  }
}

/**
 * Routes the window's close box to the same dispose used by the Close button.
 */
class CreateScene_this_windowAdapter extends java.awt.event.WindowAdapter
{
  CreateScene adaptee;

  CreateScene_this_windowAdapter(CreateScene adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
