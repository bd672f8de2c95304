/*
 * Builds the network operator tab. getComp picks a view: 0 shows the main view at 12:00, 1
 * rebuilds it with the spinner time, and any other value shows the password prompt. The prompt's
 * field and button hand off to a TabSwitcher in mode 0. The main view checks the text in
 * netPasswordBox and falls back to the prompt with a rejection message when that check fails.
 * initNetwork must run before mainNetwork, because netPasswordBox is created there. The main view
 * shows hour and minute spinners, a DrawNetwork diagram at that time and buttons that open LoadGUI
 * dialogs.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;

/** Network GUI class */
public class NetworkGUI implements SubGUI {

  //Password-related
  private JPasswordField netPasswordBox;

  // The Query Object  
  Query query;

  /**
   * chosenHours and chosenMins hold the hours and minutes last read from the spinners. Type 1
   * rebuilds the view with them.
   */
  int chosenHours;
  /**
   * chosenHours and chosenMins are refreshed on every successful build of the main view.
   */
  int chosenMins;

  /**
   * Minutes since midnight, from 0 for 0:00 up to 1439 for 23:59, passed to DrawNetwork.
   */
  int totalTime;

  /**
   * Counts successful main-view builds. The spinners and their models are made only when it is 0,
   * so they keep the user's values across rebuilds.
   */
  int builds = 0;

  SpinnerNumberModel secondModel;
  SpinnerNumberModel firstModel;

  JSpinner spinner1;
  JSpinner spinner2;

  public NetworkGUI(Query query){
    this.query = query;
  }

  public Component getComp(int compIndex ,JTabbedPane pane, int index){
    Component temp;
    switch(compIndex){
      case 0:
        // The 12 and 0 take effect only on the first build. After that, the existing spinner
        // models keep their current values.
        temp = mainNetwork(pane, index, 12, 0);
        break;

      case 1:
        temp = mainNetwork(pane, index, chosenHours, chosenMins);
        break;

      default:
        // Passing 0 means no rejection message is shown.
        temp = initNetwork(pane, index, 0);
        break;
    }
    return temp;
  }

  /**
   * passwordRejected 1 shows a rejection message. Otherwise an empty label keeps the layout the
   * same.
   */
  private Component initNetwork(JTabbedPane pane, int index, int passwordRejected) {
    JPanel networkGUI = new JPanel(true);
    Box networkMenu = new Box(BoxLayout.Y_AXIS);

    JPanel netPasswordPanel = new JPanel(new FlowLayout(), true);

    JLabel wrongPassword = new JLabel("");
    if(passwordRejected == 1) {
      wrongPassword = new JLabel("Password cannot be authenicated. Please reenter Password:");
      wrongPassword.setAlignmentX(Component.CENTER_ALIGNMENT);
    }

    JButton netPasswordEnter = new JButton("Confirm");
    JLabel netPasswordLabel = new JLabel("Please enter the Network Operator password:");
    // A fresh field replaces the old one each time, and mainNetwork reads the password from the
    // newest field.
    netPasswordBox = new JPasswordField("", 20);

    netPasswordLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    netPasswordPanel.setAlignmentX(Component.CENTER_ALIGNMENT);

    netPasswordPanel.add(netPasswordBox);
    netPasswordPanel.add(netPasswordEnter);

    // We get the Action Listeners that will switch the tabs.
    TabSwitcher tabSwitchNetwork = new TabSwitcher(pane, index, this, 0);
    // Pressing Enter in the field and clicking the button trigger the same switch.
    netPasswordEnter.addActionListener(tabSwitchNetwork);
    netPasswordBox.addActionListener(tabSwitchNetwork);

    networkMenu.add(Box.createVerticalStrut(10)); 
    networkMenu.add(wrongPassword); 
    networkMenu.add(Box.createVerticalStrut(10)); 
    networkMenu.add(netPasswordLabel); 
    networkMenu.add(Box.createVerticalStrut(5)); 
    networkMenu.add(netPasswordPanel); 

    networkGUI.add(networkMenu); 
    return networkGUI;
  }

   private Component mainNetwork(JTabbedPane pane, int index, int hours, int mins) {
    // A failed check rebuilds the prompt, which also replaces netPasswordBox, so the user retypes
    // the password.
    if (Password.authenticateNetOp(new String(netPasswordBox.getPassword()))) {
      JPanel networkMain = new JPanel(true);

      Box netMenu = new Box(BoxLayout.Y_AXIS);

      Box dateAndTime = new Box(BoxLayout.X_AXIS);

      //24hr clock
      int sNMOrigin = 0;
      int sNMMax = 23;
      int sNMStep = 1;

      // The hours value is used only here, so it sets the starting time just once.
      if (builds == 0) {
        firstModel = new SpinnerNumberModel(hours, sNMOrigin, sNMMax, sNMStep);
        spinner1 = new JSpinner(firstModel);
      }

      int sNM2Origin = 0;
      int sNM2Max = 59;
      int sNM2Step = 1;

      if (builds == 0) {
        secondModel = new SpinnerNumberModel(mins, sNM2Origin, sNM2Max, sNM2Step);
        spinner2 = new JSpinner(secondModel);
      }

      builds++;

      JLabel hrsSpin = new JLabel("hours");
      JLabel minsSpin = new JLabel("mins");

      spinner1.setAlignmentY(Component.CENTER_ALIGNMENT);
      spinner2.setAlignmentY(Component.CENTER_ALIGNMENT);
      hrsSpin.setAlignmentY(Component.CENTER_ALIGNMENT);
      minsSpin.setAlignmentY(Component.CENTER_ALIGNMENT);

      // Read from the models rather than the parameters, so a rebuild shows whatever time the user
      // last set on the spinners.
      chosenHours = firstModel.getNumber().intValue();
      chosenMins = secondModel.getNumber().intValue();
      // The diagram's time is the one on the spinners. For example, 12 hours and 0 mins gives 720.
      totalTime = (chosenHours * 60) + chosenMins;

      dateAndTime.add(spinner1);
      dateAndTime.add(hrsSpin);
      dateAndTime.add(spinner2);
      dateAndTime.add(minsSpin);

      //created the submenu------------------------------------
      JButton confirmTime = new JButton("Update Network Diagram");
      confirmTime.setAlignmentX(Component.CENTER_ALIGNMENT);
      // Mode 1 rebuilds this view, and the rebuild rereads the spinner time.
      confirmTime.addActionListener(new TabSwitcher(pane, index, this, 1));

      JLabel furtherNetOps = new JLabel("Further Network Operation Options");

      JButton changeNetButton = new JButton("Change Network");

      ActionListener netButtonAction = (new ActionListener(){
        // Network button
        public void actionPerformed(ActionEvent e) {
          LoadGUI.chooseNetwork(query);
        }
      });

      ActionListener timeButtonAction = (new ActionListener(){
        // Time button  
        public void actionPerformed(ActionEvent e){
          LoadGUI.chooseTimetable(query);
        }
      });

      ActionListener alterNetAction = (new ActionListener(){
        // Alter network button  
        public void actionPerformed(ActionEvent e){
          // Opens the network alteration dialog.
          LoadGUI.alterNetwork(query, false);
        }
      });

      JButton changeTimeButton = new JButton("Change Timetable");
      JButton alterNetButton = new JButton("Alter Network");

      furtherNetOps.setAlignmentX(Component.CENTER_ALIGNMENT);
      changeNetButton.setAlignmentX(Component.CENTER_ALIGNMENT);
      changeTimeButton.setAlignmentX(Component.CENTER_ALIGNMENT);
      alterNetButton.setAlignmentX(Component.CENTER_ALIGNMENT);
      dateAndTime.setAlignmentX(Component.CENTER_ALIGNMENT);

      netMenu.add(Box.createVerticalStrut(10));
      netMenu.add(dateAndTime);
      netMenu.add(Box.createVerticalStrut(5));
      netMenu.add(confirmTime);//end of inside menu

      netMenu.add(Box.createVerticalStrut(10));

      //the network diagram at the spinners' time---------------------
      DrawNetwork map = new DrawNetwork(query, totalTime);
      map.setPreferredSize(new Dimension(400, 280));
      map.setAlignmentX(Component.CENTER_ALIGNMENT);
      netMenu.add(map);
      //-------------------------------------------------------------
      netMenu.add(Box.createVerticalStrut(10));
      netMenu.add(furtherNetOps);
      netMenu.add(Box.createVerticalStrut(10));
      changeNetButton.addActionListener(netButtonAction);
      netMenu.add(changeNetButton); 
      netMenu.add(Box.createVerticalStrut(10)); 
      netMenu.add(changeTimeButton); 
      changeTimeButton.addActionListener(timeButtonAction);
      netMenu.add(Box.createVerticalStrut(10));
      netMenu.add(alterNetButton);
      alterNetButton.addActionListener(alterNetAction);

      networkMain.add(netMenu);
      return networkMain;
    } else{
      // Shows the prompt again with the rejection message.
      return initNetwork(pane, index, 1);
    }
  }
}
