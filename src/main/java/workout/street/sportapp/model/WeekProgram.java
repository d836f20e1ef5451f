/*
 * Plain holder for one numbered week: title, description and its day programs.
 */
package workout.street.sportapp.model;

import java.util.List;

public class WeekProgram {
    public int weekNumber;
    public String title;
    public String descr;

    public List<DayProgramm> dayProgram;
}
