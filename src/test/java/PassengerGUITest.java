/*
 * Tests the Passenger Queries tab, index 0. It covers adding and deleting via boxes, submitting a
 * query and reading the result table, and showing details or a warning when no row is picked. It
 * also covers saving an itinerary as a web page and how a journey's calls split into parts. ask
 * fills the boxes and submits, and rows are compared whole as strings. The last test skips the GUI
 * and asks the timetable directly.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Test;

/** Jobs 4 to 7: the Passenger Queries tab as the main window builds it. */
public class PassengerGUITest extends MainWindowTest {

  /**
   * Polls until the tab holds exactly count boxes: the source, one per via, and the destination.
   */
  private List<JComboBox> combos(int count) throws Exception {
    return waitFor(() -> {
      List<JComboBox> all = findAll(tabs.getComponentAt(0), JComboBox.class);
      return all.size() == count ? all : null;
    });
  }

  private void press(String button) throws Exception {
    click(inTab(tabs, 0, JButton.class, button));
  }

  /** Adds a via box for each via, chooses the stations and submits; returns the result rows. */
  private String[][] ask(String from, String to, String... via) throws Exception {
    // Each press adds one via box later on the event thread, so the box count is awaited below
    // rather than read at once.
    for (int i = 0; i < via.length; i++)
      press("Add Via Route");
    List<JComboBox> boxes = combos(via.length + 2);
    run(() -> {
      // Boxes run source first, then the vias in order, then the destination; items are picked by
      // short name.
      boxes.get(0).setSelectedItem(from);
      for (int i = 0; i < via.length; i++)
        boxes.get(i + 1).setSelectedItem(via[i]);
      boxes.get(via.length + 1).setSelectedItem(to);
    });
    press("Submit Query");
    // tableIn waits until the table that the submit puts in the tab is there.
    return tableIn(tabs, 0);
  }

  @Test
  public void queryListsTheJourneysAndGoesBack() throws Exception {
    assertArrayEquals(new String[][] {{"ID: 1", "8:00", "4"}}, ask("LKX", "BIRM"));
    press("Make new Query");
    // After Make new Query the tab is back to two boxes, so a second query can run.
    assertArrayEquals(new String[][] {{"ID: 1", "10:52", "4"}}, ask("COV", "MK"));
  }

  @Test
  public void viaStationsAreAddedRemovedAndFollowed() throws Exception {
    press("Add Via Route");
    combos(3);
    press("Delete Via Route");
    combos(2);
    // Going via BAN gives train 2 at 13:00 in place of train 1's 8:00 run.
    assertArrayEquals(new String[][] {{"ID: 2", "13:00", "5"}}, ask("LKX", "BIRM", "BAN"));
  }

  @Test
  public void detailsShowTheItineraryOrWarn() throws Exception {
    ask("LKX", "BIRM");
    press("View Details of selected row...");
    // With no row selected, the details button shows a warning dialog in place of the page.
    assertTrue(answerMessage().startsWith("You must click on the journey"));
    selectRow(tabs, 0, 0);
    press("View Details of selected row...");
    String page = detailText();
    assertTrue(page, page.contains("Detailed Itinary from LKX to BIRM"));
    // 8:00 - 9:55 matches minutes 480 to 595 in the call lists of the last test.
    assertTrue(page, page.contains("(8:00 - 9:55)"));
  }

  @Test
  public void itineraryIsSavedAsWebpage() throws Exception {
    // A fresh home folder holds the saved trip.htm, so the file cannot be left over from an
    // earlier run.
    File home = newHome(false);
    ask("MK", "COV");
    selectRow(tabs, 0, 0);
    press("View Details of selected row...");
    click(findShowing(JButton.class, "SpaceMonkey's Detail View"));
    File saved = new File(home, "trip.htm");
    chooseFile(saved);
    String page = waitFor(() -> saved.exists() ? new String(Files.readAllBytes(saved.toPath())) : null);
    // Ending with </html> shows the whole page was written, not just its start.
    assertTrue(page, page.contains("Detailed Itinary from MK to COV") && page.endsWith("</html>"));
  }

  private String calls(Station... stations) {
    Journey[] found = query.getTimeTable().getPossibleJourneysToday(stations);
    // Each station list must give exactly one journey today before its calls are compared.
    assertEquals(1, found.length);
    String text = "";
    for (TrainStatus call : found[0].getJourney())
      text += call.getStation().getShortName() + " " + call.getTrans() + " " + call.getTime() + ", ";
    return text;
  }

  @Test
  public void journeyPartsEndWithTheArrival() {
    Network net = query.getNetwork();
    Station lkx = net.getStation("LKX"), mk = net.getStation("MK");
    Station cov = net.getStation("COV"), birm = net.getStation("BIRM");
    // DS marks the first departure, A an arrival, D a departure and AT the final arrival. LKX to
    // MK stops at MK A 530, so a part ends with its arrival.
    assertEquals("LKX DS 480, MK A 530, ", calls(lkx, mk));
    assertEquals("LKX DS 480, MK A 530, MK D 532, COV A 572, COV D 574, BIRM AT 595, ",
        calls(lkx, mk, cov, birm));
    // A middle leg starts with MK's departure and ends with COV's arrival.
    assertEquals("MK D 532, COV A 572, ", calls(mk, cov));
    assertEquals("COV D 574, BIRM AT 595, ", calls(cov, birm));
  }
}
