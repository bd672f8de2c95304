/**
 *
 * SubClass: Express Train
 *
 */
public class ExpressTrain extends Train {

    /**
     * An express train starts with 300 seats, reservations open, a buffet car and first class.
     */
    private int totalSeats = 300;
    private boolean seatsReservable = true;
    private int reservedSeats = 0;
    private boolean hasBuffetCar = true;
    private boolean hasFirstClass = true;


    public ExpressTrain(int trainNumber, String company) {
        super(trainNumber, company);
    }

    /**
     * Set number of seats to totalSeats
     */
    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    /**
     * Get the number of seats
     */
    public int getTotalSeats() {
        return totalSeats;
    }

    /**
     * Tell if seats are reservable
     */
    public boolean areSeatsReservable() {
        return seatsReservable;
    }

    /**
     * Get the number of reserved seats
     */
    public int getReservedSeats() {
        return reservedSeats;
    }

    /**
     * Set number of reserved seats
     */
    public void setReservedSeats(int reservedSeats) {
        // The argument is added to the running count, not stored. For example, 250 reserved plus
        // 60 gives 310. Once reservations are closed, further calls leave the count as it is.
        if (seatsReservable) {
            this.reservedSeats = reservedSeats + this.reservedSeats;
        }
        // Reaching totalSeats closes reservations, and nothing in this class opens them again.
        if (this.reservedSeats >= totalSeats) {
            seatsReservable = false;
        }
    }

    /**
     * Check if train has a buffet car
     */
    public boolean hasBuffetCar() {
        return hasBuffetCar;
    }

    /**
     * Set if train has a buffet car
     */
    public void setHasBuffetCar(boolean hasBuffet) {
        this.hasBuffetCar = hasBuffet;
    }

    /**
     * Check if train has a first class car
     */
    public boolean hasFirstClass() {
        return hasFirstClass;
    }

    /**
     * Set if train has a first class car
     */
    public void setHasFirstClass(boolean hasFirst) {
        this.hasFirstClass = hasFirst;
    }
}
