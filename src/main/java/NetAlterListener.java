/*
 * Saves edited station full names. On a button press, it copies each text field into the station
 * with the same index. It then writes every station as one line of short name, full name, x and y,
 * joined by "@@@", to .sats/satsconfig in the user's home folder, and closes the window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JTextField;

public class NetAlterListener implements ActionListener {

  private Station[] stations;
  private JTextField[] fullNames;
  private JFrame window;

  public NetAlterListener(Station[] stations, JTextField[] fullNames, JFrame window) {
    this.stations   = stations;
    this.fullNames  = fullNames;
    this.window     = window;
  }

  public void actionPerformed(ActionEvent e) {
    String fDat = "";
    // Field s goes to station s, so fullNames must hold at least as many fields as there are
    // stations.
    for (int s=0; s<stations.length; s++) {
      stations[s].setFullName(fullNames[s].getText());
      fDat += stations[s].getShortName()  +"@@@"
            + stations[s].getFullName()   +"@@@"
            + stations[s].getX()          +"@@@"
            + stations[s].getY()          +"\n";
    }
    String home = System.getProperty("user.home");
    FileIO fio = new FileIO(home +"/.sats/satsconfig");
    fio.write(fDat);
    System.out.println("Written satsconfig file.");
    window.dispose();
  }
}
