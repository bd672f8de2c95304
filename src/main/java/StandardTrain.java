/**
 * StandardTrain - Class for trains that have reservable seats.
 * 
 * Extends Train and has all the variables and cant's of a normal Train but allows us to create an object which specifically has reservable seats.
 * You can re-use this Obect over and over again for different objects.. what matters is that each Train has it's very own,
 * unique ID!
 */
public class StandardTrain extends Train {

  /** The total number of seats on train */
  private int totalSeats = 0;

  /** Are seats reservable on train */
  private boolean seatsReservable = false;

  /** The number of currently reserved seats */
  private int reservedSeats = 0;

  /**
   * The constructor - Calls Train constructor and initialises the reservations in the train.
   * 
   * @param id A *unique* train occupies this ID.
   * @param trainCompany the company that runs the train.
   */
  public StandardTrain(int id, String trainCompany) {
    // Train stores the id and company; the seat fields keep their defaults of 0 and false.
    super(id, trainCompany);
  }

  /**
   * Assigns total seats on this train.
   * 
   * @param total the number of seats.
   */
  public void setTotalSeats(int total) {
    // No range check: zero or negative totals are stored as given.
    this.totalSeats = total;
  }

  /** gets the total number of seats on the train */
  public int getTotalSeats() {
    return this.totalSeats;
  }

  /** whether the train's seats are reservable.*/
  public boolean areSeatsReservable() {
    return this.seatsReservable;
  }

  /** The number of currently reserved seats on the train at the time of query.*/
  public int getReservedSeats() {
    return this.reservedSeats;
  }

}
