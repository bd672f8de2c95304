// --------------------------------------------------
// Test network stuff
//
public class TestSimple {
		
	public static void main(String[] args) {
		
		System.out.println("--- Testing Station...\n");
		Station station = TestUtils.createFakeStation();
	
		System.out.println(" Testing SET/GET on random station:\n\n" + station + "\n");
	
		System.out.println("\n--- Testing TrainStatus...\n");
		// A time of 60 passes the constructor's 0..1440 check, and the code "A" is stored
		// upper-cased.
		TrainStatus trainstatus = new TrainStatus(60,station,'z',"A");

		trainstatus.setLegTime(0);

		System.out.println(" Testing SETs and GETs:\n\n" + trainstatus + "\n");

		System.out.println(" Testing EXCEPTION:\n");
		try {
			// 1450 is above 1440, so the constructor throws and the catch prints its message
			// instead of a stack trace.
			TrainStatus exo = new TrainStatus(1450,station,'z',"A");
		} catch ( IllegalArgumentException iae ) {
			System.out.println(iae.getMessage()+"\n");
		}

		System.out.println("\n--- Testing Journey...\n");	
		// Passing true attaches a fake train, and with the defaults the journey has an even count
		// of 2 to 16 stops, starting from time 0.
		Journey journey = TestUtils.createFakeJourney(true);

		System.out.println(" Random journey:\n\n"+journey+"\n" );

		System.out.println("\n--- Testing Password...\n");
		// Each role is checked against two inputs, and the boolean results are printed.
		System.out.println("NetOp pass is 'network'?: " + Password.authenticateNetOp("network"));
		System.out.println("NetOp pass is 'shite'?: " + Password.authenticateNetOp("shite"));
		System.out.println("Station pass is 'network'?: " + Password.authenticateStnMngr("network"));
		System.out.println("Station pass is 'station'?: " + Password.authenticateStnMngr("station"));
	}
}
