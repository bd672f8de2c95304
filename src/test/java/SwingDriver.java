import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/** Drives the program's windows and dialogs through the Swing component tree. */
public class SwingDriver {

  public static final File NETWORK = new File("track.dat.txt").getAbsoluteFile();
  public static final File TIMETABLE = new File("traindata.txt").getAbsoluteFile();
  public static final String MAIN = "SpaceMonkey's Amazing Train System";

  public interface Check<T> { T get() throws Exception; }

  /** Polls on the event thread until the check gives a value (not null), for at most ten seconds. */
  public static <T> T waitFor(Check<T> check) throws Exception {
    for (int i = 0; i < 200; i++) {
      T found = onEdt(check);
      if (found != null)
        return found;
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  @SuppressWarnings("unchecked")
  public static <T> T onEdt(Check<T> check) throws Exception {
    Object[] result = new Object[2];
    SwingUtilities.invokeAndWait(() -> {
      try { result[0] = check.get(); } catch (Exception e) { result[1] = e; }
    });
    if (result[1] != null)
      throw (Exception) result[1];
    return (T) result[0];
  }

  public static void run(Runnable action) throws Exception {
    onEdt(() -> { action.run(); return null; });
  }

  /** The first component of that type, and with that text where text is not null. */
  public static <T extends Component> T find(Component root, Class<T> type, String text) {
    if (type.isInstance(root) && (text == null
        || (root instanceof AbstractButton && text.equals(((AbstractButton) root).getText()))
        || (root instanceof JLabel && text.equals(((JLabel) root).getText()))))
      return type.cast(root);
    if (root instanceof Container)
      for (Component c : ((Container) root).getComponents()) {
        T found = find(c, type, text);
        if (found != null)
          return found;
      }
    return null;
  }

  /** All components of that type below root, in order. */
  public static <T extends Component> java.util.List<T> findAll(Component root, Class<T> type) {
    java.util.List<T> found = new java.util.ArrayList<T>();
    if (type.isInstance(root))
      found.add(type.cast(root));
    if (root instanceof Container)
      for (Component c : ((Container) root).getComponents())
        found.addAll(findAll(c, type));
    return found;
  }

  /** The cells of the table shown in that tab once it has rows. */
  public static String[][] tableIn(JTabbedPane tabs, int index) throws Exception {
    javax.swing.JTable table = inTab(tabs, index, javax.swing.JTable.class, null);
    return onEdt(() -> {
      String[][] cells = new String[table.getRowCount()][table.getColumnCount()];
      for (int r = 0; r < cells.length; r++)
        for (int c = 0; c < cells[r].length; c++)
          cells[r][c] = (String) table.getValueAt(r, c);
      return cells;
    });
  }

  /** Waits for a showing window with that title (any where null) holding such a component. */
  public static <T extends Component> T findShowing(Class<T> type, String title) throws Exception {
    return waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && (title == null || (w instanceof JFrame && title.equals(((JFrame) w).getTitle())))
            && find(w, type, null) != null)
          return find(w, type, null);
      return null;
    });
  }

  /** Clicks later on the event thread, so that a modal dialog it opens does not block the test. */
  public static void click(AbstractButton button) {
    SwingUtilities.invokeLater(button::doClick);
  }

  /** Answers the message dialog that is showing and returns its message. */
  public static String answerMessage() throws Exception {
    JOptionPane pane = findShowing(JOptionPane.class, null);
    return onEdt(() -> {
      pane.setValue(JOptionPane.OK_OPTION);
      SwingUtilities.getWindowAncestor(pane).dispose();
      return String.valueOf(pane.getMessage());
    });
  }

  /** Picks the file in the file chooser that is showing; null cancels it. */
  public static void chooseFile(File file) throws Exception {
    JFileChooser chooser = findShowing(JFileChooser.class, null);
    run(() -> {
      if (file == null) {
        chooser.cancelSelection();
      } else {
        chooser.setSelectedFile(file);
        chooser.approveSelection();
      }
    });
  }

  /** Points user.home at a new temporary folder, with .sats in it when asked. */
  public static File newHome(boolean withSats) throws Exception {
    File home = Files.createTempDirectory("satshome").toFile();
    if (withSats)
      new File(home, ".sats").mkdir();
    System.setProperty("user.home", home.getPath());
    return home;
  }

  public static Query sampleQuery() {
    return new Query(new FileIO(NETWORK.getPath()), new FileIO(TIMETABLE.getPath()));
  }

  /** Opens the main window as the program does and returns its tabs. */
  public static JTabbedPane openMain(Query query) throws Exception {
    run(() -> new GUI(query).displayInitialGUI());
    return findShowing(JTabbedPane.class, MAIN);
  }

  /** The component now in that tab. */
  public static Component tab(JTabbedPane tabs, int index) throws Exception {
    return onEdt(() -> tabs.getComponentAt(index));
  }

  /** Waits for a component in that tab, of that type and text. */
  public static <T extends Component> T inTab(JTabbedPane tabs, int index, Class<T> type, String text)
      throws Exception {
    return waitFor(() -> find(tabs.getComponentAt(index), type, text));
  }

  /** Selects that row of the table shown in that tab. */
  public static void selectRow(JTabbedPane tabs, int index, int row) throws Exception {
    javax.swing.JTable table = inTab(tabs, index, javax.swing.JTable.class, null);
    run(() -> table.setRowSelectionInterval(row, row));
  }

  /** Text of the detail window that is showing, which is then closed. */
  public static String detailText() throws Exception {
    JEditorPane page = findShowing(JEditorPane.class, "SpaceMonkey's Detail View");
    return onEdt(() -> {
      SwingUtilities.getWindowAncestor(page).dispose();
      return page.getText();
    });
  }

  /** Closes every window after each test. */
  @org.junit.After
  public void closeAll() throws Exception {
    run(() -> {
      for (Window w : Window.getWindows())
        w.dispose();
    });
  }
}
