/*
 * Window that reads a text file under SCC/Data line by line into a text area as soon as it is
 * constructed, and closes on the Close button or the close box. The file name passed to the
 * constructor is kept in file and joined to that folder by jbInit; read failures are printed to
 * standard error and leave whatever text was already loaded.
 */
package SCC;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Read-only viewer that loads a text file from SCC/Data into a text area.
 */
public class TextFrame extends Frame {
    TextArea textArea1 = new TextArea();
    Button CloseButton = new Button();
    String file = "";
    RandomAccessFile textFile;
    String nl = System.getProperty("line.separator");

    public TextFrame(String tfile) {
        file = tfile;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setSize(new Dimension(600, 500));
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                this_windowClosing(e);
            }
        });
        CloseButton.setLabel("Close");
        CloseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CloseButton_actionPerformed(e);
            }
        });
        this.add(textArea1, BorderLayout.CENTER);
        this.add(CloseButton, BorderLayout.SOUTH);
        boolean EOF = false;
        try {
            // The path uses '/' as separator and is relative to the working directory.
            textFile = new RandomAccessFile("SCC/Data/" + file, "r");
            while (!EOF) {
                // readLine() returns null at the end of the file
                String line = textFile.readLine();
                if (line == null) {
                    EOF = true;
                } else {
                    // RandomAccessFile.readLine turns each byte into one char, so multi-byte
                    // characters are not combined; trim drops leading indentation and trailing
                    // spaces, and each line is rejoined with the platform separator.
                    textArea1.append(line.trim() + nl);
                }
            }
            textFile.close();
        }
        catch (EOFException eof) {
            EOF = true;
        }
        catch (IOException ae) {
            // A missing file arrives here as a FileNotFoundException; the frame is still built and
            // shows an empty text area.
            System.err.println("File not opened properly\n" + ae.toString());
        }
    }

    void CloseButton_actionPerformed(ActionEvent e) {
        dispose();
    }

    void this_windowClosing(WindowEvent e) {
        dispose();
    }
}
