/**
 * a class to test the HTML
 */ 

public class TestHtml {

  public static void main(String[] args) {
    int number = 3;
    // A single argument replaces the default of three journeys. A non-numeric argument makes
    // parseInt throw NumberFormatException.
    if(args.length == 1) {
      number = Integer.parseInt(args[0]);
    }
    Journey[] someInfo = TestUtils.createFakeTrip(number);

    System.out.println(HtmlOutputter.createItinary(someInfo));
    
    
  }

}
