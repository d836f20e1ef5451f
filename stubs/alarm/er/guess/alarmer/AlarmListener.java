// Stands for the alarm library "alarm.er.guess.alarmer" (not served): called when an alarm fires.
package alarm.er.guess.alarmer;

public interface AlarmListener {
    void onAlarm();
}
