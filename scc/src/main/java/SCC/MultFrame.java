/*
 * Appends multiple choice blocks for the NPC named in NPCScripting.NPCName to
 * conversations/<NPCName>conv.nco and strings/<ChronName>.nvo. Dialog lines and their cast ids are
 * buffered first. "Add Dialog to Script" writes the buffer as an EVENT ev_MC<n> block for the
 * selected choice, and "Add Answer to Script" appends one ANSWERGOTO line plus its player string.
 * String ids count up from lastnum, which is copied from NPCScripting.lastnum when the frame is
 * built and written back after each successful write. Changing the selected choice discards any
 * buffered lines.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuBar;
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

public class MultFrame extends Frame 
{
	BevelPanel Panel1 = new BevelPanel();
	XYLayout xYLayout2 = new XYLayout();
	Label label1 = new Label();
	Choice multchoicebox = new Choice();
	Button AddDialogButton = new Button();
	TextField CastIdTField = new TextField();
	TextField DialogTField = new TextField();
	Label label6 = new Label();
	Label label7 = new Label();
	MenuBar menuBar1 = new MenuBar();
	Button AddChoiceButton = new Button();
	Button closeButton = new Button();
	/**
	 * Static, so it is shared by every MultFrame and overwritten by each constructor. It is read
	 * only while jbInit fills the choice box.
	 */
	static int numchoices = 0;
	/**
	 * Paired buffers sized by NPCScripting.MAXLINES. Slots 0 to NUMLINES-1 hold the lines that
	 * have not yet been written.
	 */
	String[] Dialog = new String[NPCScripting.MAXLINES];
	String[] CIds = new String[NPCScripting.MAXLINES];
	int NUMLINES = 0;
	String nl =  System.getProperty("line.separator");
	Label label2 = new Label();
	TextField ADialogField = new TextField();
	/**
	 * This frame's copy of the id counter; the next id it writes is lastnum+1.
	 */
	int lastnum;
	Button AddDScriptButton = new Button();


	public MultFrame(int num) 
	{
		// Must be set before jbInit, because the loop that fills the choice box reads it.
		numchoices = num;
		try 
		{
			jbInit();	
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception 
	{
		
		this.setSize(new Dimension(247, 378));
		this.setTitle("Multiple Choice");
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		label1.setFont(new Font("Dialog", Font.BOLD, 12));
		label1.setText("Multiple Choice");
		multchoicebox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e) 
			{
				multchoicebox_itemStateChanged(e);
			}
		});
		AddDialogButton.setLabel("Add Dialog Line");
		AddDialogButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				AddDialogButton_actionPerformed(e);
			}
		});
		label6.setText("Dialog");
		label7.setText("Speaker's CastId:");
		AddChoiceButton.setLabel("Add Answer to Script");
		AddChoiceButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				AddChoiceButton_actionPerformed(e);
			}
		});
		closeButton.setLabel("Close");
		label2.setFont(new Font("Dialog", Font.BOLD, 14));
		label2.setText("Answer");
		AddDScriptButton.setLabel("Add Dialog to Script");
		AddDScriptButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				AddDScriptButton_actionPerformed(e);
			}
		});
		closeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				closeButton_actionPerformed(e);
			}
		});
		label6.setFont(new Font("Dialog", Font.BOLD, 14));
		Panel1.setLayout(xYLayout2);
		this.add(Panel1, BorderLayout.CENTER);
		Panel1.add(label1, new XYConstraints(8, 16, 104, 18));
		Panel1.add(multchoicebox, new XYConstraints(8, 44, 220, 21));
		Panel1.add(AddDialogButton, new XYConstraints(8, 259, 219, 21));
		Panel1.add(CastIdTField, new XYConstraints(109, 230, 118, 21));
		Panel1.add(DialogTField, new XYConstraints(8, 202, 219, 21));
		Panel1.add(label6, new XYConstraints(8, 179, 46, 18));
		Panel1.add(label7, new XYConstraints(8, 229, 98, 22));
		Panel1.add(AddChoiceButton, new XYConstraints(8, 134, 219, 21));
		Panel1.add(closeButton, new XYConstraints(8, 319, 219, 21));
		Panel1.add(label2, new XYConstraints(8, 86, 56, 21));
		Panel1.add(ADialogField, new XYConstraints(8, 109, 219, 21));
		Panel1.add(AddDScriptButton, new XYConstraints(8, 285, 219, 21));

		// Item i is labelled i+1, so selected index 0 becomes choice 1 and the event name ev_MC1.
		for (int i = 0; i < numchoices; i++)
		{
			multchoicebox.add("Multiple Choice " + (i+1));
		}
		// Copied once here. Every later write from this frame counts on from this copy, not from
		// NPCScripting.lastnum.
		lastnum = NPCScripting.lastnum;
	}

	void closeButton_actionPerformed(ActionEvent e) 
	{
		this.dispose();
	}

	void AddDialogButton_actionPerformed(ActionEvent e) 
	{
		// A full buffer refuses the line and keeps both fields, until WriteDialog empties the
		// buffer.
		if (NUMLINES == NPCScripting.MAXLINES)
		{
			CCreatorFrame.Output.append("Add the dialog to the script first." + nl);
			return;
		}
		// Text and cast id share an index, which is how WriteDialog pairs them.
		Dialog[NUMLINES] = DialogTField.getText();
		CIds[NUMLINES] = CastIdTField.getText();
		CCreatorFrame.Output.append("Dialog Line Added:" + nl);
		CCreatorFrame.Output.append("[" + CIds[NUMLINES] + "]  " + Dialog[NUMLINES] + nl);

		DialogTField.setText("");
		CastIdTField.setText("");

		NUMLINES++;
	}
	
	void AddDScriptButton_actionPerformed(ActionEvent e) 
	{
		// getSelectedIndex returns -1 when the box is empty, for example with 0 choices, which
		// gives choice 0.
		WriteDialog(multchoicebox.getSelectedIndex()+1);

	}

	void AddChoiceButton_actionPerformed(ActionEvent e) 
	{
		// The answer stays in its field when it could not be written.
		if (WriteAnswer(multchoicebox.getSelectedIndex()+1))
			ADialogField.setText("");
	}	

	// Add an ANSWER/GOTO block into the NCO file based on the choice selected
	private boolean WriteAnswer(int choice)
	{
		// Both files must already exist. If either is missing, nothing is written, lastnum is
		// unchanged and false is returned. Both files are opened for appending.
		try
		{	
			// Both files are checked before anything is written, so a missing file produces no
			// output at all.
			File MNCOoutFile = new File("conversations/" + NPCScripting.NPCName + "conv.nco");
			File MNVOoutFile = new File("strings/" + CCreatorFrame.ChronName + ".nvo");
			if (!MNCOoutFile.exists())
			{
				CCreatorFrame.Output.append("File not found: " + MNCOoutFile + nl);
				return false;
			}
			if (!MNVOoutFile.exists())
			{
				CCreatorFrame.Output.append("File not found: " + MNVOoutFile + nl);
				return false;			
			}
			FileWriter MNCOout = new FileWriter("conversations/" + NPCScripting.NPCName + "conv.nco", true);
			// For example, with lastnum at 4 the id Player_1_1_5 goes into both files.
			int j = lastnum+1;
			// With choice 2 the target is ev_MC2, the same name that WriteDialog gives the EVENT
			// block for that choice.
			MNCOout.write("ANSWERGOTO: Player_1_1_" + j + "     ev_MC" + choice + nl);
			CCreatorFrame.Output.append("Multiple Choice Answer Added" + nl);
			CCreatorFrame.Output.append("Choice: " + choice + nl);
			CCreatorFrame.Output.append("Text: " + ADialogField.getText() + nl);

			MNCOout.close();

			// Opened only after the conversation file is closed. If this open or write throws, the
			// ANSWERGOTO line has already been appended but lastnum is not advanced.
			FileWriter MNVOout = new FileWriter("strings/" + CCreatorFrame.ChronName + ".nvo", true);
			j = lastnum+1;
			MNVOout.write("Player_1_1_" + j + "    Player_1_1_" + j + "    " + ADialogField.getText() + nl);
			MNVOout.close();

			// The counter is published as in WriteDialog, so frames and scripts made later do not
			// use this id again.
			lastnum++;
			NPCScripting.lastnum = lastnum;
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


	// Add an EVENT: block into the NCO file based on the choice selected
	private void WriteDialog(int choice)
	{
		try
		{	
			File MNCOoutFile = new File("conversations/" + NPCScripting.NPCName + "conv.nco");
			File MNVOoutFile = new File("strings/" + CCreatorFrame.ChronName + ".nvo");
			// Unlike WriteAnswer, a missing file returns here without any message, and the
			// buffered lines are kept.
			if (!MNCOoutFile.exists())
			{
				return;
			}
			if (!MNVOoutFile.exists())
			{
				return;			
			}
			FileWriter MNCOout = new FileWriter("conversations/" + NPCScripting.NPCName + "conv.nco", true);
			// A blank line separates each EVENT block from what came before it.
			MNCOout.write(nl);
			MNCOout.write("EVENT: ev_MC" + choice + nl);

			for (int i = 0; i < NUMLINES; i++)
			{
				// For example, with lastnum at 4 and three buffered lines, the ids are 5, 6 and 7,
				// giving "LINE: NPC1_1_1_5    NPC1" for cast id NPC1.
				int j = i + lastnum +1;
				MNCOout.write("LINE: " + CIds[i] + "_1_1_" + j + "    " + CIds[i] + nl);
			}
			// Reported even when NUMLINES is 0; in that case only the EVENT header was written.
			CCreatorFrame.Output.append(NUMLINES + " Lines of Dialog Added" + nl);
			MNCOout.close();

			FileWriter MNVOout = new FileWriter("strings/" + CCreatorFrame.ChronName + ".nvo", true);
			for (int i = 0; i < NUMLINES; i++)
			{
				int j = i + lastnum + 1;
				MNVOout.write(CIds[i] + "_1_1_" + j + "    " + CIds[i] + "_1_1_" + j + "    " + Dialog[i] + nl);
			}
			// Advances the counter past every id just used: with lastnum at 4 and three lines, the
			// next id is 8.
			NPCScripting.lastnum = lastnum + NUMLINES;
			lastnum += NUMLINES;

			MNVOout.close();
			// The buffer is cleared only after both files are written. If an exception occurs, the
			// lines stay buffered.
			NUMLINES = 0;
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
	}

	void multchoicebox_itemStateChanged(ItemEvent e) {
		// Switching choice throws away unwritten lines, so they must be added to the script before
		// another choice is picked.
		NUMLINES = 0;

	}

	
}
