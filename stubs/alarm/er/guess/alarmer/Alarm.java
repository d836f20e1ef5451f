// Stands for the alarm library "alarm.er.guess.alarmer" (not served from any repository): one
// repeating alarm, a time of day and the weekdays it fires on.
package alarm.er.guess.alarmer;

public interface Alarm {
    int getHours();

    int getMins();

    boolean isEnabled();

    boolean isMon();

    boolean isTue();

    boolean isWed();

    boolean isThu();

    boolean isFri();

    boolean isSat();

    boolean isSun();
}
