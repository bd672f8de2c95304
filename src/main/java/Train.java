/**
 * Abstract base for trains that holds an id, a company name and a growing array of the day's
 * journeys, leaving seat counts and reservability to subclasses. addJourney copies the array into
 * one longer by one, so journeys keep insertion order and duplicates are kept. toString lists them
 * all.
 */
public abstract class Train
{
	private Journey[] journeys = new Journey[0]; // journeys for today
	private int id;
	private String trainCompany;
	
	public Train(int id, String trainCompany)
	{
		this.id = id;
		this.trainCompany= trainCompany;
	}

	public void addJourney(Journey journey)
	{
		Journey[] tmp = journeys;
		journeys = new Journey[journeys.length+1];
		int i;
		for ( i = 0; i < tmp.length; i++ )
			journeys[i] = tmp[i];
		journeys[i] = journey;
	}
	
	public abstract int getTotalSeats();

	public abstract boolean areSeatsReservable();

	public abstract int getReservedSeats();
	
	public Journey[] getJourneys() {
		return journeys;
	}
	public int getId()
	{
		return id;
	}

	public String getTrainCompany()
	{
		return trainCompany;
	}

	public String toString() {
		String toret = "Info for train with ID: "+getId()+"\n";
		toret += "Traincompany: "+getTrainCompany()+"\n\n";
		for ( int i = 0; i < journeys.length; i++ )
			toret += journeys[i]+"\n";
		toret += "---------------------------\n";

		return toret;
	}

}
