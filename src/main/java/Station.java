/**
 * A Station object
 * 
 * Describes each of the stations.
 */
public class Station {
    
    /** Short name of station used when referencing. Should be immutable*/ 
    private String shortName;
    
    /** Full name of station to display */  
    private String fullName;
    
    /** Station's X coordinate on the displayed map */
    private int x;
    
    /** Station's Y coordinate on the displayed map */
    private int y;
    
    /** 
     * Constuctor for all stations. Sets {@see shortName} as well as sets fullname 
     * and the x-y co-ordinates. Fullname is set to same as shortname.
     * Position is set to -1,-1.
     * 
     * @param shortName short name of station that is used for referencing
     */
    public Station(String shortName){
	// The short name is the reference key. The full name defaults to it so a display always has
	// text, and -1,-1 marks a station not yet placed on the map.
	this.shortName = shortName;
	this.fullName = shortName;
	this.x = -1;
	this.y = -1;
    }
    
    /**
     * Sets the fullName of the station.
     * 
     * @param fullName a more detailed (spaces etc...) name
     */
    public void setFullName(String fullName) {
        // No check is made; null or empty names are stored as given.
        this.fullName = fullName;
    }
    
    /**
     * Sets the x position of the station
     * 
     * @param x x coordinate to set
     */
    public void setX(int x) {
        this.x = x;
    }
    
    /**
     * Sets the y coordinate of the station
     * 
     * @param y y coordinate to set
     */
    public void setY(int y) {
        this.y = y;
    }
    
    /** Returns the short name/ID of station */
    public String getShortName(){return this.shortName;}
    
    /** Returns the full name of station */
    public String getFullName(){return this.fullName;}
    
    /** Returns the x position */
    public int getX(){return this.x;}
    
    /** Returns the y pos */
    public int getY(){return this.y;}
      
    /**
     * Human-readable description of the station
     * @return Description of the station
     */
    public String toString() {
        // Multi-line text for debugging output.
        return "Station object:" +
              "\n  short name: " + this.getShortName() +
              "\n  full name: " + this.getFullName() +
              "\n  X,Y coordinates: " +
              this.getX() +"," + this.getY();
    }
}
