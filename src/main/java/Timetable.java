/**
 * Loads trains from a timetable text, one stop per line, and answers station queries over them.
 */
public class Timetable {
	private Train[] trains; // master collection of trains
	private Network network;
	
	/**
	 * Each line needs five whitespace-separated fields, time first as HH:MM. The first line must
	 * be "DS", since only "DS" creates the journey later rows are added to. Malformed lines throw.
	 */
	Timetable( FileIO ioTimesTxt, Network net ) {
		String traindata = ioTimesTxt.read();
		network = net;
		boolean firstLeg = true;
		String lastTrainId = "001";
		boolean lastLine = false;
		trains = new Train[0];
		Journey nextJourney = null;
		StandardTrain nextTrain = null;
		// idx 0 = time, idx 1 = stn, idx 2 = line, idx 3 = trans, idx4 = departureID
		String[] splitTrains = traindata.split("[\n\r(\n\r)(\r\n)]");
		// The brackets form one character class, so every single \n or \r separates; CRLF endings
		// leave empty entries, skipped below.
		for (int j=0; j < splitTrains.length; j++ ) {
			// String.split drops trailing empty entries, so this marks the last non-empty line;
			// the final train is stored only if that line is "AT".
			if ( j == splitTrains.length-1 )
				lastLine = true;

			if ( splitTrains[j].length() == 0 )
				continue;
			
			String[] lineParts = splitTrains[j].split("[ \t]+"); // split on spaces and tabs
			// "08:15" gives 15 + 8*60 = 495; the third character is ignored.
			int time = Integer.parseInt(lineParts[0].substring(3,5))
				+ Integer.parseInt( lineParts[0].substring(0,2) )*60;
			Station curStation = network.getStation(lineParts[1]);
			char line = lineParts[2].toCharArray()[0];
			String trans = lineParts[3];
			String trainId = lineParts[4];
			
			// create TrainStatus object for this time/train
			TrainStatus ts = new TrainStatus(time, curStation, line, trans);

			// if this is a new transit, let's create a new journey
			if ( ts.getTrans().length() == 2
				&& ts.getTrans().charAt(0) == 'D'
				&& ts.getTrans().charAt(1) == 'S' )
			nextJourney = new Journey();
			// load it with the status
			nextJourney.addTrainStatus(ts);
			
			// if this is the last leg, attach the journey to its train
			if ( ts.getTrans().length() == 2
				&& ts.getTrans().charAt(0) == 'A'
				&& ts.getTrans().charAt(1) == 'T' ) {
				
				if ( firstLeg == true ) {
					// first finished journey: create the first train
					firstLeg = false;
					nextTrain = new StandardTrain(Integer.parseInt(trainId),"Space Monkeys");
					lastTrainId = trainId;
				}
				// Ids compare as integers, so "001" and "1" are the same train; journeys of one
				// train must be adjacent.
				if ( Integer.parseInt(trainId) != Integer.parseInt(lastTrainId) ) {
					// train id changed: store the previous train and start a new one
					addTrain(nextTrain);
					nextTrain = new StandardTrain(Integer.parseInt(trainId),"Space Monkeys");
				}
				// shove this journey on the train, yo.
				nextJourney.setTrain(nextTrain);
				// shovel this journey into the train, yo.
				nextTrain.addJourney(nextJourney);

				// nextTrain has the new train if it's different
				lastTrainId = trainId;
				// No later id change will store the current train, so it is stored here.
				if ( lastLine == true ) {
					addTrain(nextTrain);
				}
			}
			
		}
	}

	public Train[] getTrains() {
		return trains;
	}

	/**
	 * Grows by one with a full copy, so loading n trains copies O(n²) elements.
	 */
	private void addTrain(StandardTrain train) {
		Train[] tmp = trains;
		trains = new StandardTrain[trains.length+1];
		int i;
		for ( i = 0; i < tmp.length; i++ )
			trains[i] = tmp[i];
		trains[i] = train;
	}

	/**
	 * Returns a new array with one more entry, a fresh Journey holding a slice of stops; start 0,
	 * end 3 copies stops 0..2, start 2, end 5 copies stops 1..3.
	 */
	private Journey[] addJourney(Journey journey, Journey[] list, int start, int end) {
		Train train = journey.getTrain();
		if ( start == 0 )
			start++;
		else
			end--;
		Journey copy = new Journey();
		for ( int i = start-1; i < end; i++ )
			copy.addTrainStatus(journey.getJourney()[i]);
		copy.setTrain(train);

		Journey[] tmp = list;
		list = new Journey[list.length+1];
		int i;
		for ( i = 0; i < tmp.length; i++ )
			list[i] = tmp[i];
		list[i] = copy;
		return list;
	}

	// pass a list of stations in order you want to find all possible journeys
	// for today, will return an empty array if there are no suitable journeys for today
	public Journey[] getPossibleJourneysToday(Station[] via) {
		int currentStation = 0;
		Journey[] goodOnes = new Journey[0];
		// get all trains for past/present/future
		for ( int j = 0; j < trains.length; j++ ) {
			// get all the journeys of this train for this day
			Journey[] legs = trains[j].getJourneys();
			for ( int k = 0; k < legs.length; k++ ) {
				boolean validTransCode = false;
				// get all the traintimes for this leg (day's stops)
				TrainStatus[] statuses = legs[k].getJourney();
				if (validTransCode==false) {
					validTransCode = true;
					currentStation = 0;
					int initPoint = 0;
					// see if all our stations are there and in order
					for ( int i = 0; i < statuses.length; i++ ) {
						if(currentStation<via.length) {
							if((!statuses[i].getTrans().equals("DS"))&&(!statuses[i].getTrans().equals("AT")))
							{
								i++;
								validTransCode=true;
							}
							
							if(!statuses[i].getStation().getShortName().equals(via[currentStation].getShortName())) {
								if(validTransCode)
									initPoint++;
								initPoint++;
								validTransCode = false;
							} else {
								if(statuses[i].getStation().getShortName().equals(via[via.length-1].getShortName()))
								{
									System.out.println("index is "+initPoint+" count is "+i);
									// the slice must take in the journey's last call too
									if(statuses[i].getTrans().equals("AT"))
									{
										i++;
									}
									if (initPoint!=0)
									{
										initPoint++;
										i++;
									}
									
									// break keeps at most one result per leg, and what is stored
									// is a slice, not the leg.
									goodOnes = addJourney(legs[k],goodOnes,initPoint,i);
									break;
								}
								
								currentStation++;
							}
						}
					}
				}
				
			} // for legs in matching train
		} // foreach train
		return goodOnes;
	}
	
	public Journey[] getTrainsAtStationToday(Station s) {
		Journey[] goodOnes = new Journey[0];
		// get all trains for past/present/future
		for ( int j = 0; j < trains.length; j++ ) {
			// get all the journeys of this train for this day
			Journey[] legs = trains[j].getJourneys();
			// get all the traintimes for this leg (day's stops)
			for ( int k = 0; k < legs.length; k++ ) {
				TrainStatus[] statuses = legs[k].getJourney();
				// see if our station is here
				for ( int i = 0; i < statuses.length; i++ ) {
					if ( statuses[i].getStation().getShortName().equals(s.getShortName()) ) {
						// Each leg is added at most once however often it visits s, as the part
						// from its first call at s to its end.
						goodOnes = addJourney(legs[k], goodOnes, i+1, statuses.length+1);
						break;
					}
				} // when finished looking through leg
			} // for legs in matching train
		} // foreach train
		return goodOnes;
	}

}
