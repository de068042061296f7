/*
 * Asks how many answers a multiple choice should have, with 2 as the default. OK opens a MultFrame
 * built with that count and then disposes this prompt.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MultDiagFrame extends Frame 
{
	BevelPanel Panel1 = new BevelPanel();
	XYLayout xYLayout2 = new XYLayout();
	Label label1 = new Label();
	TextField choiceTField = new TextField();
	Button closeButton = new Button();

	public MultDiagFrame() 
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
	private void jbInit() throws Exception 
	{
		this.setSize(new Dimension(170, 112));
		this.setTitle("Multiple Choice");
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		label1.setText("How many choices?");
		choiceTField.setText("2");
		closeButton.setLabel("OK");
		closeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				closeButton_actionPerformed(e);
			}
		});
		Panel1.setLayout(xYLayout2);
		this.add(Panel1, BorderLayout.CENTER);
		Panel1.add(label1, new XYConstraints(8, 19, 115, 18));
		Panel1.add(choiceTField, new XYConstraints(129, 18, 21, 21));
		Panel1.add(closeButton, new XYConstraints(35, 55, 86, 21));
	}

	void closeButton_actionPerformed(ActionEvent e) 
	{
		// Non-numeric text makes parseInt throw, which ends the handler before any MultFrame
		// opens, so the prompt stays open. A value of 0 or less gives a frame with an empty choice
		// box.
		MultFrame mf = new MultFrame(Integer.parseInt(choiceTField.getText()));
		mf.validate();
		mf.setVisible(true);
		this.dispose();
	}

}
