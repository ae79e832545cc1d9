package messaging;

import android.app.Application;
import android.os.Bundle;

import analytics.EventLogger;

import java.util.Collections;
import java.util.List;

/**
 * Process-wide messaging/analytics setup: the application, the event loggers and the activity
 * notifications open.
 */
public final class MessagingConfig {
    public static final Companion Companion = new Companion();
    public static final MessagingConfig instance = new MessagingConfig();

    public Application app;
    public List<EventLogger> loggers = Collections.emptyList();
    public Class<?> launchActivity;
    public final Object options = new Object();

    /**
     * Hands the event to every installed logger, in list order.
     */
    public final void logEvent(String name, Bundle params) {
        for (EventLogger logger : this.loggers) {
            logger.logEvent(name, params);
        }
    }

    public static final class Companion {
        public final MessagingConfig getInstance() {
            return MessagingConfig.instance;
        }
    }
}
