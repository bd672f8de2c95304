import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTabbedPane;

/**
 * Class to enable the swapping of tabs
 */
public class TabSwitcher implements ActionListener {
  
  /** the tabbed pane holding the tab */
  private JTabbedPane jtp;
  
  /** index of the tab whose component is replaced */
  private int index;
  
  /** the GUI that builds the new component */
  private SubGUI gui;
  
  /** which component of the GUI to show */
  private int compIndex;

  /**
   * Constructor.  The variables define what we like *to be* connected with at any time.
   * @param jtp plain old jtabbed pane
   * @param index the index of the tab to replace
   * @param gui the GUI that builds the component
   * @param compIndex which component of the GUI to show
   * 
   **/
  public TabSwitcher(JTabbedPane jtp, int index, SubGUI gui, int compIndex) {
    this.jtp = jtp;
    this.index = index;
    this.gui = gui;
    this.compIndex = compIndex;
  }

  public void actionPerformed(ActionEvent evt) {
    // The component is built when the event fires, so it reads the GUI's current fields, e.g. the
    // combo selections.
    jtp.setComponentAt(index, gui.getComp(compIndex, jtp, index));
  }
}
