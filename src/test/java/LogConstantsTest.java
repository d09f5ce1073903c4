/*
 * Checks that LogConstants.LOG_FOLDER exists under logs in the working directory and is named by a
 * timestamp. It also checks that a JVM unable to make that folder exits with an error instead of
 * hanging. main is that child JVM's entry point: printing the field makes LogConstants load.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogConstantsTest
{
    @Test
    void logFolderIsATimestampedFolderUnderLogs() throws ParseException
    {
        assertTrue(LogConstants.LOG_FOLDER.isDirectory());
        assertEquals(new File("logs").getAbsoluteFile(), LogConstants.LOG_FOLDER.getParentFile());
        final SimpleDateFormat format = new SimpleDateFormat(LogConstants.TIMESTAMP_PATTERN);
        final String name = LogConstants.LOG_FOLDER.getName();
        // Parsing the name and formatting it back must give the same text, so the name fits
        // TIMESTAMP_PATTERN exactly.
        assertEquals(name, format.format(format.parse(name)));
    }

    @Test
    void logFolderThatCannotBeCreatedFailsInsteadOfHanging(@TempDir File workingDirectory) throws IOException, InterruptedException
    {
        // A file named logs stands where the log folder's parent must be made.
        assertTrue(new File(workingDirectory, "logs").createNewFile());
        // The child runs with the same Java and class path but in the temp folder, with its output
        // discarded.
        final Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), LogConstantsTest.class.getName()).directory(workingDirectory)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        final boolean ended = process.waitFor(20, TimeUnit.SECONDS);
        // Ends a hung child so nothing is left running. exitValue is then read only after ended
        // has been asserted true.
        process.destroyForcibly();
        assertTrue(ended);
        assertNotEquals(0, process.exitValue());
    }

    public static void main(final String[] args)
    {
        System.out.println(LogConstants.LOG_FOLDER);
    }
}
