/**
 * Loads a network from a fixed absolute path, then prints each route getRoute returns from LKX to
 * BAN, one route per line, by short name.
 */
class TestNetwork {
	
	public static void main(String[] args) {
		FileIO n = new FileIO("/stuff/uni/sw_project/code/track.dat.txt");
		Network nw = new Network(n);
		
		Station[][] route = nw.getRoute(new Station("LKX"), new Station("BAN"));
		
		for (int i=0; i < route.length; i++) {
			for (int j=0; j < route[i].length; j++) {
				System.out.print(route[i][j].getShortName() + " ");
			}
			System.out.print("\n");
		}
	}
}
