import java.io.File;

/**
 * 
 * Init: this is the main executable class. All it does is check if a saved
 * config is present, and loads it if present. Otherwise it runs the
 * GUI as soon as it's set up (via the LoadGUI).
 * 
 * 
 */
public class Init {

    private static Query querySystem;

    public static void main(String args[]) {
        System.out.println("Starting up SATS. Please wait...");
        System.out.print("Checking for saved configuration...");

        // All saved data lives in .sats under the user's home directory.
        String path = System.getProperty("user.home");
        FileIO trackdata = new FileIO(path + "/.sats/trackdata.dat");
        FileIO traindata = new FileIO(path + "/.sats/traindata.dat");
        FileIO satsconfig = new FileIO(path + "/.sats/satsconfig");

        // config found, so load it and run the GUI straight up.
        if (trackdata.exists() && traindata.exists() && satsconfig.exists()) {
            System.out.println("OK!" + "\nLoading configuration...");
            querySystem = new Query(trackdata, traindata);

            String config = satsconfig.read();
            Station[] stations = querySystem.getNetwork().getAllStations();
            // The text splits on each \n or \r. A "\r\n" pair yields an empty piece, which the
            // length check below skips.
            String lines[] = config.split("[\n\r]");
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].length() != 0) {
                    // Line format is shortName@@@fullName@@@x@@@y, for example
                    // "X@@@Full@@@120@@@80".
                    String fields[] = lines[i].split("@@@");
                    // A line whose short name is no station's is skipped.
                    int stationIndex = -1;
                    for (int j = 0; j < stations.length; j++) {
                        if (stations[j].getShortName().equals(fields[0])) {
                            stationIndex = j;
                            break;
                        }
                    }
                    if (stationIndex == -1)
                        continue;
                    stations[stationIndex].setFullName(fields[1]);
                    stations[stationIndex].setX(Integer.parseInt(fields[2]));
                    stations[stationIndex].setY(Integer.parseInt(fields[3]));
                }
            }
            System.out.println("Config loaded successfully!"
                    + "\nStarting up GUI...");
            GUI myGUI = new GUI(querySystem);
            myGUI.displayInitialGUI();

            // config not found, so force the configuration process.
        } else {
            System.out.println("Config not found!");

            File configDir = new File(path + "/.sats/");
            if (!configDir.isDirectory()) {
                System.out.println("Creating new config directory: "
                        + configDir.getName());
                configDir.mkdir();
            }

            FileIO networkFile = LoadGUI.chooseNetworkFile();
            FileIO timetableFile = LoadGUI.chooseTimetableFile();

            // The process exits with status 1 when a choice was cancelled or the file does not exist.
            if (networkFile == null || !networkFile.exists()) {
                System.out.println("Network data doesn't exist! FATAL!");
                System.exit(1);
            } else {
                System.out.println("Network data is present...");
            }
            if (timetableFile == null || !timetableFile.exists()) {
                System.out.println("Timetable data doesn't exist! FATAL!");
                System.exit(1);
            } else {
                System.out.println("Timetable data is present...");
            }
            querySystem = new Query(networkFile, timetableFile);
            System.out.println("Successfully set up query system.");

            FileIO savedNetwork = new FileIO(path + "/.sats/trackdata.dat");
            FileIO savedTimetable = new FileIO(path + "/.sats/traindata.dat");

            // Copies the chosen files to the names the startup check looks for.
            savedNetwork.write(networkFile.read());
            savedTimetable.write(timetableFile.read());
            // With first set to true, the main GUI opens only after the Alter Network window is
            // closed.
            LoadGUI.alterNetwork(querySystem, true);
        }
    }

}
