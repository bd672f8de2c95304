import java.awt.Component;
import java.awt.FlowLayout;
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
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * a graphical user interface used by station managers This station manager gui
 * sets itself up if the password entered is correct. Information regarding the
 * highlighted stations is then presented in a new tab.
 */
public class StationGUI implements SubGUI {

  /** Window where the user may enter the password */
  private JPasswordField statPasswordBox;
  
  /** Box where the user chooses a station by its full name */
  private JComboBox stationBox;
  
  /** The query used to look up the journeys */
  private Query query;
  
  /** time in minutes */
  private int time;

  /**
   * Constructor: StationGUI Current Initialisation Determines the contents of
   * the information passed to the query method
   */
  public StationGUI(Query query) {
    /** The queryObject which is shunted about is plonked into the current query instance*/
    this.query = query;
    
    /** Set the station manager window to null */
    statPasswordBox = null;

  }

  /**
   * Gets the component ready for display in the specified state - This is
   * dependent on the compIndex
   * 
   * @param compIndex
   *            tells the program which component to display (password entry,
   *            station list, station details)
   * @param jtp
   *            Jtabbedpane to be displayed
   * @param index
   *            tabpane in the jtabbedpane
   * @return the component to display. Defaults to the password entry
   */

  public Component getComp(int compIndex, JTabbedPane jtp, int index) {
    // Case 1 comes from Confirm and shows the station list; case 2 comes from the station box or
    // Get Details and adds the details table. Both check the password again.
    switch (compIndex) {
      case 0 :
        return initStation(jtp, index, 0);
      case 1 :
        return mainStation(jtp, index, 0);
      case 2 :
        return mainStation(jtp, index, 1);
      default :
        return initStation(jtp, index, 0);
    }
  }

  /**
   * Constructs the station manager page. Does not show the Station Information
   * until access is authorised.
   * 
   * @param jtp
   *            the JTabbedPane containing the tabs (query, manager etc has
   *            been selected)
   * @param index
   *            what pane is to be displayed
   * @param wrongPassword
   *            1 if the previous password was rejected, shows an error message
   * @return the component (query, station manager etc)
   */
  private Component initStation(JTabbedPane jtp, int index, int wrongPassword) {
    JPanel panel = new JPanel(true);
    Box outerBox = new Box(BoxLayout.Y_AXIS);
    JPanel welcomeBox = new JPanel(new FlowLayout(), true);
    JLabel authenticateFailed = new JLabel("");
    if (wrongPassword == 1) {
      authenticateFailed =
        new JLabel("Password cannot be authenicated. Please reenter Password:");
      authenticateFailed.setAlignmentX(JLabel.CENTER_ALIGNMENT);
    }

    JButton confirm = new JButton("Confirm");
    JLabel pw_request = new JLabel("Please enter the Station Master password:");
    // The field is made again on every entry page. mainStation reads it, so this page must be
    // built before case 1 or 2.
    statPasswordBox = new JPasswordField("", 20);
    pw_request.setAlignmentX(JLabel.CENTER_ALIGNMENT);
    welcomeBox.setAlignmentX(JPanel.CENTER_ALIGNMENT);
    welcomeBox.add(statPasswordBox);
    welcomeBox.add(confirm);
    TabSwitcher confirmListener = new TabSwitcher(jtp, index, this, 1);
    confirm.addActionListener(confirmListener);
    // Pressing Enter in the field acts the same as Confirm.
    statPasswordBox.addActionListener(confirmListener);
    outerBox.add(Box.createVerticalStrut(10));
    // Shows the error text after a rejected password, empty otherwise
    outerBox.add(authenticateFailed);

    outerBox.add(pw_request);
    outerBox.add(welcomeBox);

    panel.add(outerBox);

    return panel;

  }

  /**
   * Station Manager sets itself up if the password is correct Displays the
   * station manager information such as trains to/from stations.
   * 
   * @param jtp
   *            the JTabbedPane containing the tabs
   * @param index
   *            what pane is to be displayed
   * @param showDetails
   *            1 to keep the current station box and show the details of the
   *            selected station, 0 to show only the station list
   * @return the station manager page, or the password page if the password
   *         is wrong
   */
  private Component mainStation(JTabbedPane jtp, int index, int showDetails) {
    /** The password text entered into the password box by the user */
    String pw_test = new String(statPasswordBox.getPassword());
    // Every station page build, details included, checks again the text still held in the field
    // from the entry page.
    System.out.println("User entered a password");
    if (Password.authenticateStnMngr(pw_test)) {
      // If the password is correct...
      JPanel panel = new JPanel(true);
      Box outerBox = new Box(BoxLayout.Y_AXIS);

      // The combo order matches this array, so the selected index is used below to pick the
      // Station.
      Station[] stations = this.query.getNetwork().getAllStations();
      String[] fullNames = new String[stations.length];
      
      for (int i = 0; i < stations.length; i++)
        fullNames[i] = stations[i].getFullName();

      // The existing box is kept when showing details so its selection stays
      if (showDetails == 0)
        stationBox = new JComboBox(fullNames);
      stationBox.setMaximumRowCount(6);

      JLabel stationMsg =
        new JLabel("Please choose a station to view more details:");
      stationMsg.setAlignmentX(JLabel.CENTER_ALIGNMENT);
      stationBox.setAlignmentX(JComboBox.CENTER_ALIGNMENT);

      outerBox.add(stationMsg);
      outerBox.add(stationBox);

      JButton getInfo = new JButton("Get Details");
      outerBox.add(getInfo);
      TabSwitcher drawDetails = new TabSwitcher(jtp, index, this, 2);
      // Picking a station in the box shows its details at once, with no button press needed. The
      // listener is added once, with the new box, as a kept box already has it.
      if (showDetails == 0)
        stationBox.addActionListener(drawDetails);
      getInfo.addActionListener(drawDetails);

      if (showDetails == 1) {
        String[] columnNames =
          { "Time of Departure", "Train", "Event", "Line Number" };
        // Position lookup that relies on the same order as fullNames.
        Station station = stations[stationBox.getSelectedIndex()];
    String stationName = station.getShortName();
        final Journey[] viewable = this.query.makeStationManagerQuery(stationName);
    
        String[] events = new String[viewable.length];
        String[] types = new String[viewable.length]; 
        String[][] data = new String[viewable.length][4];
        for (int i = 0; i < viewable.length; i++) {

      String time = "";
      // Minutes formatted as h:mm, e.g. 545 gives 9:05. Uses the journey's first status only.
      int x = viewable[i].getJourney()[0].getTime() % 60;
      if (x < 10) {
        time = "0"+x;
      } else {
        time = ""+x;
      }
      time = (viewable[i].getJourney()[0].getTime()/60)+":"+time;
      types[i] = viewable[i].getJourney()[0].getTrans();
      // D, A, AT and DS map to event words. Any other code leaves the event null, and the table
      // shows a blank cell.
      if("D".equals(types[i])){
        events[i] = "departing";
      }
      if ("A".equals(types[i])) {
        events[i] = "arriving";
      }
      if ("AT".equals(types[i])) {
        events[i] = "terminating";
      }
      if ("DS".equals(types[i])) {
        events[i] = "starting out";
      }
          data[i][0] = time;
          data[i][1] = "ID: " + viewable[i].getTrain().getId();
          data[i][2] = events[i];
          data[i][3] = "" + viewable[i].getJourney()[0].getLine();

        }
    
    final JTable table = new JTable(data, columnNames);
    JLabel instruct = new JLabel("Highlight a train and click 'View Details' to see details of the journey");
    JButton details = new JButton("View Details");
    table.setAlignmentX(JTable.CENTER_ALIGNMENT);
    instruct.setAlignmentX(JLabel.CENTER_ALIGNMENT);
    details.setAlignmentX(JButton.CENTER_ALIGNMENT);
    ActionListener detailsListener = 
    new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // -1 means no row is selected. Rows are unsorted, so a row index is also an index into
        // viewable.
        int selectedRow = table.getSelectedRow();
        if (selectedRow == -1) {
          JOptionPane.showMessageDialog(
            new JFrame(),
            "You must click on the journey for which you wish to see details!",
            "Error",
            JOptionPane.WARNING_MESSAGE);
        } else {
          // A one-element array limits the plan to the selected train.
          Journey[] chosen = new Journey[1];
          chosen[0] = viewable[selectedRow];
          OutputGUI.showWindow(HtmlOutputter.createStationPlan(chosen, false), "train_plan.htm");
        }
        
        
      };
    };

    ActionListener planListener = 
    new ActionListener() {
      public void actionPerformed(ActionEvent event) {
    // The plan covers every journey found for this station.
    OutputGUI.showWindow(HtmlOutputter.createStationPlan(viewable),"station_plan.htm");
    
      };
    };
    
    JButton planButton = new JButton("View Station plan for today");
    planButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
    details.addActionListener(detailsListener);
    planButton.addActionListener(planListener);
    outerBox.add(table);
    outerBox.add(Box.createVerticalStrut(20));
    outerBox.add(instruct);
    outerBox.add(Box.createVerticalStrut(10));
    outerBox.add(details);
    outerBox.add(planButton);
      }
      panel.add(outerBox);
      return new JScrollPane(panel);

    } else {
      // A rejected password goes back to the entry page with the error line.
      return initStation(jtp, index, 1);
    }

  }

}
