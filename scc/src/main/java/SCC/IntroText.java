/*
 * Builds an intro text script for the current chronicle from a title and an ordered list of
 * entries held in this window. "Add Paragraph" stores the paragraph field's text as the next
 * entry, and "Start a New Paragraph" stores a fixed marker entry; both refuse once the limit is
 * reached. "Create Script" reads the title field, sets CCreatorFrame.Script and calls
 * CreateNTXFile, which writes the title and every stored entry in the order it was added. All
 * progress and error messages go to the shared CCreatorFrame.Output. Entries are never removed, so
 * the count only grows while the window lives.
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

/**
 * Window that collects a title and a list of paragraphs and writes them as one text block to
 * strings/<ChronName>.ntx.
 */
public class IntroText extends Frame 
{
	BevelPanel Panel1 = new BevelPanel();
	XYLayout xYLayout2 = new XYLayout();
	Label label1 = new Label();
	Label label2 = new Label();
	TextField TitleTField = new TextField();
	Label label3 = new Label();
	TextField PTextTField = new TextField();
	Button nParButton = new Button();
	Button CreateScriptButton = new Button();
	Button CloseButton = new Button();
	Button AddParButton = new Button();
	String Title = "";
	/**
	 * Sizes the Paragraphs array once, when each window is built; both add handlers compare the
	 * count against it before storing anything.
	 */
	static int MAXPARAGRAPHS = 50;
	/**
	 * Number of filled slots in Paragraphs. Only indexes 0 to NUMPARAGRAPHS-1 are written to the
	 * file, and the remaining slots stay null.
	 */
	int NUMPARAGRAPHS = 0;
	String[] Paragraphs = new String[MAXPARAGRAPHS];
	/**
	 * Used both for the output area and inside the file, so the file's line endings follow the
	 * platform it is written on.
	 */
	String nl =  System.getProperty("line.separator");
	
	public IntroText() 
	{
		try 
		{
			// Any exception from building the widgets is only printed, which can leave a partly
			// built window on screen.
			jbInit();	
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception 
	{	
		label1.setFont(new Font("Dialog", Font.BOLD, 14));
		label1.setText("Intro Text");
		label2.setText("Title:");
		label3.setText("Paragraph Text:");
		nParButton.setLabel("Start a New Paragraph");
		nParButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				nParButton_actionPerformed(e);
			}
		});
		CreateScriptButton.setLabel("Create Script");
		CreateScriptButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				CreateScriptButton_actionPerformed(e);
			}
		});
		CloseButton.setLabel("Close");
		CloseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				CloseButton_actionPerformed(e);
			}
		});
		AddParButton.setLabel("Add Paragraph");
		AddParButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				AddParButton_actionPerformed(e);
			}
		});
		
		
		// The size is fixed because every widget is placed at absolute coordinates by the XYLayout
		// below.
		this.setSize(new Dimension(194, 302));
		this.setTitle("Intro Text");
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e) 
			{
				this_windowClosing(e);
			}
		});
		Panel1.setLayout(xYLayout2);
		this.add(Panel1, BorderLayout.CENTER);
		Panel1.add(label1, new XYConstraints(8, 15, 71, 18));
		Panel1.add(label2, new XYConstraints(8, 46, 29, 18));
		Panel1.add(TitleTField, new XYConstraints(40, 45, 138, 21));
		Panel1.add(label3, new XYConstraints(8, 77, 90, 21));
		Panel1.add(PTextTField, new XYConstraints(8, 101, 169, 21));
		Panel1.add(nParButton, new XYConstraints(8, 155, 169, 21));
		Panel1.add(CreateScriptButton, new XYConstraints(8, 204, 169, 21));
		Panel1.add(CloseButton, new XYConstraints(8, 233, 169, 21));
		Panel1.add(AddParButton, new XYConstraints(8, 126, 169, 21));
	}

	void this_windowClosing(WindowEvent e) 
	{
		this.dispose();
	}

	void CloseButton_actionPerformed(ActionEvent e) 
	{
		this.dispose();
	}

	void CreateScriptButton_actionPerformed(ActionEvent e) 
	{
		this.setCursor(CCreatorFrame.waitcursor);
		// The title is read only here, so an edit made to the title field after pressing the
		// button takes effect on the next press.
		Title = TitleTField.getText();
		CCreatorFrame.Script = true;
		CCreatorFrame.Output.append("Intro Text Script Title:  " + Title + nl);
		CCreatorFrame.Output.append("Creating Files...");
		// The paragraph list is never cleared, so pressing again rewrites the file with the same
		// paragraphs plus any added since.
		// A file that could not be written is reported in place of Finished.
		if (CreateNTXFile())
			CCreatorFrame.Output.append("Finished!" + nl);
		this.setCursor(CCreatorFrame.defaultcursor);
	}

	void AddParButton_actionPerformed(ActionEvent e) 
	{
		// Without this check, a 51st entry would be stored at index 50, one past the end of the
		// array. The text stays in the field when the entry is refused.
		if (NUMPARAGRAPHS == MAXPARAGRAPHS)
		{
			CCreatorFrame.Output.append("No more than " + MAXPARAGRAPHS + " paragraphs." + nl);
			return;
		}
		// An empty field is stored as an empty entry, which is written to the file as a blank
		// line.
		Paragraphs[NUMPARAGRAPHS] = PTextTField.getText();
		PTextTField.setText("");
		CCreatorFrame.Output.append("Paragraph Added:" + nl + Paragraphs[NUMPARAGRAPHS] + nl);
	
		// Incremented only after the echo, because the echo reads the slot at the current index.
		NUMPARAGRAPHS++;
	}

	void nParButton_actionPerformed(ActionEvent e) 
	{
		if (NUMPARAGRAPHS == MAXPARAGRAPHS)
		{
			CCreatorFrame.Output.append("No more than " + MAXPARAGRAPHS + " paragraphs." + nl);
			return;
		}
		// Stores a fixed marker line instead of user text. It is written to the file as its own
		// entry, between the paragraphs around it.
		Paragraphs[NUMPARAGRAPHS] = "<P 0xFFFFFFFF>";
		CCreatorFrame.Output.append("New Paragraph Started" + nl);
		NUMPARAGRAPHS++;
	}
	
	/**
	 * Replaces any existing file rather than appending. The output is the TEXT tag, the TITLE
	 * line, each entry in order, then the closing tag, each followed by the platform line
	 * separator. Returns whether the file was written; an error is shown in the output.
	 */
	public boolean CreateNTXFile()
	{
		try
		{	
			// The path is relative to the working directory. For example, a ChronName of "Foo"
			// gives strings/Foo.ntx, and the strings directory must already exist.
			File NTXoutFile = new File("strings/" + CCreatorFrame.ChronName + ".ntx");
			FileWriter NTXout = new FileWriter(NTXoutFile);
			// With a ChronName of "Foo", the header line reads "<TEXT IntroTextFoo none 0>".
			NTXout.write("<TEXT IntroText" + CCreatorFrame.ChronName + " none 0>" + nl);
			NTXout.write("<TITLE " + Title + ">" + nl);
			for (int i = 0; i < NUMPARAGRAPHS; i++)
			{
				NTXout.write(Paragraphs[i] + nl);
			}
			NTXout.write("</TEXT>" + nl);
			NTXout.close();
			return true;
		}		

		 catch(FileNotFoundException e)
     		 	{
        	 	// The window stays open and the user can try again.
        	 	System.err.println("FileStreamsTest: " + e);
        	 	CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
      		 }
      
	 	catch(IOException e)
		 {
        	 	   // This clause catches write failures after the file is open.
        	 	   // FileNotFoundException is a subclass of IOException, so its clause has to come
        	 	   // first.
        	 	   System.err.println("File not opened properly\n" + e.toString());
        	 	   CCreatorFrame.Output.append("File not written: " + e.getMessage() + nl);
      		}
		// Reached only through one of the catch clauses.
		return false;
	}

}
