/*
 * Gson target for one exercise record: each private field is filled from the JSON key named in its
 * SerializedName annotation. There are only getters, so values come from deserialization alone.
 * Unlike Exercise, it carries an id and has no rest time and no relax or custom flags. Keys
 * missing from the JSON leave fields at 0, false or null.
 */
package workout.street.sportapp.exercise;

import com.google.gson.annotations.SerializedName;

public class ExerciseModel {

	/**
	 * The _w and _m keys map to the women's and men's fields. Gson matches key names
	 * case-sensitively, so the JSON must spell them exactly.
	 */
	@SerializedName(value = "count_w") private int countWomen;

	@SerializedName(value = "animationName") private String animationName;

	@SerializedName(value = "calories_m") private double caloriesMen;

	@SerializedName(value = "duration_m") private int durationMen;

	@SerializedName(value = "description") private String description;

	@SerializedName(value = "calories_w") private double caloriesWomen;

	@SerializedName(value = "typeId") private int typeId;

	@SerializedName(value = "count_m") private int countMen;

	@SerializedName(value = "videoId") private String videoId;

	@SerializedName(value = "id") private int id;

	@SerializedName(value = "duration_w") private int durationWomen;

	@SerializedName(value = "difficulty") private int difficulty;

	@SerializedName(value = "title") private String title;

	@SerializedName(value = "disabled") private boolean disabled;

	public int getCountWomen(){
		return countWomen;
	}

	public String getAnimationName(){
		return animationName;
	}

	public double getCaloriesMen(){
		return caloriesMen;
	}

	public int getDurationMen(){
		return durationMen;
	}

	public String getDescription(){
		return description;
	}

	public double getCaloriesWomen(){
		return caloriesWomen;
	}

	public int getTypeId(){
		return typeId;
	}

	public int getCountMen(){
		return countMen;
	}

	public String getVideoId(){
		return videoId;
	}

	public int getId(){
		return id;
	}

	public int getDurationWomen(){
		return durationWomen;
	}


	public String getTitle(){
		return title;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public int getDifficulty() {
		return difficulty;
	}

	@Override
 	public String toString(){
		return 
			"ExerciseModel{" + 
			"count_w = '" + countWomen + '\'' + 
			",animationName = '" + animationName + '\'' + 
			",calories_m = '" + caloriesMen + '\'' + 
			",duration_m = '" + durationMen + '\'' + 
			",description = '" + description + '\'' + 
			",calories_w = '" + caloriesWomen + '\'' + 
			",typeId = '" + typeId + '\'' + 
			",count_m = '" + countMen + '\'' + 
			",videoId = '" + videoId + '\'' + 
			",id = '" + id + '\'' + 
			",duration_w = '" + durationWomen + '\'' +
			",title = '" + title + '\'' + 
			"}";
		}
}
