/*
 * Tests start-up through Init.main. With a prepared .sats folder, the main window opens at once
 * with three tabs, and the first source list shows the full names from satsconfig. With an empty
 * home, the program asks for the network and timetable files through message dialogs and file
 * choosers. It copies both into .sats, then opens the name window, whose Apply button writes
 * satsconfig. Each test first points user.home at a fresh temporary folder through newHome. The
 * cancelled-network case runs in a child JVM through this class's own main, since that path should
 * end the process with status 1.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;

/** Jobs 1 to 3: starting the program with and without a saved configuration. */
public class InitTest extends SwingDriver {

  /**
   * Decodes with the platform's default charset, so two files read equal when their bytes match.
   */
  private static String read(File file) throws Exception {
    return new String(Files.readAllBytes(file.toPath()));
  }

  private String firstSource(JTabbedPane tabs) throws Exception {
    JComboBox box = inTab(tabs, 0, JComboBox.class, null);
    // getItemAt runs on the event thread; item 0 is the first source station's name.
    return onEdt(() -> (String) box.getItemAt(0));
  }

  @Test
  public void startsWithTheSavedConfiguration() throws Exception {
    // newHome(true) creates .sats under the new user.home, so the copies below land where the test
    // expects Init to read them.
    File sats = new File(newHome(true), ".sats");
    Files.copy(NETWORK.toPath(), new File(sats, "trackdata.dat").toPath());
    Files.copy(TIMETABLE.toPath(), new File(sats, "traindata.dat").toPath());
    Files.write(new File(sats, "satsconfig").toPath(),
        "MK@@@Milton Keynes@@@5@@@6\nLKX@@@London (Kings Cross)@@@1@@@2\n".getBytes());
    Init.main(new String[0]);
    JTabbedPane tabs = findShowing(JTabbedPane.class, MAIN);
    assertArrayEquals(new String[] {"Passenger Queries", "Station Manager mode", "Network Operator mode"},
        onEdt(() -> new String[] {tabs.getTitleAt(0), tabs.getTitleAt(1), tabs.getTitleAt(2)}));
    JComboBox box = inTab(tabs, 0, JComboBox.class, null);
    assertEquals("London (Kings Cross) Milton Keynes", onEdt(() -> box.getItemAt(0) + " " + box.getItemAt(1)));
  }

  @Test
  public void firstRunAsksForTheFilesAndSavesThem() throws Exception {
    File home = newHome(false);
    // Init.main gets its own thread because its modal prompts block until the test answers them
    // below.
    Thread start = new Thread(() -> Init.main(new String[0]));
    start.start();
    assertTrue(answerMessage().contains("network data file"));
    chooseFile(NETWORK);
    assertTrue(answerMessage().contains("timetable data file"));
    chooseFile(TIMETABLE);
    // The name window is found by one of its text fields. The satsconfig check below shows that
    // fields.get(0) holds the LKX full name.
    JTextField first = findShowing(JTextField.class, "Alter Network");
    assertEquals(read(NETWORK), read(new File(home, ".sats/trackdata.dat")));
    assertEquals(read(TIMETABLE), read(new File(home, ".sats/traindata.dat")));
    List<JTextField> fields = onEdt(() -> findAll(first.getRootPane(), JTextField.class));
    run(() -> fields.get(0).setText("London Kings Cross"));
    click(find(first.getRootPane(), JButton.class, "Apply new / altered names"));
    assertEquals("London Kings Cross", firstSource(findShowing(JTabbedPane.class, MAIN)));
    assertTrue(read(new File(home, ".sats/satsconfig")).startsWith("LKX@@@London Kings Cross@@@"));
  }

  /** Run in a JVM of its own by the test below: the first run with the network choice cancelled. */
  public static void main(String[] args) throws Exception {
    // Cancels the network chooser. If the program went on regardless, the second prompt would be
    // answered with the timetable and traindata.dat would appear, which the test checks against.
    new Thread(() -> Init.main(args)).start();
    answerMessage();
    chooseFile(null);
    answerMessage();
    chooseFile(TIMETABLE);
  }

  @Test
  public void firstRunEndsWhenTheNetworkChoiceIsCancelled() throws Exception {
    File home = newHome(false);
    // Runs InitTest.main in a child JVM with this class path and the fresh user.home.
    Process run = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        System.getProperty("java.class.path"), "-Duser.home=" + home, "InitTest").start();
    // A child still running after thirty seconds is killed and waited for, so exitValue below does
    // not throw; the killed child then fails the status check.
    if (!run.waitFor(30, TimeUnit.SECONDS))
      run.destroyForcibly().waitFor();
    assertEquals(1, run.exitValue());
    // With no traindata.dat, no timetable was saved after the cancel.
    assertFalse(new File(home, ".sats/traindata.dat").exists());
  }
}
