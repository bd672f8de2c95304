/*
 * Builds random test fixtures: stations with random names and coordinates, trains, journeys of
 * timed stops, and trips of chained journeys. Every value comes from rand, which makes fresh
 * Random instances on each call, so results differ between runs. createFakeTrip passes each
 * journey's last station and time into the next createFakeJourney call so that the legs connect.
 */
import java.util.Random;

public class TestUtils {
	private static int lastStnId;
	
	// return a random int between 1 and limit
	public static int rand(int limit) {
		// Two independent draws are summed and reduced mod limit into 0..limit-1, then shifted to
		// 1..limit; for example, limit 8 with draws 7 and 3 gives (10 % 8)+1 = 3.
		long seed = new Random().nextLong();
		// Trebble for good measure:
		int t = (new Random(seed).nextInt(limit) + new Random().nextInt(10)) % limit;
		return t+1;
	}

	public static Station createFakeStation() {
		
		int id = (rand(600)+99+lastStnId) % 1000;
		String shortName = "S"+id;
		String fullName = "Randomtown Station "+id;
		Station stn = new Station(shortName);
		stn.setFullName(fullName);
		stn.setX(rand(400));
		stn.setY(rand(400));

		return stn;
	}

	public static Train createFakeTrain() {
		int id = rand(999);
		return new StandardTrain(id,"SpaceMonkey Train Company");
	}

	public static Journey createFakeJourney(boolean getsTrain, int howMany, Station firstStation, int startTime) {
		Journey fJourney = new Journey();
		
		// An even count from 2 to 2*howMany stops is made. The first stop is DS and the last is
		// AT, and toggle alternates D stops with A stops or, one time in three, ST stops whose
		// following stop is forced to ST.
		int randometh = 2*rand(howMany);
		int time = startTime;
		Station curStation;
		String trans;
		// set after an ST stop so that the next stop is ST as well
		int t = 0;
		boolean toggle = false;
		
		curStation = createFakeStation();

		for ( int i = 0; i < randometh; i++ ) {
			// cool trans codes
			if ( t != 0 ) {
				trans = "ST";
				t = 0;
			} else if ( i == 0 ) {
				trans = "DS";
				if ( firstStation != null )
					curStation = firstStation;
			}
			else if ( i == randometh-1 ) {
				trans = "AT";
			} else {
				if ( toggle ) {
					if(rand(3) == 1) {
						trans = "ST";
						curStation = createFakeStation();
						t = 1;
					} else {
						trans = "A";
						curStation = createFakeStation();
					}
				} else {
					trans = "D";
				}
			}

			// Each stop adds 1 to 30 minutes and wraps at 1440, which keeps time within what
			// TrainStatus accepts.
			time += rand(30);
			time %= 1440;
			TrainStatus thisStop = new TrainStatus(time,curStation,'z',trans);
			
			fJourney.addTrainStatus(thisStop);
			if ( toggle == false )
				toggle = true;
			else
				toggle = false;
		}

		if ( getsTrain == true ) {
			Train trainerator = createFakeTrain();
			fJourney.setTrain(trainerator);
			trainerator.addJourney(fJourney);
		}

		return fJourney;
		
	}

	public static Journey createFakeJourney(boolean getsTrain) {
		return createFakeJourney(getsTrain, 8, null, 0);
	}

	public static Journey createFakeJourney() {
		return createFakeJourney(false);
	}

	public static Journey[] createFakeTrip(int legs) {
		Journey[] trip = new Journey[legs];
		Station lastCurStop = createFakeStation();
		int time = 0;
		for ( int i = 0; i < legs; i++ ) {
			trip[i] = createFakeJourney(true,8,lastCurStop,time);
			TrainStatus[] stops = trip[i].getJourney();
			lastCurStop = stops[stops.length-1].getStation();
			time = stops[stops.length-1].getTime();
		}
		return trip;
	}

}
