/*
 * Tests two FileSafe classes, one in com.lorritra and one in the default package, by writing a
 * small plain file, then encrypting it and decrypting it. The tests expect 0 from EncryptFile and
 * DecryptFile on success and 1 when the action is refused, and 0 from GetFileStatus before
 * encryption, 1 after it and -1 for a missing file.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSafeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private byte[] original = "monthly report".getBytes();

    private File plainFile(String name) throws Exception {
        return Files.write(folder.getRoot().toPath().resolve(name), original).toFile();
    }

    @Test
    public void lorritraEncryptsAndDecrypts() throws Exception {
        // The accented name checks that paths outside ASCII are handled.
        String path = plainFile("plan de café.xls").getPath();
        com.lorritra.FileSafe fs = new com.lorritra.FileSafe();
        assertEquals(0, fs.Init());
        assertEquals(0, fs.GetFileStatus(path));
        assertEquals(0, fs.EncryptFile(path));
        assertEquals(1, fs.GetFileStatus(path));
        assertEquals(0, fs.DecryptFile(path));
        assertArrayEquals(original, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void firstPartEncryptsAndDecrypts() throws Exception {
        // The Chinese name and the space check that such paths also round-trip.
        File file = plainFile("报表 一月.xls");
        FileSafe fs = new FileSafe();
        assertEquals(0, fs.EncryptFile(file.getPath()));
        assertEquals(0, fs.DecryptFile(file.getPath()));
        assertArrayEquals(original, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void mainEncryptsItsSampleFile() throws Exception {
        // main works on this fixed path, so the test creates the file first and deletes it in
        // finally.
        File sample = new File("D:\\jdoe\\wms\\needhandle\\20130202.xls");
        Files.write(sample.toPath(), original);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is set so that all output from main is in printed before the comparison.
        System.setOut(new PrintStream(printed, true));
        try {
            com.lorritra.FileSafe.main(new String[0]);
            // %n matches the platform line separator, so four lines of 0 are expected.
            assertEquals(String.format("0%n0%n0%n0%n"), printed.toString());
        } finally {
            System.setOut(out);
            sample.delete();
        }
    }

    @Test
    public void refusesWhatItCannotDo() throws Exception {
        String path = plainFile("a.xls").getPath();
        // The library path comes from the jna.library.path system property.
        com.lorritra.FileSafe fs = new com.lorritra.FileSafe(System.getProperty("jna.library.path") + "/libSDK.so");
        // Decrypting a file that was never encrypted is refused, and so is encrypting it a second
        // time.
        assertEquals(1, fs.DecryptFile(path));
        assertEquals(0, fs.EncryptFile(path));
        assertEquals(1, fs.EncryptFile(path));
        assertEquals(-1, fs.GetFileStatus(path + ".missing"));
    }
}
