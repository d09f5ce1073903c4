import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Log4j2 configures itself once a JVM and init redirects the console for the whole JVM, so every call of init is here.
 */
class LogInitializerTest
{
    @Test
    void initSendsTheConsoleIntoTheLogFile() throws IOException
    {
        // init replaces both console streams for the whole JVM; they are put back in finally so
        // later output goes to the real console.
        final PrintStream out = System.out;
        final PrintStream err = System.err;
        try
        {
            // Before the valid call: once CONFIG_FILE exists, init no longer looks at the resource.
            final RuntimeException ex = assertThrows(RuntimeException.class, () -> LogInitializer.init("no/such/config.xml"));
            assertTrue(ex.getMessage().contains("no/such/config.xml"), ex.getMessage());

            LogInitializer.init(LogConstants.TESTING_CONFIG_RESOURCE);
            System.out.println("A line on System.out.");
            System.err.println("A line on System.err.");
        }
        finally
        {
            System.setOut(out);
            System.setErr(err);
        }
        // The valid init leaves CONFIG_FILE in place.
        assertTrue(LogConstants.CONFIG_FILE.isFile());
        final String log = Files.readString(new File(LogConstants.LOG_FOLDER, "standard.log").toPath());
        // Lines from System.out arrive as WARN events, lines from System.err as ERROR.
        assertTrue(log.matches("(?s).*WARN .* A line on System\\.out\\. .*"), log);
        assertTrue(log.matches("(?s).*ERROR .* A line on System\\.err\\. .*"), log);
        final String emergency = Files.readString(new File(LogConstants.LOG_FOLDER, "emergency.log").toPath());
        // init writes its progress to the emergency log.
        assertTrue(emergency.contains("Log Init Started.") && emergency.contains("Done appending Logger streams to Console"), emergency);
    }
}
