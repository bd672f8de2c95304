public class TestgraphGUI {
    public static void main(String args[]) {
		// Relative file names resolve against the working directory.
		Query query = new Query(
				new FileIO("track.dat.txt"),
				new FileIO("traindata.txt")
				);
		DrawNetwork display = new DrawNetwork(query,134);
		display.setSize(400,400);
		display.setVisible(true);
		// this is a terrible test case.
	} 
}
