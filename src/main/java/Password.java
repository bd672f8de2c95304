/**
 * Password class
 * 
 * Simple class to authenticate whether user has entered the correct password
 * for Station Manager and Network Operator
 */
class Password {

  //NetOpPass = stores the string NetOpPass, stands static in this class
  private static String NetOpPass = "network";
  //StnMngrPass = stores the string StnMngrPass, stands static in this class
  private static String StnMngrPass = "station";
  
  /**
   * Method to authenticate password input by user.
   * @param the string password typed by user
   * @return a boolean indicating whether the password is correct or not
   */
  public static boolean authenticateStnMngr(String pw){
    // Exact, case-sensitive match; a null pw throws NullPointerException. The sats.stnMngrPass
    // setting, when given, takes the place of the built-in password.
    if(pw.equals(System.getProperty("sats.stnMngrPass", StnMngrPass))){
      return true;
     } else {
      return false;
     }
  }
 
  /**
   * Method to authenticate password input by user.
   * @param the string password typed by user
   * @return a boolean indicating whether the password is correct or not
   */
 public static boolean authenticateNetOp(String pw){
     // Same rule as above: exact match, null throws, and the sats.netOpPass setting comes first.
     if(pw.equals(System.getProperty("sats.netOpPass", NetOpPass))){
      return true;
    } else {
      return false;
     }
  }

}
