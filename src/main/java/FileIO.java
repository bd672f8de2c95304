import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 *
 * FileIO: allows easy reading and writing to and from a text file. Does not do
 * anything fancy, but works well enough.
 *
 */

public class FileIO {

    private File file;
    private PrintWriter save;

    public FileIO(String filename) {
        file = new File(filename);
    }

    /**
     * Returns true if the file turned up to exist on the disk
     */
    public boolean exists() {
        return file.exists();
    }

    /**
     * Returns the contents of the file as a String
     */
    public String read() {
        try {
            FileInputStream stream = new FileInputStream(file);
            // The buffer size is the file length cast to int. One read call is made, and the bytes
            // are decoded with the platform default charset.
            byte[] buffer = new byte[(int) file.length()];
            stream.read(buffer);
            stream.close();
            return new String(buffer);
        } catch (IOException e) {
            // Any I/O error ends the process with status 1, so callers never receive the null
            // below.
            System.err.println("File Error: " + e.toString());
            System.exit(1);
        }
        return null;
    }

    /**
     * Writes a String to the file.
     */
    public void write(String data) {
        try {
            // FileWriter truncates the file, so the old contents are replaced rather than appended
            // to.
            save = new PrintWriter(new FileWriter(file));
            save.print(data);
            save.close();
        } catch (IOException e) {
            System.err.println("File Error: " + e.toString());
            System.exit(1);
        }
    }

}
