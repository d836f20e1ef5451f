/*
 * Carries one run as a value: date, duration, distance and kcal are final and set in the
 * constructor, and the row id is the only field that can change.
 */
package workout.street.sportapp.database.entity;

/**
 * One row of the Room table "Running": a recorded run (date in ms, duration in seconds, distance
 * in metres, kcal).
 */
public class Running {

    /**
     * 0 for a run not yet stored; RunningDaoImpl's insert sends 0 as NULL, and its getAll sets the
     * stored id through setId.
     */
    private int id;
    private final long date;
    private final int duration;
    private final int distance;
    private final int kcal;

    public Running(long date, int duration, int distance, int kcal) {
        this.date = date;
        this.duration = duration;
        this.distance = distance;
        this.kcal = kcal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getKcal() {
        return kcal;
    }
}
