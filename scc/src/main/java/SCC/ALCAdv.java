/*
 * Shows a small window where a map name, a NUI file name and a starting scene are typed, and each
 * is kept with its own Add button. Each Add handler copies its field's current text into one of
 * three static strings. These strings belong to the class, so every instance shares them and they
 * keep their values after the window is disposed. Typing alone stores nothing. The Close button
 * and the window's close box both just dispose the frame.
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

public class ALCAdv extends Frame {
	BevelPanel panel1 = new BevelPanel();
	XYLayout xYLayout1 = new XYLayout();
	Label label1 = new Label();
	TextField mapTField = new TextField();
	Button mapAddButton = new Button();
	Label label2 = new Label();
	TextField NuiTField = new TextField();
	Button NuiAddButton = new Button();
	Label label3 = new Label();
	TextField SSceneTField = new TextField();
	Button SSceneAddButton = new Button();
	Label label4 = new Label();
	Button CloseButton = new Button();
	/**
	 * These start equal to the text fields' initial text, so pressing Add without editing stores
	 * the same value again.
	 */
	static String mapName = "map00";
	static String nuiName = "foobar.nui";
	static String sceneName = "null";

	//Construct the frame
	public ALCAdv() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		this.setSize(new Dimension(263, 174));
		this.setTitle("Advanced");
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		label1.setText("Map:");
		// A new frame always shows map00 here, even if an earlier frame changed mapName, so the
		// field and the stored value can differ until Add is pressed.
		mapTField.setText("map00");
		mapAddButton.setLabel("Add");
		mapAddButton.addActionListener(new MapAddListener());
		label3.setText("Starting Scene:");
		// The default scene is the four-letter text null, not a null reference.
		SSceneTField.setText("null");
		SSceneAddButton.setLabel("Add");
		SSceneAddButton.addActionListener(new SSceneAddListener());
		label4.setFont(new Font("Dialog", Font.PLAIN, 10));
		label4.setText("null = static");
		CloseButton.setLabel("Close");
		CloseButton.addActionListener(new CloseListener());
		label2.setText("NUI:");
		NuiTField.setText("foobar.nui");
		NuiAddButton.setLabel("Add");
		NuiAddButton.addActionListener(new NuiAddListener());
		panel1.setLayout(xYLayout1);
		this.add(panel1, BorderLayout.CENTER);
		panel1.add(label1, new XYConstraints(8, 11, 30, 18));
		panel1.add(mapTField, new XYConstraints(45, 10, 158, 21));
		panel1.add(mapAddButton, new XYConstraints(209, 10, 35, 21));
		panel1.add(label2, new XYConstraints(8, 43, 27, 18));
		panel1.add(NuiTField, new XYConstraints(45, 41, 158, 21));
		panel1.add(NuiAddButton, new XYConstraints(209, 41, 35, 21));
		panel1.add(label3, new XYConstraints(7, 71, 87, 21));
		panel1.add(SSceneTField, new XYConstraints(98, 71, 105, 21));
		// A width of -1 lets XYLayout use the button's preferred width.
		panel1.add(SSceneAddButton, new XYConstraints(209, 71, -1, 21));
		panel1.add(label4, new XYConstraints(14, 90, 61, 11));
		panel1.add(CloseButton, new XYConstraints(8, 109, 237, 21));
	}
	class MapAddListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			mapAddButton_actionPerformed(e);
		}
	}

	class SSceneAddListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			SSceneAddButton_actionPerformed(e);
		}
	}

	class CloseListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			CloseButton_actionPerformed(e);
		}
	}

	class NuiAddListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			NuiAddButton_actionPerformed(e);
		}
	}

	void CloseButton_actionPerformed(ActionEvent e) {
		dispose();
	}

	void mapAddButton_actionPerformed(ActionEvent e) {
		// Stores the text exactly as typed, with no trimming or check, so an empty field sets
		// mapName to the empty string.
		mapName = mapTField.getText();
	}

	void NuiAddButton_actionPerformed(ActionEvent e) {
		nuiName = NuiTField.getText();
	}

	void SSceneAddButton_actionPerformed(ActionEvent e) {
		sceneName = SSceneTField.getText();
	}

}
