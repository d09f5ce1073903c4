import java.io.PrintStream;

import org.apache.logging.log4j.Level;

public final class LogInitializer
{
    private LogInitializer()
    {
    }
    
    /**
     * Initializes the <a target="_blank" href="http://logging.apache.org/log4j/2.x/index.html">Apache Log4j2 Logging Framework</a> and
     * directs all console output (except stdin) towards the log files. <br />
     * Relocates the standard console writers to whatever folder specified in {@link LogConstants#LOG_FOLDER} by
     * {@link java.lang.System#setOut(java.io.PrintStream)} and {@link java.lang.System#setErr(java.io.PrintStream)}.<br />
     * 
     * <pre>{@code
     * LogInitializer.init(LogConstants.DEFAULT_CONFIG_RESOURCE);
     * }</pre>
     * @param defaultConfigPath The system resource path, that points to a log4j xml configuration, that is
     * copied into the log folder in the case no configuration file exists there yet.
     * 
     * @see LogInitializer
     * @see LogConstants#DEFAULT_CONFIG_RESOURCE
     */
    public static void init(String defaultConfigPath)
    {
        // Push variables used for logging
        EmergencyLog.println("Log Init Started.");
        // Log4j2 reads these properties when it configures itself, so they must be set before any
        // logger is created. Backslashes become forward slashes so the paths can go into the xml
        // configuration unchanged on Windows.
        System.setProperty(LogConstants.FOLDER_PROPERTY_KEY, LogConstants.LOG_FOLDER.getAbsolutePath().replace("\\", "/"));
        System.setProperty("sc.logging.pattern", LogConstants.CONSOLE_PATTERN);
        // Points Log4j2 at the per-run config copy rather than a classpath default; the file is
        // copied below, so it only has to exist by the time the first logger loads.
        System.setProperty("log4j.configurationFile", LogConstants.CONFIG_FILE.getAbsolutePath().replace("\\", "/"));
        EmergencyLog.println("Done initializing environment variables.");

        // Copy Config file into the logs folder
        if (LogConstants.CONFIG_FILE.exists()
                || FileUtils.copyFile(FileUtils.resourceToFile(defaultConfigPath), LogConstants.CONFIG_FILE))
        {
            // The config copy is tied to this run's folder name, so it is removed at exit; an
            // existing file counts as already handled.
            LogConstants.CONFIG_FILE.deleteOnExit();
        }
        else
        {
            // copyFile either returns true or throws, so this branch is reached only if that
            // contract changes.
            throw new RuntimeException("Could not copy default config");
        }
        EmergencyLog.println("Done handling config file.");

        // Replace standard out writers with logger writers.
        System.setErr(new PrintStream(new LoggerOutputStream(LogMarkers.CONSOLE_MARKER, Level.ERROR)));
        // stderr is set first so that anything printed while stdout is being replaced still
        // reaches the logger. Both streams carry the console marker so appenders can filter
        // redirected output.
        System.setOut(new PrintStream(new LoggerOutputStream(LogMarkers.CONSOLE_MARKER, Level.WARN)));
        EmergencyLog.println("Done appending Logger streams to Console");
    }
}
