import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <code>
 * Sets up logging with the config resource given as the first argument, or the default one, and writes one line
 * each way: DEBUG and INFO through a logger, then System.out, System.err and the emergency log.
 * </code>
 */
public final class Example
{
    public static void main(final String[] args)
    {
        // With no argument the default resource is used; its terminal level is WARN, so the DEBUG
        // and INFO lines below reach only the log file.
        LogInitializer.init(args.length > 0 ? args[0] : LogConstants.DEFAULT_CONFIG_RESOURCE);

        // The logger is asked for only after init, so that Log4j2 reads the configuration init points at.
        final Logger logger = LogManager.getLogger(Example.class);
        logger.debug("A debug line from the example.");
        logger.info("An info line from the example.");
        // After init this line ends up in the log file as a WARN event.
        System.out.println("A line printed on System.out.");
        System.err.println("A line printed on System.err.");
        EmergencyLog.println("A line for the emergency log.");
    }
}
