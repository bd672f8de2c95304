/**
 * a class to test the HTML - this is to test the station management stuff at this point
 */ 

public class TestHtml2 {

  public static void main(String[] args) {
    Journey[] someInfo = TestUtils.createFakeTrip(3);
    
    someInfo[0] = new Journey();
    // Replaces the first fake journey with one terminating status at 300 minutes (5:00).
    someInfo[0].addTrainStatus(new TrainStatus(300, TestUtils.createFakeStation(), 'y', "AT"));
    someInfo[0].setTrain(TestUtils.createFakeTrain());
    
    Journey foo = new Journey();
    for (int i=0; i < 7; i++) {
      String trans = "D";
      // Even i are arrivals and odd i departures; i=6 terminates. Times are 0, 15, ... 90.
      if (i % 2 == 0) {
        trans = "A";
      }
      if (i == 6) {
      	trans = "AT";
      }
      foo.addTrainStatus(new TrainStatus(i*15, TestUtils.createFakeStation(), 'x', trans));
    } 
    foo.setTrain(TestUtils.createFakeTrain());
    someInfo[1] = foo;
    
    System.out.println(HtmlOutputter.createStationPlan(someInfo));
    
    
  }

}
