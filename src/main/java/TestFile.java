/**
 * Test program to test the FileIO class
 */
public class TestFile {

    /**
     * @param args optional name of the file to read
     */
    public static void main(String[] args) {
        // With no single argument, it reads its own source file.
        String placeToRead = "TestFile.java";
        if (args.length == 1) {
            placeToRead = args[0];
        }

        FileIO file = new FileIO(placeToRead);

        if (file.exists()) {
            String stringRead = file.read();
            System.out.println(stringRead);

            // The copy goes next to the source, with ".copy" added to the name.
            new FileIO(placeToRead + ".copy").write(stringRead);
            System.out.println("\n\nWrote copy to: " + placeToRead + ".copy");

        } else {
            System.out.println(
                "The file " + placeToRead + " doesn't seem to exist!");
        }
    }

}
