/*
 * Static logEvent entry point that the activities call with a string event name.
 */
package workout.street.sportapp.analytics;

public class EventLogger {
    public static void logEvent(final String name) {
    }
}
