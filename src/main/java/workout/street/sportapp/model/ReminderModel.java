/*
 * Reminder schedule made of an hour, a minute, seven weekday flags and an enabled flag.
 * ReminderModelDao stores and loads it through the getX and setX accessors and the eleven-argument
 * constructor. The methods marked Override implement the Alarm interface, so each weekday flag has
 * both a getX and an isX method returning the same field. The two factories take their id from the
 * app's user object.
 */
package workout.street.sportapp.model;

import alarm.er.guess.alarmer.Alarm;

import workout.street.sportapp.App;

public class ReminderModel implements Alarm {

    /**
     * Primary key in the REMINDER_MODEL table; after an insert, ReminderModelDao writes the row id
     * back here.
     */
    public long id;

    /**
     * Neither hours nor mins is range-checked anywhere in this class, so setHours and setMins keep
     * any int.
     */
    public int hours;

    public int mins;

    public boolean mon;

    public boolean tue;

    public boolean wed;

    public boolean thu;

    public boolean fri;

    public boolean sat;

    public boolean sun;

    public boolean enabled;

    /**
     * Weekday preset: Monday to Friday at 10:00, enabled. Each call asks
     * App.getUser().remModelAutoIncrement() for an id before filling the other fields.
     */
    public static ReminderModel createDefault() {
        ReminderModel result = new ReminderModel();
        result.id = App.getUser().remModelAutoIncrement();
        result.hours = 10;
        result.mins = 0;
        result.mon = true;
        result.tue = true;
        result.wed = true;
        result.thu = true;
        result.fri = true;
        result.sat = false;
        result.sun = false;
        result.enabled = true;
        return result;
    }

    /**
     * Saturday and Sunday preset at 12:00, enabled, taking its id the same way as createDefault.
     */
    public static ReminderModel createWeekend() {
        ReminderModel result = new ReminderModel();
        result.id = App.getUser().remModelAutoIncrement();
        result.hours = 12;
        result.mins = 0;
        result.mon = false;
        result.tue = false;
        result.wed = false;
        result.thu = false;
        result.fri = false;
        result.sat = true;
        result.sun = true;
        result.enabled = true;
        return result;
    }

    /**
     * Used by ReminderModelDao.readEntity to rebuild an entity from a row; the argument order
     * matches the column order.
     */
    public ReminderModel(long id, int hours, int mins, boolean mon, boolean tue,
            boolean wed, boolean thu, boolean fri, boolean sat, boolean sun,
            boolean enabled) {
        this.id = id;
        this.hours = hours;
        this.mins = mins;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
        this.sun = sun;
        this.enabled = enabled;
    }

    /**
     * Leaves every field at its default of 0 or false for the factories to fill.
     */
    public ReminderModel() {
    }

    /**
     * ReminderModelDao calls the getX form when binding values; isEnabled reads the same field for
     * the Alarm interface.
     */
    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean getFri() {
        return this.fri;
    }

    @Override
    public int getHours() {
        return this.hours;
    }

    public long getId() {
        return this.id;
    }

    @Override
    public int getMins() {
        return this.mins;
    }

    public boolean getMon() {
        return this.mon;
    }

    public boolean getSat() {
        return this.sat;
    }

    public boolean getSun() {
        return this.sun;
    }

    public boolean getThu() {
        return this.thu;
    }

    public boolean getTue() {
        return this.tue;
    }

    public boolean getWed() {
        return this.wed;
    }

    /**
     * Alarm-side accessor that reads the same field as getEnabled, so the two always agree.
     */
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isFri() {
        return this.fri;
    }

    @Override
    public boolean isMon() {
        return mon;
    }

    @Override
    public boolean isSat() {
        return this.sat;
    }

    @Override
    public boolean isSun() {
        return this.sun;
    }

    @Override
    public boolean isThu() {
        return this.thu;
    }

    @Override
    public boolean isTue() {
        return this.tue;
    }

    @Override
    public boolean isWed() {
        return this.wed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFri(boolean fri) {
        this.fri = fri;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMins(int mins) {
        this.mins = mins;
    }

    public void setMon(boolean mon) {
        this.mon = mon;
    }

    public void setSat(boolean sat) {
        this.sat = sat;
    }

    public void setSun(boolean sun) {
        this.sun = sun;
    }

    public void setThu(boolean thu) {
        this.thu = thu;
    }

    public void setTue(boolean tue) {
        this.tue = tue;
    }

    public void setWed(boolean wed) {
        this.wed = wed;
    }
}
