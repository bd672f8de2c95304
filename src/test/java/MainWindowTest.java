import javax.swing.JTabbedPane;

import org.junit.Before;

/** Opens the main window on the sample data before each test of its tabs. */
public abstract class MainWindowTest extends SwingDriver {

  protected Query query;
  protected JTabbedPane tabs;

  @Before
  public void open() throws Exception {
    query = sampleQuery();
    tabs = openMain(query);
  }
}
