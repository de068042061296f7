/*
 * Collects a quest's name, two descriptions and an XP value, then records the quest in
 * CCreatorFrame's shared static arrays and writes a one-line quest file. Pressing Add Quest reads
 * and clears the fields and logs the values. It then reserves a quest variable and adds two
 * consecutive entries to the parallel Quests and QuestsCode arrays, one for loading the quest and
 * one for completing it. Only after that is the file written, so the in-memory entries stay
 * recorded even if the write fails. No field is validated: an empty name still adds entries and
 * writes quests/.nqd.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class CreateQuest extends Frame {
	BevelPanel Panel1 = new BevelPanel();
	XYLayout xYLayout2 = new XYLayout();
	Label label2 = new Label();
	TextField nameTField = new TextField();
	Label label3 = new Label();
	Label label4 = new Label();
	TextField SDTField = new TextField();
	TextField LDTField = new TextField();
	Button AddQuestButton = new Button();
	Label label5 = new Label();
	Button CloseButton = new Button();
	String nl = System.getProperty("line.separator");
	Label label1 = new Label();
	TextField XPTField = new TextField();

	//Construct the frame
	public CreateQuest() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		label2.setText("Name:");
		label3.setText("Short Description:");
		label4.setText("Long Description:");
		AddQuestButton.setLabel("Add Quest");
		AddQuestButton.addActionListener(new AddQuestListener());
		label5.setFont(new Font("Dialog", Font.BOLD, 14));
		label5.setText("Create Quest");
		CloseButton.setLabel("Close");
		label1.setText("XP to Assign Upon Completion:");
		CloseButton.addActionListener(new CloseListener());
		this.setSize(new Dimension(271, 284));
		this.setTitle("Create Quest File");
		this.addWindowListener(new WindowClosingAdapter(this));
		Panel1.setLayout(xYLayout2);
		this.add(Panel1, BorderLayout.CENTER);
		Panel1.add(label2, new XYConstraints(8, 56, 41, 19));
		Panel1.add(nameTField, new XYConstraints(49, 55, 135, 21));
		Panel1.add(label3, new XYConstraints(8, 83, 103, 18));
		Panel1.add(label4, new XYConstraints(8, 106, 101, 17));
		Panel1.add(SDTField, new XYConstraints(111, 80, 141, 21));
		Panel1.add(LDTField, new XYConstraints(111, 105, 141, 21));
		Panel1.add(AddQuestButton, new XYConstraints(8, 181, 244, 21));
		Panel1.add(label5, new XYConstraints(8, 15, 99, 18));
		Panel1.add(CloseButton, new XYConstraints(8, 216, 244, 21));
		Panel1.add(label1, new XYConstraints(6, 142, 174, 21));
		Panel1.add(XPTField, new XYConstraints(184, 142, 68, 21));
	}
	class AddQuestListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			AddQuestButton_actionPerformed(e);
		}
	}

	class CloseListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			CloseButton_actionPerformed(e);
		}
	}

	/**
	 * A static adapter with an explicit owner reference forwards the close event to the frame,
	 * which disposes itself.
	 */
	static class WindowClosingAdapter extends WindowAdapter {
		final CreateQuest owner;

		public void windowClosing(WindowEvent e) {
			owner.this_windowClosing(e);
		}

		WindowClosingAdapter(CreateQuest owner) {
			this.owner = owner;
		}
	}

	void CloseButton_actionPerformed(ActionEvent e) {
		dispose();
	}

	void this_windowClosing(WindowEvent e) {
		dispose();
	}

	void AddQuestButton_actionPerformed(ActionEvent e) {
		String QuestName = nameTField.getText();
		String sdiscription = SDTField.getText();
		String ldiscription = LDTField.getText();
		String xptoassign = XPTField.getText();
		// The fields are cleared before any recording or writing, so they are empty afterwards
		// even when the file write fails.
		nameTField.setText("");
		SDTField.setText("");
		LDTField.setText("");
		XPTField.setText("");

		CCreatorFrame.Output.append("Quest: " + QuestName + nl);
		CCreatorFrame.Output.append("Short Description: " + sdiscription + nl);
		CCreatorFrame.Output.append("Long Description: " + ldiscription + nl);
		CCreatorFrame.Output.append("XP assigned upon completion: " + xptoassign + nl);

		// The variable name comes from the counter before the increment. For example, with
		// NUMQUESTVARS at 0 the quest gets q0 and the counter becomes 1, and NUMQUESTVARS - 1 in
		// the next lines recovers index 0.
		CCreatorFrame.QuestsVars[CCreatorFrame.NUMQUESTVARS] = "q" + CCreatorFrame.NUMQUESTVARS;
		CCreatorFrame.NUMQUESTVARS++;
		// Each quest takes two adjacent slots in the parallel arrays. With NUMQUEST at n and name
		// Find, slot n holds the short description with the Load call, and slot n+1 holds the long
		// description with chronScript.q0.Complete();
		CCreatorFrame.Quests[CCreatorFrame.NUMQUEST] = "Q_" + QuestName + "_S " + sdiscription;
		CCreatorFrame.QuestsCode[CCreatorFrame.NUMQUEST] = "chronScript." + CCreatorFrame.QuestsVars[CCreatorFrame.NUMQUESTVARS - 1] + " = new " + "CodexQuest(CodexQuest.Load(\"" + QuestName + "\"));";
		CCreatorFrame.NUMQUEST++;
		CCreatorFrame.Quests[CCreatorFrame.NUMQUEST] = "Q_" + QuestName + "_L " + ldiscription;
		CCreatorFrame.QuestsCode[CCreatorFrame.NUMQUEST] = "chronScript." + CCreatorFrame.QuestsVars[CCreatorFrame.NUMQUESTVARS - 1] + ".Complete();";
		CCreatorFrame.NUMQUEST++;

		CCreatorFrame.Output.append("Creating Quest File" + nl);
		try {
			// Relative quests folder with a '/' separator. For example, name Find gives
			// quests/Find.nqd.
			File questoutFile = new File("quests/" + QuestName + ".nqd");
			// The relative path resolves against the working directory. An existing file is
			// overwritten, and a missing quests folder raises FileNotFoundException.
			FileWriter questout = new FileWriter(questoutFile);

			// One line is written with no trailing separator. For example, name Find and XP 50
			// give QUEST 0 0 Q_Find_S Q_Find_L QuestCheck.tga 50. The XP text is written as typed,
			// not parsed.
			questout.write("QUEST 0 0 Q_" + QuestName + "_S " + "Q_" + QuestName + "_L " + "QuestCheck.tga " + xptoassign);

			questout.close();
		} catch (FileNotFoundException se) {
			System.err.println("FileStreamsTest: " + se);
			CCreatorFrame.Output.append("File not written: " + se.getMessage() + nl);
			// Returning skips the Quest Added message, but the entries already placed in Quests,
			// QuestsCode and QuestsVars remain.
			return;
		}
		catch (IOException se) {
			System.err.println("File not opened properly\n" + se.toString());
			CCreatorFrame.Output.append("File not written: " + se.getMessage() + nl);
			return;
		}
		CCreatorFrame.Output.append("Quest Added" + nl);
	}
}
