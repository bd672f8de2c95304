/**
 * a class to test the GUI
 */ 

public class TestGUI {

  public static void main(String[] args) {
    
    // Relative data files resolve against the working directory.
    Query query = new Query( new 
      FileIO("track.dat.txt"), new 
      FileIO("traindata.txt"));
    
    GUI gui = new GUI(query);
    gui.displayInitialGUI();
    
    
    
  }

}
