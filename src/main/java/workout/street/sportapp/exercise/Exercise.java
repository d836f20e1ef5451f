/*
 * Holds one exercise with separate men's and women's counts, durations and calories, and passes it
 * between components as a Parcelable. The gender-neutral getters and setters read
 * App.getUser().gender on every call and use the women's field when it is 2. The same object
 * therefore reports different values if the user's gender changes. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package workout.street.sportapp.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import workout.street.sportapp.App;

public class Exercise implements Parcelable {

	private int typeId, restSeconds, durationMen, durationWomen, difficulty, countMen, countWomen;
	private double caloriesMen, caloriesWomen;
	private String title, animationName, description, videoId;
	private boolean relax, disabled, custom;

	/**
	 * The parameter order differs from the field order and mixes several ints and doubles, so
	 * swapped arguments of the same type still compile.
	 */
	public Exercise(int durationWomen, String videoId, double caloriesMen, int countMen, String title, double caloriesWomen, int restSeconds, int durationMen, String description, int typeId, int countWomen, String animationName, boolean relax, boolean disabled, boolean custom, int difficulty) {
		this.durationWomen = durationWomen;
		this.videoId = videoId;
		this.caloriesMen = caloriesMen;
		this.countMen = countMen;
		this.title = title;
		this.caloriesWomen = caloriesWomen;
		this.restSeconds = restSeconds;
		this.durationMen = durationMen;
		this.description = description;
		this.typeId = typeId;
		this.countWomen = countWomen;
		this.animationName = animationName;
		this.relax = relax;
		this.disabled = disabled;
		this.custom = custom;
		this.difficulty = difficulty;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; any non-zero byte is read back
	 * as true.
	 */
	protected Exercise(Parcel in) {
		typeId = in.readInt();
		animationName = in.readString();
		title = in.readString();
		restSeconds = in.readInt();
		durationMen = in.readInt();
		durationWomen = in.readInt();
		difficulty = in.readInt();
		countMen = in.readInt();
		countWomen = in.readInt();
		caloriesMen = in.readDouble();
		caloriesWomen = in.readDouble();
		videoId = in.readString();
		description = in.readString();
		relax = in.readByte() != 0;
		disabled = in.readByte() != 0;
		custom = in.readByte() != 0;
	}


	public int getTypeId() {
		return typeId;
	}

	public void setCaloriesMen(double caloriesMen) {
		this.caloriesMen = caloriesMen;
	}

	public void setDurationMen(int durationMen) {
		this.durationMen = durationMen;
	}

	public void setRelax(boolean relax) {
		this.relax = relax;
	}

	public String getAnimationName() {
		return animationName;
	}

	public void setCaloriesWomen(double caloriesWomen) {
		this.caloriesWomen = caloriesWomen;
	}

	public void setDurationWomen(int durationWomen) {
		this.durationWomen = durationWomen;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public String getTitle() {
		return title;
	}

	public void setCountMen(int countMen) {
		this.countMen = countMen;
	}

	public int getRestSeconds() {
		return restSeconds;
	}

	public void setCountWomen(int countWomen) {
		this.countWomen = countWomen;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so this returns 0.
		return 0;
	}

	public int getDurationMen() {
		return durationMen;
	}

	// gender 2 selects the women's values, any other the men's
	public void setCount(int count) {
		if (App.getUser().gender == 2) {
			setCountWomen(count);
		} else {
			setCountMen(count);
		}
	}

	public int getDurationWomen() {
		return durationWomen;
	}

	public void setDuration(int duration) {
		if (App.getUser().gender == 2) {
			setDurationWomen(duration);
		} else {
			setDurationMen(duration);
		}
	}

	public int getCountMen() {
		return countMen;
	}

	public int getCountWomen() {
		return countWomen;
	}

	public double getCaloriesMen() {
		return caloriesMen;
	}

	public double getCaloriesWomen() {
		return caloriesWomen;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getDescription() {
		return description;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public double getCalories() {
		// With caloriesWomen 4.5 and caloriesMen 6.0, a user of gender 2 gets 4.5 and a user of
		// gender 1 or 0 gets 6.0.
		return App.getUser().gender == 2 ? caloriesWomen : caloriesMen;
	}

	/**
	 * Works the same way as getCalories. Each call asks App.getUser() again, so nothing is cached.
	 */
	public int getCount() {
		return  App.getUser().gender == 2 ? countWomen : countMen;
	}

	public int getDuration() {
		return App.getUser().gender == 2 ? durationWomen : durationMen;
	}

	public int getDifficulty() {
		return difficulty;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(typeId);
		dest.writeString(animationName);
		dest.writeString(title);
		dest.writeInt(restSeconds);
		dest.writeInt(durationMen);
		dest.writeInt(durationWomen);
		dest.writeInt(difficulty);
		dest.writeInt(countMen);
		dest.writeInt(countWomen);
		dest.writeDouble(caloriesMen);
		dest.writeDouble(caloriesWomen);
		dest.writeString(videoId);
		dest.writeString(description);
		// Each boolean is written as one byte, 1 or 0, which the != 0 reads in the Parcel
		// constructor turn back into booleans.
		dest.writeByte((byte) (relax ? 1 : 0));
		dest.writeByte((byte) (disabled ? 1 : 0));
		dest.writeByte((byte) (custom ? 1 : 0));
	}

	/**
	 * Android uses this to rebuild Exercise objects and arrays from a Parcel; it must be public,
	 * static and named CREATOR.
	 */
	public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
		@Override
		public Exercise createFromParcel(Parcel in) {
			return new Exercise(in);
		}

		@Override
		public Exercise[] newArray(int size) {
			return new Exercise[size];
		}
	};
}
