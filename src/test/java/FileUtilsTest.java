/*
 * Tests the FileUtils copying helpers against a JUnit temporary folder. copyFile is tried into
 * folders that do not exist yet, over a longer existing file, and to a bare relative name;
 * copyStream is tried with a tiny buffer; resourceToFile is tried with a known and an unknown
 * classpath path. Results are checked by reading the bytes back, not only by return values.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest
{
    @TempDir
    Path dir;

    @Test
    void copyFileReplacesTheDestinationAndMakesItsFolders() throws IOException
    {
        final Path source = Files.writeString(dir.resolve("source.txt"), "new");
        final File destination = dir.resolve("a/b/destination.txt").toFile();
        assertTrue(FileUtils.copyFile(source.toFile(), destination));
        assertEquals("new", Files.readString(destination.toPath()));

        // A longer old text shows whether the copy truncates. Overwriting only the first three
        // bytes would leave "newer and longer" instead of "new".
        Files.writeString(destination.toPath(), "older and longer");
        FileUtils.copyFile(source.toFile(), destination);
        assertEquals("new", Files.readString(destination.toPath()));

        // A relative destination without a parent part lands in the working directory.
        final File relative = new File("FileUtilsTest.tmp");
        // This file is made in the process working directory, not the temp folder, so finally
        // removes it even when the assertion fails.
        try
        {
            FileUtils.copyFile(source.toFile(), relative);
            assertEquals("new", Files.readString(relative.toPath()));
        }
        finally
        {
            Files.deleteIfExists(relative.toPath());
        }
    }

    @Test
    void copyStreamCopiesEveryByteThroughASmallBufferAndClosesBothStreams() throws IOException
    {
        // Byte i holds i cast to byte, so the 1000 bytes cycle through all 256 values and a lost
        // or reordered chunk changes the array.
        final byte[] content = new byte[1000];
        for (int i = 0; i < content.length; i++)
        {
            content[i] = (byte) i;
        }
        // Set by the overridden close methods and read after the copy to prove both streams were
        // closed.
        final boolean[] closed = new boolean[2];
        final InputStream in = new ByteArrayInputStream(content)
        {
            @Override
            public void close()
            {
                closed[0] = true;
            }
        };
        final ByteArrayOutputStream out = new ByteArrayOutputStream()
        {
            @Override
            public void close()
            {
                closed[1] = true;
            }
        };
        // A buffer of 7 takes 142 full reads for 994 bytes and one last read of 6, so a slip at
        // the end of a partial read shows up.
        FileUtils.copyStream(in, out, 7);
        assertArrayEquals(content, out.toByteArray());
        assertArrayEquals(new boolean[] { true, true }, closed);
    }

    @Test
    void resourceToFileGivesTheResourceAndRefusesAnUnknownPath() throws IOException
    {
        // The file's bytes are compared with the resource read straight from the system class
        // loader.
        final File file = FileUtils.resourceToFile(LogConstants.DEFAULT_CONFIG_RESOURCE);
        try (InputStream resource = ClassLoader.getSystemResourceAsStream(LogConstants.DEFAULT_CONFIG_RESOURCE))
        {
            assertArrayEquals(resource.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // An unknown resource must fail with a RuntimeException whose message names the path.
        final RuntimeException ex = assertThrows(RuntimeException.class, () -> FileUtils.resourceToFile("no/such/resource"));
        assertTrue(ex.getMessage().contains("no/such/resource"), ex.getMessage());
    }
}
