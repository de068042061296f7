/*
 * A dialog owned by the given frame that shows two fixed labels and an OK button at absolute
 * positions. The constructor enables window events so that processWindowEvent sees the close box.
 * It then builds the components in jbInit before adding the panel and packing; an exception there
 * is only printed, leaving a partly built dialog. OK and the close box both go through cancel,
 * which disposes the dialog.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Help > About: the product name and version, and an OK button that closes the box.
 */
public class CCreatorFrame_AboutBox extends Dialog
{
	BevelPanel panel1 = new BevelPanel();
	XYLayout xYLayout1 = new XYLayout();
	Label product = new Label();
	Label version = new Label();
	Button OKButton = new Button();

	public CCreatorFrame_AboutBox(Frame parent)
	{
		super(parent, "About");
		// Without this mask processWindowEvent gets no WINDOW_CLOSING unless some window listener
		// is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			jbInit();
			add(panel1);
			pack();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		// The 240 by 110 area holds the three rows below, the last ending at y 95 (74 + 21).
		xYLayout1.setHeight(110);
		xYLayout1.setWidth(240);
		product.setFont(new Font("Dialog", Font.BOLD, 14));
		product.setText("Chronicle Creator");
		version.setText("Version 2.1");
		OKButton.setLabel("OK");
		OKButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				OKButton_actionPerformed(e);
			}
		});
		panel1.setLayout(xYLayout1);
		panel1.add(product, new XYConstraints(8, 12, 224, 22));
		panel1.add(version, new XYConstraints(8, 38, 224, 20));
		panel1.add(OKButton, new XYConstraints(8, 74, 224, 21));
	}

	protected void processWindowEvent(WindowEvent e)
	{
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			cancel();
		}
		// The event is still passed on after dispose so the base Dialog handling and any window
		// listeners run.
		super.processWindowEvent(e);
	}

	void cancel()
	{
		dispose();
	}

	void OKButton_actionPerformed(ActionEvent e)
	{
		cancel();
	}
}
