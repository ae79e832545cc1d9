package analytics;

/**
 * Abstract class for logging event to analytics
 */
public abstract class AbstractEventLogger implements EventLogger {
}
