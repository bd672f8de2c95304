/**
 * Query class
 * The Query Object - the data type that is passed around the rest of the program
 */
public class Query {

    /**
     * Data storage for our network of stations and the file used to store the
     * networkFile configuration
     */
    private Network network;

    /**
     * Timetable containing the trains that reside in this Network and the file
     * used to store the TimetableFile configuration
     */
    private Timetable timetable;

    /** The file storing the network's configuration */
    private FileIO networkFile;

    /** the timetable file*/
    private FileIO timetableFile; //stores the timetable file

    /**
     * Query Object constructor requires both pieces of data that is read in
     * from memory/terminal
     * 
     * @param networkFile
     *            The file from which the network takes it's information
     * @param timetableFile
     *            The file from which the timetable takes it's information
     */
    Query(FileIO networkFile, FileIO timetableFile) {
        // The constructor and reset load in one shared way.
        this.reset(networkFile, timetableFile);
    }

    /**
     * Resets the Query objects internal data to that specified in the two
     * filenames passed to the method
     * 
     * @param networkFile
     *            The file that the Network memorises
     * @param timetableFile
     *            The file that the Timetable memorises
     */
    public void reset(FileIO networkFile, FileIO timetableFile) {
        this.networkFile = networkFile;
        this.timetableFile = timetableFile;

        // Construct new networks from these files
        // NOTE: Runs the risk of loosing all data in the Object
        this.network = new Network(this.networkFile);
        // The network is built first because the Timetable is built against it.
        this.timetable = new Timetable(this.timetableFile, this.network);
    }

    /**
     * Rebuilds the timetable from the given timetable file, which is kept
     * 
     * @param timetableFile
     *            The file that the Timetable memorises
     */
    public void resetTimetable(FileIO timetableFile) {
        this.timetableFile = timetableFile;
        // The network is kept, so the rebuilt timetable uses the current one.
        this.timetable = new Timetable(this.timetableFile, this.network);
    }

    /**
     * Run a journey query for the user of customer interface. Always returns an
     * array of good possible journeys, even if empty
     * 
     * @param from
     *            The starting point of considered route
     * @param via
     *            The stations the route should pass, in order
     * @param to
     *            The endpoint of the considered route
     * @return The chunk of information regarding all possible routes
     */
    public Journey[] makePassengerQuery(String from, String[] via, String to) {
	    //defines the array to be returned
        Journey[] toReturn = new Journey[0];

	    //defines the start and end points from their short names
        Station fromStation = new Station(from);
        // These stations carry only the short name; full name equals it and the position is -1,-1.
        Station toStation = new Station(to);
	    //the via stations, by short name, are the intermediate stops
        Station[] viaStation = new Station[via.length];
        for (int v = 0; v < via.length; v++) {
            viaStation[v] = new Station(via[v]);
        }

	    //Represents the array of possible routes from each station to each other.
	    //Deals with multiple routes
        Station[][] allRoutes = new Station[3][0];

	    //Stores all stations put into the journey
        Station[] totalRouteStations =
            new Station[viaStation.length + 2];

        System.out.println("Putting arrays together");
	    //Puts both fixed and flexible parts of the route into the array
	    //Makes sure that a flexible route starts from and stop at the required points
        for (int c = 0; c < totalRouteStations.length; c++) {
            if (c == 0) {
                totalRouteStations[c] = fromStation;
            } else if (c == totalRouteStations.length - 1) {
                totalRouteStations[c] = toStation;
            } else {
                totalRouteStations[c] = viaStation[c - 1];
            }

            // Prints the short name, since these stations have no separate full name.
            System.out.println(
                "=>" + totalRouteStations[c].getFullName());
        }

	    //Acquires the possible routes between the starting point and all possible via points
        for (int i = 0; i < totalRouteStations.length - 1; i++) {

            Station[][] routes =
                network.getRoute(
                    totalRouteStations[i],
                    totalRouteStations[i + 1]);
		    //creates the array of all possible routes to be taken
            for (int e = 0; e < 3; e++) {
                Station[] stationArray = allRoutes[e];
                System.out.println(
                    "Found route from "
                        + routes[e][0].getShortName()
                        + " to "
                        + routes[e][routes[e].length - 1].getShortName());

                if (i == 0) {
		    //first leg: append the whole route
                    allRoutes[e] = new Station[allRoutes[e].length + routes[e].length];
                    System.arraycopy(
                        stationArray,
                        0,
                        allRoutes[e],
                        0,
                        stationArray.length);
                    System.arraycopy(
                        routes[e],
                        0,
                        allRoutes[e],
                            stationArray.length,
                        routes[e].length);
                } else {
		    //later legs: skip the first station, it ends the previous leg
                    allRoutes[e] =
                        new Station
                            [allRoutes[e].length + routes[e].length - 1];
                    System.arraycopy(
                        stationArray,
                        0,
                        allRoutes[e],
                        0,
                        stationArray.length);
                    // Starting at index 1 drops the shared junction: legs [A,B,C] and [C,D] join
                    // as [A,B,C,D], length 3+2-1.
                    System.arraycopy(
                        routes[e],
                        1,
                        allRoutes[e],
                        stationArray.length,
                        routes[e].length - 1);
                }

            }
        }
	    //all information is gathered from the timedata file and the results are passesd to be returned
        toReturn = this.timetable.getPossibleJourneysToday(allRoutes[0]);

        // Only the first candidate route, allRoutes[0], is used to find journeys.
        return toReturn;

    }

    /**
     * Returns a boolean depending on whether the query can be completed for
     * this journey
     * 
     * @param theJourney
     *            The Journey being queried
     */
    public boolean isReservationPossible(Journey theJourney) {
	    //starts from true, fails once the train's seats are not reservable
	boolean canReserve = true;

		//if the train's seats are not reservable (or all are taken) the reservation fails

        if (!theJourney.getTrain().areSeatsReservable())	{
		canReserve = false;
	}
	
	return canReserve;
    }

    /**
     * Handles queries fro the station manager
     * 
     * @param stationName
     *            the Station to look in
     * @return An array of {departing or arriving} trains which was at this
     *         Station
     */
    public Journey[] makeStationManagerQuery(String stationName) {
        // Looked up by short name only, like the stations in makePassengerQuery.
        Station station = new Station(stationName);
	    //makes array returned by the timetables station information
        return this.timetable.getTrainsAtStationToday(station);
    }

    /** Returns the TimetableFile that the Timetable memorises */
    public FileIO getTimeTableFile() {
        return this.timetableFile;
    }

    public Network getNetwork() {
        return this.network;
    }
    
    public Timetable getTimeTable() {
      return this.timetable;
    }

    public FileIO getNetworkFile() {
        return this.networkFile;
    }

    
}
