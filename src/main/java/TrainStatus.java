/**
 * Records one stop of a journey: a time in minutes, the station, a line character and a transit
 * code, plus a leg time used for display. The constructor rejects times outside 0..1440 and
 * upper-cases the code, so Timetable's DS and AT checks also match lower-case input. setLegTime
 * rejects only negative values.
 */
public class TrainStatus
{
	int time;
	Station station;
	char line;
	String trans;

	// for display / counting only
	int legTime; // time on a particular leg of the journey
	
	public TrainStatus(int time, Station station, char line, String trans)
		throws IllegalArgumentException
	{
		this.time = time;
		if ( time < 0 || time > 1440 )
			throw new IllegalArgumentException ("Time (" + time + ") must be between 0 and 1440.");
		this.station = station;
		this.line = line;
		this.trans = trans.toUpperCase();
		legTime = 0;
	}
	
	public void setLegTime(int time) throws IllegalArgumentException {
		if ( time < 0 )
			throw new IllegalArgumentException ("LegTime (" + time + ") cannot be naegative.");
		legTime = time;
	}

	public int getTime()
	{
		return time;
	}

	public Station getStation()
	{
		return station;
	}

	public char getLine()
	{
		return line;
	}

	public String getTrans()
	{
		return trans;
	}

	public int getLegTime()
	{
		return legTime;
	}

	public String toString() {
		return "TrainStatus object:\n time: "
		+ getTime() + "\n station (short name): "
		+ getStation().getShortName() + "\n line: "
		+ getLine() + "\n trans: "
		+ getTrans() + "\n legtime: "
		+ getLegTime();
	}	
}
