/**
 * Builds a station graph from text where each line gives two station names and a whole-number
 * distance, separated by spaces. The constructor scans the text twice. The first pass collects
 * each distinct name into stationIndex. The second fills a symmetric distance matrix whose rows
 * follow stationIndex order. getRoute runs a nearest-first search over that matrix and traces
 * three predecessor chains back from the destination. getConStations and getStation look stations
 * up by short name.
 */
class Network {

  /**
   * Starts with two slots that the first non-blank line fills. It grows by copying into a longer
   * array, and position i is row and column i of distances.
   */
  private Station[]   stationIndex    = new Station[2];
  /**
   * Scratch array for growing or copying, shared by the constructor and getRoute.
   */
  private Station[]   tempStatArray;
  /**
   * Sized once from the final stationIndex, so it must be built after the first pass finishes.
   */
  private int[][]     distances;

  public Network(FileIO fio) {
    String text = fio.read();
    // A missing final newline is added, so the last line keeps its last character.
    char[] characters = (text.endsWith("\n") ? text : text + "\n").toCharArray();  
    String sString1 = "", sString2 = "", sString3 = "", tempString = ""; 
    // c counts the space-separated field on the current line: 1 is the first name and 2 is the
    // second. The s1exists and s2exists flags record names already indexed, and startI is 1 until
    // the first line is stored.
    int c = 1, s1exists = 0, s2exists = 0, startI = 1;
    for(int n = 0; n<characters.length; n++) {
      // The n == length-1 test also ends a line, so the final line is handled even though the
      // added newline already ends it.
      if(characters[n] == '\n' || n == characters.length-1) {
        String string1 = sString1.trim(); String string2 = sString2.trim();
        // A blank line holds no connection and is skipped.
        if(string1.length() == 0) { sString1 = ""; sString2 = ""; c = 1; continue; }
        // The first line's names fill the two initial slots; the check below then finds both, so
        // nothing is appended for that line.
        if(startI == 1) {        //Runs only once
          stationIndex[0] = new Station(string1); stationIndex[1] = new Station(string2);
          startI = 0;
        }
        for(int checkInt = 0; checkInt < stationIndex.length; checkInt++) {
          if(stationIndex[checkInt].getShortName().equals(string1)) {
            s1exists = 1;
          }
          if(stationIndex[checkInt].getShortName().equals(string2)) {
            s2exists = 1;
          }
        }

        // Neither name is known, so the array grows by two. For example, a length of 2 becomes 4,
        // and the names land at 2 and 3.
        if(s1exists == 0 && s2exists == 0) {
          int currentsize = stationIndex.length;
          tempStatArray = new Station[currentsize+2];
          java.lang.System.arraycopy(stationIndex, 0, tempStatArray, 0, stationIndex.length);
          stationIndex = tempStatArray;
          currentsize = stationIndex.length;
          stationIndex[currentsize-2] = new Station(string1);
          stationIndex[currentsize-1] = new Station(string2);
        } 
        else {
          // Only one name may be new, and each new name grows the array by one on its own.
          if(s1exists == 0) {
            int currentsize = stationIndex.length;
            tempStatArray = new Station[currentsize+1];
            java.lang.System.arraycopy(stationIndex, 0, tempStatArray, 0, stationIndex.length);
            stationIndex = tempStatArray;
            currentsize = stationIndex.length;
            stationIndex[currentsize-1] = new Station(string1);
          }
          if(s2exists == 0) {
            int currentsize = stationIndex.length;
            tempStatArray = new Station[currentsize+1];
            java.lang.System.arraycopy(stationIndex, 0, tempStatArray, 0, stationIndex.length);
            stationIndex = tempStatArray;
            currentsize = stationIndex.length;
            stationIndex[currentsize-1] = new Station(string2);
          }
        }
        // Per-line state is cleared so the next line starts again at field 1 with no names
        // flagged.
        sString1 = ""; sString2 = ""; s1exists = 0; s2exists = 0; c = 1;
      } 
      else if (characters[n] == ' ') {
        // c rises only on the first space of a run, so "A   B 5" still gives three fields rather
        // than more.
        if(characters[n-1] != ' ') {
          c++;
        }  
      }
      else {
        // Characters of the third field and beyond are ignored in this pass, since only names are
        // needed here.
        if(c == 1) {
          sString1 = sString1 + characters[n];
        }
        if(c == 2) {
          sString2 = sString2 + characters[n];
        } 
      }
    }

    //For the distances, whenever two stations don't have a direct connection have a -1.
    //This is used later by the shortest-route search.
    distances = new int[stationIndex.length][stationIndex.length];
    // Every pair starts as unlinked.
    for(int i=0; i<stationIndex.length; i++) {
      for(int j=0; j<stationIndex.length; j++) {
        distances[i][j] = -1;
      }
    } 
    //Distances from a station to that station will be 0
    for(int i=0; i<stationIndex.length; i++) {
      distances[i][i] = 0;
    }
	
    // Each name was added in the first pass, so these lookups find both stations of every
    // non-blank line.
    int n1 = 0, n2 = 0;
    for(int n = 0; n<characters.length; n++) {
      if(characters[n] == '\n' || n == characters.length-1) {
        n1 = 0; n2 = 0;
        String string1 = sString1.trim(); String string2 = sString2.trim(); String string3 = sString3.trim();
        if(string1.length() == 0) { c = 1; sString1 = ""; sString2 = ""; sString3 = ""; continue; }
        for(int i = 0; i<stationIndex.length; i++) {
          if(stationIndex[i].getShortName().equals(string1)) {
            n1 = i;
          }
          if(stationIndex[i].getShortName().equals(string2)) {
            n2 = i;
          }
        }
        // Integer.parseInt throws NumberFormatException if the third field is missing or not a
        // number. A later line for the same pair overwrites an earlier distance.
        distances[n1][n2] = Integer.parseInt(string3);
        //Make it bidirectional:
        distances[n2][n1] = Integer.parseInt(string3);
        c = 1; sString1 = ""; sString2 = ""; sString3 = "";
      } else if(characters[n] == ' ') {
        if(characters[n-1] != ' ') {
          c++;
        } 
      } else {
        if(c == 1) {
          sString1 = sString1 + characters[n];
        } if(c == 2) {
          sString2 = sString2 + characters[n];
        } if(c == 3) {
          sString3 = sString3 + characters[n];
        }
      }
    }
  }


  /**
   * Nearest-first search from station1. evaluateDistance holds the best distance found so far, or
   * -1 if the station is unreached, and labels marks finished stations. Each prevStations1 entry
   * holds the predecessor on the current best path. The result holds three start-to-destination
   * arrays: the best route and two earlier predecessor snapshots.
   */
  public Station[][] getRoute(Station station1, Station station2) {
    int[] evaluateDistance = new int[stationIndex.length];
    Station[] prevStations1 = new Station[stationIndex.length];
    Station[] prevStations2 = new Station[stationIndex.length];
    Station[] prevStations3 = new Station[stationIndex.length];
    String[] labels = new String[stationIndex.length];
    Station startStation = station1;
    // minDist 1000 is the ceiling for picking the next station, so only distances below 1000 can
    // be chosen.
    int evaluatingIndex = 0, stationNumber = 0, n1 = 0, minDist = 1000;
    // Every predecessor starts as the station1 object, so a station reached straight from the
    // start traces back to it in one step.
    for(int i=0; i < stationIndex.length; i++) {
      prevStations1[i] = station1;
      prevStations2[i] = station1;
      prevStations3[i] = station1;
    }
    for(int i=0; i < stationIndex.length; i++) {
      if(stationIndex[i].getShortName().equals(station2.getShortName())) {
        stationNumber = i;
      }
    }
    // The start is marked seen up front, and n1 keeps its index to seed the distances.
    for(int i=0; i < stationIndex.length; i++) {
      if(stationIndex[i].getShortName().equals(station1.getShortName())) {
        labels[i] = "!seen!";
        n1 = i;
      } else {
        labels[i] = stationIndex[i].getShortName();
      }
    }
    // Seeds each station with its direct distance from the start, or -1 if there is no link.
    for(int i=0; i<stationIndex.length; i++) { //Gives the evaluatingStation the initial values.
      evaluateDistance[i] = distances[n1][i]; 
    }

    // Runs length-2 times, since the start is already finished before the loop.
    for(int l1=1; l1<stationIndex.length-1; l1++) {
      // Pick the nearest unseen station
      for(int l2 = 0; l2 < labels.length; l2++) {
        // This compares references, so it matches only entries given the "!seen!" literal and not
        // a station that merely has that name.
        if(labels[l2] != "!seen!") {
          if(evaluateDistance[l2] != -1) {
            if(evaluateDistance[l2] < minDist) {
              minDist = evaluateDistance[l2];
              evaluatingIndex = l2;
            }
          }
        }
      }
      // The ceiling is reset so the next round's pick is not bounded by this round's distance.
      minDist = 1000;
      // If no unseen station had a known distance below 1000, evaluatingIndex keeps its last value
      // and that station is marked again.
      labels[evaluatingIndex] = "!seen!";
      // Push from the evaluatingStation
      for(int l2 = 0; l2 < labels.length; l2++) {
        if(labels[l2] != "!seen!") {
          // An unreached station becomes reachable through the station just picked.
          if(evaluateDistance[l2] == -1) {
            if(distances[evaluatingIndex][l2] != -1) {
              evaluateDistance[l2] = evaluateDistance[evaluatingIndex] + distances[evaluatingIndex][l2];
              prevStations1[l2] = stationIndex[evaluatingIndex];
            }
          } else {
            if(distances[evaluatingIndex][l2] == -1) {
              evaluateDistance[l2] = evaluateDistance[l2];
            } else {
              // Ties also update the entry. For example, if the destination is at 10 via A and B
              // at 4 has a link of 6, then 10 >= 10, so B becomes the predecessor.
              if(evaluateDistance[l2] >= evaluateDistance[evaluatingIndex] + distances[evaluatingIndex][l2]) {
                evaluateDistance[l2] = evaluateDistance[evaluatingIndex] + distances[evaluatingIndex][l2];
                // Only improvements to the destination shift the snapshots: prevStations3 takes
                // the old prevStations2, and prevStations2 takes prevStations1 as it was before
                // this update.
                if(l2 == stationNumber) {
                  // Copying keeps the snapshots apart from later writes to prevStations1.
                  tempStatArray = new Station[prevStations2.length];
                    java.lang.System.arraycopy(prevStations2, 0, tempStatArray, 0, prevStations2.length);
                    prevStations3 = tempStatArray;
                    tempStatArray = new Station[prevStations1.length];
                    java.lang.System.arraycopy(prevStations1, 0, tempStatArray, 0, prevStations1.length);
                    prevStations2 = tempStatArray;
                }
              prevStations1[l2] = stationIndex[evaluatingIndex]; 
              }
            }
          }
        }
      }
    }
    //Trace the possible routes back from the destination:
    Station[] endStations1 = new Station[1]; endStations1[0] = station2;
    Station nextStation = station2;

    // This is a reference comparison. Every chain ends at the station1 object because all
    // predecessors start as it.
    while(startStation != nextStation) {
      for(int i=0; i< stationIndex.length; i++) {
        if(stationIndex[i].getShortName().equals(nextStation.getShortName())) {
          tempStatArray = new Station[endStations1.length+1];
          java.lang.System.arraycopy(endStations1, 0, tempStatArray, 0, endStations1.length);
          endStations1 = tempStatArray;
          endStations1[endStations1.length-1] = prevStations1[i];
          nextStation = prevStations1[i];
          break;
        }
      }
    } 

    Station[] endStations2 = new Station[1]; endStations2[0] = station2;
    nextStation = station2;
    while(startStation != nextStation) {
      for(int i=0; i< stationIndex.length; i++) {
        if(stationIndex[i].getShortName().equals(nextStation.getShortName())) {
          tempStatArray = new Station[endStations2.length+1];
          java.lang.System.arraycopy(endStations2, 0, tempStatArray, 0, endStations2.length);
          endStations2 = tempStatArray;
          endStations2[endStations2.length-1] = prevStations2[i];
          nextStation = prevStations2[i];
          break;
        } 
      } 
    }

    Station[] endStations3 = new Station[1]; endStations3[0] = station2;
    nextStation = station2;
    while(startStation != nextStation) {
      for(int i=0; i< stationIndex.length; i++) {
        if(stationIndex[i].getShortName().equals(nextStation.getShortName())) {
          tempStatArray = new Station[endStations3.length+1];
          java.lang.System.arraycopy(endStations3, 0, tempStatArray, 0, endStations3.length);
          endStations3 = tempStatArray;
          endStations3[endStations3.length-1] = prevStations3[i];
          nextStation = prevStations3[i];
          break;
        }  
      }
    }

    // Each trace runs from destination to start, so it is reversed into travel order.
    Station[] realPath1 = new Station[endStations1.length];
    for(int i=0; i<realPath1.length; i++) {
      realPath1[i] = endStations1[endStations1.length-1-i];
    }

    Station[] realPath2 = new Station[endStations2.length];
    for(int i=0; i<realPath2.length; i++) {
      realPath2[i] = endStations2[endStations2.length-1-i];
    }
    Station[] realPath3 = new Station[endStations3.length];
    for(int i=0; i<realPath3.length; i++) {
      realPath3[i] = endStations3[endStations3.length-1-i];
    }
    // Index 0 is the latest best route. Index 1 and index 2 come from tables saved at the last and
    // second-last improvements of the destination; if no improvement happened, they give the
    // direct pair [station1, station2].
    Station[][] fullPath = {realPath1, realPath2, realPath3};
    return fullPath;
  }

  /**
   * Lists stations with a direct link. A distance of 0 between two stations counts as no link, and
   * with no neighbours the result is a one-element array holding null.
   */
  public Station[] getConStations(Station station) {
    Station[] conStations = new Station[1];
    int first = 1, stationI = 0;
    for(int i=0; i<stationIndex.length; i++) {
      if(stationIndex[i].getShortName().equals(station.getShortName())) {
        stationI = i;
      }
    }
    for(int i=0; i< stationIndex.length; i++) {
      if(distances[stationI][i] != -1 && distances[stationI][i] != 0) {
        if (first == 1) {
          conStations[0] = stationIndex[i];
          first = 0;
        }
        else {
          Station[] tempConStations = new Station[conStations.length+1];
          java.lang.System.arraycopy(conStations, 0, tempConStations, 0, conStations.length);
          conStations = tempConStations;
          conStations[conStations.length-1] = stationIndex[i];
        }
      }
    }
    return conStations;
  }

  public Station[] getAllStations() {
    return stationIndex;
  }

  /**
   * Returns the same array as getAllStations.
   */
  public Station[] getStations() {
    return getAllStations();
  }

  /**
   * If no short name matches, it returns a new station named "wanted". With duplicate names, the
   * last match wins.
   */
  public Station getStation(String shortName) {
    Station wanted = new Station("wanted");
    for(int i=0; i<stationIndex.length; i++) {
      if(stationIndex[i].getShortName().equals(shortName)) {
        wanted = stationIndex[i];
      }
    }
    return wanted;
  }
}
