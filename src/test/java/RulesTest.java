/*
 * Checks the model under the tabs without any window. It covers Network's shortest route and
 * neighbours, and its handling of a file with no trailing newline or with blank lines. It also
 * covers the timetable grouping journeys by train, the HTML itinerary for a two-part trip, and
 * ExpressTrain reservations up to capacity. Each test works on a Query loaded from the sample
 * files.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 17 to 19: the network, the timetable, the pages and the reservations the tabs rest on. */
public class RulesTest {

  /**
   * JUnit makes a new instance for each test, so each test gets a freshly loaded query.
   */
  private final Query query = SwingDriver.sampleQuery();

  /**
   * Joins short names with single spaces; trim drops the trailing one.
   */
  private static String names(Station[] stations) {
    String text = "";
    for (Station s : stations)
      text += s.getShortName() + " ";
    return text.trim();
  }

  @Test
  public void networkGivesTheShortestRouteFirstAndTheNeighbours() {
    Network net = query.getNetwork();
    // Element 0 is the shortest route; stations built from a short name alone are enough for the
    // lookups.
    assertEquals("LKX MK COV BIRM", names(net.getRoute(new Station("LKX"), new Station("BIRM"))[0]));
    assertEquals("LKX OX BAN", names(net.getRoute(new Station("LKX"), new Station("BAN"))[0]));
    assertEquals("MK OX LEU", names(net.getConStations(new Station("LKX"))));
  }

  @Test
  public void networkFileMayLackTheLastNewlineAndHaveBlankLines() throws Exception {
    java.io.File file = java.io.File.createTempFile("track", ".txt");
    // Via B the cost is 50 + 30 = 80, below the direct 85, so A B C comes first; the last line has
    // no newline.
    java.nio.file.Files.write(file.toPath(), "A B 50\nB C 30\nA C 85".getBytes());
    Network net = new Network(new FileIO(file.getPath()));
    assertEquals("A B C", names(net.getRoute(new Station("A"), new Station("C"))[0]));
    java.nio.file.Files.write(file.toPath(), "A B 50\n\nB C 30\n\n".getBytes());
    // Blank lines add no stations: only A, B and C are listed.
    assertEquals("A B C", names(new Network(new FileIO(file.getPath())).getAllStations()));
  }

  @Test
  public void timetableGroupsJourneysByTrain() {
    Train[] trains = query.getTimeTable().getTrains();
    assertEquals(3, trains.length);
    // Trains are listed in ID order.
    assertEquals("1 2 3", trains[0].getId() + " " + trains[1].getId() + " " + trains[2].getId());
    assertEquals(2, trains[0].getJourneys().length);
    TrainStatus back = trains[0].getJourneys()[1].getJourney()[0];
    // Train 1's second journey is the return, leaving BIRM at 630, which is 10:30.
    assertEquals("BIRM DS 630", back.getStation().getShortName() + " " + back.getTrans() + " " + back.getTime());
    assertEquals(1, trains[2].getJourneys().length);
  }

  @Test
  public void itineraryOfTwoPartsCountsTheChange() {
    Journey[] there = query.makePassengerQuery("LKX", new String[0], "BIRM");
    Journey[] back = query.makePassengerQuery("BIRM", new String[0], "LKX");
    String page = HtmlOutputter.createItinary(new Journey[] {there[0], back[0]});
    assertTrue(page, page.contains("Detailed Itinary from LKX to LKX<br>(8:00 - 12:24)"));
    // Arriving at BIRM at 9:55 and leaving at 10:30 gives 35 minutes; 8:00 to 12:24 gives 4:24
    // hours.
    assertTrue(page, page.contains("<li>1 changes</li>") && page.contains("You have 35 minutes"));
    assertTrue(page, page.contains("takes 4:24 hours"));
  }

  @Test
  public void expressReservationsAddUpAndCloseAtCapacity() {
    ExpressTrain express = new ExpressTrain(7, "Space Monkeys");
    Journey journey = new Journey();
    journey.setTrain(express);
    // A new express train has no seats reserved, so booking is allowed.
    assertTrue(query.isReservationPossible(journey));
    express.setReservedSeats(250);
    assertTrue(query.isReservationPossible(journey));
    // setReservedSeats adds to the count: 250 + 60 = 310, and at 310 no more reservations are
    // possible.
    express.setReservedSeats(60);
    assertEquals(310, express.getReservedSeats());
    assertFalse(query.isReservationPossible(journey));
    // Adding 5 more past capacity is refused, and the count stays at 310.
    express.setReservedSeats(5);
    assertEquals(310, express.getReservedSeats());
  }
}
