/**
 * The ordered statuses of one trip, plus the train that runs it.
 */
public class Journey {
    private TrainStatus[] journeyTripStations;
    private Train train;

    public Journey() {
        journeyTripStations = new TrainStatus[0];
        train = null;
    }

    /**
     * Adds a TrainStatus to the end of the Journey
     * 
     * @param trainStatus
     *                  the TrainStatus to add
     */
    public void addTrainStatus(TrainStatus trainStatus) {
        TrainStatus[] temp = journeyTripStations;
        // The array grows by one per add, so n adds copy on the order of n squared elements.
        journeyTripStations = new TrainStatus[temp.length + 1];
        int i;
        for (i = 0; i < temp.length; i++) {
            journeyTripStations[i] = temp[i];
        }
        journeyTripStations[i] = trainStatus;
        if (journeyTripStations.length > 1) {
            // % binds tighter than -, so only the previous time is reduced mod 1440. For example,
            // 600 then 620 stores 20 on the earlier status, and 1450 then 1470 gives |1470 - 10| =
            // 1460.
            int leg = Math.abs(journeyTripStations[i].getTime()
                    - journeyTripStations[i - 1].getTime() % 1440);
            journeyTripStations[i - 1].setLegTime(leg);
        }
    }

    /**
     * Sets the train for this journey
     * 
     * @param train
     *                  the train to set
     */
    public void setTrain(Train train) {
        this.train = train;
    }

    /**
     * Returns the Journey as array of TrainStatus objects
     */
    public TrainStatus[] getJourney() {
        return journeyTripStations;
    }

    /**
     * Returns the Train
     */
    public Train getTrain() {
        return train;
    }

    /**
     * Returns the time the journey takes
     */
    public int getTotalJourneyTime() {
        // An empty journey throws ArrayIndexOutOfBoundsException, and so does toString, which
        // calls this.
        return journeyTripStations[journeyTripStations.length - 1].getTime()
                - journeyTripStations[0].getTime();
    }

    /**
     * Displays the journey in pretty form.
     */
    public String toString() {
        String temp = "";
        if (this.getTrain() != null) {
            temp += "Journey object:" + "\n train id: "
                    + this.getTrain().getId();
        }
        TrainStatus[] array = this.getJourney();
        for (int i = 0; i < array.length; i++) {
            temp += "\n trainStatus " + i + ":\n" + array[i];
        }
        temp += "\n total journey time: " + this.getTotalJourneyTime();
        return temp;
    }
}
