/*
 * Holds one logged count with its timestamp and a sequence number, and can be written to and
 * rebuilt from an Android Parcel. The public constructor does not set the sequence. It stays 0
 * until setSequence is called, and it travels through the parcel with the other two fields.
 */
package workout.street.sportapp.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkoutLog implements Parcelable {

    private int sequence, count;
    private long timestamp;

    public WorkoutLog(int count, long timestamp) {
        this.count = count;
        this.timestamp = timestamp;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (sequence, count, timestamp).
     * Changing only one of the two orders makes every value come back misread.
     */
    protected WorkoutLog(Parcel in) {
        sequence = in.readInt();
        count = in.readInt();
        timestamp = in.readLong();
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequence);
        dest.writeInt(count);
        dest.writeLong(timestamp);
    }

    public static final Creator<WorkoutLog> CREATOR = new Creator<WorkoutLog>() {
        @Override
        public WorkoutLog createFromParcel(Parcel in) {
            return new WorkoutLog(in);
        }

        @Override
        public WorkoutLog[] newArray(int size) {
            return new WorkoutLog[size];
        }
    };
}
