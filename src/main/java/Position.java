/**
 * Keeps a spot between two stations as a byte from 0 to 100. The constructor throws
 * IllegalArgumentException for any other value, and the getters return the fields unchanged.
 */
public class Position {

  private Station from;
  private Station to;
  private byte position;

  public Position(Station from, Station to, byte position) {
    this.from = from;
    this.to = to;
    if (position < 0 || position > 100)
      throw new IllegalArgumentException(
        "Position ("
          + position
          + ") must be between 0 and 100.");
    this.position = position;
  }

  public Station getA() {
    return from;
  }

  public Station getB() {
    return to;
  }

  public byte getPosition() {
    return position;
  }

}
