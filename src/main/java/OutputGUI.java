/*
 * Opens a window that renders an HTML string in a read-only editor pane, with a "Save as webpage"
 * button above it. The button opens a save dialog in the user's home folder with htmlname
 * suggested. On approval, it writes the same string through FileIO to the chosen path, and it
 * prints a message whether saving goes ahead or is cancelled.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class OutputGUI {

  public static void showWindow(final String contents, final String htmlname) {
    /*Create and set up the window*/
    JFrame win = new JFrame("SpaceMonkey's Detail View");
    win.setSize(640,480);
    // Closing this window disposes only it, not the rest of the program.
    win.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    Container content = win.getContentPane();

    // The "text/html" type makes the pane render the string as HTML rather than plain text.
    JEditorPane jep = new JEditorPane("text/html", contents);
    jep.setEditable(false);

    JScrollPane jsp1 = new JScrollPane(jep);
    JButton saveas = new JButton("Save as webpage");
    saveas.setAlignmentX(Component.LEFT_ALIGNMENT);

    //Save the file
    ActionListener saveasL = new ActionListener(){
      public void actionPerformed(ActionEvent e) {
	String home = System.getProperty("user.home");
	JFileChooser fc = new JFileChooser(home);
	fc.setSelectedFile(new File(htmlname));
	// This frame only parents the dialog and is never made visible.
	JFrame framefc = new JFrame();
	framefc.setSize(300,200);
	int choice = fc.showSaveDialog(framefc);
	// The name is read before checking the result, so the cancel message can name it too; with no
	// file selected, it is the suggested name.
	String filename = fc.getSelectedFile() == null ? htmlname : fc.getSelectedFile().getName();
	if (choice == JFileChooser.APPROVE_OPTION) {
	  FileIO fio = new FileIO(fc.getSelectedFile().getPath());
	  fio.write(contents);
	  System.out.println("- File " +filename +" saved.");
	}
	else {
	  System.out.println("- Saving of " +filename +" cancelled.");
	}
      }
    };

    saveas.addActionListener(saveasL);

    Box vertBox = Box.createVerticalBox();
    vertBox.add(saveas);
    vertBox.add(jsp1);

    content.add(vertBox,BorderLayout.CENTER);
    win.show();
  }
}
