/*
 * Loads each bundled configuration resource through Log4j2's ConfigurationFactory and checks the
 * root logger's shape. The root level must be ALL and it must have two appender refs. One is a
 * console appender on System.out, filtered at the level paired with the resource in the CSV rows.
 * The other is a file appender writing standard.log in the log folder, with no level on its ref.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.ConfigurationFactory;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class LogConfigurationTest
{
    @ParameterizedTest
    @CsvSource({ LogConstants.DEFAULT_CONFIG_RESOURCE + ",WARN", LogConstants.TESTING_CONFIG_RESOURCE + ",INFO",
            LogConstants.DEBUG_CONFIG_RESOURCE + ",ALL" })
    void everyEventGoesToTheFileAndTheTerminalGetsItsLevel(final String resource, final String terminalLevel) throws IOException
    {
        // The value init sets, so the file appender opens inside the log folder whichever test runs first.
        System.setProperty(LogConstants.FOLDER_PROPERTY_KEY, LogConstants.LOG_FOLDER.getAbsolutePath());
        // A fresh LoggerContext named after the resource keeps this configuration apart from the
        // context the JVM already uses.
        final Configuration config = ConfigurationFactory.getInstance().getConfiguration(new LoggerContext(resource),
                ConfigurationSource.fromResource(resource, getClass().getClassLoader()));
        // initialize builds the appenders so they can be looked up by name. The stop in finally
        // releases them, including the file opened on standard.log.
        config.initialize();
        try
        {
            final LoggerConfig root = config.getRootLogger();
            assertEquals(Level.ALL, root.getLevel());
            assertEquals(2, root.getAppenderRefs().size());
            for (final AppenderRef ref : root.getAppenderRefs())
            {
                // A ref holds only an appender name, resolved here through the map the root logger
                // config keeps.
                final Appender appender = root.getAppenders().get(ref.getRef());
                if (appender instanceof ConsoleAppender)
                {
                    assertEquals(ConsoleAppender.Target.SYSTEM_OUT, ((ConsoleAppender) appender).getTarget());
                    assertEquals(Level.valueOf(terminalLevel), ref.getLevel());
                }
                else
                {
                    assertInstanceOf(FileAppender.class, appender);
                    assertEquals(LogConstants.LOG_FOLDER.getAbsolutePath() + "/standard.log", ((FileAppender) appender).getFileName());
                    // With no level on its ref, the file appender gets every event the root
                    // passes, and at root level ALL that is every event.
                    assertNull(ref.getLevel());
                }
            }
        }
        finally
        {
            config.stop();
        }
    }
}
