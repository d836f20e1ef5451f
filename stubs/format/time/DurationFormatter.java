// Stand-in for the duration-formatting library the app imports (not served by any registry here):
// milliseconds to a clock text, leading zero units dropped ("05", "1:05", "1:02:05").
package format.time;

public class DurationFormatter {

    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        seconds %= 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return minutes > 0 ? String.format("%d:%02d", minutes, seconds) : String.format("%02d", seconds);
    }
}
