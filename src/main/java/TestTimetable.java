/**
 * Loads a network from a track file and a timetable from a train-times file. It then asks the
 * timetable for today's journeys that pass through five stations in the order BAIR, UNI, COV, LEU,
 * LKX, and prints how many were found and each one. The stations are built from short names alone,
 * because the timetable matches stops only by short name.
 */
public class TestTimetable {
	static Network network;
	static Timetable timetable;
	static Query query;
	public static void main (String[] args ) {
		FileIO traintimes = new FileIO("/stuff/uni/sw_project/code/traindata.txt");
		FileIO tracks = new FileIO("/stuff/uni/sw_project/code/track.dat.txt");

		network = new Network(tracks);
		timetable = new Timetable(traintimes,network);
		System.out.println("-------- Poss Journeys -------");
		Station lkx = new Station("LKX");
		Station ban = new Station("BAN");
		Station ox = new Station("OX");
		Station cov = new Station("COV");
		Station birm = new Station("BIRM");
		Station bair = new Station("BAIR");
		Station uni = new Station("UNI");
		Station leu = new Station("LEU");
		Station mk = new Station("MK");
		
		Station[] bairToLon = {bair,uni,cov,leu,lkx};
		Journey[] possBtoLEU = timetable.getPossibleJourneysToday(bairToLon);
		System.out.println("length of journeys is "+possBtoLEU.length );
		for ( int i = 0; i < possBtoLEU.length; i++ )
			System.out.println(possBtoLEU[i].toString());
	}

}
