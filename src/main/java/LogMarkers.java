import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * <code>Some static constants used for logging.</code>
 */
public interface LogMarkers
{

	/**
	 * <code>The {@link org.apache.logging.log4j.Marker} used for console output that is redirected to the logger.</code>
	 */
	Marker CONSOLE_MARKER = MarkerManager.getMarker("CONSOLE");

}
