/*
 * Checks that two EmergencyLog.println calls land in emergency.log inside the log folder, in
 * order, each ending in a newline.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EmergencyLogTest
{
    @Test
    void printlnAppendsToEmergencyLogInTheLogFolder() throws IOException
    {
        EmergencyLog.println("An emergency line.");
        EmergencyLog.println("A second emergency line.");
        // Earlier lines from other tests in the same JVM may already be in the file, so only the
        // two new lines are looked for, together.
        final String emergency = Files.readString(new File(LogConstants.LOG_FOLDER, "emergency.log").toPath());
        assertTrue(emergency.contains("An emergency line.\nA second emergency line.\n"), emergency);
    }
}
