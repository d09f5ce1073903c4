import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Some utility class that adds some additional file based features.
 */
public final class FileUtils
{
	private FileUtils()
	{

	}

	/**
	 * Creates a copy of the source file inside the destination file.
	 *
	 * @param sourceFile      file to copy
	 * @param destinationFile the destination of the copy
	 * @return true, if the copy was successful
	 */
	public static boolean copyFile(final File sourceFile, final File destinationFile)
	{
	    // The copy always replaces the target. If a delete is refused, the copy stops here instead
	    // of writing into the old content.
	    if (destinationFile.exists())
        {
            if (!destinationFile.delete())
            {
                throw new RuntimeException("Could not delete the destination: " + destinationFile.getAbsolutePath());
            }
        }
        // The parent is resolved as absolute first, so a relative destination without a parent
        // part still gets a folder to check.
        if (!destinationFile.getAbsoluteFile().getParentFile().exists())
        {
            if (!destinationFile.getAbsoluteFile().getParentFile().mkdirs())
            {
                throw new RuntimeException("Could not create folder structure: " + destinationFile.getAbsolutePath());
            }
        }
        // The result of createNewFile is ignored on purpose; FileOutputStream creates or truncates
        // the file anyway, and only an IOException counts as failure.
        try
        {
            //noinspection ResultOfMethodCallIgnored
            destinationFile.createNewFile();
        }
        catch (IOException ex)
        {
            throw new RuntimeException("Could not create the destination: " + destinationFile.getAbsolutePath(), ex);
        }

        try
        {
            // copyStream closes both streams, including on failure. Every failure is thrown, so
            // true is the only value this method returns.
            copyStream(new FileInputStream(sourceFile), new FileOutputStream(destinationFile), LogConstants.BUFFER_SIZE);
            return true;
        }
        catch (IOException ex)
        {
            throw new RuntimeException("Could not perform the copy from " + sourceFile.getAbsolutePath() + " to "
                    + destinationFile.getAbsolutePath(), ex);
        }
	}

	/**
	 * Returns the resource behind the path as a file. Resources that are not directly accessible as files
	 * are extracted into a temporary file.
	 *
	 * @param path the path to the resource
	 * @return the file that holds the resource content
	 */
	public static File resourceToFile(final String path)
	{
		final URL resourceURL = ClassLoader.getSystemResource(path);
		if (resourceURL == null)
		{
			throw new RuntimeException("Invalid resource: " + path);
		}
		try
		{

			// A non-opaque URI, such as a file: URL, maps straight to a File. Resources inside a
			// jar give opaque jar: URIs and must be extracted.
			if (!resourceURL.toURI().isOpaque())
			{
				return new File(resourceURL.toURI());
			}

			try
			{
				// Get explicit TEMP File
				if (!LogConstants.TEMP_FOLDER.exists())
				{
	                if (!LogConstants.TEMP_FOLDER.mkdirs())
					{
						throw new RuntimeException("Could not create temp folder " + LogConstants.TEMP_FOLDER.getAbsolutePath());
					}
				}
				// Extracted copies go into TEMP_FOLDER under the working directory and are removed
				// at JVM exit.
				final File tmpFile = File.createTempFile("streamToFile", ".tmp", LogConstants.TEMP_FOLDER);
				tmpFile.deleteOnExit();

				// Use the TEMP File.
				copyStream(ClassLoader.getSystemResourceAsStream(path), new FileOutputStream(tmpFile), LogConstants.BUFFER_SIZE);
				return tmpFile;
			}
			catch (IOException ex)
			{
				throw new RuntimeException("Could not extract " + path, ex);
			}
		}
		catch (URISyntaxException ex)
		{
			throw new RuntimeException("Resource could not be loaded", ex);
		}
	}

	/**
	 * Copies an input stream to the destination stream.
	 *
	 * @param inputStream   the stream to get data from
	 * @param outputStream  the stream to copy the data to
	 * @param bufferSize    the size of the buffer used for data transfer
	 * @throws IOException when some io exceptions are thrown while handling the steams
	 */
	public static void copyStream(final InputStream inputStream, final OutputStream outputStream, final int bufferSize) throws IOException
	{
		try
		{
			// A bufferSize of 0 or less fails here; with 0, read would return 0 forever and the
			// loop would never end.
			final byte[] buffer = new byte[bufferSize];
			int read;

			// read returns -1 only at end of stream, and short reads are written with their actual
			// length.
			while ((read = inputStream.read(buffer)) != -1)
			{
				outputStream.write(buffer, 0, read);
			}

		}
		finally
		{
			// If closing the input throws, the output stream is not closed.
			inputStream.close();
			outputStream.close();
		}
	}
}
