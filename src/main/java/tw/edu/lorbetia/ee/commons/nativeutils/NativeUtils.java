package tw.edu.lorbetia.ee.commons.nativeutils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Loads the native libraries that are packed at the root of the jar.
 */
public class NativeUtils {

    /**
     * Copies the library to a temporary file, deleted on exit, and loads it.
     * @param name library name, as for System.loadLibrary
     * @throws IOException if the jar does not hold the library
     */
    public static void loadLibraryFromJar(String name) throws IOException {
        // The platform's prefix and suffix are added, so "foo" becomes libfoo.so on Linux or
        // foo.dll on Windows.
        String file = System.mapLibraryName(name);
        // The leading slash looks the file up at the jar root, not in this class's package.
        try (InputStream in = NativeUtils.class.getResourceAsStream("/" + file)) {
            if (in == null) {
                throw new IOException(file + " is not in the jar");
            }
            File temp = File.createTempFile(name, file);
            temp.deleteOnExit();
            // createTempFile has already made an empty file, so copying without REPLACE_EXISTING
            // would fail.
            Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(temp.getAbsolutePath());
        }
    }
}
