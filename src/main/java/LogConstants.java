import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * <code>Some static constants used for logging.</code>
 */
public interface LogConstants
{

    /**
     * <code>
     * Timestamp used for the log folder name.<br/>
     * Example: 2031 12 01 05 23 59 001
     * </code>
     */
    String  TIMESTAMP_PATTERN     = "yyyy MM dd kk mm ss SSS";

    /**
     * <code>The folder the standard logs will be stored in.</code>
     */
    File    LOG_FOLDER            = LogFolderCreator.createLogFolder();

    /**
     * <code>The key used to reference this field in {@link System#setProperty(String, String)}</code>
     */
    String  FOLDER_PROPERTY_KEY   = "sc.logging.folder";

    /**
     * The File in which the logging config will be written to, if none exists.
     */
    File    CONFIG_FILE           = new File("logs/config" + LOG_FOLDER.getName() + ".xml").getAbsoluteFile();

    /**
     * <code>The System resource path to the log4j2 config file to use. Using this as a fallback if there is no config in the
     * log folder</code>
     */
    String  DEFAULT_CONFIG_RESOURCE = "com/securitycoverage/logging/resources/defaultConfig.xml";

    /**
     * <code>The log4j2 config file to use when Testing (only important for terminal logging).</code>
     */
    String  TESTING_CONFIG_RESOURCE = "com/securitycoverage/logging/resources/testingConfig.xml";

    /**
     * <code>The log4j2 config file to use when Debugging (only important for terminal logging).</code>
     */
    String  DEBUG_CONFIG_RESOURCE   = "com/securitycoverage/logging/resources/debugConfig.xml";
    /**
     * <code>The logging pattern that will be used in the Terminal console.</code>
     */
    String  CONSOLE_PATTERN       = "%-5level %d{yyyy-MM-dd HH:mm:ss} %-10t %-20c{1} %-30M %-4L %m  %n";



	/**
	 * The folder to use as temporary storage.
	 */
	final static File TEMP_FOLDER = new File("tmp/").getAbsoluteFile();

	/**
	 * <code>The Size of the buffer to use while copying.</code>
	 */
	final static int BUFFER_SIZE = 10240;

	/**
	 * <code>The amount of milliseconds to wait before trying again to create a folder.</code>
	 */
	final static long RETRY_DELAY_MILLIS = 10;

    /**
	 * <code>A helper class used for creating the log folder.</code>
	 */
	class LogFolderCreator
	{
		/**
         * <code>Creates the empty log folder in which all standard logs will be written to.</code><br/>
         * Retries with a new timestamp until a folder could be newly created.
         *
         * @return <code>File - The newly created Folder</code>
         */
        private static File createLogFolder()
		{
		    // The timestamp has millisecond precision, so two runs only collide when they start
		    // within the same millisecond, as in "2031 12 01 05 23 59 001".
		    File logfolder = new File("logs/", new SimpleDateFormat(TIMESTAMP_PATTERN).format(Calendar.getInstance().getTime())).getAbsoluteFile();

			// mkdirs returns false when the folder already exists, so a false result means another
			// run holds this timestamp, or the folder cannot be created at all. Only the first case
			// is retried.
			while (!logfolder.mkdirs())
			{
				if (!logfolder.exists())
				{
					throw new RuntimeException("Could not create the log folder: " + logfolder.getPath());
				}
				try
				{
					// A 10 ms pause makes sure the next timestamp differs.
					Thread.sleep(RETRY_DELAY_MILLIS);
				}
				catch (InterruptedException ex)
				{
					// The interrupt is printed and swallowed, so the loop keeps retrying.
					System.err.print(ex);
				}
                // A fresh formatter and time are used for each attempt; only a name that did not
                // exist before is accepted.
                logfolder = new File("logs/", new SimpleDateFormat(TIMESTAMP_PATTERN).format(Calendar.getInstance().getTime())).getAbsoluteFile();
			}
			return logfolder;
		}
	}
}
