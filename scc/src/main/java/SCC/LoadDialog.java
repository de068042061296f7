/*
 * Lists the subdirectories of the Save directory and lets the user pick one. The result goes back
 * only through the static CCreatorFrame.LFilename: Load puts the selected name there, while Cancel
 * or closing the window puts "". The list is filled once, during construction, and every exit path
 * disposes the dialog.
 */
package SCC;

import borland.jbcl.control.BevelPanel;
import borland.jbcl.layout.XYConstraints;
import borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

public class LoadDialog extends Dialog 
{
	BevelPanel panel1 = new BevelPanel();
	XYLayout xYLayout1 = new XYLayout();
	List LoadList = new List();
	Button LoadButton = new Button();
	Button CancelButton = new Button();

	public LoadDialog(Frame frame, String title, boolean modal) 
	{
	super(frame, title, modal);
	// Needed so that processWindowEvent receives window events even though no WindowListener is
	// registered.
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  	try  	
  	{
    		jbInit();
		this.add(panel1);
		
    		// Sizes the dialog to the panel's preferred size, which comes from the 217 by 290
    		// XYLayout set in jbInit.
    		pack();
  	}
  	catch(Exception ex) 
  	{
    		ex.printStackTrace();
  	}
	}
	public LoadDialog(Frame frame) {
	// This form and the ones below default to an empty title and to non-modal.
	this(frame, "", false);
  	}
  	public LoadDialog(Frame frame, boolean modal) {
		this(frame, "", modal);
  	}
  	// non-modal constructor
  	public LoadDialog(Frame frame, String title) {
    		this(frame, title, false);
  	}

	void jbInit() throws Exception 
	{	
		xYLayout1.setHeight(290);
		xYLayout1.setWidth(217);
		LoadButton.setLabel("Load");
		LoadButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				LoadButton_actionPerformed(e);
			}
		});
		CancelButton.setLabel("Cancel");
		CancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				CancelButton_actionPerformed(e);
			}
		});
		panel1.setLayout(xYLayout1);
		panel1.add(LoadList, new XYConstraints(8, 18, 198, 192));
		panel1.add(LoadButton, new XYConstraints(8, 222, 198, 21));
		panel1.add(CancelButton, new XYConstraints(8, 248, 198, 21));

	// The list is filled at construction, so directories created later only appear in a new
	// dialog.
	this.LoadChronicle();

	}
  	protected void processWindowEvent(WindowEvent e) 
  	{
    		if (e.getID() == WindowEvent.WINDOW_CLOSING) 
	{
      		// Closing the window acts as the Cancel button does.
      		CCreatorFrame.LFilename = "";
      		cancel();
    		}
    		// Passing the event on keeps normal dispatch to the superclass and to any listeners.
    		super.processWindowEvent(e);
  	}

	void cancel() 
	{
		this.dispose();
	}

	void LoadButton_actionPerformed(ActionEvent e) 
	{
		// AWT List returns null when nothing is selected, so pressing Load with no selection sets
		// LFilename to null rather than "".
		CCreatorFrame.LFilename = LoadList.getSelectedItem();
		cancel();
	}

	void CancelButton_actionPerformed(ActionEvent e) 
	{
		CCreatorFrame.LFilename = "";
		cancel();
		
	}

	private void LoadChronicle()
	{
		File Chronicles = new File("Save");
		// list() returns null when Save is missing or is not a directory; the list is then left
		// empty.
		String[] files = Chronicles.list();
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				File filesdir = new File("Save/" + files[i]);
				// Only directories are offered, and plain files in Save are skipped. The order is
				// whatever list() returns, with no sorting.
				if(filesdir.isDirectory())
				{
					LoadList.add(files[i]);
				}
			}
		}
	}

	
}
