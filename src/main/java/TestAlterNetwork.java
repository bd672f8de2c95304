/**
 * Loads two fixed data files into a Query and opens LoadGUI.alterNetwork with false.
 */
class TestAlterNetwork {
	
	public static void main(String[] args) {
		FileIO networkFile = new FileIO("track.dat.txt");
		FileIO timetableFile = new FileIO("traindata.txt");
		
		LoadGUI.alterNetwork(new Query(networkFile, timetableFile), false);
	}
}
