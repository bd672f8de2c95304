/*
 * Static dialogs for choosing network and timetable files and for giving stations full names. The
 * two choose...File methods show a notice, then a file chooser opened at the user's home
 * directory, and return a FileIO for the picked path, or null when the chooser is not approved.
 * chooseTimetable and chooseNetwork pass the chosen files to the Query's reset methods.
 * alterNetwork builds a window with one text field per station and hands the fields to
 * NetAlterListener; on first set-up, closing that window starts the main GUI.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class LoadGUI {
    public static FileIO chooseTimetableFile() {
        FileIO result = null;

        // let the user choose a timetable data file
        JOptionPane.showMessageDialog(new JFrame(),
                        "You will now be asked to choose a timetable data file. "
                                        + "( For example: traindata.dat )",
                        "Timetable set-up",
                        JOptionPane.INFORMATION_MESSAGE);

        String property = System.getProperty("user.home");
        JFileChooser fileDial = new JFileChooser(property);
        // This frame is never shown; it only serves as the dialog's parent.
        JFrame fileframe = new JFrame();
        fileframe.setSize(300, 200);
        // The existence of the picked file is not checked here; callers must handle both null and
        // a missing path.
        int choice = fileDial.showOpenDialog(fileframe);
        if (choice == JFileChooser.APPROVE_OPTION) {
            result = new FileIO(fileDial.getSelectedFile().getPath());
            System.out.println("Loading file "
                            + fileDial.getSelectedFile().getName());

        }
        return result;
    }

    /**
     * Works the same way as chooseTimetableFile, with network wording in the notice.
     */
    public static FileIO chooseNetworkFile() {
        FileIO result = null;

        // let the user choose a network data file
        JOptionPane.showMessageDialog(new JFrame(),
                        "You will now be asked to choose a network data file. "
                                        + "( For example: trackdata.dat )",
                        "Network set-up",
                        JOptionPane.INFORMATION_MESSAGE);

        String property = System.getProperty("user.home");
        JFileChooser fileDial = new JFileChooser(property);
        JFrame fileframe = new JFrame();
        fileframe.setSize(300, 200);
        int choice = fileDial.showOpenDialog(fileframe);
        if (choice == JFileChooser.APPROVE_OPTION) {
            result = new FileIO(fileDial.getSelectedFile().getPath());
            System.out.println("Loading file "
                            + fileDial.getSelectedFile().getName());
        }
        return result;
    }

    /**
     * If the choice is cancelled, the Query keeps its current timetable.
     */
    public static void chooseTimetable(Query qSys) {
        FileIO timetableFile = chooseTimetableFile();
        if (timetableFile != null) {
            qSys.resetTimetable(timetableFile);
            System.out.println("Timetable reloaded");
        }
    }

    /**
     * first is true when called from the initial set-up, where the main GUI must open once the
     * names are done.
     */
    public static void alterNetwork(final Query qSys, boolean first) {
        // let the user assign full names for the stations
        final JFrame window = new JFrame("Alter Network");
        window.setSize(400, 400);
        window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        Container content = window.getContentPane();
        content.setLayout(new BorderLayout());

        JLabel l = new JLabel("Please enter the stations' full names.");
        content.add(l, BorderLayout.NORTH);

        Station[] stations = qSys.getNetwork().getAllStations();
        Box stationNameBox = Box.createVerticalBox();
        // Fields are indexed like stations, and both arrays go to the listener together, so field
        // i holds the name for station i.
        JTextField[] stationNames = new JTextField[stations.length];
        for (int i = 0; i < stations.length; i++) {
            // Each field starts with the station's current full name and is 25 columns wide.
            stationNames[i] = new JTextField(stations[i].getFullName(), 25);
            stationNameBox.add(Box.createVerticalStrut(15));
            stationNameBox.add(new JLabel("Full name for "
                            + stations[i].getShortName()));
            stationNameBox.add(stationNames[i]);
        }
        content.add(new JScrollPane(stationNameBox));

        JButton selectStationNames = new JButton(
                        "Apply new / altered names");
        selectStationNames.addActionListener(new NetAlterListener(stations,
                        stationNames,
                        window));
        Box bottomBox = Box.createVerticalBox();
        bottomBox.add(Box.createVerticalStrut(15));
        bottomBox.add(selectStationNames);
        content.add(bottomBox, BorderLayout.SOUTH);

        if (first) {
            // DISPOSE_ON_CLOSE makes the close box dispose the window, which fires windowClosed,
            // so the main GUI starts however this window is shut.
            window.addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    System.out.println("Starting up GUI...");
                    GUI gui = new GUI(qSys);
                    gui.displayInitialGUI();
                }
            });
        }
        window.show();
    }

    public static void chooseNetwork(Query qSys) {
        // choose network and timetable files
        FileIO networkFile = chooseNetworkFile();
        FileIO timetableFile = null;
        if (networkFile != null) {
            // Once a network is picked, the timetable chooser repeats with a warning until a file
            // is chosen, so the network is never reset without a timetable.
            while (timetableFile == null) {
                timetableFile = chooseTimetableFile();
                if (timetableFile == null) {
                    JOptionPane.showMessageDialog(new JFrame(),
                                    "You did not choose a valid timetable file! You "
                                                    + "must pick one before you can proceed!",
                                    "Network set-up",
                                    JOptionPane.WARNING_MESSAGE);
                }
            }
            qSys.reset(networkFile, timetableFile);
            System.out.println("Network and Timetable reloaded.");
        }
    }
}
