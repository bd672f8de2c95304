import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * 
 * GUI: the "main" for the GUI. This just initialises and displays all the
 * other subcomponents of the GUI.
 * 
 * 
 */

public class GUI {

    private Query querySystem;

    public GUI(Query querySystem) {
        this.querySystem = querySystem;
    }

    /**
     * Initialise the GUI by creating all necessary subcomponents.
     */
    public void displayInitialGUI() {
        final JFrame window = new JFrame("SpaceMonkey's Amazing Train System");
        window.setSize(600, 600);
        // Closing this window exits the whole program, unlike the Alter Network window, which is
        // only disposed.
        window.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        Container main = window.getContentPane();

        JTabbedPane tabbed = new JTabbedPane();
        // Scroll layout keeps the three tabs on one row when the window is narrow.
        tabbed.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        main.add(tabbed, BorderLayout.CENTER);

        // start initialising classes.
        SubGUI qGUI = new PassengerGUI(querySystem);
        SubGUI sGUI = new StationGUI(querySystem);
        SubGUI nGUI = new NetworkGUI(querySystem);

        // Tabs appear in the order added: passenger, station manager, network operator.
        tabbed.add("Passenger Queries", qGUI.getComp(0, tabbed, 0));
        tabbed.add("Station Manager mode", sGUI.getComp(0, tabbed, 1));
        tabbed.add("Network Operator mode", nGUI.getComp(2, tabbed, 2));

        window.show();
    }

}
