/*
 * Tests the Network Operator tab, index 2, of the main window that MainWindowTest opens on the
 * sample data. It covers the password gate, the diagram time set from two spinners, and the red
 * dots DrawNetwork paints for trains between stations. It also covers the Change Network, Change
 * Timetable and Alter Network flows that reload the shared Query. Changes are read back through
 * the Passenger tab's source list and the HtmlOutputter pages. A click that opens a modal dialog
 * runs later on the event thread, and the test answers each dialog with answerMessage or
 * chooseFile in the order the program shows them.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;

/** Jobs 12 to 16: the Network Operator mode tab as the main window builds it, and its diagram. */
public class NetworkGUITest extends MainWindowTest {

  /**
   * inTab waits until a button with that text is in the operator tab, then clicks it.
   */
  private void press(String button) throws Exception {
    click(inTab(tabs, 2, JButton.class, button));
  }

  /**
   * Counts the passenger tab's combo boxes and presses Add Via Route. It then waits until the
   * count rises, which shows the tab has handled the click, and only then reads the first box, the
   * source list.
   */
  private String[] sourceStations() throws Exception {
    int boxes = onEdt(() -> findAll(tabs.getComponentAt(0), JComboBox.class).size());
    click(inTab(tabs, 0, JButton.class, "Add Via Route"));
    JComboBox box = waitFor(() -> findAll(tabs.getComponentAt(0), JComboBox.class).size() > boxes
        ? find(tabs.getComponentAt(0), JComboBox.class, null) : null);
    // Copies the items on the event thread; a box of n items yields n names in list order.
    return onEdt(() -> {
      String[] names = new String[box.getItemCount()];
      for (int i = 0; i < names.length; i++)
        names[i] = (String) box.getItemAt(i);
      return names;
    });
  }

  @Test
  public void logInNeedsTheNetworkPassword() throws Exception {
    // "station" is the manager's password, so it must fail here, and the failure label must appear
    // before the right password is tried.
    StationGUITest.logIn(tabs, 2, "station");
    inTab(tabs, 2, JLabel.class, "Password cannot be authenicated. Please reenter Password:");
    StationGUITest.logIn(tabs, 2, "network");
    inTab(tabs, 2, JButton.class, "Change Network");
  }

  @Test
  public void updateDrawsTheDiagramForTheSpinnersTime() throws Exception {
    StationGUITest.logIn(tabs, 2, "network");
    // Before any update the diagram time is 720, which is 12:00 counted in minutes since midnight.
    assertEquals(720, inTab(tabs, 2, DrawNetwork.class, null).time);
    List<JSpinner> spinners = waitFor(() -> findAll(tabs.getComponentAt(2), JSpinner.class));
    run(() -> {
      // Spinner 0 gives hours and spinner 1 gives minutes: 9 and 20 make 9*60+20 = 560, the time
      // awaited after the update.
      spinners.get(0).setValue(9);
      spinners.get(1).setValue(20);
    });
    press("Update Network Diagram");
    // The diagram is searched for again on each poll, because the update may put a new DrawNetwork
    // component in the tab.
    waitFor(() -> find(tabs.getComponentAt(2), DrawNetwork.class, null).time == 560 ? true : null);
  }

  /** Paints the diagram at that time and returns the middle of its red dots, or null for none. */
  private int[] redDot(int time) {
    // Builds and paints the diagram off screen into a 400 by 280 RGB image, with no window.
    DrawNetwork diagram = new DrawNetwork(query, time);
    diagram.setSize(400, 280);
    BufferedImage image = new BufferedImage(400, 280, BufferedImage.TYPE_INT_RGB);
    diagram.paint(image.getGraphics());
    int count = 0, x = 0, y = 0;
    for (int i = 0; i < 400; i++)
      for (int j = 0; j < 280; j++)
        if (image.getRGB(i, j) == 0xffff0000) {
          count++;
          x += i;
          y += j;
        }
    // Integer averages of the red pixel coordinates give their centre; with two trains it would
    // lie between them.
    return count == 0 ? null : new int[] {x / count, y / count};
  }

  @Test
  public void diagramShowsTrainsUnderWayOnly() {
    // Train 1 leaves MK at 532 and reaches COV at 572, as the passenger call list shows. So 560 is
    // 28 of 40 minutes, 70 percent of the way.
    int[] dot = redDot(9 * 60 + 20);
    Station mk = query.getNetwork().getStation("MK"), cov = query.getNetwork().getStation("COV");
    // The two stations must sit apart, or the position check below would prove nothing.
    assertTrue(mk.getX() != cov.getX() || mk.getY() != cov.getY());
    // The expected centre is 70 percent of the way from MK to COV, plus 2.5 pixels, with a
    // tolerance of 2 pixels.
    assertEquals(mk.getX() + (cov.getX() - mk.getX()) * 70 / 100 + 2.5, dot[0], 2);
    assertEquals(mk.getY() + (cov.getY() - mk.getY()) * 70 / 100 + 2.5, dot[1], 2);
    // At 21:40 no train is under way, so no red pixel is painted and redDot returns null.
    assertEquals(null, redDot(21 * 60 + 40));
  }

  @Test
  public void changeNetworkRebuildsTheQuerySystem() throws Exception {
    StationGUITest.logIn(tabs, 2, "network");
    // The first Change Network is cancelled at the chooser, and LKX still heads the list, so a
    // cancel leaves the network unchanged.
    press("Change Network");
    answerMessage();
    chooseFile(null);
    assertEquals("LKX", sourceStations()[0]);
    press("Change Network");
    answerMessage();
    // This time track2.txt is chosen and the timetable chooser is cancelled. The program warns,
    // asks again, and traindata2.txt is then chosen.
    chooseFile(new File("src/test/resources/track2.txt").getAbsoluteFile());
    answerMessage();
    chooseFile(null);
    assertTrue(answerMessage().startsWith("You did not choose a valid timetable file!"));
    answerMessage();
    chooseFile(new File("src/test/resources/traindata2.txt").getAbsoluteFile());
    // The rebuild finishes after the chooser closes, so the test polls until the shared query
    // holds the three stations of track2.txt.
    waitFor(() -> query.getNetwork().getAllStations().length == 3 ? true : null);
    assertArrayEquals(new String[] {"AAA", "BBB", "CCC"}, sourceStations());
  }

  @Test
  public void changeTimetableIsUsedByQueries() throws Exception {
    StationGUITest.logIn(tabs, 2, "network");
    press("Change Timetable");
    answerMessage();
    chooseFile(new File("src/test/resources/traindata9.txt").getAbsoluteFile());
    // The same query object picks up the new timetable once it lists two trains.
    waitFor(() -> query.getTimeTable().getTrains().length == 2 ? true : null);
    Journey[] found = query.makePassengerQuery("LKX", new String[0], "MK");
    // traindata9.txt should give a second LKX to MK journey, by train 9, starting at 19:00, which
    // is 1140 minutes.
    assertEquals(9, found[1].getTrain().getId());
    assertEquals(19 * 60, found[1].getJourney()[0].getTime());
  }

  @Test
  public void alteredFullNamesReachTheListsAndPages() throws Exception {
    // Puts .sats in a fresh home, so any satsconfig found there comes from this test's Apply.
    File home = newHome(true);
    StationGUITest.logIn(tabs, 2, "network");
    press("Alter Network");
    JTextField first = findShowing(JTextField.class, "Alter Network");
    List<JTextField> fields = onEdt(() -> findAll(first.getRootPane(), JTextField.class));
    // Field 3 holds BIRM's full name, as the saved line checked below shows.
    run(() -> fields.get(3).setText("Birmingham New Street"));
    click(find(fields.get(3).getRootPane(), JButton.class, "Apply new / altered names"));
    File config = new File(home, ".sats/satsconfig");
    // The file is polled until it exists, because saving may lag behind the click.
    String saved = waitFor(() -> config.exists() ? new String(Files.readAllBytes(config.toPath())) : null);
    assertTrue(saved, saved.contains("BIRM@@@Birmingham New Street@@@"));
    assertEquals("Birmingham New Street", sourceStations()[3]);
    // The page headings use the new full name, while the query still takes short names.
    String trip = HtmlOutputter.createItinary(query.makePassengerQuery("LKX", new String[0], "BIRM"));
    assertTrue(trip, trip.contains("Detailed Itinary from LKX to Birmingham New Street"));
    String plan = HtmlOutputter.createStationPlan(query.makeStationManagerQuery("BIRM"));
    assertTrue(plan, plan.contains("List of trains passing through Birmingham New Street"));
  }
}
