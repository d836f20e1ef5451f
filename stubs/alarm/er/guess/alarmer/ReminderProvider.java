// Stands for the alarm library "alarm.er.guess.alarmer" (not served): supplies the alarms to schedule.
package alarm.er.guess.alarmer;

import java.util.List;

public interface ReminderProvider {
    List<Alarm> getAlarms();
}
