/*
 * Checks Md5Util: the text abc and a file holding those bytes must both hash to the same 32
 * lowercase hex digits, and toHex must keep two digits per byte. Empty text and a missing file
 * must give null rather than a hash.
 */
package sdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hashesTextAndFilesAsLowercaseHex() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        File file = folder.newFile("a.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes());
        }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5File(file));
        // Leading zero bytes keep their two digits.
        assertEquals("000102ff", Md5Util.toHex(new byte[]{0, 1, 2, -1}));
    }

    @Test
    public void emptyTextOrMissingFileGivesNull() {
        // Empty text gives null, not the digest of zero bytes.
        assertNull(Md5Util.md5(""));
        assertNull(Md5Util.md5File(new File(folder.getRoot(), "missing")));
    }
}
