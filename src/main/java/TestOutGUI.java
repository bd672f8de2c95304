/**
 * a class to test the GUI ouput
 */ 

class TestOutGUI {

  public static void main(String args[]) {
  HtmlOutputter outputter = new HtmlOutputter();
    // createItinary is called statically elsewhere; calling it through an instance works the same.
    String html = outputter.createItinary(TestUtils.createFakeTrip(1));
    System.out.println(html);
    OutputGUI.showWindow(html, "webpage.htm");
  }
}
