/*
 * Tests the Station Manager tab, index 1. It covers the password gate, with the default passwords
 * and with passwords set by system properties, and the list of trains calling at a chosen station.
 * It also covers the station plan page and the details for one call. logIn is shared with the
 * network tab tests, which pass index 2.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;

import org.junit.Test;

/** Jobs 8 to 11: the Station Manager mode tab as the main window builds it. */
public class StationGUITest extends MainWindowTest {

  /** Types the password on the entry page and confirms it. */
  static void logIn(JTabbedPane tabs, int index, String password) throws Exception {
    // Waits for the password field in the given tab, sets its text on the event thread, then
    // clicks Confirm.
    JPasswordField field = inTab(tabs, index, JPasswordField.class, null);
    run(() -> field.setText(password));
    click(inTab(tabs, index, JButton.class, "Confirm"));
  }

  /** Picks the station and returns the rows shown for it. */
  private String[][] trainsAt(String station) throws Exception {
    // The first combo box in the tab is used as the station list.
    JComboBox box = inTab(tabs, 1, JComboBox.class, null);
    run(() -> box.setSelectedItem(station));
    click(inTab(tabs, 1, JButton.class, "Get Details"));
    return tableIn(tabs, 1);
  }

  private void press(String button) throws Exception {
    click(inTab(tabs, 1, JButton.class, button));
  }

  @Test
  public void logInNeedsTheStationPassword() throws Exception {
    // The operator's password is refused here, and the failure label must appear before the
    // manager's password is tried.
    logIn(tabs, 1, "network");
    inTab(tabs, 1, JLabel.class, "Password cannot be authenicated. Please reenter Password:");
    logIn(tabs, 1, "station");
    inTab(tabs, 1, JButton.class, "Get Details");
    // The properties sats.stnMngrPass and sats.netOpPass replace the passwords, so the defaults
    // fail and the new ones pass.
    System.setProperty("sats.stnMngrPass", "platform");
    System.setProperty("sats.netOpPass", "signal box");
    try {
      assertFalse(Password.authenticateStnMngr("station") || Password.authenticateNetOp("network"));
      assertTrue(Password.authenticateStnMngr("platform") && Password.authenticateNetOp("signal box"));
    } finally {
      // Cleared in finally so later tests get the default passwords back, even when an assertion
      // fails.
      System.clearProperty("sats.stnMngrPass");
      System.clearProperty("sats.netOpPass");
    }
  }

  @Test
  public void trainsShowTheirCallAtTheStation() throws Exception {
    logIn(tabs, 1, "station");
    String[][] mk = trainsAt("MK");
    // Train 1 calls at MK twice: arriving at 8:50 going out and at 11:32 coming back.
    assertArrayEquals(new String[] {"8:50", "ID: 1", "arriving", "4"}, mk[0]);
    assertArrayEquals(new String[] {"11:32", "ID: 1", "arriving", "4"}, mk[1]);
    String[][] lkx = trainsAt("LKX");
    assertEquals(4, lkx.length);
    // LKX has four rows: train 1 starts out at 8:00 and ends at 12:24, and the last row is a 17:00
    // terminating call.
    assertArrayEquals(new String[] {"8:00", "ID: 1", "starting out", "4"}, lkx[0]);
    assertArrayEquals(new String[] {"12:24", "ID: 1", "terminating", "4"}, lkx[1]);
    assertEquals("17:00 terminating", lkx[3][0] + " " + lkx[3][2]);
    JComboBox box = inTab(tabs, 1, JComboBox.class, null);
    // After two station picks the box still has exactly one listener, so repeated picks do not add
    // more.
    assertEquals(1, (int) onEdt(() -> box.getActionListeners().length));
  }

  @Test
  public void stationPlanAndTrainDetails() throws Exception {
    logIn(tabs, 1, "station");
    trainsAt("MK");
    press("View Station plan for today");
    String plan = detailText();
    assertTrue(plan, plan.contains("List of trains passing through MK from now until midnight"));
    // The plan shows the departure at 8:52, two minutes after the 8:50 arrival.
    assertTrue(plan, plan.contains("Will depart at 8:52"));
    press("View Details");
    assertTrue(answerMessage().startsWith("You must click on the journey"));
    // Row 1 is the 11:32 call; its page must show only that call, without the 10:50 time.
    selectRow(tabs, 1, 1);
    press("View Details");
    String page = detailText();
    assertTrue(page, page.contains("Details of train 1 at 11:32") && !page.contains("10:50"));
  }
}
