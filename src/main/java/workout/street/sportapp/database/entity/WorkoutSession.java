/*
 * Carries a workout's id, name, description, three flags and its list of Exercise objects, and can
 * be passed through an Android Parcel. The parcel constructor and writeToParcel must agree field
 * for field: the id, then the two strings, then the three flags as bytes, then the exercise list
 * last. The exercises field is public, and its setter and getter store and return that same list
 * reference.
 */
package workout.street.sportapp.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import workout.street.sportapp.exercise.Exercise;

public class WorkoutSession implements Parcelable {

    private int id;
    public List<Exercise> exercises;
    private String name, description;
    private boolean favorite, active, publicFlag;

    public WorkoutSession(int id, List<Exercise> exercises, String name, String description, boolean favorite, boolean active, boolean publicFlag) {
        this.id = id;
        this.exercises = exercises;
        this.name = name;
        this.description = description;
        this.favorite = favorite;
        this.active = active;
        this.publicFlag = publicFlag;
    }

    /**
     * Any non-zero byte reads back as true. The exercise list is rebuilt last with
     * Exercise.CREATOR, matching the writeTypedList call that ends writeToParcel.
     */
    protected WorkoutSession(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        favorite = in.readByte() != 0;
        active = in.readByte() != 0;
        publicFlag = in.readByte() != 0;
        exercises = in.createTypedArrayList(Exercise.CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPublic() {
        return publicFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        // Each boolean goes in as one byte, 1 for true and 0 for false, which the parcel
        // constructor turns back into a boolean with != 0.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (publicFlag ? 1 : 0));
        dest.writeTypedList(exercises);
    }

    public static final Creator<WorkoutSession> CREATOR = new Creator<WorkoutSession>() {
        @Override
        public WorkoutSession createFromParcel(Parcel in) {
            return new WorkoutSession(in);
        }

        @Override
        public WorkoutSession[] newArray(int size) {
            return new WorkoutSession[size];
        }
    };
}
