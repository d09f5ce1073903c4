import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.spi.ExtendedLogger;

/**
 * <code>
 * An OutputStream that logs every line written to it as one event, at the given level and with the given marker.
 * The line ending is not part of the message. The buffering is done by the Log4j2 iostreams stream this extends.
 * </code>
 */
public final class LoggerOutputStream extends org.apache.logging.log4j.io.LoggerOutputStream
{
    /**
     * @param marker <code>The marker every event gets</code>
     * @param level  <code>The level every event is logged at</code>
     */
    public LoggerOutputStream(final Marker marker, final Level level)
    {
        // Null charset and caller class pick the defaults: the platform charset, which PrintStream writes in, and the
        // super class as the boundary for the caller location.
        super((ExtendedLogger) LogManager.getLogger(LoggerOutputStream.class), level, marker, null, null);
    }
}
