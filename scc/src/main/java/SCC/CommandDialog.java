/*
 * Turns typed values into one-line script calls and appends them to the shared
 * NPCScripting.Commands list, reporting each result in CCreatorFrame.Output. Each Add handler
 * follows the same steps: check that its fields are non-empty, build the call text, store it at
 * index NUMCOMMANDS, increment the count, log, and clear the fields. The NUMCOMMANDS counter
 * therefore always names the next free slot, and every dialog instance writes into that one static
 * list in the order the buttons are pressed. The Close button and the window's close box both go
 * through cancel, which disposes the dialog.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

public class CommandDialog extends Dialog {
	BevelPanel panel1 = new BevelPanel();
	XYLayout xYLayout1 = new XYLayout();
	Label label1 = new Label();
	TextField ConsoleTField = new TextField();
	Button ConsoleAddButton = new Button();
	Label label2 = new Label();
	TextField MessageTField = new TextField();
	Button MessageAddButton = new Button();
	Label label3 = new Label();
	Label label4 = new Label();
	TextField CExitTField1 = new TextField();
	Label label5 = new Label();
	TextField CExitTField2 = new TextField();
	TextField OExitTField1 = new TextField();
	TextField OExitTField2 = new TextField();
	Label label6 = new Label();
	Label label7 = new Label();
	Label label8 = new Label();
	Button CExitAddButton = new Button();
	Button OExitAddButton = new Button();
	/**
	 * The platform line separator, added after every message so each Output entry ends its own
	 * line.
	 */
	String nl = System.getProperty("line.separator");
	Button CloseButton = new Button();

	public CommandDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		// Window events reach the processWindowEvent override below even though no WindowListener
		// is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
			add(panel1);
			// pack sizes the dialog around the panel, whose layout is given 347 by 359 in jbInit,
			// so the panel must be added first.
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * These convenience constructors fill in an empty title and non-modal behaviour before
	 * delegating to the full constructor.
	 */
	public CommandDialog(Frame parent) {
		this(parent, "", false);
	}
	public CommandDialog(Frame parent, boolean modal) {
		this(parent, "", modal);
	}

	public CommandDialog(Frame parent, String title) {
		this(parent, title, false);
	}

	void jbInit() throws Exception {
		xYLayout1.setHeight(359);
		xYLayout1.setWidth(347);
		label1.setText("Execute Console Command:");
		ConsoleAddButton.setLabel("Add to Script");
		ConsoleAddButton.addActionListener(new ConsoleAddListener());
		MessageAddButton.setLabel("Add to Script");
		MessageAddButton.addActionListener(new MessageAddListener());
		label3.setFont(new Font("Dialog", Font.BOLD, 12));
		label3.setText("Close Exit");
		label4.setText("Location:");
		label5.setText("Exit Num:");
		label6.setFont(new Font("Dialog", Font.BOLD, 12));
		label6.setText("Open Exit");
		label7.setText("Location:");
		label8.setText("Exit Num:");
		CExitAddButton.setLabel("Add to Script");
		CExitAddButton.addActionListener(new CExitAddListener());
		OExitAddButton.setLabel("Add to Script");
		CloseButton.setLabel("Close");
		CloseButton.addActionListener(new CloseListener());
		OExitAddButton.addActionListener(new OExitAddListener());
		label2.setText("Display a Message Box:");
		panel1.setLayout(xYLayout1);
		// A height of -1 lets XYLayout use the label's preferred height.
		panel1.add(label1, new XYConstraints(8, 17, 160, -1));
		panel1.add(ConsoleTField, new XYConstraints(169, 18, 169, 21));
		panel1.add(ConsoleAddButton, new XYConstraints(169, 46, 169, 21));
		panel1.add(label2, new XYConstraints(8, 93, 134, 21));
		panel1.add(MessageTField, new XYConstraints(169, 92, 169, 21));
		panel1.add(MessageAddButton, new XYConstraints(169, 119, 169, 21));
		panel1.add(label3, new XYConstraints(8, 156, 60, 20));
		panel1.add(label4, new XYConstraints(8, 180, 53, 18));
		panel1.add(CExitTField1, new XYConstraints(69, 179, 100, 21));
		panel1.add(label5, new XYConstraints(179, 179, 55, 21));
		panel1.add(CExitTField2, new XYConstraints(237, 180, 100, 21));
		panel1.add(OExitTField1, new XYConstraints(69, 252, 100, 21));
		panel1.add(OExitTField2, new XYConstraints(238, 252, 100, 21));
		panel1.add(label6, new XYConstraints(8, 230, 60, 20));
		panel1.add(label7, new XYConstraints(8, 252, 53, 18));
		panel1.add(label8, new XYConstraints(177, 252, 55, 21));
		panel1.add(CExitAddButton, new XYConstraints(169, 215, 168, 21));
		panel1.add(OExitAddButton, new XYConstraints(169, 281, 168, 21));
		panel1.add(CloseButton, new XYConstraints(169, 329, 168, 21));
	}
	class ConsoleAddListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			ConsoleAddButton_actionPerformed(e);
		}
	}

	class MessageAddListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			MessageAddButton_actionPerformed(e);
		}
	}

	class CExitAddListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			CExitAddButton_actionPerformed(e);
		}
	}

	class CloseListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			CloseButton_actionPerformed(e);
		}
	}

	class OExitAddListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			OExitAddButton_actionPerformed(e);
		}
	}

	/**
	 * The dialog is disposed on a close request, and the event is still passed to super so that
	 * normal window handling and any listeners see it.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if(e.getID()== WindowEvent.WINDOW_CLOSING)
			cancel();
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}

	void ConsoleAddButton_actionPerformed(ActionEvent e) {
		// Only the exact empty string is refused, so text made of spaces is still added as a
		// command.
		if (!ConsoleTField.getText().equals("")) {
			// The text goes between the quotes with its backslashes and quotes escaped. For example,
			// say hi becomes CodexConsole.Execute("say hi");
			NPCScripting.Commands[NPCScripting.NUMCOMMANDS] = "CodexConsole.Execute(\"" + ConsoleTField.getText().replace("\\", "\\\\").replace("\"", "\\\"") + "\");";
			// Incrementing after the store keeps NUMCOMMANDS pointing at the next free slot.
			// Commands must have a slot at this index, or the assignment throws
			// ArrayIndexOutOfBoundsException before the count changes.
			NPCScripting.NUMCOMMANDS++;
			// The log shows the text as typed, not the escaped form stored in the script.
			CCreatorFrame.Output.append("Console Command: " + ConsoleTField.getText() + " Added to Script." + nl);
		} else {
			CCreatorFrame.Output.append("The command is empty." + nl);
		}
		// The field is cleared in both branches, so after a refusal it is empty as well.
		ConsoleTField.setText("");
	}

	void MessageAddButton_actionPerformed(ActionEvent e) {
		if (!MessageTField.getText().equals("")) {
			// Backslashes are escaped before quotes. Done the other way round, the backslashes
			// added for quotes would be doubled. For example, He said "go" becomes
			// CodexSystem.MessageBox("He said \"go\"");
			NPCScripting.Commands[NPCScripting.NUMCOMMANDS] = "CodexSystem.MessageBox(\"" + MessageTField.getText().replace("\\", "\\\\").replace("\"", "\\\"") + "\");";
			NPCScripting.NUMCOMMANDS++;
			CCreatorFrame.Output.append("Message added to Script." + nl);
		} else {
			CCreatorFrame.Output.append("The message is empty." + nl);
		}
		MessageTField.setText("");
	}

	void CExitAddButton_actionPerformed(ActionEvent e) {
		// Both location and exit number are required. For example, Hall and 2 give
		// CodexSequence.CloseExit("Hall","2"); so the exit number is passed as quoted text, not
		// parsed as a number.
		if (!CExitTField1.getText().equals("") && !CExitTField2.getText().equals("")) {
			NPCScripting.Commands[NPCScripting.NUMCOMMANDS] = "CodexSequence.CloseExit(\"" + CExitTField1.getText() + "\",\""+ CExitTField2.getText() + "\");";
			NPCScripting.NUMCOMMANDS++;
			CCreatorFrame.Output.append("Close Exit " + CExitTField1.getText() + " " + CExitTField2.getText() + "  Added to Script" + nl);
		} else {
			CCreatorFrame.Output.append("The exit is empty." + nl);
		}
		// Both fields are cleared whether or not the command was added.
		CExitTField1.setText("");
		CExitTField2.setText("");
	}

	void OExitAddButton_actionPerformed(ActionEvent e) {
		if (!OExitTField1.getText().equals("") && !OExitTField2.getText().equals("")) {
			// This is the same as closing an exit except for the OpenExit call, and it writes to
			// the same Commands list.
			NPCScripting.Commands[NPCScripting.NUMCOMMANDS] = "CodexSequence.OpenExit(\"" + OExitTField1.getText() + "\",\""+ OExitTField2.getText() + "\");";
			NPCScripting.NUMCOMMANDS++;
			CCreatorFrame.Output.append("Open Exit " + OExitTField1.getText() + " " + OExitTField2.getText() + "  Added to Script" + nl);
		} else {
			CCreatorFrame.Output.append("The exit is empty." + nl);
		}
		OExitTField1.setText("");
		OExitTField2.setText("");
	}

	void CloseButton_actionPerformed(ActionEvent e) {
		cancel();
	}
}
