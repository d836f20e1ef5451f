/*
 * Gson target for a preset: a title, a description and a list of PresetExerciseItem entries.
 * exercises stays null if the JSON lacks that key, so check it before iterating.
 */
package workout.street.sportapp.exercise;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PresetModel{

	@SerializedName(value = "exercises") private List<PresetExerciseItem> exercises;

	@SerializedName(value = "description") private String description;

	@SerializedName(value = "title") private String title;

	public List<PresetExerciseItem> getExercises(){
		return exercises;
	}

	public String getDescription(){
		return description;
	}

	public String getTitle(){
		return title;
	}

	@Override
 	public String toString(){
		return 
			"PresetModel{" + 
			"exercises = '" + exercises + '\'' + 
			",description = '" + description + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
