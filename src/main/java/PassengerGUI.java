import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * a graphical user interface used by the general public, providing station
 * platform information and train planners
 */
public class PassengerGUI implements SubGUI {

    /**
     * All information being passed down relating to defining the query e.g.
     * station routes, time of train
     */

    private Query query;

    /** The number of via routes which need to be displayed */
    private int via;

    /** The box containing the source station being selected */
    private JComboBox stationBox;

    /** The box containing the destination station being selected */
    private JComboBox stationBoxd;

    /** The box containing the via stations string selected */
    private JComboBox[] viaCombo;

    /**
     * Constructor: PassengerGUI Current Initialisation Determines the contents
     * of the information passed to the query method
     */
    public PassengerGUI(Query query) {
        // This is the information passed down the loop
        this.query = query;
        // The number of via routes
        via = 0;
        
        // The box containing the source station being selected
        stationBox = null;
        
        // The box containing the destination station being selected
        stationBoxd = null;
        
        // viaCombo string selected
        viaCombo = null;
    }

    /**
     * Gets the component ready for display in the specified state - This is
     * dependent on the compIndex
     * 
     * @param compIndex
     *            Tells the program which component to display (query input,
     *            add via, delete via, query result)
     * @param jtp
     *            Jtabbedpane to be displayed
     * @param index
     *            tabpane in the jtabbedpane
     * @return the component to display. Defaults to the query input
     */
    public Component getComp(int compIndex, JTabbedPane jtp, int index) {
        // Cases 1 and 2 rebuild the input page with one more or one fewer via box than now; the
        // numbers match the TabSwitcher buttons made in queryInput.
        switch (compIndex) {
        case 0:
            return queryInput(jtp, index, 0);
        case 1:
            return queryInput(jtp, index, via + 1);
        case 2:
            return queryInput(jtp, index, via - 1);
        case 3:
            return queryResult(jtp, index);
        default:
            return queryInput(jtp, index, 0);
        }
    }

    /**
     * Method to construct the query page
     * 
     * @param jtp
     *            JTabbedPane containing the different tabs (query, manager,
     *            etc)
     * @param index
     *            pane to be displayed
     * @param viaNo
     *            Number of stops (via routes) on the route - empty places are
     *            added where appropriate
     * @return the remade query page
     */
    private Component queryInput(JTabbedPane jtp, int index, int viaNo) {
        // Passing the current via number onto a global
        via = viaNo;
        
        // Box used for preparation
        Box outerBox = new Box(BoxLayout.Y_AXIS);
        // Leaves space above the first label.
        outerBox.add(Box.createVerticalStrut(30));

        // Ask user to choose a source station. Creates drop downs for this too
        JLabel sourceMsg = new JLabel("Please choose a source station:");
        sourceMsg.setAlignmentX(JLabel.CENTER_ALIGNMENT);
        outerBox.add(sourceMsg);

        // Extract station information
        Station[] stations = query.getNetwork().getStations();
        // Combo items keep the order of getStations(), so queryResult can turn a selected index
        // back into a Station by position; that order must not change between the two calls.
        String[] names = new String[stations.length];
        for (int i = 0; i < stations.length; i++)
            names[i] = stations[i].getFullName();
        stationBox = new JComboBox(names);
        stationBox.setMaximumRowCount(6);
        stationBox.setAlignmentX(JComboBox.CENTER_ALIGNMENT);
        outerBox.add(stationBox);

        outerBox.add(Box.createVerticalStrut(15));

        // Buttons for the user to decide if they want to add via stations
        // to their route (compIndex=1) or remove them (compIndex=2)
        JButton addButton = new JButton("Add Via Route");
        addButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
        addButton.addActionListener(new TabSwitcher(jtp, index, this, 1));
        outerBox.add(addButton);
        // The delete button is only offered while at least one via box is shown, so case 2 never
        // takes via below 0 from this page.
        if (via != 0) {
            JButton deleteButton = new JButton("Delete Via Route");
            deleteButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
            deleteButton.addActionListener(new TabSwitcher(jtp, index, this, 2));
            outerBox.add(deleteButton);
        }

        outerBox.add(Box.createVerticalStrut(15));

        // Ask user to choose via stations
        JLabel[] viaText = new JLabel[viaNo];
        Station[] stationList = query.getNetwork().getStations();
        String[] stationNames = new String[stationList.length];
        for (int i = 0; i < stationList.length; i++)
            stationNames[i] = stationList[i].getFullName();
        // The via boxes are made again on every rebuild, so earlier via choices are not kept when
        // a via is added or removed.
        viaCombo = new JComboBox[viaNo];

        // Creates the via combo boxes
        for (int i = 0; i < viaNo; i++) {
            viaText[i] = new JLabel("via station:");
            viaText[i].setAlignmentX(JLabel.CENTER_ALIGNMENT);
            outerBox.add(viaText[i]);
            viaCombo[i] = new JComboBox(stationNames);
            viaCombo[i].setMaximumRowCount(6);
            viaCombo[i].setAlignmentX(JComboBox.CENTER_ALIGNMENT);
            outerBox.add(viaCombo[i]);
            outerBox.add(Box.createVerticalStrut(15));
        }

        // Ask user to choose a destination station. From drop down list
        JLabel destMsg = new JLabel("Please choose a destination station:");
        destMsg.setAlignmentX(JLabel.CENTER_ALIGNMENT);
        outerBox.add(destMsg);

        // Extract station information
        Station[] stationsTo = query.getNetwork().getStations();
        String[] namesTo = new String[stationsTo.length];
        for (int i = 0; i < stationsTo.length; i++)
            namesTo[i] = stationsTo[i].getFullName();

        stationBoxd = new JComboBox(namesTo);
        stationBoxd.setMaximumRowCount(6);
        stationBoxd.setAlignmentX(JComboBox.CENTER_ALIGNMENT);

        outerBox.add(stationBoxd);

        outerBox.add(Box.createVerticalStrut(15));

        JButton submitButton = new JButton("Submit Query");
        submitButton.setAlignmentX(JButton.CENTER_ALIGNMENT);

        // Case 3 reads stationBox, stationBoxd and viaCombo as set here, so this page must be
        // built before the result page.
        submitButton.addActionListener(new TabSwitcher(jtp, index, this, 3));
        outerBox.add(submitButton);

        // true asks for a double-buffered panel.
        JPanel showBox = new JPanel(true);

        showBox.add(outerBox, BorderLayout.NORTH);

        JScrollPane scrollPane = new JScrollPane(showBox);

        return scrollPane;

    }

    /**
     * Constructs the result screen & extracts the information
     * 
     * @param jtp
     *            JTabbedPane containing the different tabs
     * @param index
     *            pane to be displayed
     * @return the remade query Page
     */
    private Component queryResult(JTabbedPane jtp, int index) {
        // Extracts information from GUI boxes selected by the user
        Station[] stations = query.getNetwork().getStations();
        // A combo built from a non-empty array starts with item 0 selected, so the index is -1
        // only when the list is empty.
        String from = stations[stationBox.getSelectedIndex()].getShortName();

        String to = stations[stationBoxd.getSelectedIndex()].getShortName();

        String[] viaTo = new String[viaCombo.length];
        for (int i = 0; i < viaCombo.length; i++) {
            viaTo[i] = stations[viaCombo[i].getSelectedIndex()].getShortName();
        }
        // Console trace of the short names sent to the query.
        System.out.println("Got request for " + from + " to " + to);
        Journey[] possibleJourneys = query.makePassengerQuery(from, viaTo, to);

        // Panel holding the result page
        JPanel showBox = new JPanel(true);
        // Where final info will be outputted
        Box innerBox = new Box(BoxLayout.Y_AXIS);
        innerBox.add(Box.createVerticalStrut(30));

        // One row per journey, three cells to match columnNames.
        String data[][] = new String[possibleJourneys.length][3];
        System.out.println(possibleJourneys.length + " journeys were found!");

        for (int i = 0; i < possibleJourneys.length; i++) {
            System.out.println(possibleJourneys[i].getJourney().length);
        }
        for (int i = 0; i < possibleJourneys.length; i++) {
            data[i][0] = "ID: " + possibleJourneys[i].getTrain().getId();
            String time = "";
            
            // getTime() is treated as minutes: 545 gives 9:05. Minutes are zero-padded, hours are
            // not. Each journey needs at least one status at index 0.
            int x = possibleJourneys[i].getJourney()[0].getTime() % 60;
            if (x < 10) {
                time = "0" + x;
            } else {
                time = "" + x;
            }
            time = (possibleJourneys[i].getJourney()[0].getTime() / 60) + ":"
                    + time;
            data[i][1] = time;
            data[i][2] = ""+possibleJourneys[i].getJourney()[0].getLine();

        }
        String columnNames[] = { "Train", "Time of Departure", "Line Number" };

        final JTable table = new JTable(data, columnNames);


        innerBox.add(new JScrollPane(table));

        // The button which shows the itinerary of the selected row
        JButton trainInfoButton = new JButton("View Details of selected row...");
        trainInfoButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
        // No row sorter is set, so a table row index is also the index into possibleJourneys.
        trainInfoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                int selectedRow = table.getSelectedRow();
                // getSelectedRow() gives -1 when no row is selected.
                if (selectedRow == -1) {
                    JOptionPane.showMessageDialog(new JFrame(), "You must click on the journey for which you wish to see details!", "Error", JOptionPane.WARNING_MESSAGE);
                } else {
                    // A one-element array makes the itinerary show only the chosen journey.
                    Journey[] theJourney = new Journey[1];
                    theJourney[0] = possibleJourneys[selectedRow];
                    String toPrint = HtmlOutputter.createItinary(theJourney);
                    OutputGUI.showWindow(toPrint, "itinary.htm");
                }
            };
        });
        innerBox.add(trainInfoButton);

        // makequery button
        JButton makeQuery = new JButton("Make new Query");
        makeQuery.setAlignmentX(JButton.CENTER_ALIGNMENT);
        // Case 0 goes back to the input page with no via boxes.
        makeQuery.addActionListener(new TabSwitcher(jtp, index, this, 0));
        innerBox.add(makeQuery);

        showBox.add(innerBox, BorderLayout.NORTH);

        return showBox;
    }

}
