/*
 * Gson target for one entry in a preset's exercises list: exerciseId refers to an exercise, and
 * the other fields give per-gender duration and count plus a relax flag. There are only getters,
 * so values come from the JSON, and missing keys leave 0 or false.
 */
package workout.street.sportapp.exercise;

import com.google.gson.annotations.SerializedName;

public class PresetExerciseItem {

	@SerializedName(value = "exerciseId") private int exerciseId;

	@SerializedName(value = "duration_w") private int durationWomen;

	@SerializedName(value = "duration_m") private int durationMen;

	@SerializedName(value = "count_w") private int countWomen;

	@SerializedName(value = "relax") private boolean relax;

	@SerializedName(value = "count_m") private int countMen;

	public int getExerciseId(){
		return exerciseId;
	}

	public int getDurationWomen(){
		return durationWomen;
	}

	public int getDurationMen(){
		return durationMen;
	}

	public int getCountWomen(){
		return countWomen;
	}

	public boolean isRelax(){
		return relax;
	}

	public int getCountMen(){
		return countMen;
	}

	@Override
 	public String toString(){
		return 
			"PresetExercisesItem{" + 
			"exerciseId = '" + exerciseId + '\'' + 
			",duration_w = '" + durationWomen + '\'' + 
			",duration_m = '" + durationMen + '\'' + 
			",count_w = '" + countWomen + '\'' + 
			",relax = '" + relax + '\'' + 
			",count_m = '" + countMen + '\'' + 
			"}";
		}
}
