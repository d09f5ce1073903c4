import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

/**
 * <code>
 * A class used for logging to a file manually.
 * Should only be used when the <a href="http://logging.apache.org/log4j/2.x/index.html">Apache Log4j2 Logging Framework</a> cannot be used.
 * Writes to an emergency file in {@link LogConstants#LOG_FOLDER}, or to a temporary file if that fails.
 * </code>
 */
public final class EmergencyLog
{

	/**
	 * <code>Whether or not this Class will write to disk.</code>
	 */
	private static final boolean	enabled	= true;

	/**
	 * Stays null when neither file can be opened; println then does nothing instead of failing.
	 */
	private static PrintStream		emergencyWriter;

	/**
	 * Runs on first use of this class and also forces LogConstants to load, which creates the log
	 * folder.
	 */
	static
	{
		try
		{
			emergencyWriter = new PrintStream(new File(LogConstants.LOG_FOLDER, "emergency.log"));
		}
		catch (IOException ex)
		{
			try
			{
				// Fallback for when the log folder cannot be written; the temp file name starts
				// with "FH".
				emergencyWriter = new PrintStream(File.createTempFile("FH", "emergency.log"));
			}
			catch (IOException tempFileEx)
			{
				// Only the standard error stream is left to report this, and the class must still
				// load.
				tempFileEx.printStackTrace();
			}
		}
	}

	private EmergencyLog()
	{

	}

	@SuppressWarnings("SameReturnValue")
	private static boolean isEnabled()
	{
		// Checking for null keeps println harmless after both file attempts have failed.
		return enabled && emergencyWriter != null;
	}

	/**
	 * <code>
	 * Print the string to the emergency file.
	 * </code>
	 * @param string <code>The string to print</code>
	 */
	public static void println(final String string)
	{
		if (isEnabled())
		{
			emergencyWriter.println(string);
		}
	}
}
