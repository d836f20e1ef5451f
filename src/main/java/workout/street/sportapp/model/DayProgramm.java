/*
 * Three public flags describing one day, each false when created.
 */
package workout.street.sportapp.model;

public class DayProgramm {

    public boolean done = false;

    public boolean isRelax = false;

    public boolean currentDay = false;

}
