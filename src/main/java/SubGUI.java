import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * Interface connecting the GUI with its separate functions(query, station manager etc)
 * 
 */
public interface SubGUI {
  /**
   * The first argument chooses which view to build; the last is the tab position to fill.
   */
  public Component getComp(int compIndex, JTabbedPane jtp, int index);
}
