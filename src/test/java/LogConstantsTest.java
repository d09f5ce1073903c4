import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class LogConstantsTest
{
    @Test
    void logFolderIsATimestampedFolderUnderLogs() throws ParseException
    {
        assertTrue(LogConstants.LOG_FOLDER.isDirectory());
        assertEquals(new File("logs").getAbsoluteFile(), LogConstants.LOG_FOLDER.getParentFile());
        final SimpleDateFormat format = new SimpleDateFormat(LogConstants.TIMESTAMP_PATTERN);
        final String name = LogConstants.LOG_FOLDER.getName();
        assertEquals(name, format.format(format.parse(name)));
    }
}
